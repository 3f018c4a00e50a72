/*
 * Forwarding layer for a remote data component. Each getter, setter and action method here calls
 * the tcSDCExtended method of the same name with an x suffix, passing its own arguments unchanged
 * and adding the caller's wrapped context as the last argument. Every such call runs the same
 * steps in order: make sure ContextManager holds a context, serialize it with wrapContext, time
 * the remote call, turn an EJBException with a runtime cause into that cause, and, in a finally
 * block, optionally log the elapsed time together with the nearest calling frame whose class name
 * contains ".ui.". The only instance state is the transient tcSDC field, which the JNDI
 * constructor, settcSDC or readObject fill, and it must be set before any forwarding method runs.
 * Nothing is cached locally, so every getter and setter is its own remote round trip.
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
 * Implements Serializable alongside tcSDC so an instance can be written to a stream. The remote
 * reference is left out of the serialized form because its field is transient. A deserialized copy
 * gets a new reference through readObject instead of carrying the old one.
 */
public class tcSDCDelegate implements tcSDC, Serializable {

    /**
     * Target of every forwarding call. Java serialization skips it because it is transient, so
     * readObject must set it again. While it is null, any forwarding method fails with a
     * NullPointerException at the remote call. The EJBException handler does not catch that
     * exception, although the finally logging still runs.
     */
    private transient tcSDCExtended tcSDC;

    /**
     * Leaves tcSDC null. The declared NoSuchServiceException cannot be raised here, because the
     * body is empty. Code that builds the delegate this way must call settcSDC before any
     * forwarding method, or the first remote call has no target.
     */
    public tcSDCDelegate() throws NoSuchServiceException {
    }

