/*
 * Forwards each call of a column-oriented record API to a remote tcRGSExtended reference and
 * returns the remote result unchanged. It passes along the column name and value and adds a
 * wrapped platform context string as the last argument. Every delegating method follows the same
 * sequence: ensure a client context exists, wrap it into a string, time the remote call, rethrow
 * an unchecked cause in place of an EJBException, and, in a finally block, log the elapsed time
 * with the nearest UI caller frame when FINE is enabled on the clientperf logger. The remote
 * reference is the only state the methods share. It comes from JNDI in one constructor, from
 * settcRGS, or from a Spring bean factory after deserialization, and every delegating method
 * dereferences it directly, so one of these paths must run before the first call.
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
 * Satisfies the tcRGS interface purely by delegation and holds no column values of its own. Each
 * interface method maps to a remote method of the same name with an x suffix and a trailing
 * context string. Being Serializable, an instance can be written out while holding nothing but its
 * transient remote reference.
 */
public class tcRGSDelegate implements tcRGS, Serializable {

    /**
     * The single target of every delegating method and the only instance state. It is transient,
     * so the stub is never written with the object. Because each call goes through this one
     * reference, a sequence of calls on one delegate always reaches the same remote object.
     */
    private transient tcRGSExtended tcRGS;

    /**
     * Creates a delegate with no remote reference. settcRGS must be called before any delegating
     * method, since each one dereferences the field without a check and would otherwise throw
     * NullPointerException. Nothing in this body throws the declared NoSuchServiceException.
     */
    public tcRGSDelegate() throws NoSuchServiceException {

    }


