package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import static java.util.logging.Level.FINE;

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
 * The class is Serializable, but its only field is transient, so a serialized delegate carries no
 * bean reference; readObject looks up a new one on the receiving side. An instance built with the
 * no-argument constructor holds null until settcRRT is called. Any forwarding call before that
 * ends in a NullPointerException at the bean call. The EJBException handler does not catch it,
 * although the finally block still logs the timing.
 */
public class tcRRTDelegate implements tcRRT, Serializable {

    /**
     * Every forwarding method calls through this field. Default serialization skips it, and
     * readObject fills it again. settcRRT can replace it at any time, and nothing here
     * synchronizes reads of it against that replacement.
     */
    private transient tcRRTExtended tcRRT;

    /**
     * Leaves tcRRT null, so settcRRT or deserialization must supply the target before any
     * forwarding method is used. The throws clause is declared, but nothing in this body can
     * throw.
     */
    public tcRRTDelegate() throws NoSuchServiceException {
    }

    /**
     * Resolves the bean through the given JndiTemplate at construction time, so a missing binding
     * fails here instead of on the first forwarding call.
     */
    public tcRRTDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // When OIMPlatformFactory.isWebSphere() is true, the raw lookup result goes through
            // PortableRemoteObject.narrow before the cast, as RMI-IIOP stubs require. A result
            // that cannot be narrowed raises ClassCastException, which is not caught here.
            // Otherwise Spring's typed lookup uses a different JNDI name and returns a reference
            // already checked against tcRRTExtended. A type mismatch there is reported as a
            // NamingException subclass.
            if (OIMPlatformFactory.isWebSphere())
                tcRRT = (tcRRTExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcRRTRemote"), tcRRTExtended.class);
            else
                tcRRT = jndiTemplate.lookup("ejb.stateful.tcRRT#com.selmedor.xl.ejb.interfaces.tcRRTRemote", tcRRTExtended.class);
        } catch (NamingException e) {
            // Every NamingException from either branch, including a missing name, is rethrown as
            // NoSuchServiceException with the original as its cause, so callers handle one
            // exception type. The half-built object is never returned.
            NoSuchServiceException metaEx = new NoSuchServiceException(e);
            throw metaEx;
        }
    }

    /**
     * Forwards to getBooleanx(columnName, context). The steps shown here (context set-up, timing,
     * EJBException unwrapping and perf logging) are the same in every forwarding method below.
     */
    public boolean getBoolean(String columnName) {
        // Holds the wrapped context. It stays null when wrapContext throws, and in that case the
        // bean call receives null as its context argument.
        String s1 = null;
        // A context must exist before wrapContext can wrap it, which is why this check comes
        // first. If the thread has none, setClientContext runs; an existing context is left in
        // place and is the one that gets wrapped.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The clock starts after context set-up, so the logged TIME covers the bean call and the
        // unwrapping step, not the context work.
        long time1 = System.currentTimeMillis();
        // Declared without a value. Every catch branch below throws, so the compiler can prove
        // flag is assigned when the return is reached. A catch branch that finished normally would
        // break that proof and stop the code from compiling.
        boolean flag;
        try {
            flag = tcRRT.getBooleanx(columnName, s1);
        } catch (EJBException ejbex) {
            // Unwraps one level only. A RuntimeException cause is rethrown on its own, so the
            // caller sees, for example, an IllegalArgumentException raised inside the bean instead
            // of the container's wrapper. A checked cause or a null cause leaves the EJBException
            // itself to propagate, because null instanceof anything is false.
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // Sits in finally, so timing and logging run whether the call returned or threw. A
            // failed call is logged with the time that passed until it failed.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            // The stack walk below is costly, so it runs only when the clientperf logger is
            // enabled at FINE or a finer level.
            if (logger.isLoggable(FINE)) {
                // A new Exception captures the current call stack. Element 0 is this method, whose
                // class name has no ".ui." segment, so any match the loop finds is a caller.
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                // Stops at the first, innermost frame whose class name contains ".ui.". For the
                // stack tcRRTDelegate, com.example.svc.Helper, com.example.ui.UserForm, the loop
                // ends on the third frame and reports UserForm and its method.
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // The arguments fill {0} through {4}: this method's name, the fixed label "tcRRT",
                // the UI frame's class and method (or the NON-UI placeholders), and time2 minus
                // time1 in milliseconds. With time1 = 1000 and time2 = 1042 the record ends with
                // TIME:[42].
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getBoolean", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return flag;
    }

    /**
     * Forwards to getBytex(columnName, context) and returns the byte only when the remote call completes.
     */
    public byte getByte(String columnName) {
        // Same context handling as getBoolean. A null here means wrapping failed, and the bean
        // gets no context string.
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        byte value;
        try {
            // The column name is passed unchanged, with no null or empty check on this side, so
            // any such case is decided by getBytex.
            value = tcRRT.getBytex(columnName, s1);
        } catch (EJBException ejbex) {
            // Whatever RuntimeException getBytex raised reaches the caller without the
            // EJBException wrapper. Other causes stay wrapped.
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            // The logger is looked up by name on every call instead of being cached in a field, so
            // the level set in configuration at that moment is the one that applies.
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    // This is a substring test, not a package prefix. "com.example.ui.Grid"
                    // matches, while "com.example.uikit.Grid" and "ui.Grid" do not, because both
                    // dots are required.
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Formatting is left to the log handler. java.util.logging applies MessageFormat
                // to the braces, so a Long of 1234 is shown with locale grouping, for example
                // TIME:[1,234] in an English locale.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByte", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return value;
    }

    /**
     * Forwards to getShortx(columnName, context); the short is returned only when the remote call
     * completes.
     */
    public short getShort(String columnName) {
        String s1 = null;
        // Order matters: the null check and setClientContext must run before wrapContext, or there
        // may be nothing to wrap.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // System.currentTimeMillis reads the wall clock, so a clock change during the call can
        // skew the logged duration, or even make it negative.
        long time1 = System.currentTimeMillis();
        short value;
        try {
            value = tcRRT.getShortx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // time2 is read before the logger lookup and the stack walk, so the cost of logging is
            // not counted in TIME.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // The first array element is the only API label in the record. A copy of this
                // block placed in another method without changing it would log that method's
                // timings under "getShort".
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getShort", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return value;
    }

    /**
     * Forwards to getIntx(columnName, context). The result variable is named i, so the stack search below
     * uses j.
     */
    public int getInt(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Timing starts only now, after any setClientContext and wrapContext work above, so slow
        // context set-up never shows in the getInt figure.
        long time1 = System.currentTimeMillis();
        int i;
        try {
            // The int is returned unchanged, with no range check or default applied here. A
            // failure inside the bean can only show as an exception, never as a value such as 0 or
            // -1.
            i = tcRRT.getIntx(columnName, s1);
        } catch (EJBException ejbex) {
            // If the container wraps a checked exception, the caller receives the EJBException,
            // which is unchecked, so callers of getInt need no throws clause either way.
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int j = 0; j < stackTraceElemnts.length && uiStackTraceElemnt == null; j++) {
                    if (stackTraceElemnts[j].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[j];
                    }
                }
                // If no caller class contains ".ui.", for example in a batch job, both UI slots
                // read NON-UI Class and NON-UI Method.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getInt", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return i;
    }

    /**
     * Forwards to getLongx(columnName, context); l is returned only if no exception leaves the try block.
     */
    public long getLong(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // wrapContext has its own try so that a failure there cannot stop the bean call. Every
        // Exception subtype is caught.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        long l;
        try {
            // The long is returned exactly as the bean produced it. No default for a missing
            // column is applied on this side; that case is whatever getLongx decides.
            l = tcRRT.getLongx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            // When FINE is disabled, this block adds only a logger lookup and one level check,
            // with no stack capture.
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getLong", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return l;
    }

    /**
     * Forwards to getFloatx(columnName, context) with the same context, unwrapping and timing steps.
     */
    public float getFloat(String columnName) {
        String s1 = null;
        // Each call runs this check again, so a context that disappears between calls is recreated
        // before the next wrap.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        float f;
        try {
            // The float comes back as getFloatx returned it; this method does no conversion or
            // rounding.
            f = tcRRT.getFloatx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                // The bound checks both the array length and whether a match has been found, so an
                // empty stack or a stack with no UI frame ends cleanly with uiStackTraceElemnt
                // still null.
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // The conditional expressions guard against a null uiStackTraceElemnt; without
                // them, a call with no UI caller would throw NullPointerException from inside
                // finally and replace the real outcome.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getFloat", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return f;
    }

    /**
     * Forwards to getDoublex(columnName, context) with the same context, unwrapping and timing steps.
     */
    public double getDouble(String columnName) {
        String s1 = null;
        // Same context preparation as the other getters; the wrapped string ends up as
        // getDoublex's last argument.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        double d;
        try {
            // The double is returned unchanged.
            d = tcRRT.getDoublex(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // Taken in finally, so an exception from getDoublex still produces a timing record
            // covering the time up to the failure.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // The API label here is "getDouble"; each method passes its own literal, and
                // nothing derives the name from the stack.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDouble", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return d;
    }

    /**
     * Forwards to savex with only the wrapped context, because save takes no column. The boolean
     * comes straight from the bean; this method gives true or false no meaning of its own. It may
     * instead throw the unwrapped RuntimeException.
     */
    public boolean save() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            // This local is named s, not s1, because there is no column argument; it plays the
            // same role as s1 in the column methods.
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        boolean flag;
        try {
            // Exactly one bean call per save; nothing here retries, so a failure is reported once,
            // through the exception.
            flag = tcRRT.savex(s);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // Runs after savex returns or throws, so a slow or failed save shows its duration in
            // the FINE record.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"save", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return flag;
    }

    /**
     * Forwards to setBooleanx(columnName, flag, context); nothing is returned, so a failure shows only as a
     * thrown exception.
     */
    public void setBoolean(String columnName, boolean value) {
        String s1 = null;
        // Setters prepare the context the same way getters do, because the bean method takes the
        // wrapped string as its last argument.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // There is no result variable to declare, so timing starts right before the try.
        long time1 = System.currentTimeMillis();
        try {
            // Argument order is column, value, context, the same as the other single-value
            // setters. The context string always goes last.
            tcRRT.setBooleanx(columnName, value, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // Runs even when setBooleanx throws, so each attempted write is timed, including
            // failed ones.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setBoolean", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to setBytex(columnName, value, context); the value goes as the middle argument, ahead of the
     * context string.
     */
    public void setByte(String columnName, byte value) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // A wrap failure leaves s1 null and the byte is still sent, just without a context string.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The measured span begins here and ends in finally; the byte value is not part of the log
        // record.
        long time1 = System.currentTimeMillis();
        try {
            tcRRT.setBytex(columnName, value, s1);
        } catch (EJBException ejbex) {
            // The unwrapped cause is rethrown from this method, so its stack trace still holds the
            // frames recorded where it was created.
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                // Only the first matching frame counts; the condition uiStackTraceElemnt == null
                // ends the loop as soon as one is found.
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByte", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to setDoublex(columnName, value, context).
     */
    public void setDouble(String columnName, double value) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // wrapContext runs once per call, so every bean call carries a freshly wrapped context
        // string.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // The double is passed as given; NaN or an infinity is not filtered here.
            tcRRT.setDoublex(columnName, value, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // Timing ends in finally, whatever the outcome of setDoublex.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Records the operation as "setDouble" under the "tcRRT" label, together with the
                // UI caller found by the loop.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDouble", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to setFloatx(columnName, value, context).
     */
    public void setFloat(String columnName, float value) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Context preparation, timing and error handling follow the same order as in setDouble.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // The float value is forwarded as is, with no range or NaN checks.
            tcRRT.setFloatx(columnName, value, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            // The stack capture inside this check happens only when FINE logging is on, so normal
            // runs pay nothing for it.
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setFloat", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to setIntx(columnName, i, context). The parameter is named i, so the stack search below uses
     * j.
     */
    public void setInt(String columnName, int value) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // If no context exists on this thread, one is set first so that wrapContext has something
        // to wrap.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // The parameter here is named value, and the int travels as the middle argument to
            // setIntx.
            tcRRT.setIntx(columnName, value, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int j = 0; j < stackTraceElemnts.length && uiStackTraceElemnt == null; j++) {
                    if (stackTraceElemnts[j].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[j];
                    }
                }
                // The message pattern is identical in every method, so records from different
                // methods can be told apart only by the {0} label.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setInt", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to setLongx(columnName, value, context).
     */
    public void setLong(String columnName, long value) {
        // The long goes out with the same context preparation as the int and short setters.
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // The value is not checked or converted before it reaches setLongx.
            tcRRT.setLongx(columnName, value, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // time2 minus time1 is a long in milliseconds, boxed for the log argument array.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setLong", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to setShortx(columnName, value, context).
     */
    public void setShort(String columnName, short value) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Same context order as the other setters: create if missing, then wrap.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // The short reaches setShortx unchanged, between the column name and the context.
            tcRRT.setShortx(columnName, value, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                // Scans from the innermost frame outward, so the UI frame nearest the call wins.
                // With two UI classes on the stack, the one called last is reported.
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setShort", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to deletex with only the wrapped context. The boolean result is passed back
     * unchanged, and a failure shows as an exception from this method.
     */
    public boolean delete() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        boolean flag;
        try {
            // No column or key is passed, so whatever deletex acts on must already be set on the
            // bean side by earlier calls.
            flag = tcRRT.deletex(s);
        } catch (EJBException ejbex) {
            // Unwrapping here works as in save: the RuntimeException cause is rethrown, otherwise
            // the EJBException itself is.
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"delete", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return flag;
    }

    /**
     * Forwards to initializex(key, bytes, context). The byte array is passed to the remote call as
     * given; nothing here inspects or copies it.
     */
    public void initialize(String key, byte rowVersion[]) {
        String s1 = null;
        // Context is ensured before the key and byte array are sent.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // key and rowVersion go first and second, with the context last. A null rowVersion is
            // passed on without a check.
            tcRRT.initializex(key, rowVersion, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // The timing record for initialize is written whether initializex succeeded or threw.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"initialize", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to setTimestampx(columnName, timestamp, context); a null timestamp is passed on without a
     * check.
     */
    public void setTimestamp(String columnName, Timestamp value) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Context handling matches the other setters; a wrap failure leaves s1 null.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // The java.sql.Timestamp goes across as the middle argument.
            tcRRT.setTimestampx(columnName, value, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            // The logger level check comes before any stack work, so nothing is captured when FINE
            // is off.
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTimestamp", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to getStringx(columnName, context). A null from the remote side is returned as is.
     */
    public String getString(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Getters that return objects prepare context the same way as the primitive getters.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        String s2;
        try {
            // The String is returned as received, with no trimming or default applied.
            s2 = tcRRT.getStringx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                // The loop variable i belongs only to the loop, so it does not clash with any
                // local here.
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getString", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return s2;
    }

    /**
     * Forwards to getDatex(columnName, context) and returns a java.sql.Date, not a java.util.Date.
     */
    public Date getDate(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Same set-up order as getString: the check for a missing context, then the wrap.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        Date date;
        try {
            // Returns the java.sql.Date from getDatex unchanged; a null from the bean reaches the
            // caller as null.
            date = tcRRT.getDatex(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // The label "getDate" is written as a literal, so renaming this method does not
                // change its log records.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDate", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return date;
    }

    /**
     * Forwards to getTimex(columnName, context). The result is named time3 because time1 and time2 hold the
     * timing values.
     */
    public Time getTime(String columnName) {
        String s1 = null;
        // wrapContext must follow setClientContext, or there may be no context to wrap.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        Time time3;
        try {
            // The java.sql.Time from getTimex is returned as received.
            time3 = tcRRT.getTimex(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // Because time1 and time2 are long locals, the result needed a different name; the
            // timing arithmetic uses only these two.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTime", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return time3;
    }

    /**
     * Forwards to setTimex(columnName, value, context). The parameter is named value so it does not clash
     * with the timing locals.
     */
    public void setTime(String columnName, Time value) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // A wrap failure does not stop the call; the Time value is still sent with a null context.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // A null Time is passed to setTimex without a check.
            tcRRT.setTimex(columnName, value, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Logged under "setTime", with the time measured in milliseconds from before
                // setTimex to the end of the call.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTime", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to getTimestampx(columnName, context).
     */
    public Timestamp getTimestamp(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Same context set-up as the other getters.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        Timestamp timestamp;
        try {
            // Returns the java.sql.Timestamp from getTimestampx as received.
            timestamp = tcRRT.getTimestampx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // Taken in finally, so slow failures still show their duration.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTimestamp", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return timestamp;
    }

    /**
     * Forwards to setDatex(columnName, date, context); a null date is passed on without a check.
     */
    public void setDate(String columnName, Date value) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // The check and wrap run before the date is sent.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // The java.sql.Date is the middle argument; the context string is last.
            tcRRT.setDatex(columnName, value, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Written only when the clientperf logger allows FINE.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDate", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to getErrorsx and returns the tcError array as received, so a null or empty array
     * from the bean reaches the caller unchanged. The method takes no arguments, so the wrapped
     * context is the only thing sent.
     */
    public tcError[] getErrors() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        tcError errors[];
        try {
            // The only argument is the wrapped context, which is null if wrapping failed.
            errors = tcRRT.getErrorsx(s);
        } catch (EJBException ejbex) {
            // A RuntimeException raised while the errors are fetched reaches the caller unwrapped;
            // checked causes stay inside the EJBException.
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getErrors", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return errors;
    }

    /**
     * Forwards to setStringx(columnName, value, context). The wrapped context lives in the local
     * s2.
     */
    public void setString(String columnName, String value) {
        // Here the wrapped context is held in s2, not s1, but it plays the same role as the
        // context local in the other setters.
        String s2 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s2 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // The argument order is column, value, context. Swapping value and s2 would send the
            // context string as the value.
            tcRRT.setStringx(columnName, value, s2);
        } catch (EJBException ejbex) {
            // The same unwrapping rule as everywhere else: only a RuntimeException cause is
            // rethrown on its own.
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // The string value itself never appears in the log record; only the method label,
                // caller and time are logged.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setString", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to getByteArrayx(columnName, context) and returns the array as received.
     */
    public byte[] getByteArray(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Prepares the context for the array fetch in the same way as the scalar getters.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        byte bytes[];
        try {
            // The array is handed back as received; a null result is returned as null.
            bytes = tcRRT.getByteArrayx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Logged as "getByteArray"; the array's length is not recorded.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByteArray", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return bytes;
    }

    /**
     * Forwards to setNullx(columnName, flag, context); flag is sent unchanged as the middle argument.
     */
    public void setNull(String columnName, boolean isNull) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // The null flag is sent only after context set-up, the same as any other setter.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // Passes columnName, isNull and the context in that order to setNullx.
            tcRRT.setNullx(columnName, isNull, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // Records the duration of setNullx whether it returned or threw.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setNull", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to isNullx(columnName, context) and returns its boolean.
     */
    public boolean isNull(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            // Context is ensured before the null test is asked of the bean.
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        boolean flag;
        try {
            // The boolean answer comes only from isNullx; nothing on this side inspects the
            // column.
            flag = tcRRT.isNullx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Logged as "isNull" with the caller frame found by the loop.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isNull", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return flag;
    }

    /**
     * Forwards to getDataTypex(columnName, context). The int result is named i, so the stack search below
     * uses j.
     */
    public int getDataType(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The clock starts only after the context work, the same as in getInt.
        long time1 = System.currentTimeMillis();
        int i;
        try {
            // Returns the int from getDataTypex unchanged. What each value stands for is defined
            // on the bean side.
            i = tcRRT.getDataTypex(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int j = 0; j < stackTraceElemnts.length && uiStackTraceElemnt == null; j++) {
                    if (stackTraceElemnts[j].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[j];
                    }
                }
                // The UI slots show the caller frame, or the NON-UI placeholders when no class
                // name contains ".ui.".
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDataType", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return i;
    }

    /**
     * Forwards to getCurrentDatex(columnName, context).
     */
    public Date getCurrentDate(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Same context preparation as getDate.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        Date date;
        try {
            // Pairs with getDate: both take a column name, but this one calls getCurrentDatex, and
            // which value each returns is decided by the bean.
            date = tcRRT.getCurrentDatex(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Labelled "getCurrentDate", so its timings are kept apart from getDate's in the
                // log.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDate", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return date;
    }

    /**
     * Forwards to getSqlTextx(columnName, context).
     */
    public String getSqlText(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // The context must be created if it is missing, then wrapped, before the text is
        // requested.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        String s2;
        try {
            // Returns the String from getSqlTextx as received, with no parsing on this side.
            s2 = tcRRT.getSqlTextx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                // The loop ends once a ".ui." frame is found, or when the stack runs out.
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlText", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return s2;
    }

    /**
     * Forwards to getRejectionsx and returns its tcError array unchanged. It has the same shape as
     * getErrors but goes to a different bean method, so the two lists come from separate calls.
     */
    public tcError[] getRejections() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        tcError errors[];
        try {
            // The wrapped context is the only argument.
            errors = tcRRT.getRejectionsx(s);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // Timing ends here for both normal and exceptional returns.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getRejections", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return errors;
    }

    /**
     * Forwards to setTableNamex(tableName, context).
     */
    public void setTableName(String tableName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // The table name is sent only after the context is in place.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // The table name is passed as given; no null or blank check is made here.
            tcRRT.setTableNamex(tableName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Logged as "setTableName"; the table name itself is not written to the log.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTableName", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to getTableNamex and returns its String as received. It reads back what the bean
     * holds, which is not necessarily the value last passed to setTableName on this delegate,
     * since the delegate keeps no copy.
     */
    public String getTableName() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        String s1;
        try {
            // The context is the sole argument; a failed wrap means null is sent.
            s1 = tcRRT.getTableNamex(s);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                // A new stack trace is taken on every logged call; none is cached.
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTableName", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return s1;
    }

    /**
     * Forwards to okayToUpdatex with only the context and returns the bean's boolean unchanged;
     * this method makes no decision of its own.
     */
    public boolean okayToUpdate() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        boolean flag;
        try {
            // One call, no retries; an exception from okayToUpdatex passes through the handler
            // below.
            flag = tcRRT.okayToUpdatex(s);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // Timing covers okayToUpdatex alone, because time1 was read after context set-up.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToUpdate", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return flag;
    }

    /**
     * Forwards to hasErrorx with only the context. The flag comes from the bean, not from checking
     * getErrors on this side.
     */
    public boolean hasError() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        boolean flag;
        try {
            // The result is assigned only if hasErrorx returns normally.
            flag = tcRRT.hasErrorx(s);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Logged as "hasError", together with the UI caller frame if one exists.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasError", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return flag;
    }

    /**
     * Forwards to getCurrentStringx(columnName, context).
     */
    public String getCurrentString(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Context is ensured and wrapped before the string is requested.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        String s2;
        try {
            // Pairs with getString: same column argument, different bean method,
            // getCurrentStringx.
            s2 = tcRRT.getCurrentStringx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                // The stack scan moves outward from this method's own frame toward the thread's
                // entry point.
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentString", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return s2;
    }

    /**
     * Forwards to getCurrentIntx(columnName, context). The int result is named i, so the stack search below
     * uses j.
     */
    public int getCurrentInt(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Timing starts after context set-up, the same as in getInt.
        long time1 = System.currentTimeMillis();
        int i;
        try {
            // The int is returned unchanged from getCurrentIntx.
            i = tcRRT.getCurrentIntx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int j = 0; j < stackTraceElemnts.length && uiStackTraceElemnt == null; j++) {
                    if (stackTraceElemnts[j].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[j];
                    }
                }
                // The timing record carries the label "getCurrentInt", kept apart from "getInt".
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentInt", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return i;
    }

    /**
     * Forwards to isInsertingx with only the context and returns the boolean as given; nothing on
     * this side tracks what state the bean is in.
     */
    public boolean isInserting() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        boolean flag;
        try {
            // Uses the same wrapped context that was prepared above.
            flag = tcRRT.isInsertingx(s);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // Runs in finally, so even a failed isInserting check is timed.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isInserting", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return flag;
    }

    /**
     * Forwards to isUpdatingx; the same pattern as isInserting, with only the target method
     * changed.
     */
    public boolean isUpdating() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        boolean flag;
        try {
            // The boolean from isUpdatingx is passed back unchanged.
            flag = tcRRT.isUpdatingx(s);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Logged under "isUpdating".
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isUpdating", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return flag;
    }

    /**
     * Forwards to setKeyNamex(keyName, context).
     */
    public void setKeyName(String keyName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Context set-up comes before the key name is sent.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // keyName is passed as given, then the context string.
            tcRRT.setKeyNamex(keyName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // The elapsed time covers setKeyNamex only.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setKeyName", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to getKeyNamex and returns its String; the delegate keeps no local copy of any key
     * name.
     */
    public String getKeyName() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        String s1;
        try {
            // The only argument is the wrapped context.
            s1 = tcRRT.getKeyNamex(s);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Logged as "getKeyName" with the caller frame found by the loop.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getKeyName", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return s1;
    }

    /**
     * Forwards to isDeletingx with only the context; it has the same form as isInserting and
     * isUpdating.
     */
    public boolean isDeleting() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        boolean flag;
        try {
            // The boolean is assigned only if isDeletingx returns.
            flag = tcRRT.isDeletingx(s);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                // A frame counts as UI when ".ui." appears anywhere in its fully qualified class
                // name.
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isDeleting", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return flag;
    }

    /**
     * Forwards to okayToInsertx with the context and returns the boolean unchanged; it has the
     * same form as okayToUpdate.
     */
    public boolean okayToInsert() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        boolean flag;
        try {
            // A RuntimeException thrown here by the bean reaches the caller without its container
            // wrapper.
            flag = tcRRT.okayToInsertx(s);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Written only at FINE, labelled "okayToInsert".
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToInsert", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return flag;
    }

    /**
     * Forwards to okayToDeletex with the context; the answer is entirely the bean's.
     */
    public boolean okayToDelete() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        boolean flag;
        try {
            // The context string is the only argument sent.
            flag = tcRRT.okayToDeletex(s);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // Timing for okayToDelete finishes here.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToDelete", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return flag;
    }

    /**
     * Forwards to getSqlOperationx with only the context. The int is returned unchanged; what each
     * value means is defined on the bean side. The stack loop uses j because i holds this result.
     */
    public int getSqlOperation() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        int i;
        try {
            // A failure here can only show as an exception, never as a special int value.
            i = tcRRT.getSqlOperationx(s);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                // The result i is still in scope inside finally, so the loop variable must have a
                // different name.
                for (int j = 0; j < stackTraceElemnts.length && uiStackTraceElemnt == null; j++) {
                    if (stackTraceElemnts[j].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[j];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlOperation", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return i;
    }

    /**
     * Forwards to getCurrentByteArrayx(columnName, context) and returns the array as received.
     */
    public byte[] getCurrentByteArray(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // The same context steps as getByteArray.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        byte bytes[];
        try {
            // Pairs with getByteArray but calls getCurrentByteArrayx; the array is returned as
            // received.
            bytes = tcRRT.getCurrentByteArrayx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Logged as "getCurrentByteArray"; the array's size is not recorded.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByteArray", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return bytes;
    }

    /**
     * Forwards to setByteArrayx(columnName, bytes, context); the array reaches the remote call as given.
     */
    public void setByteArray(String columnName, byte value[]) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // A wrap failure leaves s1 null, and the array is still sent.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // A null array reaches setByteArrayx without a check.
            tcRRT.setByteArrayx(columnName, value, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // Runs after setByteArrayx returns or throws.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByteArray", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to getCurrentDoublex(columnName, context).
     */
    public double getCurrentDouble(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Context set-up is the same as in getDouble.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        double d;
        try {
            // Pairs with getDouble; it calls getCurrentDoublex and returns the double unchanged.
            d = tcRRT.getCurrentDoublex(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Labelled "getCurrentDouble".
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDouble", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return d;
    }

    /**
     * Forwards to getCurrentLongx(columnName, context).
     */
    public long getCurrentLong(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Context is ensured and wrapped before the call.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        long l;
        try {
            // Returns the long from getCurrentLongx as given.
            l = tcRRT.getCurrentLongx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // The duration is wall-clock milliseconds.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentLong", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return l;
    }

    /**
     * Forwards to hasColumnx(columnName, context) and returns its boolean.
     */
    public boolean hasColumn(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Even a simple column lookup goes through the full context wrap, so it costs a bean call.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        boolean flag;
        try {
            // The answer comes only from hasColumnx; this delegate knows no column list of its
            // own.
            flag = tcRRT.hasColumnx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Logged under "hasColumn".
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasColumn", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return flag;
    }

    /**
     * Forwards to isCurrentlyNullx(columnName, context).
     */
    public boolean isCurrentlyNull(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Context handling matches isNull.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        boolean flag;
        try {
            // Pairs with isNull but calls isCurrentlyNullx; the boolean is returned unchanged.
            flag = tcRRT.isCurrentlyNullx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Labelled "isCurrentlyNull", so it stays apart from isNull in the records.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isCurrentlyNull", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return flag;
    }

    /**
     * Forwards to loadDataSetDatax, with the tcDataSetData first and the context last. A null data
     * argument is passed on without a check, and any failure shows only as an exception.
     */
    public void loadDataSetData(tcDataSetData data) {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // The data goes first and the context last, the same order as the single-value
            // setters.
            tcRRT.loadDataSetDatax(data, s);
        } catch (EJBException ejbex) {
            // The unwrapping rule is unchanged for this bulk operation: only a RuntimeException
            // cause is thrown on its own.
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"loadDataSetData", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to extractDataSetDatax with only the context and returns the tcDataSetData as
     * received. It is the read-side counterpart of loadDataSetData.
     */
    public tcDataSetData extractDataSetData() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        tcDataSetData dataSetData;
        try {
            // The result is assigned only if the call returns normally.
            dataSetData = tcRRT.extractDataSetDatax(s);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Logged as "extractDataSetData"; the size of the returned data is not recorded.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"extractDataSetData", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return dataSetData;
    }

    /**
     * Forwards to setSourceSystemx(sourceSystem, context).
     */
    public void setSourceSystem(String sourceSystem) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // The context is in place before the source system value is sent.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // sourceSystem is passed as given, then the context.
            tcRRT.setSourceSystemx(sourceSystem, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Logged under "setSourceSystem"; the value itself is not written to the log.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setSourceSystem", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Forwards to getSourceSystemx and returns its String; the delegate keeps no local copy of
     * what setSourceSystem sent.
     */
    public String getSourceSystem() {
        String s = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        String s1;
        try {
            // The wrapped context is the only argument.
            s1 = tcRRT.getSourceSystemx(s);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            // Timing ends here on every path out of the try.
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSourceSystem", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return s1;
    }

    /**
     * Forwards to getCurrentBooleanx(columnName, context).
     */
    public boolean getCurrentBoolean(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Context set-up is the same as in getBoolean.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        boolean flag;
        try {
            // Pairs with getBoolean but calls getCurrentBooleanx; the flag is returned as given.
            flag = tcRRT.getCurrentBooleanx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Labelled "getCurrentBoolean".
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentBoolean", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return flag;
    }

    /**
     * Forwards to getCurrentBytex(columnName, context).
     */
    public byte getCurrentByte(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // The wrap step runs even when a context already exists.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        byte value;
        try {
            // Returns the byte from getCurrentBytex unchanged.
            value = tcRRT.getCurrentBytex(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // The record is written under "getCurrentByte".
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByte", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return value;
    }

    /**
     * Forwards to getCurrentFloatx(columnName, context).
     */
    public float getCurrentFloat(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Context is prepared before the float is requested.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        float f;
        try {
            // Pairs with getFloat and calls getCurrentFloatx; no conversion is done here.
            f = tcRRT.getCurrentFloatx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Labelled "getCurrentFloat".
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentFloat", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return f;
    }

    /**
     * Forwards to getCurrentShortx(columnName, context).
     */
    public short getCurrentShort(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Same context order: create if missing, then wrap.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        short value;
        try {
            // Returns the short from getCurrentShortx unchanged.
            value = tcRRT.getCurrentShortx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                // The first ".ui." frame found, counting from this method outward, is the one
                // reported.
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentShort", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return value;
    }

    /**
     * Forwards to getCurrentSqlTextx(columnName, context).
     */
    public String getCurrentSqlText(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Context is ensured before the text is requested.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        String s2;
        try {
            // Pairs with getSqlText but calls getCurrentSqlTextx; the String is returned as
            // received.
            s2 = tcRRT.getCurrentSqlTextx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Labelled "getCurrentSqlText".
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentSqlText", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return s2;
    }

    /**
     * Forwards to getCurrentTimex(columnName, context). The result is named time3 so it does not clash with
     * the timing locals.
     */
    public Time getCurrentTime(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Context set-up is the same as in getTime.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        Time time3;
        try {
            // Returns the java.sql.Time from getCurrentTimex unchanged.
            time3 = tcRRT.getCurrentTimex(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Logged under "getCurrentTime".
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTime", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return time3;
    }

    /**
     * Forwards to getCurrentTimestampx(columnName, context).
     */
    public Timestamp getCurrentTimestamp(String columnName) {
        String s1 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Context handling matches getTimestamp.
        try {
            s1 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        Timestamp timestamp;
        try {
            // Pairs with getTimestamp but calls getCurrentTimestampx.
            timestamp = tcRRT.getCurrentTimestampx(columnName, s1);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Labelled "getCurrentTimestamp".
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTimestamp", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
        return timestamp;
    }

    /**
     * Forwards both strings and the byte array to RRT_initializex in their given order, then the
     * wrapped context as the fourth argument. Nothing is checked or converted on this side.
     */
    public void RRT_initialize(String s, String s1, byte bytes[]) {
        // Named s2 because s and s1 are already taken by the parameters; it holds the wrapped
        // context.
        String s2 = null;
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        try {
            s2 = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long time1 = System.currentTimeMillis();
        try {
            // The three caller arguments keep their positions, and the context is appended last.
            tcRRT.RRT_initializex(s, s1, bytes, s2);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ejbex.getCause();
            else
                throw ejbex;
        } finally {
            long time2 = System.currentTimeMillis();
            java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(FINE)) {
                StackTraceElement stackTraceElemnts[] = new Exception().getStackTrace();
                StackTraceElement uiStackTraceElemnt = null;
                for (int i = 0; i < stackTraceElemnts.length && uiStackTraceElemnt == null; i++) {
                    if (stackTraceElemnts[i].getClassName().contains(".ui.")) {
                        uiStackTraceElemnt = stackTraceElemnts[i];
                    }
                }
                // Logged as "RRT_initialize"; none of the arguments are written to the log.
                logger.log(FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"RRT_initialize", "tcRRT", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getClassName() : "NON-UI Class", (uiStackTraceElemnt != null) ? uiStackTraceElemnt.getMethodName() : "NON-UI Method", new Long(time2 - time1)});
            }
        }
    }

    /**
     * Replaces the target of all later forwarding calls, with no null check. Passing null returns
     * the delegate to the state left by the no-argument constructor.
     */
    public void settcRRT(tcRRTExtended rrt) {
        tcRRT = rrt;
    }

    /**
     * Called by Java serialization in place of plain field restoration. Because tcRRT is
     * transient, the stream carries no reference, and this method supplies a new one.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads the non-transient fields first, as the serialization contract requires before any
        // custom work.
        in.defaultReadObject();
        // Fetches the bean named "tcRRTEJB" from SpringBeanFactory on the receiving side. If that
        // lookup throws, deserialization fails with that exception, and no delegate is handed
        // back.
        tcRRT = SpringBeanFactory.getBean("tcRRTEJB", tcRRTExtended.class);
    }
}