    /**
     * Resolves the remote reference through JNDI at construction time. A missing or mistyped
     * binding therefore fails here, as NoSuchServiceException, rather than on the first data call.
     */
    public tcSDCDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // Two lookup styles are chosen by platform. When isWebSphere() is true, a plain
            // binding name is looked up and the result is narrowed. Otherwise the name has the
            // form bean#interface, and JndiTemplate checks the type itself.
            if (OIMPlatformFactory.isWebSphere()) {
                Object obj = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcSDCRemote");
                // PortableRemoteObject.narrow is the RMI-IIOP way to convert a looked-up object to
                // an interface type, where a plain cast may fail on an IIOP stub. When the object
                // cannot be narrowed, narrow throws ClassCastException, which the NamingException
                // catch below does not handle.
                tcSDC = (tcSDCExtended) PortableRemoteObject.narrow(obj, tcSDCExtended.class);
            } else {
                // The two-argument JndiTemplate.lookup checks the found object against
                // tcSDCExtended and throws a NamingException subtype when the type does not match.
                // That exception lands in the same catch as a missing name.
                tcSDC = jndiTemplate
                        .lookup("ejb.stateful.tcSDC#com.selmedor.xl.ejb.interfaces.tcSDCRemote", tcSDCExtended.class);
            }

        } catch (NamingException e) {
            // The NamingException is kept as the cause, so its JNDI detail stays reachable through
            // getCause on the thrown NoSuchServiceException.
            throw new NoSuchServiceException(e);
        }

    }

    /**
     * Reads a boolean column by forwarding columnName to getBooleanx. The body is the template
     * that every forwarding method below repeats, so the step comments here describe the copies as
     * well. A primitive result cannot carry null; isNull in this class is a separate remote call
     * for that question.
     */
    public boolean getBoolean(String columnName) {
        // The false start value is either replaced by the remote result or abandoned when an
        // exception leaves the method, so it is never what a caller receives.
        boolean returnBoolean = false;
        // A context must exist before wrapContext can serialize it. When ContextManager holds
        // none, ClientContextSetter installs one first. A context that is already present is
        // reused unchanged.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Starts as null and stays null if wrapping fails. The remote call below still goes ahead
        // in that case, with null as its context argument, and the failure shows only as a stack
        // trace printed to standard error.
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Taken after the context work, so the logged TIME covers only the remote call and the
        // exception handling. Example: startTime 5000 and a clock of 5042 in the finally block
        // give TIME:[42].
        long startTime = System.currentTimeMillis();
        try {
            // The result is assigned and returned from inside try. Java evaluates the return value
            // before the finally block runs, and that block has no return of its own, so the
            // logging cannot change what the caller gets.
            returnBoolean = tcSDC.getBooleanx(columnName, serializedContext);
            return returnBoolean;
        } catch (EJBException e) {
            // Remote failures arrive wrapped in EJBException. When the cause is a
            // RuntimeException, that cause is thrown instead, so the caller can catch the server's
            // exception type directly. A checked cause, or no cause at all (instanceof is false
            // for null), leaves the EJBException to be rethrown unchanged.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Runs after a normal return and after every thrown exception. The block does nothing
            // unless FINE is enabled on the logger named oracle.iam.clientperf, which
            // Logger.getLogger returns by name on each call.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // A new Exception is built only to capture the current stack and is never thrown.
                // Index 0 is this method's own frame, and higher indexes move outward through the
                // callers.
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // The scan stops at the first frame whose class name contains ".ui.". Example:
                // frames tcSDCDelegate.getBoolean, a.b.dao.Row.load and a.b.ui.Form.refresh yield
                // UI class a.b.ui.Form and method refresh. The frame of this class never matches,
                // because its package has no ui segment.
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                // Placeholders {0} to {4} take the array entries in order: API method name, the
                // fixed label tcSDC, UI class, UI method and elapsed milliseconds. When a standard
                // java.util.logging formatter renders the record, MessageFormat fills them and
                // formats the Long with the default locale's grouping, so 1234 may print as 1,234.
                perfLogger
                        .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                                "getBoolean",
                                "tcSDC",
                                uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getBytex and returns the byte as received. Its range of -128 to 127
     * comes from the remote type, and nothing is widened or checked here.
     */
    public byte getByte(String columnName) {
        // Zero here is only a placeholder. A real zero comes from getBytex, because any failure
        // leaves the method by exception before the return.
        byte returnByte = 0;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            returnByte = tcSDC.getBytex(columnName, serializedContext);
            return returnByte;
        } catch (EJBException e) {
            // Unwrapping only runtime causes lets callers write type-based catch blocks around
            // getByte for unchecked server errors. Checked causes still reach them as EJBException
            // and have to be read with getCause.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger
                        .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                                "getByte",
                                "tcSDC",
                                uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Short-valued read. It follows the getBoolean sequence with getShortx as the remote target
     * and returns the short without conversion.
     */
    public short getShort(String columnName) {
        short returnShort = 0;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            // wrapContext runs on every call rather than once per instance. A context replaced on
            // ContextManager between two calls is therefore what the next call sends.
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            returnShort = tcSDC.getShortx(columnName, serializedContext);
            return returnShort;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // isLoggable is checked before the stack is captured, because filling a new
            // Exception's stack trace walks every frame and is the costly part of this block.
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getShort",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getIntx. The int comes back unchanged, and a caller that expects a
     * narrow range of values must check it.
     */
    public int getInt(String columnName) {
        int returnInt = 0;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The finally block reads the clock again, so TIME is logged even when getIntx throws. A
        // call that fails after 3000 ms still appears as TIME:[3000] before the exception reaches
        // the caller.
        long startTime = System.currentTimeMillis();
        try {
            returnInt = tcSDC.getIntx(columnName, serializedContext);
            return returnInt;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // The loop condition ends the scan as soon as uiElement is set, so only the
                // innermost matching frame is reported. Frames from ui classes further out are
                // ignored, even when they started the whole action.
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getInt",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getLongx and returns the full 64-bit value without narrowing.
     */
    public long getLong(String columnName) {
        // A returned 0 is always a value that getLongx produced, never this default, because every
        // failure path throws.
        long returnLong = 0;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            returnLong = tcSDC.getLongx(columnName, serializedContext);
            return returnLong;
        } catch (EJBException e) {
            // The cause object is thrown as it is, not wrapped again, so its stack trace still
            // shows where it was first created rather than this line.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getLong",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getFloatx and returns the float as received, including NaN or an
     * infinity if the remote side produces one.
     */
    public float getFloat(String columnName) {
        // The int literal 0 widens to 0.0f. The variable is only a holder until the remote value
        // replaces it.
        float returnFloat = 0;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            returnFloat = tcSDC.getFloatx(columnName, serializedContext);
            return returnFloat;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                // The fixed label tcSDC in the second slot marks every line from this delegate.
                // For this method the API part reads API:[getFloat,tcSDC], which makes the lines
                // easy to filter in the clientperf log.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getFloat",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getDoublex. No rounding or conversion happens locally.
     */
    public double getDouble(String columnName) {
        double returnDouble = 0;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            // Any Exception from wrapContext, checked or runtime, stops here after printing.
            // getDouble never fails because of context wrapping itself, only because of what
            // follows.
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            returnDouble = tcSDC.getDoublex(columnName, serializedContext);
            return returnDouble;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // With FINE disabled this block costs only the logger lookup and the isLoggable check.
            // The second currentTimeMillis read happens inside the if, so a quiet run reads the
            // clock once.
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getDouble",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to savex and returns its boolean. savex receives nothing but the context, so the
     * row to save is not passed here and must come from earlier calls made through the same tcSDC
     * reference.
     */
    public boolean save() {
        boolean returnBoolean = false;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The constructor's lookup name marks the target as a stateful bean. savex therefore
            // acts on whatever initialize, setTableName and the setters prepared earlier through
            // this same reference, and a delegate whose reference was replaced by settcSDC or
            // readObject talks to a different target.
            returnBoolean = tcSDC.savex(serializedContext);
            return returnBoolean;
        } catch (EJBException e) {
            // A runtime failure during save reaches the caller as the original exception. The
            // boolean result is only seen when savex returns normally.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "save",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName and value to setBooleanx. With no result to return, failure reaches
     * the caller only as an exception.
     */
    public void setBoolean(String columnName, boolean value) {

        // Setters need a context as well. A write made before any context is installed gets one
        // from ClientContextSetter here, exactly as a read would.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // There is no return in this try block. After setBooleanx completes, control falls
            // through the catch and runs the finally block before the void method ends.
            tcSDC.setBooleanx(columnName, value, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger
                        .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                                "setBoolean",
                                "tcSDC",
                                uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName and value to setBytex unchanged.
     */
    public void setByte(String columnName, byte value) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Timing covers setters the same way as getters. A write that finishes in under a
        // millisecond logs TIME:[0], because both readings come from the same millisecond clock.
        long startTime = System.currentTimeMillis();
        try {
            tcSDC.setBytex(columnName, value, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // Example trace for this method: tcSDCDelegate.setByte, a.b.Importer.apply and
                // a.b.ui.Grid.commit log UI:[a.b.ui.Grid,commit]. A trace with no ".ui." class
                // logs NON-UI Class and NON-UI Method.
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger
                        .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                                "setByte",
                                "tcSDC",
                                uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName and value to setDoublex unchanged. NaN and infinities are not filtered
     * here.
     */
    public void setDouble(String columnName, double value) {

        // The null-context check comes before wrapping. Reversing the two steps would wrap a
        // missing context whenever no context had been installed yet.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // setDoublex is the last argument-dependent step. No local state changes here before
            // or after it, so a failed call leaves this delegate exactly as it was.
            tcSDC.setDoublex(columnName, value, serializedContext);
        } catch (EJBException e) {
            // Only the direct cause is examined. An EJBException whose cause is another wrapper
            // exception holding a runtime error is rethrown whole, and the inner exception stays
            // reachable through getCause.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger
                        .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                                "setDouble",
                                "tcSDC",
                                uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName and value to setFloatx unchanged. NaN and infinities are not filtered
     * here.
     */
    public void setFloat(String columnName, float value) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Each setter is one remote call, so writing five float columns means five context
            // wraps, five round trips and, with FINE on, five log lines.
            tcSDC.setFloatx(columnName, value, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // The logger is looked up by name inside finally on every call rather than held in a
            // static field, so this class has no shared logging state.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "setFloat",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName and value to setIntx unchanged. No range check is made locally.
     */
    public void setInt(String columnName, int value) {
        // Same guard as the other methods. Once setClientContext has run, later calls on the
        // thread find a context and skip this step.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // value is passed as a primitive int, so whatever the caller holds at call time is
            // what setIntx receives.
            tcSDC.setIntx(columnName, value, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            // Rethrowing the same EJBException object keeps its original remote detail intact, and
            // the finally block below still logs the timing.
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "setInt",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName and value to setLongx unchanged. No range check is made locally.
     */
    public void setLong(String columnName, long value) {
        // The context check and wrap happen before startTime is taken, so slow context setup never
        // inflates the logged TIME for setLong.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The full 64-bit value goes to setLongx with no narrowing or range check on this
            // side.
            tcSDC.setLongx(columnName, value, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                // The API slot reads setLong for this method. A caller that matches log lines by
                // API name sees reads and writes of the same column under different names, for
                // example getLong and setLong.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "setLong",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName and value to setShortx unchanged.
     */
    public void setShort(String columnName, short value) {
        // The shape of this guard is shared by every method. Changing how a context is installed
        // therefore means changing every copy, or the methods will treat context differently.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // value stays a short all the way to setShortx, so no widening to int takes place in
            // this class.
            tcSDC.setShortx(columnName, value, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // The logging runs in finally even when setShortx throws, so a failed write still
            // produces a timing line, possibly with the ui frame that triggered it.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "setShort",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to deletex and returns its boolean. As with save, only the context is passed, so
     * what gets deleted is decided by state on the remote side from earlier calls through this
     * reference.
     */
    public boolean delete() {
        boolean returnBoolean = false;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The boolean is returned as deletex reports it. Any exception replaces the result
            // entirely, so a caller never sees a false that stands for a failed call.
            returnBoolean = tcSDC.deletex(serializedContext);
            return returnBoolean;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                // A runtime cause thrown here leaves no local state to undo, because delete keeps
                // nothing in this delegate.
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "delete",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards key and rowVersion unchanged to initializex. Neither is
     * checked here, so null values reach the remote side as they are.
     */
    public void initialize(String key, byte[] rowVersion) {
        // initialize carries a context like every other call. The remote side receives the
        // caller's context at the same time as the key that selects what to work on.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // rowVersion is sent as the same array reference the caller passed. This class neither
            // copies it nor reads it.
            tcSDC.initializex(key, rowVersion, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                // The API label initialize makes setup calls distinguishable in the perf log from
                // the reads and writes that follow on the same delegate.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "initialize",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName and value to setTimestampx. A null Timestamp is passed on rather than
     * rejected.
     */
    public void setTimestamp(String columnName, Timestamp value) {
        // Temporal setters use the same context step. Installing a context does not depend on the
        // value being written, so a null Timestamp still triggers it when no context exists.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The Timestamp object is passed as given. Changing it after this call returns does
            // not affect a call that has already completed.
            tcSDC.setTimestampx(columnName, value, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "setTimestamp",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getStringx and returns the String as received. That may be null if
     * getStringx returns null, and no trimming or defaulting happens here.
     */
    public String getString(String columnName) {
        // The null start value is overwritten or abandoned. A null that reaches the caller came
        // from getStringx, not from this default.
        String returnString = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // A single remote read per call. Code that reads the same column twice in a row makes
            // two round trips, because nothing is cached.
            returnString = tcSDC.getStringx(columnName, serializedContext);
            return returnString;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getString",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getDatex and returns a java.sql.Date, which may be null if getDatex
     * returns null. This method adds no time-zone handling or conversion.
     */
    public Date getDate(String columnName) {
        Date returnDate = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The Date is returned without a defensive copy in this class. It is a mutable object,
            // so changing it changes only the instance the caller received.
            returnDate = tcSDC.getDatex(columnName, serializedContext);
            return returnDate;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getDate",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getTimex and returns the java.sql.Time, or null if getTimex returns
     * null, without conversion.
     */
    public Time getTime(String columnName) {
        Time returnTime = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // As with the other object results, the Time is handed back exactly as it arrived from
            // getTimex.
            returnTime = tcSDC.getTimex(columnName, serializedContext);
            return returnTime;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getTime",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName and value to setTimex. A null Time is passed on unchanged.
     */
    public void setTime(String columnName, Time value) {
        // The context step for setTime is the same as for setDate and setTimestamp. The three
        // differ only in the value type passed on.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // setTimex receives the Time reference unchanged, after the context argument has been
            // prepared above.
            tcSDC.setTimex(columnName, value, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "setTime",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getTimestampx and returns it unconverted, null included. Any
     * fractional-second precision is whatever the remote value carries.
     */
    public Timestamp getTimestamp(String columnName) {
        Timestamp returnTimestamp = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // One remote call. The result is returned before finally runs, so the perf logging
            // never sees or alters the Timestamp.
            returnTimestamp = tcSDC.getTimestampx(columnName, serializedContext);
            return returnTimestamp;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getTimestamp",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName and value to setDatex. A null Date is passed on unchanged.
     */
    public void setDate(String columnName, Date value) {
        // A Date written here is read back with getDate only through another remote call, because
        // this class holds no local copy of written values.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The Date goes to setDatex exactly as the caller passed it, with the wrapped context
            // last.
            tcSDC.setDatex(columnName, value, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "setDate",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to getErrorsx with only the context and returns the tcError array as received. The
     * array may be null or empty depending on getErrorsx, and it is not copied or filtered here.
     */
    public tcError[] getErrors() {
        // The null start value never reaches the caller. A null array seen by the caller came from
        // getErrorsx.
        tcError[] returnErrors = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Errors are fetched on demand. Each call asks the remote side again, so two calls
            // around a save can return different arrays.
            returnErrors = tcSDC.getErrorsx(serializedContext);
            return returnErrors;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getErrors",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName and value to setStringx. Null and empty strings are passed on
     * unchanged; no trimming or validation happens here.
     */
    public void setString(String columnName, String value) {
        // Strings go through the same context step as primitive values. A context is installed
        // before the value is forwarded, whatever the value is.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // setStringx receives columnName, value and then the context. Argument order matters,
            // because columnName and value are both Strings, so a swap here would still compile.
            tcSDC.setStringx(columnName, value, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Timing and caller lookup for setString work as in getBoolean. Only the API label in
            // the log line differs.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "setString",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getByteArrayx and returns the array reference as received. It may be
     * null if getByteArrayx returns null, and this class neither copies nor checks its length.
     */
    public byte[] getByteArray(String columnName) {
        byte[] returnByteArray = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Large arrays make this call's logged TIME grow with their size only to the extent
            // the remote call takes longer. The logging itself does not touch the array.
            returnByteArray = tcSDC.getByteArrayx(columnName, serializedContext);
            return returnByteArray;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getByteArray",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName and the isNull flag to setNullx. The parameter named isNull is a local
     * boolean and does not refer to the isNull method of this class.
     */
    public void setNull(String columnName, boolean isNull) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The flag is passed as is. Whether true marks the column as null and false clears
            // that mark is decided by setNullx, not here.
            tcSDC.setNullx(columnName, isNull, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                // The API label setNull lets log readers tell flag changes apart from ordinary
                // typed writes to the same column.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "setNull",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to isNullx and returns its boolean.
     */
    public boolean isNull(String columnName) {
        // Starts as true, unlike the other boolean reads that start at false. The start value is
        // never returned, because the only return comes after isNullx succeeds.
        boolean willReturnNull = true;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            willReturnNull = tcSDC.isNullx(columnName, serializedContext);
            // Returned from inside try, so the value is fixed before the finally block's logging
            // begins.
            return willReturnNull;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;

        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "isNull",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to getDataTypex. The parameter is named columnName here and is passed unchanged in the
     * field-name position.
     */
    public int getDataType(String columnName) {
        // The int start value 0 is overwritten by getDataTypex. This class gives the code no
        // meaning and returns it as received.
        int returnInt = 0;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // columnName goes to getDataTypex as its first argument and the context as its second,
            // matching the pattern of the other column reads.
            returnInt = tcSDC.getDataTypex(columnName, serializedContext);
            return returnInt;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getDataType",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getCurrentDatex, a separate remote method from getDatex, and returns
     * its java.sql.Date unchanged.
     */
    public Date getCurrentDate(String columnName) {
        Date returnDate = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Each Current read is its own round trip. Reading both getDate and getCurrentDate for
            // one column costs two remote calls.
            returnDate = tcSDC.getCurrentDatex(columnName, serializedContext);
            return returnDate;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getCurrentDate",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getSqlTextx and returns the String as received. This class does not
     * parse, quote or inspect it.
     */
    public String getSqlText(String columnName) {
        String returnString = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The returned text is passed through untouched, so any formatting it has comes from
            // getSqlTextx.
            returnString = tcSDC.getSqlTextx(columnName, serializedContext);
            return returnString;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getSqlText",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to getRejectionsx with only the context and returns the tcError array as received,
     * possibly null or empty. It is a separate remote call from getErrors, even though both return
     * tcError arrays.
     */
    public tcError[] getRejections() {
        tcError[] returnRejections = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Nothing is merged or deduplicated locally. A caller that wants both errors and
            // rejections makes two remote calls and combines them itself.
            returnRejections = tcSDC.getRejectionsx(serializedContext);
            return returnRejections;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getRejections",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards tableName to setTableNamex unchanged; null is not rejected here.
     */
    public void setTableName(String tableName) {
        // Setting the table name is an ordinary forwarded call, and the name is not stored in this
        // delegate. getTableName asks the remote side again rather than reading a local field.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // tableName goes to setTableNamex first and the context second, the same order as the
            // other single-argument setters.
            tcSDC.setTableNamex(tableName, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "setTableName",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to getTableNamex with only the context and returns its String, null included.
     */
    public String getTableName() {
        String returnString = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Every call is a fresh remote read, so a name set through setTableName is seen here
            // only if the remote side keeps it between calls on this reference.
            returnString = tcSDC.getTableNamex(serializedContext);
            return returnString;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getTableName",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to okayToUpdatex with only the context and returns its boolean unchanged.
     */
    public boolean okayToUpdate() {
        boolean returnBoolean = false;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // A false result and a failed call are distinct. A failure leaves by exception and
            // never shows up as false.
            returnBoolean = tcSDC.okayToUpdatex(serializedContext);
            return returnBoolean;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "okayToUpdate",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to hasErrorx with only the context and returns its boolean. Fetching the errors
     * themselves takes a separate getErrors call.
     */
    public boolean hasError() {
        boolean returnBoolean = false;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Calling hasError and then getErrors is two round trips. The two answers come from
            // separate remote calls.
            returnBoolean = tcSDC.hasErrorx(serializedContext);
            return returnBoolean;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "hasError",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards name, descriptionKey and rowVersion unchanged to SDC_initializex, with the
     * serialized context appended last. None of the three is checked locally.
     */
    public void SDC_initialize(String name, String descriptionKey, byte[] rowVersion) {
        // The guard runs before any argument is used. SDC_initialize gets a context exactly like
        // the single-key initialize.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Four arguments in a fixed order: name, descriptionKey, rowVersion, then the context.
            // name and descriptionKey are both Strings, so swapping them would still compile.
            tcSDC.SDC_initializex(name, descriptionKey, rowVersion, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                // The log label SDC_initialize differs from initialize, so the two setup paths
                // show up separately in the perf log.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "SDC_initialize",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getCurrentStringx and returns the String as received. It is a
     * separate remote method from getString, and the two results are not compared here.
     */
    public String getCurrentString(String columnName) {
        String returnString = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // A null from getCurrentStringx is passed on unchanged. No empty-string default is
            // applied in this class.
            returnString = tcSDC.getCurrentStringx(columnName, serializedContext);
            return returnString;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getCurrentString",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getCurrentIntx and returns the int unchanged, with no range check.
     */
    public int getCurrentInt(String columnName) {
        int returnInt = 0;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The default 0 above is replaced here. A 0 the caller sees is the remote value,
            // because failures throw before the return.
            returnInt = tcSDC.getCurrentIntx(columnName, serializedContext);
            return returnInt;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getCurrentInt",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to isInsertingx with only the context and returns the boolean as reported.
     */
    public boolean isInserting() {
        boolean returnBoolean = false;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Each mode check (inserting, updating, deleting) is its own remote call, and none of
            // them is derived from the others in this class.
            returnBoolean = tcSDC.isInsertingx(serializedContext);
            return returnBoolean;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "isInserting",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to isUpdatingx with only the context and returns its boolean. No state flag is kept
     * here.
     */
    public boolean isUpdating() {
        boolean returnBoolean = false;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The answer reflects the remote side at the moment of this call. Calling setters in
            // between can change it, because nothing is cached locally.
            returnBoolean = tcSDC.isUpdatingx(serializedContext);
            return returnBoolean;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "isUpdating",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards keyName to setKeyNamex unchanged; null is not rejected here.
     */
    public void setKeyName(String keyName) {
        // Like setTableName, this call stores nothing locally. The key name lives only on the
        // remote side once setKeyNamex accepts it.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // keyName first, context second, the common order for the single-value setters.
            tcSDC.setKeyNamex(keyName, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "setKeyName",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to getKeyNamex with only the context and returns its String, null included.
     */
    public String getKeyName() {
        String returnString = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The string is returned without trimming or defaulting.
            returnString = tcSDC.getKeyNamex(serializedContext);
            return returnString;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getKeyName",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to isDeletingx with only the context and returns its boolean unchanged.
     */
    public boolean isDeleting() {
        boolean returnBoolean = false;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The value is returned from try, and the finally block that follows only logs, so the
            // result reaches the caller intact.
            returnBoolean = tcSDC.isDeletingx(serializedContext);
            return returnBoolean;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;

        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "isDeleting",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to okayToInsertx with only the context and returns the boolean as reported.
     */
    public boolean okayToInsert() {
        boolean returnBoolean = false;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // No local precondition is checked before asking. The remote side alone decides the
            // answer.
            returnBoolean = tcSDC.okayToInsertx(serializedContext);
            return returnBoolean;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;

        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "okayToInsert",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to okayToDeletex with only the context and returns the boolean as reported.
     */
    public boolean okayToDelete() {
        boolean returnBoolean = false;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // A caller that checks okayToDelete and then calls delete makes two separate remote
            // calls. Nothing here ties the answer of the first to the second.
            returnBoolean = tcSDC.okayToDeletex(serializedContext);
            return returnBoolean;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;

        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "okayToDelete",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to getSqlOperationx with only the context and returns its int without interpreting
     * it.
     */
    public int getSqlOperation() {
        int returnInt = 0;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The int code is passed through as received. This class defines no constants for it.
            returnInt = tcSDC.getSqlOperationx(serializedContext);
            return returnInt;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;

        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getSqlOperation",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getCurrentByteArrayx and returns the array reference as received. It
     * may be null if the remote method returns null, and it is not copied here.
     */
    public byte[] getCurrentByteArray(String columnName) {
        byte[] returnByteArray = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // A separate remote call from getByteArray. Reading both versions of one column costs
            // two round trips.
            returnByteArray = tcSDC.getCurrentByteArrayx(columnName, serializedContext);
            return returnByteArray;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;

        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getCurrentByteArray",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName and value to setByteArrayx. The array reference is passed on as given;
     * no copy is made here, and null is not rejected.
     */
    public void setByteArray(String columnName, byte[] value) {
        // The array-valued setter shares the guard and wrap of every other method. The array plays
        // no part in the context step.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // setByteArrayx receives columnName, the array and then the context.
            tcSDC.setByteArrayx(columnName, value, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "setByteArray",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getCurrentDoublex and returns the double without rounding.
     */
    public double getCurrentDouble(String columnName) {
        double returnDouble = 0;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The double goes back exactly as received, so a NaN from the remote side reaches the
            // caller as NaN.
            returnDouble = tcSDC.getCurrentDoublex(columnName, serializedContext);
            return returnDouble;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getCurrentDouble",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getCurrentLongx and returns the 64-bit value unchanged.
     */
    public long getCurrentLong(String columnName) {
        long returnLong = 0;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // One remote round trip. The value is not cached, so repeated calls ask again.
            returnLong = tcSDC.getCurrentLongx(columnName, serializedContext);
            return returnLong;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getCurrentLong",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to hasColumnx and returns its boolean. The typed getters do not call it
     * first, so checking before a read is left to the caller.
     */
    public boolean hasColumn(String columnName) {
        boolean returnBoolean = false;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // A false result here is a normal answer, and an exception is a failed call. The two
            // outcomes are kept apart by the throw paths below.
            returnBoolean = tcSDC.hasColumnx(columnName, serializedContext);
            return returnBoolean;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "hasColumn",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to isCurrentlyNullx, a separate remote method from isNull. Its boolean
     * is returned as reported.
     */
    public boolean isCurrentlyNull(String columnName) {
        boolean returnBoolean = false;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The false start value above is replaced here. The caller only sees what
            // isCurrentlyNullx returned.
            returnBoolean = tcSDC.isCurrentlyNullx(columnName, serializedContext);
            return returnBoolean;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;

        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "isCurrentlyNull",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards data to loadDataSetDatax unchanged. A null argument is not rejected here.
     */
    public void loadDataSetData(tcDataSetData data) {
        // Bulk load: one remote call carries the whole tcDataSetData, instead of one call per
        // column as the individual setters need.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The data object is handed to loadDataSetDatax as given, followed by the context.
            tcSDC.loadDataSetDatax(data, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "loadDataSetData",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * No start value is assigned. Java's definite-assignment rule still accepts the return,
     * because the only return follows the assignment and every other path throws.
     */
    public tcDataSetData extractDataSetData() {
        tcDataSetData returnDataSetData;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Bulk read: one remote call returns the whole tcDataSetData. The object is passed
            // back without a copy or null check in this class.
            returnDataSetData = tcSDC.extractDataSetDatax(serializedContext);
            return returnDataSetData;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "extractDataSetData",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards sourceSystem to setSourceSystemx unchanged; null is not rejected here.
     */
    public void setSourceSystem(String sourceSystem) {
        // Sets the source system through an ordinary forwarded call. Nothing is stored in this
        // delegate, so getSourceSystem asks the remote side again.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // sourceSystem first, context second.
            tcSDC.setSourceSystemx(sourceSystem, serializedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "setSourceSystem",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards to getSourceSystemx with only the context and returns its String, null included.
     */
    public String getSourceSystem() {
        String returnString = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The value comes straight from the remote side on each call.
            returnString = tcSDC.getSourceSystemx(serializedContext);
            return returnString;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getSourceSystem",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getCurrentBooleanx and returns its boolean. It is a separate remote
     * call from getBoolean.
     */
    public boolean getCurrentBoolean(String columnName) {
        boolean returnBoolean = false;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Returned from inside try, so the finally logging that follows cannot alter it.
            returnBoolean = tcSDC.getCurrentBooleanx(columnName, serializedContext);
            return returnBoolean;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getCurrentBoolean",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getCurrentBytex and returns the byte unchanged.
     */
    public byte getCurrentByte(String columnName) {
        byte returnByte = 0;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The byte is returned as a byte, so no sign extension to int happens in this method.
            returnByte = tcSDC.getCurrentBytex(columnName, serializedContext);
            return returnByte;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getCurrentByte",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getCurrentFloatx and returns the float as received.
     */
    public float getCurrentFloat(String columnName) {
        float returnFloat = 0;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // A single round trip per call. Repeated reads of the same column are not served from
            // a cache.
            returnFloat = tcSDC.getCurrentFloatx(columnName, serializedContext);
            return returnFloat;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getCurrentFloat",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getCurrentShortx and returns the short unchanged.
     */
    public short getCurrentShort(String columnName) {
        short returnShort = 0;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The remote short replaces the 0 placeholder. Failures throw before the return, so
            // the placeholder never escapes.
            returnShort = tcSDC.getCurrentShortx(columnName, serializedContext);
            return returnShort;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getCurrentShort",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getCurrentSqlTextx and returns the String untouched. It is a separate
     * remote call from getSqlText.
     */
    public String getCurrentSqlText(String columnName) {
        String returnString = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // No parsing or inspection of the text happens on this side.
            returnString = tcSDC.getCurrentSqlTextx(columnName, serializedContext);
            return returnString;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getCurrentSqlText",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getCurrentTimex and returns the java.sql.Time as received, null
     * included.
     */
    public Time getCurrentTime(String columnName) {
        Time returnTime = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The Time object is returned without a defensive copy in this class.
            returnTime = tcSDC.getCurrentTimex(columnName, serializedContext);
            return returnTime;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getCurrentTime",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Forwards columnName to getCurrentTimestampx and returns the Timestamp unconverted, null
     * included.
     */
    public Timestamp getCurrentTimestamp(String columnName) {
        Timestamp returnTimestamp = null;

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Last of the Current reads. Like the others, it is one remote call whose result is
            // returned before the finally logging runs.
            returnTimestamp = tcSDC.getCurrentTimestampx(columnName, serializedContext);
            return returnTimestamp;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stkTrcElements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < stkTrcElements.length && uiElement == null; i++) {
                    StackTraceElement stackTraceElement = stkTrcElements[i];
                    if (stackTraceElement.getClassName().contains(".ui.")) {
                        uiElement = stackTraceElement;
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                        "getCurrentTimestamp",
                        "tcSDC",
                        uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                        uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Replaces the forwarding target, and the next call of any method here goes to sdc. There is
     * no null check, so passing null puts the delegate back in the unset state left by the
     * no-argument constructor.
     */
    public void settcSDC(tcSDCExtended sdc) {
        tcSDC = sdc;
    }

    /**
     * Performs a custom read operation.
     *
     * @param in ObjectInputStream to read the object from.
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // defaultReadObject must come first to consume the default field data in the stream. This
        // class has no non-transient instance fields, but the serialization protocol still expects
        // the call before any custom step.
        in.defaultReadObject();
        // Instead of restoring the old remote reference, a tcSDCExtended is fetched from the
        // Spring bean named tcSDCEJB. A deserialized delegate therefore talks to whatever that
        // bean supplies, which may not be the instance used before serialization.
        tcSDC = SpringBeanFactory.getBean("tcSDCEJB", tcSDCExtended.class);
    }
}