    /**
     * Resolves the remote object through the supplied JndiTemplate during construction, so a
     * lookup failure surfaces here rather than on the first delegating call; a null template fails
     * with NullPointerException at the lookup.
     */
    public tcRGSDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {

        // Only NamingException is handled here; a ClassCastException from the cast after
        // narrowing, or any other unchecked failure, leaves the constructor as it is.
        try {

            // On WebSphere, the object bound under the plain remote interface name is narrowed
            // with PortableRemoteObject, the RMI-IIOP step a stub needs before it can be cast.
            // Other servers look up the prefixed name with Spring's typed lookup, which reports a
            // wrong type as a NamingException, so that case lands in the same catch.
            if (OIMPlatformFactory.isWebSphere())
                tcRGS = (tcRGSExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcRGSRemote"), tcRGSExtended.class);
            else
                tcRGS = jndiTemplate.lookup("ejb.stateful.tcRGS#com.selmedor.xl.ejb.interfaces.tcRGSRemote", tcRGSExtended.class);

        } catch (NamingException e) {
            // Turns every naming failure, a missing binding or a type mismatch alike, into the
            // single service-missing exception and keeps the NamingException as its cause.
            throw new NoSuchServiceException(e);
        }

    }

    /**
     * Returns the boolean that getBooleanx yields for the column. The steps below recur in each
     * delegating method; only the remote method, its arguments and the logged API name change.
     */
    public boolean getBoolean(String columnName) {

        // A client context is installed only when ContextManager reports none, so a context
        // already present is the one that gets wrapped and is never replaced.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        // Starts null and stays null if wrapping fails; the remote call below still runs in that
        // case and receives a null context string.
        String ctx = null;
        try {
            // Turns the current platform context into a string so it can travel as an ordinary
            // argument of the remote call.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // A wrapping failure is only printed to standard error and does not stop the call, so
            // it shows up as a null ctx on the remote side instead of as an exception to the
            // caller.
            e.printStackTrace();
        }
        // Taken after the context work, so the logged time covers the remote call and the logging
        // that follows, not the context setup.
        long startTime = System.currentTimeMillis();
        try {
            // The column name goes through unchecked; a null or unknown name is left for the
            // remote side to deal with.
            return tcRGS.getBooleanx(columnName, ctx);
        } catch (EJBException e) {
            // EJBException is itself unchecked. When its cause is a RuntimeException, that cause
            // is thrown instead, so the caller sees, for example, an IllegalStateException raised
            // behind the remote call rather than the container's wrapper.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            // Reached when the cause is checked, is an Error, or is absent; the EJBException is
            // then rethrown unchanged.
            throw e;
        } finally {
            // Runs after a normal return and after any exception, so failed calls are timed as
            // well; Logger.getLogger returns the same named logger on each call.
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            // Guards the costly stack capture, so it happens only when FINE is enabled for this
            // logger; otherwise the finally block does nothing further.
            if (logPerf.isLoggable(Level.FINE)) {
                // Creates a throwaway exception only to read the current call stack; index 0 is
                // this method's own frame and higher indexes are its callers, outward.
                StackTraceElement[] sts = new Exception().getStackTrace();
                // Holds the chosen frame. If it is still null after the loop, no frame's class
                // name contained .ui., and the log falls back to the NON-UI placeholders.
                StackTraceElement st = null;
                // Walks from the innermost frame outward, so a UI frame close to this call wins
                // over any UI frame further up the stack.
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        // This test comes before the match check, so the loop ends one iteration
                        // after the first hit and st keeps the innermost match.
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        // Matching is on a substring of the fully qualified class name:
                        // com.example.ui.Form matches, but com.example.uitools.Form does not,
                        // because a dot is required on both sides of ui.
                        st = sts[i];
                    }
                }

                // The logging formatter fills {0} to {4} from this array in order. A 42 ms call
                // from Form.onSave logs API:[getBoolean,tcRGS] UI:[com.example.ui.Form,onSave]
                // TIME:[42]. The elapsed time is read while the array is built, so it also
                // includes the stack scan above.
                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getBoolean",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the byte that getBytex yields for the named column, with no range check or
     * conversion in this method; if the remote call fails, the exception propagates after the
     * timing entry is written.
     */
    public byte getByte(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Any unchecked exception other than EJBException passes straight through here,
            // because the catch below matches only EJBException.
            return tcRGS.getBytex(columnName, ctx);
        } catch (EJBException e) {
            // Rethrowing the cause keeps the remote exception's own type. A NullPointerException
            // raised behind the call reaches the caller as that same NullPointerException object,
            // with its original stack trace.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                // Logged under the API name getByte. When no caller frame belongs to a .ui. class,
                // the UI fields read NON-UI Class and NON-UI Method.
                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getByte",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the short that getShortx yields for the column. No default is substituted, so
     * whatever the remote side returns reaches the caller unchanged.
     */
    public short getShort(String columnName) {

        // Checked on every call rather than once at construction, since the delegate stores no
        // context of its own and relies on ContextManager each time.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcRGS.getShortx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                // The cost of capturing the stack grows with call depth, which is why this line
                // sits behind the FINE check and never runs when FINE is off.
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                // The second placeholder is always the literal tcRGS, so every entry written by
                // this delegate can be grouped by that field.
                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getShort",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the int from getIntx for the column unchanged. As in every remote call made here,
     * the wrapped context string travels as the last argument.
     */
    public int getInt(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The int returned here becomes the method result only after the finally block below
            // has run, so the logging work adds to the caller's wait when FINE is on.
            return tcRGS.getIntx(columnName, ctx);
        } catch (EJBException e) {
            // Only the direct cause is inspected. A RuntimeException nested two levels deep stays
            // inside its wrapper, and the EJBException itself is thrown.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                // Fast calls can log TIME:[0], because currentTimeMillis counts whole milliseconds
                // at best; a call started at 1000 and logged at 1000 shows 0.
                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getInt",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the long from getLongx for the column; the full 64-bit value passes through with no
     * narrowing.
     */
    public long getLong(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Based on the wall clock, so a system clock change during the call can distort the logged
        // duration or even make it negative.
        long startTime = System.currentTimeMillis();
        try {
            return tcRGS.getLongx(columnName, ctx);
        } catch (EJBException e) {
            // If the cause is, say, an IllegalArgumentException about the column, that exact
            // object replaces the wrapper, and the stack trace recorded where it was raised is
            // kept.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                // With no match, the loop runs over every frame and st stays null until the end.
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getLong",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the float from getFloatx for the column as delivered, with no rounding or conversion
     * here.
     */
    public float getFloat(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            // wrapContext runs even when a context already existed, because the remote method
            // takes the context as a string, not as a live object.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcRGS.getFloatx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        // The first frame whose class sits in a .ui. package is kept. For a stack
                        // of this delegate at index 0, a helper at index 1 and a .ui. form at
                        // index 2, the form's frame is chosen.
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getFloat",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the double from getDoublex for the column unchanged, with the same timing and
     * exception handling as the other numeric getters.
     */
    public double getDouble(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The remote call is the only step inside this try, so an exception from context
            // wrapping never goes through the EJBException handling below.
            return tcRGS.getDoublex(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            // An EJBException with no cause at all also ends here, because instanceof is false for
            // a null cause.
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getDouble",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Forwards to savex with only the wrapped context and returns its boolean unchanged. This
     * delegate makes no check before it, so any ordering of save relative to the setters is left
     * to the remote object.
     */
    public boolean save() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A false result is returned as is. This method does not call getErrors or hasError,
            // so a caller who wants details must make those calls separately.
            return tcRGS.savex(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                // Logged under the name save, so its timings can be told apart from the column
                // reads and writes in the perf log.
                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "save",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Sends the column name and boolean value to setBooleanx. Nothing is returned, so the only
     * sign of failure is an exception propagated from the remote call.
     */
    public void setBoolean(String columnName,
                           boolean value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // No value is cached locally; a later getBoolean asks the remote side again instead of
            // reading anything stored by this call.
            tcRGS.setBooleanx(columnName, value, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                // Setters are timed like getters, since the finally block runs whether or not a
                // value is returned.
                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setBoolean",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Passes the column name and byte value to setBytex, with no validation of either in this
     * method.
     */
    public void setByte(String columnName,
                        byte value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // The trace goes to standard error, not to the clientperf logger used below, and the
            // call continues afterwards with ctx still null.
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            tcRGS.setBytex(columnName, value, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                // Reached only when FINE is enabled; the array holds every frame from this method
                // out to the thread's entry point.
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setByte",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Sends the column name and double value to setDoublex. NaN and infinities are forwarded like
     * any other double, as nothing here inspects the value.
     */
    public void setDouble(String columnName,
                          double value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The value is passed in the middle position, between the column name and the context
            // string, matching the other setters.
            tcRGS.setDoublex(columnName, value, ctx);
        } catch (EJBException e) {
            // Unwrapping applies only to EJBException; a RuntimeException thrown directly by the
            // stub skips this block entirely.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setDouble",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Forwards the float value unchanged to setFloatx for the column and returns once the remote
     * call completes or throws.
     */
    public void setFloat(String columnName,
                         float value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timing starts here, so a slow wrapContext does not inflate the logged figure for
        // setFloat.
        long startTime = System.currentTimeMillis();
        try {
            tcRGS.setFloatx(columnName, value, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setFloat",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Sends the int value to setIntx for the column. A caller holding a long must narrow it first,
     * because this overload accepts only an int.
     */
    public void setInt(String columnName,
                       int value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Any exception from this call still passes through the finally block, so the setInt
            // entry is logged even when the write fails.
            tcRGS.setIntx(columnName, value, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setInt",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Sends the long value to setLongx for the column, with the full 64 bits forwarded as given.
     */
    public void setLong(String columnName,
                        long value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            tcRGS.setLongx(columnName, value, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                // Capturing the stack costs the same whichever setter is running; only the API
                // name in the entry differs.
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setLong",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Sends the short value to setShortx for the column. An int argument must be cast by the
     * caller, since Java does not narrow it automatically here.
     */
    public void setShort(String columnName,
                         short value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The short is passed without widening; any conversion to a wider column type is left
            // to the remote side.
            tcRGS.setShortx(columnName, value, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setShort",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Forwards to deletex with only the context and returns its boolean unchanged. No confirmation
     * or state check happens in this method, so the request reaches the remote side whenever the
     * reference is set.
     */
    public boolean delete() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The boolean from the remote side is the sole result; this method does not consult
            // okayToDelete or isDeleting first.
            return tcRGS.deletex(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "delete",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Hands the key string and the rowVersion bytes to initializex, followed by the context; a
     * null key or rowVersion is passed on unchanged, since nothing here checks either one.
     */
    public void initialize(String key, byte[] rowVersion) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Arguments go in the order key, rowVersion, context, mirroring this method's
            // parameters with the context appended.
            tcRGS.initializex(key, rowVersion, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "initialize",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Sends a java.sql.Timestamp for the column to setTimestampx. The object goes as given,
     * nanosecond part included, with no conversion in this method.
     */
    public void setTimestamp(String columnName,
                             Timestamp value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A null Timestamp is forwarded as null; no substitution with setNull happens here.
            tcRGS.setTimestampx(columnName, value, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setTimestamp",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the String from getStringx for the column; a null result comes back to the caller as
     * null.
     */
    public String getString(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The string is handed back as received, with no trimming or other normalisation on
            // this side.
            return tcRGS.getStringx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getString",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the java.sql.Date from getDatex unchanged. The type is the SQL date class imported
     * in this file, not java.util.Date.
     */
    public Date getDate(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The returned Date object is the one the remote call produced; this method makes no
            // copy of its own.
            return tcRGS.getDatex(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getDate",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the java.sql.Time from getTimex for the column, unchanged.
     */
    public Time getTime(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcRGS.getTimex(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                // The logged API name is getTime, which is distinct from getTimestamp and
                // getCurrentTime, so the three show up separately in the perf log.
                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getTime",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Sends a java.sql.Time value for the column to setTimex and returns once the remote call has
     * completed.
     */
    public void setTime(String columnName,
                        Time value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The Time object goes straight to the remote call, with no conversion to a timestamp
            // or string here.
            tcRGS.setTimex(columnName, value, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setTime",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the java.sql.Timestamp from getTimestampx for the column, unchanged.
     */
    public Timestamp getTimestamp(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcRGS.getTimestampx(columnName, ctx);
        } catch (EJBException e) {
            // Unwrapping here affects only unchecked causes; a checked cause leaves the caller
            // with the EJBException, whose getCause holds the original.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getTimestamp",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Sends a java.sql.Date value for the column to setDatex; nothing here strips or checks its
     * time portion.
     */
    public void setDate(String columnName,
                        Date value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The remote call is made with the column name, the Date and the context string, in
            // that order.
            tcRGS.setDatex(columnName, value, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setDate",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the tcError array from getErrorsx, taking only the context. The array is passed back
     * as received, whether empty or null, and this method makes no copy.
     */
    public tcError[] getErrors() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Each call is a fresh round trip; no error list is kept locally between calls.
            return tcRGS.getErrorsx(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getErrors",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Sends the column name and String value to setStringx; a null or empty string is forwarded as
     * is.
     */
    public void setString(String columnName,
                          String value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Nothing here limits the length of the value; any limit is enforced, if at all,
            // behind the remote call.
            tcRGS.setStringx(columnName, value, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setString",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the byte array from getByteArrayx for the column; this method makes no copy of its
     * own.
     */
    public byte[] getByteArray(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A large array is returned only after the finally block runs, so the logged time
            // includes receiving the whole array.
            return tcRGS.getByteArrayx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getByteArray",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Passes the column name and the isNull flag, true or false, to setNullx.
     */
    public void setNull(String columnName,
                        boolean isNull) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The flag is forwarded as given, so a call with false reaches the remote side just as
            // a call with true does.
            tcRGS.setNullx(columnName, isNull, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setNull",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the boolean from isNullx for the column; a getter can be preceded by this call to
     * learn whether the column is null, at the cost of one extra round trip.
     */
    public boolean isNull(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The result comes straight from the remote side; nothing here compares values or
            // caches the answer.
            return tcRGS.isNullx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "isNull",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the int code from getDataTypex for the column, with no translation here, so callers
     * compare it against whatever codes the remote side uses.
     */
    public int getDataType(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // An unknown column name goes to the remote side like any other; any exception it
            // raises comes back through the unwrapping below.
            return tcRGS.getDataTypex(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getDataType",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the java.sql.Date from getCurrentDatex for the column; it is a separate remote
     * method from getDatex, and each is called only by its own delegate method.
     */
    public Date getCurrentDate(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling both getDate and getCurrentDate for one column costs two round trips and
            // produces two log entries.
            return tcRGS.getCurrentDatex(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getCurrentDate",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the String that getSqlTextx gives for the column; no quoting or escaping is applied
     * on this side.
     */
    public String getSqlText(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The column name is the only value sent besides the context, so the text returned
            // depends on the remote object's current state.
            return tcRGS.getSqlTextx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getSqlText",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the tcError array from getRejectionsx, taking only the context. It is a separate
     * call from getErrors, so each costs its own round trip and writes its own log entry.
     */
    public tcError[] getRejections() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The array is returned unchanged, whether empty or null, and no merging with
            // getErrors happens here.
            return tcRGS.getRejectionsx(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getRejections",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Sends the table name to setTableNamex with the context; the delegate keeps no copy, so
     * getTableName must ask the remote side again.
     */
    public void setTableName(String tableName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A null table name is forwarded unchecked; whatever the remote side does with it
            // surfaces as the exception or state seen by later calls.
            tcRGS.setTableNamex(tableName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setTableName",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the table name from getTableNamex, taking only the context, as a fresh remote read
     * each time.
     */
    public String getTableName() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The returned String is whatever the remote object holds now, including null if
            // nothing was set there.
            return tcRGS.getTableNamex(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getTableName",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the boolean from okayToUpdatex, taking only the context. This method does not
     * combine it with isUpdating or any other check.
     */
    public boolean okayToUpdate() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The answer is not cached, so two calls in a row cost two round trips and may differ
            // if the remote state changed in between.
            return tcRGS.okayToUpdatex(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "okayToUpdate",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the boolean from hasErrorx, taking only the context. A true result tells the caller
     * that getErrors may be worth calling next, which is another separate round trip.
     */
    public boolean hasError() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // No error details come back through this call; only the boolean crosses the remote
            // boundary.
            return tcRGS.hasErrorx(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "hasError",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the String from getCurrentStringx for the column; it is a different remote method
     * from getStringx, and this delegate never calls one in place of the other.
     */
    public String getCurrentString(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The string is passed back as received, null included.
            return tcRGS.getCurrentStringx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getCurrentString",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the int from getCurrentIntx for the column, unchanged.
     */
    public int getCurrentInt(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Like every getter here, the value comes from the remote side on each call; nothing
            // is remembered between getCurrentInt calls.
            return tcRGS.getCurrentIntx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getCurrentInt",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the boolean from isInsertingx, taking only the context. Checking isInserting,
     * isUpdating and isDeleting in a row costs three round trips and three log entries.
     */
    public boolean isInserting() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The flag is returned exactly as the remote side reports it; no local state could
            // contradict it, since the delegate keeps none.
            return tcRGS.isInsertingx(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "isInserting",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the boolean from isUpdatingx, taking only the context, as a fresh remote read.
     */
    public boolean isUpdating() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The result is not combined with okayToUpdate or any other flag here.
            return tcRGS.isUpdatingx(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "isUpdating",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Sends the key name to setKeyNamex with the context; getKeyName later reads it back through
     * the remote side, not from this object.
     */
    public void setKeyName(String keyName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The name is forwarded as given, so an empty or null key name reaches the remote side
            // unchanged.
            tcRGS.setKeyNamex(keyName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setKeyName",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the key name from getKeyNamex, taking only the context; null comes back as null.
     */
    public String getKeyName() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Each call asks the remote side again, so a name set through setKeyName on another
            // delegate sharing the same remote object would also be seen here.
            return tcRGS.getKeyNamex(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getKeyName",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the boolean from isDeletingx, taking only the context. This call does not trigger
     * delete; it only reads the flag.
     */
    public boolean isDeleting() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The flag crosses the remote boundary as a plain boolean, so a failure shows up only
            // as an exception, never as a special value.
            return tcRGS.isDeletingx(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "isDeleting",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the boolean from okayToInsertx, taking only the context. The result is advisory to
     * the caller, since nothing in this delegate acts on it.
     */
    public boolean okayToInsert() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A false answer is not an error here, and no exception is raised for it; the caller
            // decides what to do.
            return tcRGS.okayToInsertx(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "okayToInsert",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the boolean from okayToDeletex, taking only the context. delete in this class does
     * not call it, so a caller who wants the check must call it first.
     */
    public boolean okayToDelete() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Each check is its own round trip, timed and logged under okayToDelete.
            return tcRGS.okayToDeletex(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "okayToDelete",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the int from getSqlOperationx, taking only the context, with no mapping to names or
     * constants on this side.
     */
    public int getSqlOperation() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A caller comparing the result needs the same code values the remote side uses, since
            // the number is passed back unchanged.
            return tcRGS.getSqlOperationx(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getSqlOperation",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the byte array from getCurrentByteArrayx for the column; this method makes no copy
     * of its own, and it is a separate call from getByteArray.
     */
    public byte[] getCurrentByteArray(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The array is returned after the finally block has run, so with FINE on, a caller
            // waits for the stack scan as well as the transfer.
            return tcRGS.getCurrentByteArrayx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getCurrentByteArray",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Sends the byte array for the column to setByteArrayx; a null or empty array is forwarded
     * unchecked, and this method makes no copy of its own.
     */
    public void setByteArray(String columnName,
                             byte[] value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The whole array goes in one remote call, so the logged time grows with its size; a
            // large payload can dominate the setByteArray entries.
            tcRGS.setByteArrayx(columnName, value, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setByteArray",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the double from getCurrentDoublex for the column, unchanged, including NaN if that
     * is what comes back.
     */
    public double getCurrentDouble(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The value comes from its own remote method, distinct from getDoublex, so mixing the
            // two in a loop doubles the round trips.
            return tcRGS.getCurrentDoublex(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getCurrentDouble",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the long from getCurrentLongx for the column, with the full 64-bit value kept.
     */
    public long getCurrentLong(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Exceptions from this call take the same path as in getLong: an unchecked cause is
            // rethrown and anything else leaves as the EJBException.
            return tcRGS.getCurrentLongx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getCurrentLong",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the boolean from hasColumnx for the name. Calling it before a typed getter costs one
     * extra round trip but lets the caller test a name without catching an exception.
     */
    public boolean hasColumn(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // An unknown name is answered by the remote side; this method itself never throws for
            // it.
            return tcRGS.hasColumnx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "hasColumn",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the boolean from isCurrentlyNullx for the column; it is a separate remote method
     * from isNullx, and each has its own delegate and log name.
     */
    public boolean isCurrentlyNull(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The answer is fetched fresh on each call; nothing ties it to an earlier isNull
            // result in this object.
            return tcRGS.isCurrentlyNullx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "isCurrentlyNull",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Passes the tcDataSetData object to loadDataSetDatax in one remote call, logged as a single
     * loadDataSetData entry; a null argument is forwarded unchecked.
     */
    public void loadDataSetData(tcDataSetData data) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The data object is the only payload besides the context, so the whole transfer is
            // timed as one call.
            tcRGS.loadDataSetDatax(data, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "loadDataSetData",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the tcDataSetData from extractDataSetDatax, taking only the context; the object is
     * handed back as received, with no copy made here.
     */
    public tcDataSetData extractDataSetData() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The return value leaves only after the finally block, so with FINE on, the logged
            // time includes the transfer of the whole data object.
            return tcRGS.extractDataSetDatax(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "extractDataSetData",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }
    }

    /**
     * Sends the source system string to setSourceSystemx with the context; getSourceSystem reads
     * it back through the remote side.
     */
    public void setSourceSystem(String sourceSystem) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A null or empty value is forwarded as is; nothing here checks it against known
            // systems.
            tcRGS.setSourceSystemx(sourceSystem, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "setSourceSystem",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }
    }

    /**
     * Returns the source system string from getSourceSystemx, taking only the context, unchanged
     * and possibly null.
     */
    public String getSourceSystem() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // No value is stored by setSourceSystem in this object, so this remote read is the
            // only way to see it.
            return tcRGS.getSourceSystemx(ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getSourceSystem",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }
    }

    /**
     * Returns the boolean from getCurrentBooleanx for the column, as a separate remote call from
     * getBooleanx.
     */
    public boolean getCurrentBoolean(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The result is returned unchanged, after the same unwrapping and timing steps as
            // every other delegate method.
            return tcRGS.getCurrentBooleanx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getCurrentBoolean",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the byte from getCurrentBytex for the column, with no widening or range check on
     * this side.
     */
    public byte getCurrentByte(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A failure here is logged under getCurrentByte before the exception reaches the
            // caller, since the finally block always runs first.
            return tcRGS.getCurrentBytex(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getCurrentByte",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the float from getCurrentFloatx for the column unchanged.
     */
    public float getCurrentFloat(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Each call is timed separately; reading several current values costs one round trip
            // and one log entry per column.
            return tcRGS.getCurrentFloatx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getCurrentFloat",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the short from getCurrentShortx for the column unchanged.
     */
    public short getCurrentShort(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Only this one remote method is called; the delegate never falls back to getShortx if
            // it fails.
            return tcRGS.getCurrentShortx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getCurrentShort",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the String from getCurrentSqlTextx for the column; no quoting or escaping is added
     * on this side.
     */
    public String getCurrentSqlText(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A null result passes back as null; callers building statements from it must handle
            // that case themselves.
            return tcRGS.getCurrentSqlTextx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getCurrentSqlText",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the java.sql.Time from getCurrentTimex for the column unchanged, with no copy made
     * here.
     */
    public Time getCurrentTime(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Failures follow the usual path: an unchecked cause replaces the EJBException, and
            // anything else leaves as the wrapper.
            return tcRGS.getCurrentTimex(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getCurrentTime",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Returns the java.sql.Timestamp from getCurrentTimestampx for the column; this method makes
     * no copy of its own.
     */
    public Timestamp getCurrentTimestamp(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The last delegating call in this class; like the others, it passes the column name
            // first and the wrapped context last.
            return tcRGS.getCurrentTimestampx(columnName, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger logPerf = Logger.getLogger("oracle.iam.clientperf");
            if (logPerf.isLoggable(Level.FINE)) {
                StackTraceElement[] sts = new Exception().getStackTrace();
                StackTraceElement st = null;
                for (int i = 0; i < sts.length; i++) {
                    if (st != null) {
                        break;
                    }
                    // first caller frame from a UI package
                    if (sts[i].getClassName().contains(".ui.")) {
                        st = sts[i];
                    }
                }

                logPerf.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{
                                "getCurrentTimestamp",
                                "tcRGS",
                                st != null ? st.getClassName() : "NON-UI Class",
                                st != null ? st.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)});
            }

        }

    }

    /**
     * Replaces the remote reference that every later call uses; this is the required step after
     * the no-arg constructor. Passing null makes later delegating calls throw
     * NullPointerException.
     */
    public void settcRGS(tcRGSExtended value) {
        this.tcRGS = value;
    }

    // the remote reference is transient, so it is looked up again after deserialization
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {

        // Called first so the stream's default field data is consumed in order; this class
        // declares only the transient field, so nothing of its own is restored here.
        in.defaultReadObject();
        // The replacement reference comes from the Spring bean factory under the name tcRGSEJB
        // rather than through JNDI, so its source can differ from the one the JNDI constructor
        // used. If the bean cannot be obtained, whatever getBean throws escapes deserialization.
        tcRGS = SpringBeanFactory.getBean("tcRGSEJB", tcRGSExtended.class);
    }

}
