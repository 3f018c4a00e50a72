/*
 * Client-side proxy for a remote bean reached through tcEVTExtended. Each public method of tcEVT
 * is implemented by calling the matching method with an x suffix, passing the same arguments plus
 * a serialized string form of the current platform context. Every method follows the same
 * sequence: make sure a client context exists, wrap it, time the bean call, rethrow a
 * RuntimeException cause in place of its EJBException wrapper, and in a finally block log the
 * elapsed time together with the nearest calling frame from a ".ui." package. The only shared
 * state is the tcEVT reference. It is set by the JNDI constructor, by settcEVT, or by readObject
 * after deserialization; the no-argument constructor leaves it null, so one of the others must run
 * before any forwarding method is used.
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
 * Implements tcEVT, so a caller can hold this object wherever that interface is expected and never
 * touch the bean or JNDI directly. It is Serializable, but its only field is transient, so no bean
 * state travels with it and the link to the bean is rebuilt in readObject.
 */
public class tcEVTDelegate
        implements tcEVT, Serializable {
    /**
     * Target of every forwarding call in this class. Being transient, it is skipped by default
     * serialization and refilled by readObject from the Spring bean factory. It stays null after
     * the no-argument constructor until settcEVT runs; a forwarding method called before then
     * fails with a NullPointerException at the bean call, after the client context has already
     * been set and wrapped.
     */
    private transient tcEVTExtended tcEVT;


    /**
     * Creates a delegate with no bean attached; settcEVT must follow before any other method is
     * called. The body does nothing, yet the declared NoSuchServiceException still has to be
     * handled by callers because it is a checked exception in the signature.
     */
    public tcEVTDelegate() throws NoSuchServiceException {

    }

    /**
     * Resolves the bean through the given JndiTemplate while the object is being built, so a
     * naming failure shows up here, as NoSuchServiceException, and not on the first forwarding
     * call.
     */
    public tcEVTDelegate(JndiTemplate jndiTemplate)
            throws NoSuchServiceException {
        try {
            // On WebSphere the bean is looked up under the bare remote interface name and then
            // narrowed with PortableRemoteObject, which RMI-IIOP stubs need before a cast to the
            // interface can succeed. Any other server takes the else branch, which uses a
            // different, mapped name.
            if (OIMPlatformFactory.isWebSphere()) {
                Object remote = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcEVTRemote");
                // narrow can throw a ClassCastException when the object does not match
                // tcEVTExtended; that exception is unchecked and is not caught by the
                // NamingException handler below, so it leaves the constructor unchanged.
                tcEVT = (tcEVTExtended) PortableRemoteObject.narrow(remote, tcEVTExtended.class);
            } else {
                // The two-argument lookup asks JndiTemplate to check the type as well, so no
                // explicit cast or narrow is written in this branch; the name here pairs a
                // stateful-bean prefix with the remote interface after a '#'.
                tcEVT = jndiTemplate.lookup("ejb.stateful.tcEVT#com.selmedor.xl.ejb.interfaces.tcEVTRemote", tcEVTExtended.class);
            }
        } catch (NamingException e) {
            // Either branch's NamingException is wrapped, keeping it as the cause, so callers deal
            // with one service-level exception type whatever the server.
            throw new NoSuchServiceException(e);
        }
    }


    /**
     * Forwards to getBooleanx with columnName and the wrapped context, and returns its result unchanged.
     * The steps below are shared by every method in this class.
     */
    public boolean getBoolean(String columnName) {
        // Declared without a value; every path either assigns it from the bean call or leaves by
        // throwing, which is why the compiler accepts the return after the finally block.
        boolean flag;
        // A client context is created on this thread only when none is present, so an existing
        // context is reused untouched and wrapContext always has a context to work from.
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        // Starts as null so that, if wrapping fails, the bean call still goes ahead and receives
        // null as its context argument instead of the method stopping here.
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            // A failure to wrap is printed to standard error and not rethrown; the caller sees no
            // exception from this step.
            e1.printStackTrace();
        }
        // The start time is taken after the context work, so the logged TIME covers only the bean
        // call and the exception handling. For example sttm 1000 and a clock of 1042 in the
        // finally block log TIME:[42].
        long sttm = System.currentTimeMillis();
        try {
            // The bean gets the column name exactly as passed plus the wrapped context; its
            // meaning and validation are up to the bean.
            flag = tcEVT.getBooleanx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            // One level of container wrapping is removed: if the cause is a RuntimeException, for
            // instance an IllegalStateException raised in the bean, that exception reaches the
            // caller itself. A checked cause, or no cause at all, takes the else branch and the
            // EJBException is rethrown as it came. Other exception types are not caught and pass
            // straight through.
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            // Runs in finally, so the timing line is written whether the call returned or threw.
            // The logger is fetched by name on every call instead of being kept in a field.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk below is comparatively costly, so it is done only when FINE is
            // enabled for this logger; otherwise the finally block does nothing beyond the lookup.
            if (perfLogger.isLoggable(Level.FINE)) {
                // This Exception is built only to capture the current stack and is never thrown.
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                // Stops at the first frame whose class name contains ".ui.". Frame 0 is this
                // method, whose class lives in com.selmedor.xl.ejb.interfaces and has no such
                // segment, so the match is the nearest caller in a ui package. For example, a
                // stack of tcEVTDelegate.getBoolean, com.a.ui.Form.submit, com.a.ui.Page.run picks
                // Form.submit; a stack with no such class leaves ste null.
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // The message uses java.util.logging placeholders: {0} and {1} take the API name
                // and the fixed label "tcEVT", {2} and {3} the matched class and method or the
                // NON-UI fallbacks, and {4} the elapsed milliseconds boxed in a Long.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getBoolean", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        // Reached only after a normal return from the bean; when an exception is thrown, the
        // finally block runs and control never gets here.
        return flag;

    }

    /**
     * Returns the byte the bean reports for columnName. Because the result is a primitive, no null
     * can reach the caller; every other step matches getBoolean, and the log line uses the label
     * "getByte".
     */
    public byte getByte(String columnName) {
        byte value;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // As in every method here, sttm is a local, so concurrent calls on one delegate each time
        // their own call and do not overwrite one another's start time.
        long sttm = System.currentTimeMillis();
        try {
            // If the bean throws, value stays unassigned and the method leaves through the catch
            // block, so no default byte is ever returned in place of a failure.
            value = tcEVT.getBytex(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getByte", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return value;

    }

    /**
     * Returns the short the bean reports for columnName. Its result variable is named value, which
     * leaves the name i free for the frame loop in the finally block.
     */
    public short getShort(String columnName) {
        short value;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // An EJBException whose cause is a RuntimeException is replaced by that cause; the
            // short value is then never read because the method exits by throwing.
            value = tcEVT.getShortx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // The API name passed as {0} is a string literal, so it has to be kept in step by
                // hand if the method is ever renamed; here it reads "getShort".
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getShort", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return value;

    }

    /**
     * Returns the int the bean reports for columnName. The result is held in a local named i,
     * which is why the frame loop in the finally block counts with i1: a second i in the same
     * method scope would not compile.
     */
    public int getInt(String columnName) {
        int i;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Only this assignment sets i; the finally block reads sttm and the stack but never
            // the result, so logging works the same whether the call succeeded or failed.
            i = tcEVT.getIntx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i1 = 0; i1 < st.length && ste == null; i1++) {
                    if (st[i1].getClassName().contains(".ui."))
                        ste = st[i1];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getInt", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return i;

    }

    /**
     * Returns the long the bean reports for columnName, passed back with all 64 bits as received;
     * nothing here scales or converts it.
     */
    public long getLong(String columnName) {
        long l;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // A RuntimeException cause is rethrown in place of its EJBException wrapper, so
            // callers of getLong can catch the bean's own runtime exception types directly.
            l = tcEVT.getLongx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // The elapsed time is itself a long difference of two System.currentTimeMillis
                // readings; for example 1500 minus 1480 logs TIME:[20] under the label "getLong".
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getLong", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return l;
    }

    /**
     * Returns the float the bean reports for columnName exactly as received; no rounding or
     * widening happens in this class.
     */
    public float getFloat(String columnName) {
        float f;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Because f is assigned only here, a failing bean call can never leave the caller with
            // a stale or default float; the method throws instead.
            f = tcEVT.getFloatx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // Logged under "getFloat". When FINE is off the stack is never captured, so this
                // block adds only a logger lookup and a level check to each call.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getFloat", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return f;
    }

    /**
     * Returns the double the bean reports for columnName unchanged; values such as NaN or infinity
     * pass through this class without being checked.
     */
    public double getDouble(String columnName) {
        double d;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Same call shape as the other typed getters: column name first, wrapped context last,
            // and the primitive result copied into d.
            d = tcEVT.getDoublex(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // The label "getDouble" and the class label "tcEVT" are both fixed strings, so
                // every line from this class can be filtered by the second placeholder.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDouble", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return d;

    }

    /**
     * Asks the bean to save and returns its boolean answer as given. Only the wrapped context is
     * passed, with no column or value, and a false result is handed back to the caller, not turned
     * into an exception here.
     */
    public boolean save() {
        boolean flag;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // A RuntimeException raised by the bean during savex reaches the caller directly after
            // unwrapping, while the finally block still logs the time under "save".
            flag = tcEVT.savex(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"save", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        // The flag is returned only after the timing line has been written, since the finally
        // block completes before control reaches this return.
        return flag;

    }

    /**
     * Forwards columnName and flag to setBooleanx unchanged. There is no return value, so success is known
     * only by the absence of an exception.
     */
    public void setBoolean(String columnName, boolean value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Timing for setters starts at the same point as for getters, after the context is
        // prepared, so TIME compares fairly across reads and writes.
        long sttm = System.currentTimeMillis();
        try {
            // Arguments go in the order every setter in this class uses: column name, value,
            // wrapped context. Nothing is returned, so a failure is visible only as an exception.
            tcEVT.setBooleanx(columnName, value, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // The label "setBoolean" is logged even when the bean call threw, because this
                // block is in finally; a log line alone does not show that the write succeeded.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setBoolean", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Forwards columnName and value to setBytex unchanged. It is logged as "setByte".
     */
    public void setByte(String columnName, byte value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // As in the other setters, the bean call is the only step inside the try, so a failure in
        // context setup above is never reported through the EJBException handling.
        long sttm = System.currentTimeMillis();
        try {
            // The byte parameter already limits value to -128 through 127, so no range check is
            // needed before it is sent.
            tcEVT.setBytex(columnName, value, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // Each setter builds the same five-element argument array; only the first element,
                // here "setByte", differs between methods.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setByte", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Forwards columnName and value to setDoublex unchanged. Exceptions are unwrapped as in getBoolean.
     */
    public void setDouble(String columnName, double value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Start time for setDouble; the difference to the clock reading in the finally block is
        // what appears as TIME.
        long sttm = System.currentTimeMillis();
        try {
            // The double is forwarded exactly as given; a NaN or infinite argument is not filtered
            // before it reaches the bean.
            tcEVT.setDoublex(columnName, value, srlzdcntxt);
        } catch (EJBException e2) {
            // The cause check uses instanceof, so subclasses such as IllegalArgumentException or
            // NullPointerException count as RuntimeException and are rethrown directly.
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setDouble", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Forwards columnName and value to setFloatx unchanged. The parameter value is handed to the bean as given.
     */
    public void setFloat(String columnName, float value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Only primitive and local values are involved before the call, so nothing in this method
        // touches shared state except the tcEVT field itself.
        long sttm = System.currentTimeMillis();
        try {
            // The float is forwarded as given, with no widening to double in this class.
            tcEVT.setFloatx(columnName, value, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setFloat", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Forwards columnName and i to setIntx. The parameter name i is why the loop below counts with i1.
     */
    public void setInt(String columnName, int value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The int goes to setIntx in the usual order of column name, value and wrapped
            // context; nothing here checks the value or the column name.
            tcEVT.setIntx(columnName, value, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                // This loop counts with i1 although this method has no local named i; the choice
                // of name has no effect on the search.
                for (int i1 = 0; i1 < st.length && ste == null; i1++) {
                    if (st[i1].getClassName().contains(".ui."))
                        ste = st[i1];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setInt", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Forwards columnName and value to setLongx unchanged. It is logged as "setLong".
     */
    public void setLong(String columnName, long value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The timer starts after context setup, as everywhere here, so the wrapping cost is never
        // part of the logged time for setLong.
        long sttm = System.currentTimeMillis();
        try {
            // All 64 bits of the long are passed to the bean; nothing here truncates or converts
            // the value.
            tcEVT.setLongx(columnName, value, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setLong", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Forwards columnName and value to setShortx unchanged. The unwrap, rethrow and log steps match the
     * other setters.
     */
    public void setShort(String columnName, short value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        // Everything up to this try block is identical in every method, so a change to context
        // handling has to be repeated in each of them.
        try {
            // The short value is already limited by its type to -32768 through 32767 and is
            // forwarded without any check.
            tcEVT.setShortx(columnName, value, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setShort", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Asks the bean to delete and returns its boolean answer. Only the wrapped context is sent; a
     * false answer is returned as is, not raised as an exception.
     */
    public boolean delete() {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The value is returned from inside the try, so the finally block runs after deletex
            // has produced its result but before that result reaches the caller; the logged time
            // therefore covers the whole bean call.
            return tcEVT.deletex(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // Logged under "delete" in both the success and the failure case, since a return
                // statement inside try still runs the finally block.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"delete", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }

    }

    /**
     * Forwards key and the byte array to initializex. The array reference is passed as given; this
     * method neither checks it for null nor inspects its length.
     */
    public void initialize(String key, byte rowVersion[]) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Timer start for initialize; as in the other methods it is not reset between calls, since
        // it is a fresh local each time.
        long sttm = System.currentTimeMillis();
        try {
            // key, then rowVersion, then the wrapped context, in that order; the array reference
            // is handed over as it is, and what the bean does with either value is decided on its
            // side.
            tcEVT.initializex(key, rowVersion, srlzdcntxt);
        } catch (EJBException e2) {
            // An unchecked failure during initializex reaches the caller unwrapped, so a caller
            // that catches specific runtime exceptions sees the bean's own type.
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"initialize", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Forwards columnName and timestamp to setTimestampx, with no null check on timestamp in this class.
     */
    public void setTimestamp(String columnName, Timestamp value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The Timestamp object is forwarded as given; this class neither copies it nor checks
            // its nanosecond part.
            tcEVT.setTimestampx(columnName, value, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // Logged under "setTimestamp"; like every other line from this class it carries
                // "tcEVT" as {1}.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setTimestamp", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Returns the String the bean gives for columnName, null included, without trimming or
     * defaulting it.
     */
    public String getString(String columnName) {
        String s1;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // On a normal return s1 holds the bean's value; on failure the method throws, so s1
            // never goes back to the caller unset.
            s1 = tcEVT.getStringx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // The UI placeholders show which screen class issued the read; with no ".ui."
                // frame on the stack they read "NON-UI Class" and "NON-UI Method".
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getString", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return s1;

    }

    /**
     * Returns the java.sql.Date the bean gives for columnName, passed back as received, including
     * null.
     */
    public Date getDate(String columnName) {
        Date date;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Only this line can fail with an EJBException; everything before it runs outside the
            // try, and its own exceptions pass straight to the caller without unwrapping.
            date = tcEVT.getDatex(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDate", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return date;

    }

    /**
     * Returns the java.sql.Time the bean gives for columnName, as received; no time-zone handling
     * happens in this class.
     */
    public Time getTime(String columnName) {
        Time time;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The result is stored before the finally block runs, and the finally block does not
            // read it, so logging cannot alter the returned Time.
            time = tcEVT.getTimex(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getTime", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return time;

    }

    /**
     * Forwards columnName and time to setTimex. A null time is passed through without checking.
     */
    public void setTime(String columnName, Time value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Timing for setTime starts after the client context is ready, in line with every other
        // method.
        long sttm = System.currentTimeMillis();
        try {
            // The Time value is forwarded as given; a null argument is passed to the bean
            // unchanged.
            tcEVT.setTimex(columnName, value, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setTime", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Returns the java.sql.Timestamp the bean gives for columnName, passed back as received.
     */
    public Timestamp getTimestamp(String columnName) {
        Timestamp timestamp;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // A RuntimeException cause is rethrown in place of its EJBException wrapper; other
            // EJBExceptions are rethrown intact.
            timestamp = tcEVT.getTimestampx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // Logged under "getTimestamp"; the time in {4} is boxed through the Long
                // constructor, as in every method here.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getTimestamp", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return timestamp;

    }

    /**
     * Forwards columnName and date to setDatex. Like every setter here, it performs no validation of its
     * own.
     */
    public void setDate(String columnName, Date value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The Date value goes to setDatex in the order column name, value, wrapped context,
            // with nothing checked beforehand.
            tcEVT.setDatex(columnName, value, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // The UI frame for a setter is the first caller whose class name contains ".ui.",
                // the same rule the getters use.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setDate", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Returns the array of tcError objects the bean reports. Only the wrapped context is sent;
     * whether the array is empty or null is decided by the bean, and it reaches the caller in that
     * form.
     */
    public tcError[] getErrors() {
        tcError errors[];
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // If the bean fails while collecting errors, its RuntimeException replaces the array,
            // so the caller never receives a partial result from this method.
            errors = tcEVT.getErrorsx(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // Logged under "getErrors"; the array itself is never logged, only the timing and
                // the calling UI frame.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getErrors", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return errors;

    }

    /**
     * Forwards columnName and value to setStringx unchanged; either argument may be null as far as this class
     * is concerned.
     */
    public void setString(String columnName, String value) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Forwards both strings in the usual order; no trimming, case change or empty-string
            // check happens here.
            tcEVT.setStringx(columnName, value, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // The label "setString" goes in {0}; because the method name is a literal,
                // renaming this method alone would leave old log labels in place.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setString", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Returns the byte array the bean gives for columnName, handed back as received, null
     * included.
     */
    public byte[] getByteArray(String columnName) {
        byte bytes[];
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The array variable is assigned only on a normal return; after a failure the method
            // exits by throwing and bytes is never read.
            bytes = tcEVT.getByteArrayx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // Logged under "getByteArray"; the size of the array plays no part in the log
                // line.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getByteArray", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return bytes;

    }

    /**
     * Forwards columnName and flag to setNullx. What flag means is decided by the bean, not here.
     */
    public void setNull(String columnName, boolean isNull) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The boolean parameter named isNull is forwarded unchanged; this class gives it no
            // meaning of its own.
            tcEVT.setNullx(columnName, isNull, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // Logged as "setNull", which is distinct from the "isNull" label used by the read
                // method below.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setNull", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Returns the bean's boolean for columnName as given; this method does not look at the
     * column's value itself, it only forwards the question.
     */
    public boolean isNull(String columnName) {
        boolean flag;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The answer comes entirely from isNullx; no local caching is done, so each call makes
            // a fresh bean call.
            flag = tcEVT.isNullx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isNull", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return flag;

    }

    /**
     * Returns the int the bean reports as the data type of columnName. The result lives in i, so
     * the frame loop below counts with i1 to avoid a clash in the same scope.
     */
    public int getDataType(String columnName) {
        int i;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The int is passed back as received; this class attaches no meaning to particular
            // values.
            i = tcEVT.getDataTypex(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i1 = 0; i1 < st.length && ste == null; i1++) {
                    if (st[i1].getClassName().contains(".ui."))
                        ste = st[i1];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDataType", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return i;

    }

    /**
     * Returns the java.sql.Date that getCurrentDatex gives for columnName, passed back as
     * received.
     */
    public Date getCurrentDate(String columnName) {
        Date date;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Same call shape as getDate, column name then wrapped context, with a separate method
            // on the bean side.
            date = tcEVT.getCurrentDatex(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentDate", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return date;

    }

    /**
     * Returns the String that getSqlTextx gives for columnName, unchanged, null included.
     */
    public String getSqlText(String columnName) {
        String s1;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The string is not parsed or escaped here; it is returned exactly as the bean
            // produced it.
            s1 = tcEVT.getSqlTextx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getSqlText", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return s1;

    }

    /**
     * Returns the array of tcError objects that getRejectionsx reports. Only the wrapped context
     * is sent, and the array reaches the caller as the bean returned it.
     */
    public tcError[] getRejections() {
        tcError rejections[];
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Kept separate from getErrors on the bean side; this class treats both arrays the
            // same way and never merges them.
            rejections = tcEVT.getRejectionsx(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getRejections", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return rejections;

    }

    /**
     * Forwards tableName to setTableNamex with no null or blank check here.
     */
    public void setTableName(String tableName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The timer starts after context setup, so the time in the log line for setTableName
        // excludes wrapping cost.
        long sttm = System.currentTimeMillis();
        try {
            // tableName and the wrapped context are the only arguments; any null or blank check is
            // left to the bean.
            tcEVT.setTableNamex(tableName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setTableName", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Returns the table name string the bean reports, with only the wrapped context sent.
     */
    public String getTableName() {
        String s;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // A fresh bean call on every invocation; this class does not remember the value passed
            // to setTableName.
            s = tcEVT.getTableNamex(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getTableName", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return s;

    }

    /**
     * Returns the bean's boolean answer to okayToUpdatex without changing it; a false result is
     * not turned into an exception.
     */
    public boolean okayToUpdate() {
        boolean flag;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The bean call receives no argument besides the wrapped context, so its answer
            // depends only on state held on the bean side.
            flag = tcEVT.okayToUpdatex(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"okayToUpdate", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return flag;

    }

    /**
     * Returns the boolean the bean reports through hasErrorx; this class does not compare it with
     * the result of getErrors.
     */
    public boolean hasError() {
        boolean flag;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // A RuntimeException raised while the bean evaluates hasErrorx reaches the caller
            // directly after unwrapping.
            flag = tcEVT.hasErrorx(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"hasError", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return flag;

    }

    /**
     * Returns the String that getCurrentStringx gives for columnName, as received.
     */
    public String getCurrentString(String columnName) {
        String s1;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Called with the same column name and context as getString but reaches a different
            // bean method; this class does not relate the two results.
            s1 = tcEVT.getCurrentStringx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentString", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return s1;
    }

    /**
     * Returns the int that getCurrentIntx gives for columnName. As in getInt, the result variable
     * is i, so the frame loop uses i1.
     */
    public int getCurrentInt(String columnName) {
        int i;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The int is passed back as received; no default replaces it when the bean throws,
            // because the method then exits by throwing.
            i = tcEVT.getCurrentIntx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i1 = 0; i1 < st.length && ste == null; i1++) {
                    if (st[i1].getClassName().contains(".ui."))
                        ste = st[i1];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentInt", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return i;

    }

    /**
     * Returns the boolean that isInsertingx reports, with only the wrapped context sent.
     */
    public boolean isInserting() {
        boolean flag;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The answer is not cached, so two calls in a row make two bean calls and can differ
            // if bean state changes in between.
            flag = tcEVT.isInsertingx(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isInserting", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return flag;

    }

    /**
     * Returns the boolean that isUpdatingx reports, with only the wrapped context sent.
     */
    public boolean isUpdating() {
        boolean flag;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Like the other state queries, the bean's answer is returned as is; a
            // RuntimeException cause replaces it when the bean fails.
            flag = tcEVT.isUpdatingx(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isUpdating", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return flag;

    }

    /**
     * Forwards keyName to setKeyNamex unchanged. It returns nothing, so failure shows only as an
     * exception.
     */
    public void setKeyName(String keyName) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // keyName and the wrapped context are the only arguments; nothing is checked before
            // the call.
            tcEVT.setKeyNamex(keyName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // Logged under "setKeyName"; the finally block makes this happen even when
                // setKeyNamex throws.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setKeyName", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Returns the key name string the bean reports, with only the wrapped context sent.
     */
    public String getKeyName() {
        String s;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Not cached locally; each call reads the value from the bean again.
            s = tcEVT.getKeyNamex(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getKeyName", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return s;

    }

    /**
     * Returns the boolean that isDeletingx reports; a false answer comes back as false, with no
     * exception raised here.
     */
    public boolean isDeleting() {
        boolean flag;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Only the wrapped context is sent, like the other no-argument state queries in this
            // class.
            flag = tcEVT.isDeletingx(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isDeleting", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return flag;

    }

    /**
     * Returns the bean's boolean answer from okayToInsertx without any local decision.
     */
    public boolean okayToInsert() {
        boolean flag;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // A RuntimeException raised in the bean during this check is rethrown directly once
            // the EJBException wrapper is removed.
            flag = tcEVT.okayToInsertx(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"okayToInsert", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return flag;

    }

    /**
     * Returns the bean's boolean answer from okayToDeletex as given.
     */
    public boolean okayToDelete() {
        boolean flag;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // This check and delete call different bean methods; delete does not call okayToDelete
            // first, so callers who want the check must make it themselves.
            flag = tcEVT.okayToDeletex(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"okayToDelete", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return flag;

    }

    /**
     * Returns the int that getSqlOperationx reports. The result is kept in i, so the frame loop
     * below uses i1.
     */
    public int getSqlOperation() {
        int i;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The int is passed back as received; this class gives particular values no meaning.
            i = tcEVT.getSqlOperationx(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i1 = 0; i1 < st.length && ste == null; i1++) {
                    if (st[i1].getClassName().contains(".ui."))
                        ste = st[i1];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getSqlOperation", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return i;

    }

    /**
     * Returns the byte array that getCurrentByteArrayx gives for columnName. No local variable is
     * used: the value is returned from inside the try, and the finally block still runs before the
     * caller receives it.
     */
    public byte[] getCurrentByteArray(String columnName) {

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Because of the return inside try, the logged time covers the whole bean call
            // including transfer of the array.
            return tcEVT.getCurrentByteArrayx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentByteArray", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }

    }

    /**
     * Forwards columnName and the array to setByteArrayx. The array reference is passed as given, with no
     * length or null check.
     */
    public void setByteArray(String columnName, byte value[]) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The array reference goes to the bean as passed, in the order column name, value,
            // wrapped context.
            tcEVT.setByteArrayx(columnName, value, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // Logged under "setByteArray"; the array length plays no part in the log line.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setByteArray", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Returns the double that getCurrentDoublex gives for columnName, unchanged.
     */
    public double getCurrentDouble(String columnName) {
        double d;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // On failure no default double is produced; the method throws the unwrapped
            // RuntimeException or the original EJBException.
            d = tcEVT.getCurrentDoublex(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentDouble", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return d;

    }

    /**
     * Returns the long that getCurrentLongx gives for columnName, unchanged.
     */
    public long getCurrentLong(String columnName) {
        long l;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Same call shape as getLong but a different bean method; this class does not compare
            // their results.
            l = tcEVT.getCurrentLongx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentLong", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return l;

    }

    /**
     * Returns the bean's answer to hasColumnx for columnName; the column list is not held or
     * checked in this class.
     */
    public boolean hasColumn(String columnName) {
        boolean flag;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Each call asks the bean again, so repeated checks for the same column each cost one
            // bean call.
            flag = tcEVT.hasColumnx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"hasColumn", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return flag;

    }

    /**
     * Returns the boolean that isCurrentlyNullx gives for columnName, unchanged.
     */
    public boolean isCurrentlyNull(String columnName) {
        boolean flag;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // A separate bean method from isNullx; this class forwards each without relating their
            // answers.
            flag = tcEVT.isCurrentlyNullx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isCurrentlyNull", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return flag;

    }

    /**
     * Hands a whole tcDataSetData object to the bean together with the wrapped context; this class
     * does not look inside it.
     */
    public void loadDataSetData(tcDataSetData data) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The object is passed as given; no copy is made and nothing about its content is
            // checked before the call.
            tcEVT.loadDataSetDatax(data, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // Logged under "loadDataSetData"; the size of the data set does not appear in the
                // log line.
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"loadDataSetData", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Returns the tcDataSetData object the bean produces, with only the wrapped context sent; it
     * is handed back as received.
     */
    public tcDataSetData extractDataSetData() {
        tcDataSetData data;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // If extraction fails in the bean, its RuntimeException reaches the caller and data is
            // never returned.
            data = tcEVT.extractDataSetDatax(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"extractDataSetData", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return data;
    }

    /**
     * Forwards sourceSystem to setSourceSystemx unchanged. It is logged as "setSourceSystem".
     */
    public void setSourceSystem(String sourceSystem) {
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // sourceSystem and the wrapped context are the only arguments; the string is forwarded
            // without any check.
            tcEVT.setSourceSystemx(sourceSystem, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                // The label "setSourceSystem" appears in {0}; the matching read logs
                // "getSourceSystem".
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setSourceSystem", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
    }

    /**
     * Returns the source system string the bean reports, with only the wrapped context sent.
     */
    public String getSourceSystem() {
        String s;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Not cached locally; the value comes from the bean on each call, independent of what
            // setSourceSystem last passed.
            s = tcEVT.getSourceSystemx(srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getSourceSystem", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return s;

    }

    /**
     * Returns the boolean that getCurrentBooleanx gives for columnName, unchanged.
     */
    public boolean getCurrentBoolean(String columnName) {
        boolean flag;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The flag is stored only on a normal return; the finally block logs without reading
            // it.
            flag = tcEVT.getCurrentBooleanx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentBoolean", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return flag;

    }

    /**
     * Returns the byte that getCurrentBytex gives for columnName; as a primitive it can never be
     * null.
     */
    public byte getCurrentByte(String columnName) {
        byte value;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Same call shape as getByte but a different bean method; this class does not relate
            // the two values.
            value = tcEVT.getCurrentBytex(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentByte", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return value;

    }

    /**
     * Returns the float that getCurrentFloatx gives for columnName, with no conversion.
     */
    public float getCurrentFloat(String columnName) {
        float f;

        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // On failure the unwrapped RuntimeException or the original EJBException leaves the
            // method, and f is never returned.
            f = tcEVT.getCurrentFloatx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentFloat", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return f;

    }

    /**
     * Returns the short that getCurrentShortx gives for columnName, unchanged.
     */
    public short getCurrentShort(String columnName) {
        short value;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The result variable is named value, so the frame loop below is free to use i.
            value = tcEVT.getCurrentShortx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentShort", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return value;

    }

    /**
     * Returns the String that getCurrentSqlTextx gives for columnName, without parsing or changing
     * it.
     */
    public String getCurrentSqlText(String columnName) {
        String s1;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // A separate bean method from getSqlTextx; this class forwards both with identical
            // handling.
            s1 = tcEVT.getCurrentSqlTextx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentSqlText", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return s1;

    }

    /**
     * Returns the java.sql.Time that getCurrentTimex gives for columnName, as received.
     */
    public Time getCurrentTime(String columnName) {
        Time time;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // The Time object is returned as the bean gave it; no time-zone adjustment is made
            // here.
            time = tcEVT.getCurrentTimex(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentTime", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return time;

    }

    /**
     * Returns the java.sql.Timestamp that getCurrentTimestampx gives for columnName, as received.
     */
    public Timestamp getCurrentTimestamp(String columnName) {
        Timestamp timestamp;
        if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
        String srlzdcntxt = null;
        try {
            srlzdcntxt = ContextManager.wrapContext();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long sttm = System.currentTimeMillis();
        try {
            // Last of the forwarding methods; like all the others, it relies on tcEVT having been
            // set by a constructor, settcEVT or readObject.
            timestamp = tcEVT.getCurrentTimestampx(columnName, srlzdcntxt);
        } catch (EJBException e2) {
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException) e2.getCause();
            else
                throw e2;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] st = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < st.length && ste == null; i++) {
                    if (st[i].getClassName().contains(".ui."))
                        ste = st[i];
                }
                perfLogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentTimestamp", "tcEVT",
                                ste != null ? ste.getClassName() : "NON-UI Class",
                                ste != null ? ste.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - sttm)});
            }
        }
        return timestamp;

    }

    /**
     * Replaces the bean reference that every forwarding method uses; this is how a delegate made
     * by the no-argument constructor gets its bean. Passing null makes later calls fail at the
     * bean call, and the reference is not carried through serialization because the field is
     * transient.
     */
    public void settcEVT(tcEVTExtended delegate) {
        tcEVT = delegate;
    }


    // The bean reference is transient, so it is looked up again after deserialization.
    private void readObject(ObjectInputStream in)
            throws IOException,
            ClassNotFoundException {
        // Reads the non-transient fields first, as default serialization expects; the class
        // declares none, but the call keeps the stream handling standard.
        in.defaultReadObject();
        // After deserialization the bean comes from the Spring factory under the name "tcEVTEJB",
        // not from the JNDI names the constructor uses. A failure in getBean is not caught here
        // and leaves readObject, so the object is not fully restored.
        Object bean = SpringBeanFactory.getBean("tcEVTEJB", tcEVTExtended.class);
        tcEVT = (tcEVTExtended) (bean);
    }
}
