/*
 * Client-side proxy that forwards each call of the tcARS interface to a tcARSExtended target,
 * calling the target method of the same name with an x suffix and adding the current platform
 * context, wrapped as a string, as the last argument. The target comes from a JNDI lookup in the
 * JndiTemplate constructor, from settcARS, or from the Spring bean factory when an instance is
 * deserialized, because the field holding it is transient. Every forwarding method runs the same
 * steps: ensure a platform context exists, wrap it, time the target call, turn an EJBException
 * with a RuntimeException cause into that cause, and, when the oracle.iam.clientperf logger allows
 * FINE, log the API name, the nearest calling frame from a class whose name contains ".ui.", and
 * the elapsed milliseconds. The only state this object holds is the target reference, so every
 * value read or written lives on the target.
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
 * Serializable so an instance can travel with whatever holds it; the target reference is not
 * written to the stream and is obtained again in readObject.
 */
public class tcARSDelegate
        implements tcARS, Serializable {

    /**
     * Target of every forwarding call. It is null after the no-arg constructor until settcARS
     * assigns it. A forwarding call made while it is null throws NullPointerException inside the
     * try block. The EJBException handler does not catch that exception, so it reaches the caller
     * after the finally block has logged.
     */
    private transient tcARSExtended tcARS;

    /**
     * Creates the delegate without a target; callers must assign one with settcARS before calling
     * any forwarding method.
     */
    public tcARSDelegate() throws NoSuchServiceException {
    }

    /**
     * Resolves the target through JNDI at construction, choosing the lookup style by application
     * server. Every naming failure leaves the constructor as a NoSuchServiceException, so no
     * instance is created without a target on that path.
     */
    public tcARSDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // WebSphere hands back an RMI-IIOP reference, which must go through
            // PortableRemoteObject.narrow before it can be treated as the interface type.
            if (OIMPlatformFactory.isWebSphere()) {
                // On this branch the JNDI name is the plain interface name, with no bean prefix.
                java.lang.Object objref = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcARSRemote");
                // narrow throws ClassCastException when the reference cannot be narrowed to the
                // interface. That exception is unchecked and is not a NamingException, so it
                // escapes this constructor unwrapped.
                Object object = PortableRemoteObject.narrow(objref, tcARSExtended.class);
                tcARS = (tcARSExtended) object;

            } else {
                // Other servers use the bean-name#interface-name form. Spring's typed lookup
                // checks the bound object's type itself and throws TypeMismatchNamingException, a
                // NamingException, on a mismatch, which the handler below converts.
                tcARS = jndiTemplate.lookup("ejb.stateful.tcARS#com.selmedor.xl.ejb.interfaces.tcARSRemote", tcARSExtended.class);
            }

        } catch (NamingException e) {
            // Keeps the original naming exception as the cause, so the missing name or type
            // mismatch stays visible to callers who catch NoSuchServiceException.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Returns the boolean that the target's getBooleanx reports for columnName. Every forwarding
     * method below repeats this body and changes only the target method, its arguments, the return
     * and the API name written to the log, so a change to the shared steps must be made in each
     * method.
     */
    public boolean getBoolean(String columnName) {
        // Creates a client context only when none is present, so a context the caller already set
        // up is kept rather than replaced; wrapContext below needs a context to exist.
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        // Stays null if wrapping fails. The target call still goes ahead with a null context
        // string, and the failure shows up only as a stack trace on standard error.
        String jCTX = null;
        try {
            // Produces the string that every target method takes as its last argument; it is
            // computed again on each call and never cached in this object.
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Taken after the context steps, so the logged time covers only the target call, not
        // ClientContextSetter or wrapContext.
        final long startTime = System.currentTimeMillis();

        try {
            // The return type is primitive, so this method never hands null to its caller; any
            // failure arrives as an exception.
            return tcARS.getBooleanx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            // A cause that is checked, an Error or null cannot pass the instanceof test, so the
            // EJBException itself goes out unchanged.
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // Everything below is skipped unless FINE is enabled, so a disabled log costs only the
            // logger lookup and this level check.
            if (logger.isLoggable(Level.FINE)) {
                // Created only to capture the current stack; it is never thrown.
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                // Walks from the innermost frame outwards and stops at the first class name
                // containing ".ui.". Frame 0 is this delegate, whose package has no such segment.
                // Example: for frames tcARSDelegate, com.a.ui.Form, com.a.ui.Main, the loop picks
                // Form and ends because caller is no longer null.
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getBoolean";
                args[1] = "tcARS";
                // Placeholder text used when no frame belongs to a ".ui." class, for example when
                // the call comes from server or batch code.
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                // Elapsed wall-clock milliseconds. currentTimeMillis follows the system clock, so
                // a clock change during the call can show as zero or as a negative time.
                args[4] = new Long(System.currentTimeMillis() - startTime);
                // Placeholders {0} to {4} take the five args in order. Example: a getBoolean call
                // from com.a.ui.Form.load that took 1234 ms comes out as API:[getBoolean,tcARS]
                // UI:[com.a.ui.Form,load] TIME:[1,234], because the standard java.util.logging
                // formatter renders the Long with locale grouping, as in an English locale.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the byte that the target's getBytex reports for columnName, using the same context,
     * timing, unwrapping and logging steps as getBoolean.
     */
    public byte getByte(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The value comes back already as a byte, so it is always within -128 to 127; this
            // method does no conversion or range check of its own.
            return tcARS.getBytex(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            // Only unchecked causes are unwrapped. An EJBException that carries a checked
            // exception falls through to the rethrow of the wrapper two lines down.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getByte";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the short that getShortx reports for columnName. The context check runs on every
     * call because this delegate stores no context of its own.
     */
    public short getShort(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // startTime is recorded whether or not FINE logging is on; it is read only in the finally
        // block.
        final long startTime = System.currentTimeMillis();

        try {
            // Passes columnName exactly as received; any check of the name, null included, is up
            // to the target.
            return tcARS.getShortx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getShort";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the int that getIntx reports for columnName; the flow is the getBoolean template
     * with only the target method and return type changed.
     */
    public int getInt(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // An int cannot be null, so callers that need to tell a database null apart from zero
            // have isNull on this same interface for the check.
            return tcARS.getIntx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                // The API label is a hard-coded literal in each method, so renaming a method means
                // changing this string too, or its log lines keep the old name.
                args[0] = "getInt";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the long that getLongx reports for columnName, forwarded with the wrapped context
     * like every other getter here.
     */
    public long getLong(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The full 64-bit value is returned as received; no narrowing takes place in this
            // delegate.
            return tcARS.getLongx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // The logger is fetched by name on each call; java.util.logging returns the logger
            // registered under that name rather than building a new one each time.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getLong";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the float that getFloatx reports for columnName; the same unwrapping rule applies,
     * so only unchecked causes of an EJBException are rethrown bare.
     */
    public float getFloat(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Floating-point values pass through as given, NaN and infinities included; this
            // method performs no rounding.
            return tcARS.getFloatx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getFloat";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the double that getDoublex reports for columnName, timed and logged like the other
     * getters.
     */
    public double getDouble(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // A failure inside getDoublex still runs the finally block below before the exception
            // reaches the caller, so slow failures show up in the performance log.
            return tcARS.getDoublex(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getDouble";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Asks the target to save through savex and returns its boolean. This delegate keeps no record
     * of pending changes; any state that save acts on is held by the target.
     */
    public boolean save() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The boolean comes straight from the target; this method does not check it, and the
            // error details are read separately through getErrors or hasError.
            return tcARS.savex(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Performance logging is the same for writes as for reads, so save appears in the log
            // next to the getters and setters that came before it.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "save";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes the boolean value for columnName to setBooleanx. There is no return value, so the
     * only sign of failure a caller sees is an exception.
     */
    public void setBoolean(String columnName, boolean value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Arguments are passed in the target's order: column name, value, then the wrapped
            // context string last.
            tcARS.setBooleanx(columnName, value, jCTX);
        } catch (javax.ejb.EJBException e) {
            // A RuntimeException raised by the target, for example for an unknown column, surfaces
            // here with its own type once it is taken out of the EJBException wrapper.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setBoolean";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes the byte value for columnName to setBytex, using the same context and timing steps as
     * the other setters.
     */
    public void setByte(String columnName, byte value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The byte is forwarded as given; widening or conversion for the column, if any,
            // happens on the target.
            tcARS.setBytex(columnName, value, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            // Re-throws the EJBException unchanged when its cause is not a RuntimeException, so
            // callers catching RuntimeException still catch it, because EJBException is itself
            // unchecked.
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setByte";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes the double value for columnName to setDoublex; nothing is cached here, so a later
     * getDouble asks the target again.
     */
    public void setDouble(String columnName, double value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // A setter keeps no copy of value; the delegate's only state is the target reference.
            tcARS.setDoublex(columnName, value, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setDouble";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes the float value for columnName to setFloatx, with the usual context, unwrapping and
     * FINE-level timing.
     */
    public void setFloat(String columnName, float value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // float and double setters are separate calls on the target, so the caller's choice of
            // setter decides which target method runs.
            tcARS.setFloatx(columnName, value, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setFloat";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes the int value for columnName to setIntx, following the same steps as setBoolean.
     */
    public void setInt(String columnName, int value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Zero is sent as an ordinary value; setNull is the separate call that marks a column
            // as null.
            tcARS.setIntx(columnName, value, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                // Search ends at the first match because the loop condition also tests caller ==
                // null, so outer ".ui." frames are ignored.
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setInt";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes the long value for columnName to setLongx, context wrapped per call as in every
     * forwarding method.
     */
    public void setLong(String columnName, long value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The 64-bit value reaches the target unchanged; there is no range check in this
            // method.
            tcARS.setLongx(columnName, value, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setLong";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes the short value for columnName to setShortx with the standard context setup and
     * timing.
     */
    public void setShort(String columnName, short value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Values from -32768 to 32767 fit the parameter type; narrowing from a wider type must
            // be done by the caller before this call.
            tcARS.setShortx(columnName, value, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setShort";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Asks the target to delete through deletex and returns its boolean; this delegate does not
     * check it or keep any record of the deletion.
     */
    public boolean delete() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // As with save, any detail behind a false result has to be read through the error
            // accessors, not from this return value.
            return tcARS.deletex(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // The log line is written even when deletex throws, so the time spent on a failed
            // delete is recorded too.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "delete";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Sends key and rowVersion to initializex. The byte array is passed as given, null included,
     * and the delegate keeps no reference to it.
     */
    public void initialize(String key, byte[] rowVersion) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The order of the first two arguments follows the parameter list; swapping key and
            // rowVersion would not compile, because their types differ.
            tcARS.initializex(key, rowVersion, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Timing is taken in the finally block, so an initialize that fails remotely is still
            // logged with its elapsed time.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "initialize";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes the Timestamp value for columnName to setTimestampx, forwarding null unchanged.
     */
    public void setTimestamp(String columnName, Timestamp value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // No copy or time-zone adjustment takes place here; the Timestamp object is handed to
            // the target call as received.
            tcARS.setTimestampx(columnName, value, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setTimestamp";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the String that getStringx reports for columnName. It is an object return, so
     * whether null can come back depends on the target alone.
     */
    public String getString(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The result is returned directly; no trimming, defaulting or null replacement happens
            // in this delegate.
            return tcARS.getStringx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getString";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the java.sql.Date that getDatex reports for columnName, forwarded with the wrapped
     * context.
     */
    public Date getDate(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // java.sql.Date is imported at the top of the file, so this signature means the SQL
            // date type, not java.util.Date.
            return tcARS.getDatex(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getDate";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the java.sql.Time that getTimex reports for columnName, through the standard
     * forwarding steps.
     */
    public Time getTime(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The Time object is returned as the target call produced it; this delegate does no
            // time-zone handling.
            return tcARS.getTimex(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getTime";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes the Time value for columnName to setTimex, null included, with the usual timing and
     * unwrapping.
     */
    public void setTime(String columnName, Time value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The setter result is void, so success means only that no exception came back from
            // the target.
            tcARS.setTimex(columnName, value, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setTime";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the Timestamp that getTimestampx reports for columnName, timed and logged as FINE.
     */
    public Timestamp getTimestamp(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Fractional seconds and any other detail of the Timestamp are whatever the target
            // returns; nothing is rounded here.
            return tcARS.getTimestampx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getTimestamp";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes the java.sql.Date value for columnName to setDatex; like the other setters it returns
     * nothing.
     */
    public void setDate(String columnName, Date value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The date object reaches the target unchanged; converting from java.util.Date is the
            // caller's job, because the parameter type is java.sql.Date.
            tcARS.setDatex(columnName, value, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setDate";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the tcError array from getErrorsx. No copy or filtering is done here, so callers
     * receive exactly what the target returns.
     */
    public tcError[] getErrors() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Takes only the context string, because the errors belong to the target's state
            // rather than to one column.
            return tcARS.getErrorsx(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Even read-only calls such as this one write a timing line when FINE is on, so a busy
            // log reflects every delegate call.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getErrors";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes the String value for columnName to setStringx without trimming or checking its
     * length.
     */
    public void setString(String columnName, String value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // An empty string and null are forwarded as different values; how each is stored is
            // decided by the target.
            tcARS.setStringx(columnName, value, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setString";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the byte array that getByteArrayx reports for columnName; the array is handed back
     * as received, without a copy made here.
     */
    public byte[] getByteArray(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Object return, so the caller should be ready for whatever the target returns, null
            // included; the delegate does not replace it with an empty array.
            return tcARS.getByteArrayx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getByteArray";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes the isNull flag for columnName to setNullx, so a caller can mark or clear null
     * without writing a value.
     */
    public void setNull(String columnName, boolean isNull) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The boolean is sent as given; false is forwarded too, not skipped.
            tcARS.setNullx(columnName, isNull, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setNull";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the flag that isNullx reports for columnName, the companion check for primitive
     * getters that cannot return null.
     */
    public boolean isNull(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Answered entirely by the target; this delegate keeps no per-column state from which
            // to answer.
            return tcARS.isNullx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "isNull";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the int type code that getDataTypex reports for columnName; the meaning of each code
     * is defined by the target.
     */
    public int getDataType(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The code is returned without mapping, so callers comparing it must use the same code
            // set the target uses.
            return tcARS.getDataTypex(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getDataType";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the java.sql.Date that getCurrentDatex reports for columnName; it is a separate
     * target call from getDate, and this delegate does not choose between them.
     */
    public Date getCurrentDate(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The wrapped context is again the last argument, which holds for every target method
            // in this class.
            return tcARS.getCurrentDatex(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getCurrentDate";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the String that getSqlTextx reports for columnName, forwarded without any change.
     */
    public String getSqlText(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The text is passed back exactly as produced; this delegate neither builds nor
            // escapes it.
            return tcARS.getSqlTextx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getSqlText";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the tcError array from getRejectionsx. It is a separate target call from getErrors,
     * and each is forwarded on its own.
     */
    public tcError[] getRejections() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Returned without a copy or merge with getErrors; callers wanting both lists call
            // each method.
            return tcARS.getRejectionsx(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getRejections";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes tableName to setTableNamex; the name is forwarded as given, with no case change or
     * check.
     */
    public void setTableName(String tableName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Takes no column name, only the table name and context, in that order.
            tcARS.setTableNamex(tableName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setTableName";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the String that getTableNamex reports, which may differ from a value passed earlier
     * to setTableName if the target changes it, because nothing is remembered here.
     */
    public String getTableName() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Every read goes to the target, so this getter costs one target call and one optional
            // log line each time.
            return tcARS.getTableNamex(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getTableName";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the boolean from okayToUpdatex, answered by the target from its own state.
     */
    public boolean okayToUpdate() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The check is not cached; two calls make two target calls and can give different
            // answers if the target state changes in between.
            return tcARS.okayToUpdatex(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "okayToUpdate";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the boolean from hasErrorx, forwarded like the other state checks.
     */
    public boolean hasError() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Taken from the target on each call, not worked out here from getErrors.
            return tcARS.hasErrorx(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "hasError";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the String that getCurrentStringx reports for columnName; it is a distinct target
     * method from getString.
     */
    public String getCurrentString(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Passes the result through untouched, null included.
            return tcARS.getCurrentStringx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getCurrentString";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the int that getCurrentIntx reports for columnName through the standard forwarding
     * steps.
     */
    public int getCurrentInt(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Primitive return, so a null column cannot be told apart here; isCurrentlyNull is the
            // matching check on this interface.
            return tcARS.getCurrentIntx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getCurrentInt";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the boolean from isInsertingx, which reflects target state; this delegate holds none
     * of its own.
     */
    public boolean isInserting() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Only the context string is sent, because the question concerns the target as a
            // whole.
            return tcARS.isInsertingx(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "isInserting";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the boolean from isUpdatingx, forwarded with the same wrapping and timing.
     */
    public boolean isUpdating() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // No caching, so successive calls always reflect the target's state at the moment of
            // each call.
            return tcARS.isUpdatingx(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "isUpdating";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes keyName to setKeyNamex as given; no check is made here.
     */
    public void setKeyName(String keyName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Void forward; as with the other setters, only an exception signals failure.
            tcARS.setKeyNamex(keyName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setKeyName";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the String from getKeyNamex, always read from the target.
     */
    public String getKeyName() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The result is returned as received, null included.
            return tcARS.getKeyNamex(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getKeyName";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the boolean from isDeletingx, one of the state checks answered by the target.
     */
    public boolean isDeleting() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Each call is timed and, when FINE is on, produces one log line even for this
            // lightweight check.
            return tcARS.isDeletingx(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "isDeleting";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the boolean from okayToInsertx; the rule behind the answer lives on the target.
     */
    public boolean okayToInsert() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Nothing is stored from the answer, so callers that act on it should not assume it
            // stays valid after later changes.
            return tcARS.okayToInsertx(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "okayToInsert";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the boolean from okayToDeletex, following the same pattern as okayToInsert and
     * okayToUpdate.
     */
    public boolean okayToDelete() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Forwarded with only the context string; no column or key is passed.
            return tcARS.okayToDeletex(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "okayToDelete";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the int operation code from getSqlOperationx; the values are defined by the target,
     * not mapped here.
     */
    public int getSqlOperation() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The code is returned without conversion, so compare it against the target's
            // constants.
            return tcARS.getSqlOperationx(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getSqlOperation";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the byte array from getCurrentByteArrayx for columnName, a separate target call from
     * getByteArray.
     */
    public byte[] getCurrentByteArray(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The array is returned without being copied in this method.
            return tcARS.getCurrentByteArrayx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getCurrentByteArray";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes the byte array value for columnName to setByteArrayx; null and empty arrays are
     * forwarded as they are.
     */
    public void setByteArray(String columnName, byte[] value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The delegate keeps no reference to value once the call returns.
            tcARS.setByteArrayx(columnName, value, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setByteArray";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the double from getCurrentDoublex for columnName, timed and logged like every
     * forward.
     */
    public double getCurrentDouble(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Primitive result; a column with no value cannot show up as null here.
            return tcARS.getCurrentDoublex(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getCurrentDouble";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the long from getCurrentLongx for columnName through the shared forwarding steps.
     */
    public long getCurrentLong(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The 64-bit value is passed back unchanged.
            return tcARS.getCurrentLongx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getCurrentLong";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the boolean from hasColumnx, letting callers test a name before using a typed getter
     * on it.
     */
    public boolean hasColumn(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The check goes to the target each time; this delegate keeps no list of columns.
            return tcARS.hasColumnx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "hasColumn";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the boolean from isCurrentlyNullx for columnName, the check to pair with the
     * getCurrent getters that return primitives.
     */
    public boolean isCurrentlyNull(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Separate from isNull; this delegate never substitutes one check for the other.
            return tcARS.isCurrentlyNullx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "isCurrentlyNull";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Sends a tcDataSetData to loadDataSetDatax, passing the object reference as given.
     */
    public void loadDataSetData(tcDataSetData data) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Void forward; the data is not inspected or kept by this delegate.
            tcARS.loadDataSetDatax(data, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "loadDataSetData";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the tcDataSetData built by extractDataSetDatax, the counterpart of loadDataSetData.
     */
    public tcDataSetData extractDataSetData() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The object is returned straight from the target call without changes.
            return tcARS.extractDataSetDatax(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "extractDataSetData";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Passes sourceSystem to setSourceSystemx without any check, like the other name setters.
     */
    public void setSourceSystem(String sourceSystem) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Arguments go in the order value then context, matching the other single-value
            // setters without a column.
            tcARS.setSourceSystemx(sourceSystem, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "setSourceSystem";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the String from getSourceSystemx, read from the target on every call.
     */
    public String getSourceSystem() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The returned value is not stored here, so each read makes a target call.
            return tcARS.getSourceSystemx(jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getSourceSystem";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the boolean from getCurrentBooleanx for columnName, a separate target method from
     * getBoolean.
     */
    public boolean getCurrentBoolean(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Primitive return; use isCurrentlyNull to detect a null column.
            return tcARS.getCurrentBooleanx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getCurrentBoolean";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the byte from getCurrentBytex for columnName through the standard steps.
     */
    public byte getCurrentByte(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Already a byte, so no narrowing happens here.
            return tcARS.getCurrentBytex(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getCurrentByte";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the float from getCurrentFloatx for columnName, timed and logged as FINE.
     */
    public float getCurrentFloat(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // NaN and infinities pass through unchanged.
            return tcARS.getCurrentFloatx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getCurrentFloat";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the short from getCurrentShortx for columnName with the same context and unwrapping
     * steps.
     */
    public short getCurrentShort(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The value arrives as a short; this delegate adds no range handling.
            return tcARS.getCurrentShortx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getCurrentShort";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the String from getCurrentSqlTextx for columnName, distinct from getSqlText.
     */
    public String getCurrentSqlText(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Returned as produced, without any changes.
            return tcARS.getCurrentSqlTextx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getCurrentSqlText";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the java.sql.Time from getCurrentTimex for columnName.
     */
    public Time getCurrentTime(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // No time-zone conversion is applied in this method.
            return tcARS.getCurrentTimex(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getCurrentTime";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Returns the Timestamp from getCurrentTimestampx for columnName, the last of the getCurrent
     * getters.
     */
    public Timestamp getCurrentTimestamp(String columnName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // The Timestamp is returned exactly as the target gives it.
            return tcARS.getCurrentTimestampx(columnName, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                args[0] = "getCurrentTimestamp";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Sends name, value and data to ARS_initializex. The byte array is forwarded as given, null
     * included, and none of the three is checked or kept here.
     */
    public void ARS_initialize(String name, String value, byte[] data) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String jCTX = null;
        try {
            jCTX = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();

        try {
            // Argument order follows the parameter list, with the context string added last as in
            // every forwarding call.
            tcARS.ARS_initializex(name, value, data, jCTX);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] stackTrace = ex.getStackTrace();
                StackTraceElement caller = null;
                for (int i = 0; i < stackTrace.length && caller == null; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className.contains(".ui.")) {
                        caller = stackTrace[i];
                    }
                }
                Object[] args = new Object[5];
                // Logged under its own method name, so it can be told apart from initialize in the
                // performance log.
                args[0] = "ARS_initialize";
                args[1] = "tcARS";
                args[2] = caller != null ? caller.getClassName() : "NON-UI Class";
                args[3] = caller != null ? caller.getMethodName() : "NON-UI Method";

                args[4] = new Long(System.currentTimeMillis() - startTime);
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }

    /**
     * Assigns the target directly with no null check, so passing null brings back the state left
     * by the no-arg constructor, in which forwarding calls throw NullPointerException.
     */
    public void settcARS(tcARSExtended ars) {
        tcARS = ars;
    }

    /**
     * Restores an instance from a stream. The target field is transient and so is not in the
     * stream, and it is reassigned here from the Spring bean factory.
     */
    private void readObject(java.io.ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Reads the non-transient fields first, as the serialization contract expects before any
        // custom work is done in readObject.
        in.defaultReadObject();
        // Looks up the bean named tcARSEJB as a tcARSExtended. If the lookup fails, the exception
        // from SpringBeanFactory ends deserialization, so no instance is produced without a target
        // on this path.
        tcARS = SpringBeanFactory.getBean("tcARSEJB", tcARSExtended.class);
    }

}
