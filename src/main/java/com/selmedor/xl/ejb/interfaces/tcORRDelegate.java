/*
 * Forwards each tcORR interface method to a tcORRExtended reference, adding a wrapped context
 * string as the last argument of the forwarded call, and surfaces runtime failures from behind an
 * EJBException directly to the caller. The reference is set in one of three ways: by a JNDI lookup
 * in the one-argument constructor, by settcORR, or, after deserialization, by fetching the
 * SpringBeanFactory bean tcORREJB. No delegating method can run before one of these has set it.
 * Every delegating method follows the same sequence: make sure a context exists, wrap it, start a
 * millisecond timer, make the remote call, unwrap the EJBException if needed, and in a finally
 * block log the elapsed time at FINE together with the first calling frame whose class name
 * contains .ui.. The delegate keeps no column values of its own, so anything set through it and
 * later read back, saved or deleted lives in the referenced object.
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
 * Implements tcORR only by delegation. It is Serializable, but its single field is transient, so
 * the serialized form carries no state and readObject has to supply a new target.
 */
public class tcORRDelegate
        implements tcORR, Serializable {
    /**
     * Target of every forwarded call. It is null after the no-argument constructor until settcORR
     * runs, and readObject replaces it after deserialization. Each delegating method dereferences
     * it without a null check.
     */
    private transient tcORRExtended tcORR;

    /**
     * Creates a delegate with no target, and this empty body never throws the declared
     * NoSuchServiceException. Call settcORR before using any other method; while the field is
     * null, every delegating method throws NullPointerException when it reaches this.tcORR, which
     * happens after the context has been wrapped.
     */
    public tcORRDelegate()
            throws NoSuchServiceException {
    }

    /**
     * Finds the target through JNDI, choosing the lookup name and style by server type. A
     * NamingException from either branch leaves the constructor as NoSuchServiceException. A null
     * jndiTemplate fails with NullPointerException at the first lookup.
     */
    public tcORRDelegate(JndiTemplate jndiTemplate)
            throws NoSuchServiceException {
        try {
            // The branch is decided on every construction and is not cached, so the name used
            // always follows what the platform factory reports at that moment.
            if (OIMPlatformFactory.isWebSphere()) {
                // This untyped lookup returns whatever is bound under the plain interface name.
                // The next step must narrow it before casting.
                Object o = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcORRRemote");

                // PortableRemoteObject.narrow turns an RMI-IIOP stub into the requested interface
                // type. If the object cannot be narrowed it throws ClassCastException, which is
                // not a NamingException, so it escapes this constructor unwrapped.
                tcORR = ((tcORRExtended)PortableRemoteObject.narrow(o, tcORRExtended.class));
            } else {
                // On other servers a different, longer name is used, and Spring's typed lookup
                // checks the result against tcORRExtended itself. A type mismatch is reported as a
                // NamingException subclass and so is wrapped the same way as a missing binding.
                tcORR = jndiTemplate.lookup("ejb.stateful.tcORR#com.selmedor.xl.ejb.interfaces.tcORRRemote", tcORRExtended.class);
            }
        } catch (NamingException ex) {
            // The naming exception is handed to NoSuchServiceException's constructor. On any
            // lookup failure that type is the only one thrown from here.
            throw new NoSuchServiceException(ex);
        }
    }

    /**
     * Returns the boolean that getBooleanx reports for columnName. columnName is not checked here:
     * a null or unknown name reaches the target as it is, and any runtime failure it causes comes
     * back through the catch below.
     */
    @Override
    public boolean getBoolean(String columnName) {
        // A context is set up only when ContextManager reports none. An existing context is left
        // untouched and reused.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Declared before the try and set to null, so if wrapContext fails the remote call still
        // runs and receives null as its context argument.
        String context = null;
        try {
            // wrapContext supplies the String that travels as the final argument of getBooleanx.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            // A wrapping failure is only printed to standard error. Execution continues, and the
            // caller gets no exception for it.
            e.printStackTrace();
        }
        // The timer starts after context preparation. TIME therefore covers the remote call plus
        // the stack scan in the finally block, not the context setup. For example, a start of 1000
        // and a reading of 1042 when the log arguments are built gives 42.
        long currentTimeMillisGetBoolean = System.currentTimeMillis();
        try {
            // The value to return is fixed before the finally block runs, so the logging below
            // cannot change what the caller receives.
            return this.tcORR.getBooleanx(columnName, context);
        } catch (EJBException ex) {
            // Only EJBException is caught. When its cause is a RuntimeException, the cause is
            // thrown in its place, so the caller sees, say, an IllegalArgumentException instead of
            // the container wrapper.
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)ex.getCause());
            }
            // A null cause, or a cause that is not a RuntimeException, fails the instanceof test,
            // and the original EJBException is rethrown unchanged.
            throw ex;
        } finally {
            // Runs after a normal return and after every thrown exception, so failed calls are
            // timed as well. getLogger returns the same registered logger for the same name, so
            // looking it up on every call creates no new loggers.
            Logger perfLoggerGetBoolean = Logger.getLogger("oracle.iam.clientperf");
            // The FINE check keeps the stack capture and message work off the normal path. At INFO
            // or above, nothing else in this block runs.
            if (perfLoggerGetBoolean.isLoggable(Level.FINE)) {
                // A new Exception is built only for its stack trace. Element 0 is this method,
                // element 1 its caller, and so on outward.
                StackTraceElement[] stePerfGetBoolean = new Exception().getStackTrace();
                StackTraceElement stUiPerfGetBoolean = null;
                // These defaults are what gets logged when no frame on the stack belongs to a
                // class with .ui. in its name.
                String callingUiClassPerfGetBoolean = "NON-UI Class";
                String callingUiMethodPerfGetBoolean = "NON-UI Method";
                // Scans outward and stops at the first matching frame, because the loop condition
                // also requires that nothing has matched yet. With frames [delegate,
                // com.a.svc.Loader, com.a.ui.Form, com.a.ui.Shell], index 2 is kept and index 3 is
                // never examined. com.a.uitools.Form would not match, because the dot after ui is
                // required.
                for (int stCounterPerfGetBoolean = 0; ((stCounterPerfGetBoolean < stePerfGetBoolean.length) && (stUiPerfGetBoolean == null)); stCounterPerfGetBoolean++)
                    if (stePerfGetBoolean[stCounterPerfGetBoolean].getClassName().contains(".ui.")) {
                        stUiPerfGetBoolean = stePerfGetBoolean[stCounterPerfGetBoolean];
                    }
                // Class and method are read from the same frame, so the logged pair always names
                // one call site. This class's own package has no .ui. segment, so frame 0 never
                // qualifies.
                if (stUiPerfGetBoolean != null) {
                    callingUiClassPerfGetBoolean = stUiPerfGetBoolean.getClassName();
                    callingUiMethodPerfGetBoolean = stUiPerfGetBoolean.getMethodName();
                }
                // Placeholders 0 to 4 receive, in order: the API method name, the constant tcORR,
                // the UI class, the UI method and the elapsed milliseconds. A typical line reads
                // API:[getBoolean,tcORR]  UI:[com.a.ui.Form,load]  TIME:[42].
                String logMessagePerfGetBoolean = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Parameters are passed separately and filled in by the standard java.util.logging
                // formatters through MessageFormat, which groups digits, so 1234 ms appears as
                // 1,234 in an English locale.
                perfLoggerGetBoolean.log(Level.FINE, logMessagePerfGetBoolean, new Object[]{
                                "getBoolean",
                                "tcORR",
                                callingUiClassPerfGetBoolean,
                                callingUiMethodPerfGetBoolean,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetBoolean)});
            }
        }
    }

    /**
     * Returns the byte that getBytex yields for columnName. The steps match getBoolean and differ
     * only in the forwarded call and the API name written to the log, so a change to the shared
     * pattern has to be repeated in every method.
     */
    @Override
    public byte getByte(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Stays null if wrapping throws. getBytex is then called with a null final argument rather
        // than being skipped.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Taken only after the wrap attempt has returned or failed, so slow context setup never
        // inflates the timing of the byte read.
        long currentTimeMillisGetByteMethod = System.currentTimeMillis();
        try {
            return this.tcORR.getBytex(columnName, context);
        } catch (EJBException ex) {
            // The unwrapped cause keeps the stack trace from where it was created. The
            // EJBException layer and its trace are discarded at this point.
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetByteMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetByteMethod.isLoggable(Level.FINE)) {
                // The stack capture happens inside the measured interval, because the subtraction
                // is evaluated later in the log arguments. Enabling FINE therefore slightly raises
                // every logged TIME.
                StackTraceElement[] stePerfGetByteMethod = new Exception().getStackTrace();
                StackTraceElement stUiPerfGetByteMethod = null;
                String callingUiClassPerfGetByteMethod = "NON-UI Class";
                String callingUiMethodPerfGetByteMethod = "NON-UI Method";
                // The loop bound is the array length, so an empty stack array, which getStackTrace
                // is permitted to return, simply leaves the NON-UI defaults in place.
                for (int stCounterPerfGetByteMethod = 0; ((stCounterPerfGetByteMethod < stePerfGetByteMethod.length) && (stUiPerfGetByteMethod == null)); stCounterPerfGetByteMethod++)
                    if (stePerfGetByteMethod[stCounterPerfGetByteMethod].getClassName().contains(".ui.")) {
                        stUiPerfGetByteMethod = stePerfGetByteMethod[stCounterPerfGetByteMethod];
                    }
                if (stUiPerfGetByteMethod != null) {
                    callingUiClassPerfGetByteMethod = stUiPerfGetByteMethod.getClassName();
                    callingUiMethodPerfGetByteMethod = stUiPerfGetByteMethod.getMethodName();
                }
                String logMessagePerfGetByteMethod = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // The API name getByte is logged even though the target method is getBytex, which
                // keeps log entries keyed to the public interface.
                perfLoggerGetByteMethod.log(Level.FINE, logMessagePerfGetByteMethod, new Object[]{
                                "getByte",
                                "tcORR",
                                callingUiClassPerfGetByteMethod,
                                callingUiMethodPerfGetByteMethod,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetByteMethod)});
            }
        }
    }

    /**
     * Reads a short for columnName through getShortx. With a primitive return there is no null
     * result: either a value comes back, or an exception propagates after the finally block has
     * logged.
     */
    @Override
    public short getShort(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Declared outside the try so it is still in scope for the remote call after the wrap
        // attempt.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call has its own timer local, so concurrent calls on one delegate share no timing
        // state. The only shared state is the target field.
        long currentTimeMillisGetShortMethod = System.currentTimeMillis();
        try {
            return this.tcORR.getShortx(columnName, context);
        } catch (EJBException ex) {
            // The cast is safe because of the instanceof test just above it, and a
            // RuntimeException needs no throws clause, so getShort can rethrow it directly.
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetShortMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetShortMethod.isLoggable(Level.FINE)) {
                StackTraceElement[] stePerfGetShortMethod = new Exception().getStackTrace();
                StackTraceElement stUiPerfGetShortMethod = null;
                String callingUiClassPerfGetShortMethod = "NON-UI Class";
                String callingUiMethodPerfGetShortMethod = "NON-UI Method";
                // A stack trace with a single frame yields no match, because frame 0 is always
                // this delegate method.
                for (int stCounterPerfGetShortMethod = 0; ((stCounterPerfGetShortMethod < stePerfGetShortMethod.length) && (stUiPerfGetShortMethod == null)); stCounterPerfGetShortMethod++)
                    if (stePerfGetShortMethod[stCounterPerfGetShortMethod].getClassName().contains(".ui.")) {
                        stUiPerfGetShortMethod = stePerfGetShortMethod[stCounterPerfGetShortMethod];
                    }
                if (stUiPerfGetShortMethod != null) {
                    callingUiClassPerfGetShortMethod = stUiPerfGetShortMethod.getClassName();
                    callingUiMethodPerfGetShortMethod = stUiPerfGetShortMethod.getMethodName();
                }
                String logMessagePerfGetShortMethod = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getShort with the constant tcORR, so filtering the clientperf logger
                // output on tcORR collects every method of this delegate.
                perfLoggerGetShortMethod.log(Level.FINE, logMessagePerfGetShortMethod, new Object[]{
                                "getShort",
                                "tcORR",
                                callingUiClassPerfGetShortMethod,
                                callingUiMethodPerfGetShortMethod,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetShortMethod)});
            }
        }
    }

    /**
     * Passes columnName and the wrapped context to getIntx and returns its int as it is. Nothing
     * is cached here, so two calls for the same column make two remote calls.
     */
    @Override
    public int getInt(String columnName) {
        // The getContext check runs before every call rather than once per delegate, so a context
        // that disappears between calls is set up again.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, a start of 5000 with the log arguments built at 5007 gives TIME 7. A call
        // that finishes within the clock's granularity can log 0.
        long currentTimeMillisGetIntMethod = System.currentTimeMillis();
        try {
            return this.tcORR.getIntx(columnName, context);
        } catch (EJBException ex) {
            // A RuntimeException raised behind the EJB layer arrives as the cause and is thrown
            // here. A RuntimeException thrown by the reference itself that is not an EJBException
            // bypasses this catch entirely.
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetIntMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetIntMethod.isLoggable(Level.FINE)) {
                StackTraceElement[] stePerfGetIntMethod = new Exception().getStackTrace();
                StackTraceElement stUiPerfGetIntMethod = null;
                String callingUiClassPerfGetIntMethod = "NON-UI Class";
                String callingUiMethodPerfGetIntMethod = "NON-UI Method";
                // If the caller stack is [delegate, com.x.ui.Grid, ...], the loop checks index 0,
                // matches at index 1 and stops there.
                for (int stCounterPerfGetIntMethod = 0; ((stCounterPerfGetIntMethod < stePerfGetIntMethod.length) && (stUiPerfGetIntMethod == null)); stCounterPerfGetIntMethod++)
                    if (stePerfGetIntMethod[stCounterPerfGetIntMethod].getClassName().contains(".ui.")) {
                        stUiPerfGetIntMethod = stePerfGetIntMethod[stCounterPerfGetIntMethod];
                    }
                if (stUiPerfGetIntMethod != null) {
                    callingUiClassPerfGetIntMethod = stUiPerfGetIntMethod.getClassName();
                    callingUiMethodPerfGetIntMethod = stUiPerfGetIntMethod.getMethodName();
                }
                String logMessagePerfGetIntMethod = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // TIME is built after the stack scan, so it always measures a span that includes
                // that scan.
                perfLoggerGetIntMethod.log(Level.FINE, logMessagePerfGetIntMethod, new Object[]{
                                "getInt",
                                "tcORR",
                                callingUiClassPerfGetIntMethod,
                                callingUiMethodPerfGetIntMethod,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetIntMethod)});
            }
        }
    }

    /**
     * Delegates a long read to getLongx. Any long the target returns, negative ones included, is
     * passed through without range checks.
     */
    @Override
    public long getLong(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            // Wrapping happens on every call instead of once, so each remote call carries the
            // context as it stands at that moment.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // System.currentTimeMillis is wall-clock time. If the system clock is moved back during a
        // call, the logged difference can be negative.
        long currentTimeMillisGetLongMethod = System.currentTimeMillis();
        try {
            return this.tcORR.getLongx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)ex.getCause());
            }
            // Rethrowing ex itself keeps the container's wrapper for causes that are checked
            // exceptions or null.
            throw ex;
        } finally {
            Logger perfLoggerGetLongMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetLongMethod.isLoggable(Level.FINE)) {
                // Built only once the FINE check has passed, so the cost of new Exception is paid
                // only while performance debugging is on.
                StackTraceElement[] stePerfGetLongMethod = new Exception().getStackTrace();
                StackTraceElement stUiPerfGetLongMethod = null;
                String callingUiClassPerfGetLongMethod = "NON-UI Class";
                String callingUiMethodPerfGetLongMethod = "NON-UI Method";
                for (int stCounterPerfGetLongMethod = 0; ((stCounterPerfGetLongMethod < stePerfGetLongMethod.length) && (stUiPerfGetLongMethod == null)); stCounterPerfGetLongMethod++)
                    if (stePerfGetLongMethod[stCounterPerfGetLongMethod].getClassName().contains(".ui.")) {
                        stUiPerfGetLongMethod = stePerfGetLongMethod[stCounterPerfGetLongMethod];
                    }
                // When a .ui. frame was found, its getClassName is the fully qualified class name,
                // e.g. com.a.ui.Form, not the simple name.
                if (stUiPerfGetLongMethod != null) {
                    callingUiClassPerfGetLongMethod = stUiPerfGetLongMethod.getClassName();
                    callingUiMethodPerfGetLongMethod = stUiPerfGetLongMethod.getMethodName();
                }
                String logMessagePerfGetLongMethod = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // If the logger has a FINE-level handler, this line is emitted for both successful
                // and failed getLong calls, with the same message shape.
                perfLoggerGetLongMethod.log(Level.FINE, logMessagePerfGetLongMethod, new Object[]{
                                "getLong",
                                "tcORR",
                                callingUiClassPerfGetLongMethod,
                                callingUiMethodPerfGetLongMethod,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetLongMethod)});
            }
        }
    }

    /**
     * Returns the float read through getFloatx. NaN or infinity from the target passes through
     * untouched, since this layer performs no value checks.
     */
    @Override
    public float getFloat(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            // Any Exception subtype from wrapping is caught here, unchecked ones included, so a
            // RuntimeException during wrapping is also only printed.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starting the clock after the wrap keeps context overhead out of the measured span for
        // getFloat.
        long currentTimeMillisGetFloatMethod = System.currentTimeMillis();
        try {
            return this.tcORR.getFloatx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // The thrown cause keeps its original type and message, so callers can catch the
                // specific runtime exception the target raised.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetFloatMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetFloatMethod.isLoggable(Level.FINE)) {
                StackTraceElement[] stePerfGetFloatMethod = new Exception().getStackTrace();
                StackTraceElement stUiPerfGetFloatMethod = null;
                String callingUiClassPerfGetFloatMethod = "NON-UI Class";
                String callingUiMethodPerfGetFloatMethod = "NON-UI Method";
                // A frame from a class such as com.a.ui.Panel$1 still matches, because the
                // nested-class suffix does not affect the .ui. segment.
                for (int stCounterPerfGetFloatMethod = 0; ((stCounterPerfGetFloatMethod < stePerfGetFloatMethod.length) && (stUiPerfGetFloatMethod == null)); stCounterPerfGetFloatMethod++)
                    if (stePerfGetFloatMethod[stCounterPerfGetFloatMethod].getClassName().contains(".ui.")) {
                        stUiPerfGetFloatMethod = stePerfGetFloatMethod[stCounterPerfGetFloatMethod];
                    }
                if (stUiPerfGetFloatMethod != null) {
                    callingUiClassPerfGetFloatMethod = stUiPerfGetFloatMethod.getClassName();
                    callingUiMethodPerfGetFloatMethod = stUiPerfGetFloatMethod.getMethodName();
                }
                String logMessagePerfGetFloatMethod = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // The literal getFloat is written as the API name, independent of how the caller
                // reached this method.
                perfLoggerGetFloatMethod.log(Level.FINE, logMessagePerfGetFloatMethod, new Object[]{
                                "getFloat",
                                "tcORR",
                                callingUiClassPerfGetFloatMethod,
                                callingUiMethodPerfGetFloatMethod,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetFloatMethod)});
            }
        }
    }

    /**
     * Forwards the double read for columnName to getDoublex and returns the result without
     * rounding or conversion.
     */
    @Override
    public double getDouble(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null context here is not an error path: the remote call still receives it and decides
        // what to do with it.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is the last statement before the remote call, so the measured span begins as close
        // as possible to the call itself.
        long currentTimeMillisGetDoubleMethod = System.currentTimeMillis();
        try {
            return this.tcORR.getDoublex(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Because only EJBException is caught, a NullPointerException from an unset target
                // field escapes directly to the caller, and the finally block still logs it.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetDoubleMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetDoubleMethod.isLoggable(Level.FINE)) {
                // A fresh stack is captured for every logged call, so the UI frame reflects the
                // current caller rather than an earlier one.
                StackTraceElement[] stePerfGetDoubleMethod = new Exception().getStackTrace();
                StackTraceElement stUiPerfGetDoubleMethod = null;
                String callingUiClassPerfGetDoubleMethod = "NON-UI Class";
                String callingUiMethodPerfGetDoubleMethod = "NON-UI Method";
                for (int stCounterPerfGetDoubleMethod = 0; ((stCounterPerfGetDoubleMethod < stePerfGetDoubleMethod.length) && (stUiPerfGetDoubleMethod == null)); stCounterPerfGetDoubleMethod++)
                    if (stePerfGetDoubleMethod[stCounterPerfGetDoubleMethod].getClassName().contains(".ui.")) {
                        stUiPerfGetDoubleMethod = stePerfGetDoubleMethod[stCounterPerfGetDoubleMethod];
                    }
                // When no UI frame exists, for example when this is called from a batch job, the
                // message keeps NON-UI Class and NON-UI Method.
                if (stUiPerfGetDoubleMethod != null) {
                    callingUiClassPerfGetDoubleMethod = stUiPerfGetDoubleMethod.getClassName();
                    callingUiMethodPerfGetDoubleMethod = stUiPerfGetDoubleMethod.getMethodName();
                }
                String logMessagePerfGetDoubleMethod = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // The elapsed value is boxed as a Long so that it can sit in the Object[]
                // parameter array.
                perfLoggerGetDoubleMethod.log(Level.FINE, logMessagePerfGetDoubleMethod, new Object[]{
                                "getDouble",
                                "tcORR",
                                callingUiClassPerfGetDoubleMethod,
                                callingUiMethodPerfGetDoubleMethod,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetDoubleMethod)});
            }
        }
    }

    /**
     * Forwards save as savex with only the context string and returns its boolean. The delegate
     * keeps no column values, so whatever savex acts on was built up by earlier calls on the same
     * target.
     */
    @Override
    public boolean save() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The same context preparation as the column methods applies, even though save sends no
        // column name.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Marks the start of the savex timing. Save calls can be told apart from column reads in
        // the log by their API name, save.
        long currentTimeMillisSaveMethod = System.currentTimeMillis();
        try {
            // A false result is returned as data and is not turned into an exception. Only
            // exceptions from savex take the catch path.
            return this.tcORR.savex(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime failure during save reaches the caller as its own type, which allows
                // it to be told apart from a false return.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerSaveMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerSaveMethod.isLoggable(Level.FINE)) {
                // The stack for save is captured only when FINE logging is active, the same as for
                // reads.
                StackTraceElement[] steSavePerf = new Exception().getStackTrace();
                StackTraceElement stUiSavePerf = null;
                String callingUiClassSavePerf = "NON-UI Class";
                String callingUiMethodSavePerf = "NON-UI Method";
                // This loop has a braced body, unlike the getters above, but its behaviour is the
                // same: it stops at the first .ui. frame.
                for (int teCounterSavePerf = 0; ((teCounterSavePerf < steSavePerf.length) && (stUiSavePerf == null)); teCounterSavePerf++) {
                    if (steSavePerf[teCounterSavePerf].getClassName().contains(".ui.")) {
                        stUiSavePerf = steSavePerf[teCounterSavePerf];
                    }
                }
                if (stUiSavePerf != null) {
                    callingUiClassSavePerf = stUiSavePerf.getClassName();
                    callingUiMethodSavePerf = stUiSavePerf.getMethodName();
                }
                String messageSavePerf = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged with API name save, so the persistence time per calling screen can be
                // read from the clientperf output.
                perfLoggerSaveMethod.log(Level.FINE, messageSavePerf, new Object[]{
                                "save",
                                "tcORR",
                                callingUiClassSavePerf,
                                callingUiMethodSavePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisSaveMethod)});
            }
        }
    }

    /**
     * Sends a boolean for columnName to setBooleanx. Nothing is returned, so a rejected value can
     * surface only as an exception from this call or through later calls on the target.
     */
    @Override
    public void setBoolean(String columnName, boolean value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // If wrapping fails, the set is still sent, with a null context.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The timer covers only the remote set and the later stack scan.
        long currentTimeMillisSetBoolean = System.currentTimeMillis();
        try {
            // The value is sent as a primitive copy, so the caller's variable cannot be affected
            // by the target.
            this.tcORR.setBooleanx(columnName, value, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)ex.getCause());
            }
            // The EJBException is rethrown as it is when its cause is not a RuntimeException.
            throw ex;
        } finally {
            Logger perfLoggerSetBooleanMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerSetBooleanMethod.isLoggable(Level.FINE)) {
                // The caller search starts from this setter's own frame, which never matches .ui..
                StackTraceElement[] steSetBooleanPerf = new Exception().getStackTrace();
                StackTraceElement stUiSetBooleanPerf = null;
                String callingUiClassSetBooleanPerf = "NON-UI Class";
                String callingUiMethodSetBooleanPerf = "NON-UI Method";
                // With frames [delegate, com.a.ui.Editor, com.a.ui.Shell], the loop ends after
                // checking index 1 and logs Editor with its method.
                for (int tecCounterSetBoolean = 0; ((tecCounterSetBoolean < steSetBooleanPerf.length) && (stUiSetBooleanPerf == null)); tecCounterSetBoolean++) {
                    if (steSetBooleanPerf[tecCounterSetBoolean].getClassName().contains(".ui.")) {
                        stUiSetBooleanPerf = steSetBooleanPerf[tecCounterSetBoolean];
                    }
                }
                if (stUiSetBooleanPerf != null) {
                    callingUiClassSetBooleanPerf = stUiSetBooleanPerf.getClassName();
                    callingUiMethodSetBooleanPerf = stUiSetBooleanPerf.getMethodName();
                }
                String messagePerfSetBooleanPerf = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // A void call still produces a timing entry, logged under setBoolean.
                perfLoggerSetBooleanMethod.log(Level.FINE, messagePerfSetBooleanPerf, new Object[]{
                                "setBoolean",
                                "tcORR",
                                callingUiClassSetBooleanPerf,
                                callingUiMethodSetBooleanPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisSetBoolean)});
            }
        }
    }

    /**
     * Forwards a byte value for columnName to setBytex. Values anywhere in the byte range, −128 to
     * 127, are sent without any check.
     */
    @Override
    public void setByte(String columnName, byte value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Initialised to null so the remote call always has a definite value, even after a
        // wrapping failure.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Per-call local timer; no timing state is stored on the delegate.
        long currentTimeMillisSetByteMethod = System.currentTimeMillis();
        try {
            this.tcORR.setBytex(columnName, value, context);
        } catch (EJBException ex) {
            // The cause is thrown in place of the container wrapper when it is unchecked.
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerSetByteMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerSetByteMethod.isLoggable(Level.FINE)) {
                // The captured stack includes setByte's own frame at index 0.
                StackTraceElement[] steSetBytePerf = new Exception().getStackTrace();
                StackTraceElement stUiSetBytePerf = null;
                String callingUiClassSetBytePerf = "NON-UI Class";
                String callingUiMethodSetBytePerf = "NON-UI Method";
                for (int tecCounterSetByte = 0; ((tecCounterSetByte < steSetBytePerf.length) && (stUiSetBytePerf == null)); tecCounterSetByte++) {
                    if (steSetBytePerf[tecCounterSetByte].getClassName().contains(".ui.")) {
                        stUiSetBytePerf = steSetBytePerf[tecCounterSetByte];
                    }
                }
                // Only a found frame overrides the NON-UI defaults.
                if (stUiSetBytePerf != null) {
                    callingUiClassSetBytePerf = stUiSetBytePerf.getClassName();
                    callingUiMethodSetBytePerf = stUiSetBytePerf.getMethodName();
                }
                String messagePerfSetBytePerf = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as setByte, the name of the public method.
                perfLoggerSetByteMethod.log(Level.FINE, messagePerfSetBytePerf, new Object[]{
                                "setByte",
                                "tcORR",
                                callingUiClassSetBytePerf,
                                callingUiMethodSetBytePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisSetByteMethod)});
            }
        }
    }

    /**
     * Forwards a double for columnName to setDoublex. NaN and infinities are passed along as they
     * are.
     */
    @Override
    public void setDouble(String columnName, double value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null context from a failed wrap is forwarded rather than stopping the write.
        String context = null;

        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The start time is taken after wrapping, so only the remote set is measured, together
        // with the logging overhead.
        long currentTimeMillisSetDoubleMethod = System.currentTimeMillis();
        try {
            this.tcORR.setDoublex(columnName, value, context);
        } catch (EJBException ex) {
            // Runtime causes are rethrown directly, so validation errors raised behind the EJB
            // layer keep their types.
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerSetDoubleMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerSetDoubleMethod.isLoggable(Level.FINE)) {
                // The capture runs only when the clientperf logger accepts FINE.
                StackTraceElement[] steSetDoublePerf = new Exception().getStackTrace();
                StackTraceElement stUiSetDoublePerf = null;
                String callingUiClassSetDoublePerf = "NON-UI Class";
                String callingUiMethodSetDoublePerf = "NON-UI Method";
                // The match test is a plain substring check on the fully qualified class name, so
                // case matters: .UI. does not match.
                for (int ileCounterSetDouble = 0; ((ileCounterSetDouble < steSetDoublePerf.length) && (stUiSetDoublePerf == null)); ileCounterSetDouble++) {
                    if (steSetDoublePerf[ileCounterSetDouble].getClassName().contains(".ui.")) {
                        stUiSetDoublePerf = steSetDoublePerf[ileCounterSetDouble];
                    }
                }
                if (stUiSetDoublePerf != null) {
                    callingUiClassSetDoublePerf = stUiSetDoublePerf.getClassName();
                    callingUiMethodSetDoublePerf = stUiSetDoublePerf.getMethodName();
                }
                String messagePerfSetDoublePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // The parameter array order fixes which value lands in each placeholder.
                // Reordering it would mislabel the log fields.
                perfLoggerSetDoubleMethod.log(Level.FINE, messagePerfSetDoublePef, new Object[]{
                                "setDouble",
                                "tcORR",
                                callingUiClassSetDoublePerf,
                                callingUiMethodSetDoublePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisSetDoubleMethod)});
            }
        }
    }

    /**
     * Sends a float for columnName through setFloatx. There is no conversion to double at this
     * layer.
     */
    @Override
    public void setFloat(String columnName, float value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null until wrapping succeeds, and passed on in either case.
        String context = null;

        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timing starts only after the context has been prepared for setFloatx.
        long currentTimeMillisSetFloatMethod = System.currentTimeMillis();
        try {
            this.tcORR.setFloatx(columnName, value, context);
        } catch (EJBException ex) {
            // If the EJBException has no cause, getCause returns null, the instanceof test fails,
            // and the wrapper itself is thrown.
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerSetFloatMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerSetFloatMethod.isLoggable(Level.FINE)) {
                // A fresh capture is taken each time, so results never carry over between calls.
                StackTraceElement[] steSetFloatPerf = new Exception().getStackTrace();
                StackTraceElement stUiSetFloatPerf = null;
                String callingUiClassSetFloatPerf = "NON-UI Class";
                String callingUiMethodSetFloatPerf = "NON-UI Method";
                // The loop exits on whichever comes first, a match or the end of the array.
                for (int frCounterSETFloat = 0; ((frCounterSETFloat < steSetFloatPerf.length) && (stUiSetFloatPerf == null)); frCounterSETFloat++) {
                    if (steSetFloatPerf[frCounterSETFloat].getClassName().contains(".ui.")) {
                        stUiSetFloatPerf = steSetFloatPerf[frCounterSETFloat];
                    }
                }
                if (stUiSetFloatPerf != null) {
                    callingUiClassSetFloatPerf = stUiSetFloatPerf.getClassName();
                    callingUiMethodSetFloatPerf = stUiSetFloatPerf.getMethodName();
                }
                String messagePerfSetFloatPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // The entry uses setFloat as the API field.
                perfLoggerSetFloatMethod.log(Level.FINE, messagePerfSetFloatPef, new Object[]{
                                "setFloat",
                                "tcORR",
                                callingUiClassSetFloatPerf,
                                callingUiMethodSetFloatPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisSetFloatMethod)});
            }
        }
    }

    /**
     * Forwards an int value for columnName to setIntx and returns nothing.
     */
    @Override
    public void setInt(String columnName, int value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A wrap failure leaves null, and setIntx is still called.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A millisecond clock is read here; sub-millisecond calls log TIME 0.
        long currentTimeMillisInt = System.currentTimeMillis();

        try {
            // The int is passed by value.
            this.tcORR.setIntx(columnName, value, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unwrapping only happens when the cause is a RuntimeException.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerIntMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerIntMethod.isLoggable(Level.FINE)) {
                // Index 0 of this trace is setInt itself.
                StackTraceElement[] steIntPerf = new Exception().getStackTrace();
                StackTraceElement stUiIntPerf = null;
                String callingUiClassIntPerf = "NON-UI Class";
                String callingUiMethodIntPerf = "NON-UI Method";
                // With no .ui. frame anywhere, the loop runs the full length and leaves the
                // defaults.
                for (int iecounterInt = 0; ((iecounterInt < steIntPerf.length) && (stUiIntPerf == null)); iecounterInt++) {
                    if (steIntPerf[iecounterInt].getClassName().contains(".ui.")) {
                        stUiIntPerf = steIntPerf[iecounterInt];
                    }
                }
                if (stUiIntPerf != null) {
                    callingUiClassIntPerf = stUiIntPerf.getClassName();
                    callingUiMethodIntPerf = stUiIntPerf.getMethodName();
                }
                String messagePerfIntPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // The logged API name is setInt.
                perfLoggerIntMethod.log(Level.FINE, messagePerfIntPef, new Object[]{
                                "setInt",
                                "tcORR",
                                callingUiClassIntPerf,
                                callingUiMethodIntPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisInt)});
            }
        }
    }

    /**
     * Sends a long for columnName to setLongx. The full 64-bit range is forwarded unchecked.
     */
    @Override
    public void setLong(String columnName, long value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Set to null before the wrap attempt, so the remote call has a value either way.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timer begins just before the remote set.
        long currentTimeMillisLong = System.currentTimeMillis();

        try {
            this.tcORR.setLongx(columnName, value, context);
        } catch (EJBException ex) {
            // This catch covers only container-wrapped failures.
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerLongMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerLongMethod.isLoggable(Level.FINE)) {
                // Capture is limited to FINE-enabled runs.
                StackTraceElement[] steLongPerf = new Exception().getStackTrace();
                StackTraceElement stUiLongPerf = null;
                String callingUiClassLongPerf = "NON-UI Class";
                String callingUiMethodLongPerf = "NON-UI Method";
                // Stops at the first UI frame, the one nearest to this delegate.
                for (int ilcounterLong = 0; ((ilcounterLong < steLongPerf.length) && (stUiLongPerf == null)); ilcounterLong++) {
                    if (steLongPerf[ilcounterLong].getClassName().contains(".ui.")) {
                        stUiLongPerf = steLongPerf[ilcounterLong];
                    }
                }
                if (stUiLongPerf != null) {
                    callingUiClassLongPerf = stUiLongPerf.getClassName();
                    callingUiMethodLongPerf = stUiLongPerf.getMethodName();
                }
                String messagePerfLongPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as setLong.
                perfLoggerLongMethod.log(Level.FINE, messagePerfLongPef, new Object[]{
                                "setLong",
                                "tcORR",
                                callingUiClassLongPerf,
                                callingUiMethodLongPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisLong)});
            }
        }
    }

    /**
     * Forwards a short value for columnName through setShortx, with no widening at this layer.
     */
    @Override
    public void setShort(String columnName, short value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The context string is computed fresh for this call.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Measured from here to the point where the log arguments are built.
        long currentTimeMillisShort = System.currentTimeMillis();

        try {
            this.tcORR.setShortx(columnName, value, context);
        } catch (EJBException ex) {
            // A runtime cause replaces the EJBException that carried it.
            if ((ex.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerShortMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerShortMethod.isLoggable(Level.FINE)) {
                // The stack trace is used only to find the caller.
                StackTraceElement[] steShortPerf = new Exception().getStackTrace();
                StackTraceElement stUiShortPerf = null;
                String callingUiClassShortPerf = "NON-UI Class";
                String callingUiMethodShortPerf = "NON-UI Method";
                // For frames [delegate, com.a.ui.Form], the loop stops at index 1.
                for (int islcounterShort = 0; ((islcounterShort < steShortPerf.length) && (stUiShortPerf == null)); islcounterShort++) {
                    if (steShortPerf[islcounterShort].getClassName().contains(".ui.")) {
                        stUiShortPerf = steShortPerf[islcounterShort];
                    }
                }
                if (stUiShortPerf != null) {
                    callingUiClassShortPerf = stUiShortPerf.getClassName();
                    callingUiMethodShortPerf = stUiShortPerf.getMethodName();
                }
                String messagePerfShortPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as setShort.
                perfLoggerShortMethod.log(Level.FINE, messagePerfShortPef, new Object[]{
                                "setShort",
                                "tcORR",
                                callingUiClassShortPerf,
                                callingUiMethodShortPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisShort)});
            }
        }
    }

    /**
     * Forwards delete as deletex with only the context and returns its boolean. Like save, it
     * carries no key of its own, so it acts on what earlier calls set on the target.
     */
    @Override
    public boolean delete() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The delete is still sent if wrapping fails, with a null context.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Deletes are timed from here, after context setup.
        long currentTimeMillisDelete = System.currentTimeMillis();

        try {
            // A false result is returned as a value, and only exceptions take the catch path.
            return this.tcORR.deletex(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime failure behind the EJB layer reaches the caller unwrapped.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerdeleteMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerdeleteMethod.isLoggable(Level.FINE)) {
                // The stack is captured only for FINE logging of deletes.
                StackTraceElement[] steDeletePerf = new Exception().getStackTrace();
                StackTraceElement stUiDeletePerf = null;
                String callingUiClassDeletePerf = "NON-UI Class";
                String callingUiMethodDeletePerf = "NON-UI Method";
                // Walks from the innermost frame outward until it finds a .ui. class.
                for (int dclasscounter = 0; ((dclasscounter < steDeletePerf.length) && (stUiDeletePerf == null)); dclasscounter++) {
                    if (steDeletePerf[dclasscounter].getClassName().contains(".ui.")) {
                        stUiDeletePerf = steDeletePerf[dclasscounter];
                    }
                }
                if (stUiDeletePerf != null) {
                    callingUiClassDeletePerf = stUiDeletePerf.getClassName();
                    callingUiMethodDeletePerf = stUiDeletePerf.getMethodName();
                }
                String messagePerfDeletePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged under the API name delete.
                perfLoggerdeleteMethod.log(Level.FINE, messagePerfDeletePef, new Object[]{
                                "delete",
                                "tcORR",
                                callingUiClassDeletePerf,
                                callingUiMethodDeletePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisDelete)});
            }
        }
    }

    /**
     * Passes key and rowVersion to initializex with the context. The rowVersion array reference is
     * handed on as received, and the delegate makes no copy.
     */
    @Override
    public void initialize(String key, byte[] rowVersion) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null context reaches initializex if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the clock for initialize.
        long currentTimeMillisInit = System.currentTimeMillis();

        try {
            // key and rowVersion may be null; this layer does not check them.
            this.tcORR.initializex(key, rowVersion, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // An unchecked cause is thrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerInitMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerInitMethod.isLoggable(Level.FINE)) {
                // Stack capture happens only under FINE.
                StackTraceElement[] steInitPerf = new Exception().getStackTrace();
                StackTraceElement stUiInitPerf = null;
                String callingUiClassInitPerf = "NON-UI Class";
                String callingUiMethodInitPerf = "NON-UI Method";
                // The search ends at the first .ui. frame.
                for (int iclassCounter = 0; ((iclassCounter < steInitPerf.length) && (stUiInitPerf == null)); iclassCounter++) {
                    if (steInitPerf[iclassCounter].getClassName().contains(".ui.")) {
                        stUiInitPerf = steInitPerf[iclassCounter];
                    }
                }
                if (stUiInitPerf != null) {
                    callingUiClassInitPerf = stUiInitPerf.getClassName();
                    callingUiMethodInitPerf = stUiInitPerf.getMethodName();
                }
                String messagePerfInitPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as initialize.
                perfLoggerInitMethod.log(Level.FINE, messagePerfInitPef, new Object[]{
                                "initialize",
                                "tcORR",
                                callingUiClassInitPerf,
                                callingUiMethodInitPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisInit)});
            }
        }
    }

    /**
     * Sends a java.sql.Timestamp for columnName to setTimestampx. The same object reference is
     * passed on, and a null value is forwarded unchanged.
     */
    @Override
    public void setTimestamp(String columnName, Timestamp value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null unless wrapContext succeeds.
        String context = null;

        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timing starts for the timestamp write.
        long currentTimeMillisTimestamp = System.currentTimeMillis();

        try {
            this.tcORR.setTimestampx(columnName, value, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // The cause is rethrown when it is a RuntimeException.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerTimestampMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerTimestampMethod.isLoggable(Level.FINE)) {
                // A fresh trace is taken for each logged call.
                StackTraceElement[] steTimestampPerf = new Exception().getStackTrace();
                StackTraceElement stUiTimestampPerf = null;
                String callingUiClassTimestampPerf = "NON-UI Class";
                String callingUiMethodTimestampPerf = "NON-UI Method";
                // Any frame whose class name holds .ui. qualifies, the first one ending the scan.
                for (int tmscc = 0; ((tmscc < steTimestampPerf.length) && (stUiTimestampPerf == null)); tmscc++) {
                    if (steTimestampPerf[tmscc].getClassName().contains(".ui.")) {
                        stUiTimestampPerf = steTimestampPerf[tmscc];
                    }
                }
                if (stUiTimestampPerf != null) {
                    callingUiClassTimestampPerf = stUiTimestampPerf.getClassName();
                    callingUiMethodTimestampPerf = stUiTimestampPerf.getMethodName();
                }
                String messagePerfTimestampPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as setTimestamp.
                perfLoggerTimestampMethod.log(Level.FINE, messagePerfTimestampPef, new Object[]{
                                "setTimestamp",
                                "tcORR",
                                callingUiClassTimestampPerf,
                                callingUiMethodTimestampPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisTimestamp)});
            }
        }
    }

    /**
     * Returns the String that getStringx reports for columnName. A null result is returned as
     * null, since no substitution happens here.
     */
    @Override
    public String getString(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null until wrapping succeeds.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the timer for the string read.
        long currentTimeMillisString = System.currentTimeMillis();

        try {
            // The returned reference comes straight from the target call.
            return this.tcORR.getStringx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause is thrown instead of the wrapper.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerStringMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerStringMethod.isLoggable(Level.FINE)) {
                // Built only when FINE is loggable.
                StackTraceElement[] steStringPerf = new Exception().getStackTrace();
                StackTraceElement stUiStringPerf = null;
                String callingUiClassStringPerf = "NON-UI Class";
                String callingUiMethodStringPerf = "NON-UI Method";
                // For [delegate, com.b.core.Svc, com.b.ui.Page], index 2 matches and the scan
                // ends.
                for (int stcc = 0; ((stcc < steStringPerf.length) && (stUiStringPerf == null)); stcc++) {
                    if (steStringPerf[stcc].getClassName().contains(".ui.")) {
                        stUiStringPerf = steStringPerf[stcc];
                    }
                }
                if (stUiStringPerf != null) {
                    callingUiClassStringPerf = stUiStringPerf.getClassName();
                    callingUiMethodStringPerf = stUiStringPerf.getMethodName();
                }
                String messagePerfStringPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged under getString.
                perfLoggerStringMethod.log(Level.FINE, messagePerfStringPef, new Object[]{
                                "getString",
                                "tcORR",
                                callingUiClassStringPerf,
                                callingUiMethodStringPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisString)});
            }
        }
    }

    /**
     * Returns the java.sql.Date that getDatex yields; Date here means the java.sql type imported
     * above, not java.util.Date.
     */
    @Override
    public Date getDate(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // If wrapping fails, null is passed as the context.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timing begins for the date read.
        long currentTimeMillisDate = System.currentTimeMillis();

        try {
            // The object reference is passed back exactly as received.
            return this.tcORR.getDatex(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // An unchecked cause propagates in place of the EJBException.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerDateMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerDateMethod.isLoggable(Level.FINE)) {
                // The capture is skipped unless FINE is enabled.
                StackTraceElement[] steDatePerf = new Exception().getStackTrace();
                StackTraceElement stUiDatePerf = null;
                String callingUiClassDatePerf = "NON-UI Class";
                String callingUiMethodDatePerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int dcc = 0; ((dcc < steDatePerf.length) && (stUiDatePerf == null)); dcc++) {
                    if (steDatePerf[dcc].getClassName().contains(".ui.")) {
                        stUiDatePerf = steDatePerf[dcc];
                    }
                }
                if (stUiDatePerf != null) {
                    callingUiClassDatePerf = stUiDatePerf.getClassName();
                    callingUiMethodDatePerf = stUiDatePerf.getMethodName();
                }
                String messagePerfDatePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getDate.
                perfLoggerDateMethod.log(Level.FINE, messagePerfDatePef, new Object[]{
                                "getDate",
                                "tcORR",
                                callingUiClassDatePerf,
                                callingUiMethodDatePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisDate)});
            }
        }
    }

    /**
     * Returns the java.sql.Time from getTimex for columnName, unchanged and possibly null.
     */
    @Override
    public Time getTime(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null value is forwarded when wrapping throws.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times the getTimex call.
        long currentTimeMillisTime = System.currentTimeMillis();

        try {
            // There is no conversion between time types at this layer.
            return this.tcORR.getTimex(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Runtime causes surface directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerTimeMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerTimeMethod.isLoggable(Level.FINE)) {
                // FINE-only stack capture.
                StackTraceElement[] steTimePerf = new Exception().getStackTrace();
                StackTraceElement stUiTimePerf = null;
                String callingUiClassTimePerf = "NON-UI Class";
                String callingUiMethodTimePerf = "NON-UI Method";
                // The first matching frame wins.
                for (int stcc = 0; ((stcc < steTimePerf.length) && (stUiTimePerf == null)); stcc++) {
                    if (steTimePerf[stcc].getClassName().contains(".ui.")) {
                        stUiTimePerf = steTimePerf[stcc];
                    }
                }
                if (stUiTimePerf != null) {
                    callingUiClassTimePerf = stUiTimePerf.getClassName();
                    callingUiMethodTimePerf = stUiTimePerf.getMethodName();
                }
                String messagePerfTimePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getTime.
                perfLoggerTimeMethod.log(Level.FINE, messagePerfTimePef, new Object[]{
                                "getTime",
                                "tcORR",
                                callingUiClassTimePerf,
                                callingUiMethodTimePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisTime)});
            }
        }
    }

    /**
     * Sends a java.sql.Time for columnName to setTimex. A null value is passed along unchanged.
     */
    @Override
    public void setTime(String columnName, Time value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Remains null if wrapContext fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts timing the setTimex call.
        long currentTimeMillisSetTime = System.currentTimeMillis();
        try {
            this.tcORR.setTimex(columnName, value, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // The wrapper is discarded when its cause is unchecked.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerSetTimeMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerSetTimeMethod.isLoggable(Level.FINE)) {
                // The stack is captured only under FINE.
                StackTraceElement[] steSetTimePerf = new Exception().getStackTrace();
                StackTraceElement stUiSetTimePerf = null;
                String callingUiClassSetTimePerf = "NON-UI Class";
                String callingUiMethodSetTimePerf = "NON-UI Method";
                // The outward scan ends at the first .ui. frame.
                for (int tcc = 0; ((tcc < steSetTimePerf.length) && (stUiSetTimePerf == null)); tcc++) {
                    if (steSetTimePerf[tcc].getClassName().contains(".ui.")) {
                        stUiSetTimePerf = steSetTimePerf[tcc];
                    }
                }
                if (stUiSetTimePerf != null) {
                    callingUiClassSetTimePerf = stUiSetTimePerf.getClassName();
                    callingUiMethodSetTimePerf = stUiSetTimePerf.getMethodName();
                }
                String messagePerfSetTimePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as setTime.
                perfLoggerSetTimeMethod.log(Level.FINE, messagePerfSetTimePef, new Object[]{
                                "setTime",
                                "tcORR",
                                callingUiClassSetTimePerf,
                                callingUiMethodSetTimePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisSetTime)});
            }
        }
    }

    /**
     * Returns the java.sql.Timestamp that getTimestampx yields, as received.
     */
    @Override
    public Timestamp getTimestamp(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A wrapping failure leaves null, which is still sent.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times the timestamp read.
        long currentTimeMillisTimestamp = System.currentTimeMillis();
        try {
            return this.tcORR.getTimestampx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes are thrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerTimestampMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerTimestampMethod.isLoggable(Level.FINE)) {
                // Captured only when FINE is loggable.
                StackTraceElement[] steTimestampPerf = new Exception().getStackTrace();
                StackTraceElement stUiTimestampPerf = null;
                String callingUiClassTimestampPerf = "NON-UI Class";
                String callingUiMethodTimestampPerf = "NON-UI Method";
                // With no UI frame the scan covers the whole array.
                for (int tcc = 0; ((tcc < steTimestampPerf.length) && (stUiTimestampPerf == null)); tcc++) {
                    if (steTimestampPerf[tcc].getClassName().contains(".ui.")) {
                        stUiTimestampPerf = steTimestampPerf[tcc];
                    }
                }
                if (stUiTimestampPerf != null) {
                    callingUiClassTimestampPerf = stUiTimestampPerf.getClassName();
                    callingUiMethodTimestampPerf = stUiTimestampPerf.getMethodName();
                }
                String messagePerfTimestampPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getTimestamp.
                perfLoggerTimestampMethod.log(Level.FINE, messagePerfTimestampPef, new Object[]{
                                "getTimestamp",
                                "tcORR",
                                callingUiClassTimestampPerf,
                                callingUiMethodTimestampPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisTimestamp)});
            }
        }
    }

    /**
     * Forwards a java.sql.Date for columnName to setDatex, passing null values on unchanged.
     */
    @Override
    public void setDate(String columnName, Date value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null until wrapped.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timing for the date write starts here.
        long currentTimeMillisSetDate = System.currentTimeMillis();
        try {
            this.tcORR.setDatex(columnName, value, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // The runtime cause replaces the EJBException.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerSetDateMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerSetDateMethod.isLoggable(Level.FINE)) {
                // FINE-only capture.
                StackTraceElement[] steSetDatePerf = new Exception().getStackTrace();
                StackTraceElement stUiSetDatePerf = null;
                String callingUiClassSetDatePerf = "NON-UI Class";
                String callingUiMethodSetDatePerf = "NON-UI Method";
                // The nearest .ui. frame is chosen.
                for (int ecc = 0; ((ecc < steSetDatePerf.length) && (stUiSetDatePerf == null)); ecc++) {
                    if (steSetDatePerf[ecc].getClassName().contains(".ui.")) {
                        stUiSetDatePerf = steSetDatePerf[ecc];
                    }
                }
                if (stUiSetDatePerf != null) {
                    callingUiClassSetDatePerf = stUiSetDatePerf.getClassName();
                    callingUiMethodSetDatePerf = stUiSetDatePerf.getMethodName();
                }
                String messagePerfSetDatePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged under setDate.
                perfLoggerSetDateMethod.log(Level.FINE, messagePerfSetDatePef, new Object[]{
                                "setDate",
                                "tcORR",
                                callingUiClassSetDatePerf,
                                callingUiMethodSetDatePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisSetDate)});
            }
        }
    }

    /**
     * Returns the tcError array that getErrorsx produces. A null or empty array is handed back as
     * it is, with no substitution.
     */
    @Override
    public tcError[] getErrors() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The context still goes out as null if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times the error fetch.
        long currentTimeMillisGetErrors = System.currentTimeMillis();

        try {
            // The array reference comes straight from the target, and the delegate makes no copy.
            return this.tcORR.getErrorsx(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Runtime causes are thrown unwrapped.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetErrorsMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetErrorsMethod.isLoggable(Level.FINE)) {
                // Captured only when FINE is enabled.
                StackTraceElement[] steGetErrorsPerf = new Exception().getStackTrace();
                StackTraceElement stUiGetErrorsPerf = null;
                String callingUiClassGetErrorsPerf = "NON-UI Class";
                String callingUiMethodGetErrorsPerf = "NON-UI Method";
                // The scan stops at the first matching frame.
                for (int gecounter = 0; ((gecounter < steGetErrorsPerf.length) && (stUiGetErrorsPerf == null)); gecounter++) {
                    if (steGetErrorsPerf[gecounter].getClassName().contains(".ui.")) {
                        stUiGetErrorsPerf = steGetErrorsPerf[gecounter];
                    }
                }
                if (stUiGetErrorsPerf != null) {
                    callingUiClassGetErrorsPerf = stUiGetErrorsPerf.getClassName();
                    callingUiMethodGetErrorsPerf = stUiGetErrorsPerf.getMethodName();
                }
                String messagePerfGetErrorsPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getErrors.
                perfLoggerGetErrorsMethod.log(Level.FINE, messagePerfGetErrorsPef, new Object[]{
                                "getErrors",
                                "tcORR",
                                callingUiClassGetErrorsPerf,
                                callingUiMethodGetErrorsPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetErrors)});
            }
        }
    }

    /**
     * Forwards a String value for columnName to setStringx. Empty and null strings are both sent
     * as they are.
     */
    @Override
    public void setString(String columnName, String value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null stays as the context if wrapping throws.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timing for setString starts after the wrap.
        long currentTimeMillisSetString = System.currentTimeMillis();
        try {
            this.tcORR.setStringx(columnName, value, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // An unchecked cause is thrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerSetStringMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerSetStringMethod.isLoggable(Level.FINE)) {
                // Stack capture happens only under FINE.
                StackTraceElement[] steSetStringPerf = new Exception().getStackTrace();
                StackTraceElement stUiSetStringPerf = null;
                String callingUiClassSetStringPerf = "NON-UI Class";
                String callingUiMethodSetStringPerf = "NON-UI Method";
                // The first .ui. frame ends the loop.
                for (int ssCounter = 0; ((ssCounter < steSetStringPerf.length) && (stUiSetStringPerf == null)); ssCounter++) {
                    if (steSetStringPerf[ssCounter].getClassName().contains(".ui.")) {
                        stUiSetStringPerf = steSetStringPerf[ssCounter];
                    }
                }
                if (stUiSetStringPerf != null) {
                    callingUiClassSetStringPerf = stUiSetStringPerf.getClassName();
                    callingUiMethodSetStringPerf = stUiSetStringPerf.getMethodName();
                }
                String messagePerfSetStringPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as setString.
                perfLoggerSetStringMethod.log(Level.FINE, messagePerfSetStringPef, new Object[]{
                                "setString",
                                "tcORR",
                                callingUiClassSetStringPerf,
                                callingUiMethodSetStringPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisSetString)});
            }
        }
    }

    /**
     * Returns the byte array that getByteArrayx yields for columnName, as the same reference,
     * without copying.
     */
    @Override
    public byte[] getByteArray(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null context is used if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times the byte-array read.
        long currentTimeMillisGetByteArray = System.currentTimeMillis();

        try {
            // A null array from the target is returned as null.
            return this.tcORR.getByteArrayx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Runtime causes bypass the wrapper.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetByteArrayMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetByteArrayMethod.isLoggable(Level.FINE)) {
                // FINE-gated capture.
                StackTraceElement[] steGetByteArrayPerf = new Exception().getStackTrace();
                StackTraceElement stUiGetByteArrayPerf = null;
                String callingUiClassGetByteArrayPerf = "NON-UI Class";
                String callingUiMethodGetByteArrayPerf = "NON-UI Method";
                // Ends at the first UI frame.
                for (int bar = 0; ((bar < steGetByteArrayPerf.length) && (stUiGetByteArrayPerf == null)); bar++) {
                    if (steGetByteArrayPerf[bar].getClassName().contains(".ui.")) {
                        stUiGetByteArrayPerf = steGetByteArrayPerf[bar];
                    }
                }
                if (stUiGetByteArrayPerf != null) {
                    callingUiClassGetByteArrayPerf = stUiGetByteArrayPerf.getClassName();
                    callingUiMethodGetByteArrayPerf = stUiGetByteArrayPerf.getMethodName();
                }
                String messagePerfGetByteArrayPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getByteArray.
                perfLoggerGetByteArrayMethod.log(Level.FINE, messagePerfGetByteArrayPef, new Object[]{
                                "getByteArray",
                                "tcORR",
                                callingUiClassGetByteArrayPerf,
                                callingUiMethodGetByteArrayPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetByteArray)});
            }
        }
    }

    /**
     * Forwards columnName and the isNull flag to setNullx. Both true and false are sent; the
     * delegate does not interpret the flag.
     */
    @Override
    public void setNull(String columnName, boolean isNull) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping throws.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times the setNullx call.
        long currentTimeMillisSetNull = System.currentTimeMillis();
        try {
            this.tcORR.setNullx(columnName, isNull, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // An unchecked cause is rethrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerSetNullMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerSetNullMethod.isLoggable(Level.FINE)) {
                // Captured only under FINE.
                StackTraceElement[] steSetNullPerf = new Exception().getStackTrace();
                StackTraceElement stUiSetNullPerf = null;
                String callingUiClassSetNullPerf = "NON-UI Class";
                String callingUiMethodSetNullPerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int snCounter = 0; ((snCounter < steSetNullPerf.length) && (stUiSetNullPerf == null)); snCounter++) {
                    if (steSetNullPerf[snCounter].getClassName().contains(".ui.")) {
                        stUiSetNullPerf = steSetNullPerf[snCounter];
                    }
                }
                if (stUiSetNullPerf != null) {
                    callingUiClassSetNullPerf = stUiSetNullPerf.getClassName();
                    callingUiMethodSetNullPerf = stUiSetNullPerf.getMethodName();
                }
                String messagePerfSetStringPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // The API field reads setNull, whatever the local variable names say.
                perfLoggerSetNullMethod.log(Level.FINE, messagePerfSetStringPef, new Object[]{
                                "setNull",
                                "tcORR",
                                callingUiClassSetNullPerf,
                                callingUiMethodSetNullPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisSetNull)});
            }
        }
    }

    /**
     * Returns the boolean that isNullx reports for columnName. The answer comes from the target on
     * every call and is not cached.
     */
    @Override
    public boolean isNull(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The call is still made with null if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the isNull timing.
        long currentTimeMillisIsNull = System.currentTimeMillis();

        try {
            return this.tcORR.isNullx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause surfaces directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerIsNullMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerIsNullMethod.isLoggable(Level.FINE)) {
                // FINE-only stack capture.
                StackTraceElement[] steIsNullPerf = new Exception().getStackTrace();
                StackTraceElement stUiIsNullPerf = null;
                String callingUiClassIsNullPerf = "NON-UI Class";
                String callingUiMethodIsNullPerf = "NON-UI Method";
                // The first matching frame is kept.
                for (int tcc = 0; ((tcc < steIsNullPerf.length) && (stUiIsNullPerf == null)); tcc++) {
                    if (steIsNullPerf[tcc].getClassName().contains(".ui.")) {
                        stUiIsNullPerf = steIsNullPerf[tcc];
                    }
                }
                if (stUiIsNullPerf != null) {
                    callingUiClassIsNullPerf = stUiIsNullPerf.getClassName();
                    callingUiMethodIsNullPerf = stUiIsNullPerf.getMethodName();
                }
                String messagePerfIsNullPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as isNull.
                perfLoggerIsNullMethod.log(Level.FINE, messagePerfIsNullPef, new Object[]{
                                "isNull",
                                "tcORR",
                                callingUiClassIsNullPerf,
                                callingUiMethodIsNullPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisIsNull)});
            }
        }
    }

    /**
     * Returns the int that getDataTypex gives for columnName. The code is passed through without
     * interpretation at this layer.
     */
    @Override
    public int getDataType(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null until wrapped.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times the type lookup.
        long currentTimeMillisGetDataType = System.currentTimeMillis();
        try {
            return this.tcORR.getDataTypex(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes are rethrown as they are.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetDataTypeMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetDataTypeMethod.isLoggable(Level.FINE)) {
                // The stack is captured under FINE only.
                StackTraceElement[] steGetDataTypePerf = new Exception().getStackTrace();
                StackTraceElement stUiGetDataTypePerf = null;
                String callingUiClassGetDataTypePerf = "NON-UI Class";
                String callingUiMethodGetDataTypePerf = "NON-UI Method";
                // The scan stops at the first .ui. frame.
                for (int tcc = 0; ((tcc < steGetDataTypePerf.length) && (stUiGetDataTypePerf == null)); tcc++) {
                    if (steGetDataTypePerf[tcc].getClassName().contains(".ui.")) {
                        stUiGetDataTypePerf = steGetDataTypePerf[tcc];
                    }
                }
                if (stUiGetDataTypePerf != null) {
                    callingUiClassGetDataTypePerf = stUiGetDataTypePerf.getClassName();
                    callingUiMethodGetDataTypePerf = stUiGetDataTypePerf.getMethodName();
                }
                String messagePerfGetDataTypePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getDataType.
                perfLoggerGetDataTypeMethod.log(Level.FINE, messagePerfGetDataTypePef, new Object[]{
                                "getDataType",
                                "tcORR",
                                callingUiClassGetDataTypePerf,
                                callingUiMethodGetDataTypePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetDataType)});
            }
        }
    }

    /**
     * Returns the java.sql.Date from getCurrentDatex, a separate remote method from getDatex, with
     * no conversion between the two here.
     */
    @Override
    public Date getCurrentDate(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null context is sent if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timing for getCurrentDate begins.
        long currentTimeMillisGetCurrentDate = System.currentTimeMillis();
        try {
            return this.tcORR.getCurrentDatex(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause is thrown in place of the wrapper.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetCurrentDateMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetCurrentDateMethod.isLoggable(Level.FINE)) {
                // FINE-gated capture.
                StackTraceElement[] steGetCurrentDatePerf = new Exception().getStackTrace();
                StackTraceElement stUiGetCurrentDatePerf = null;
                String callingUiClassGetCurrentDatePerf = "NON-UI Class";
                String callingUiMethodGetCurrentDatePerf = "NON-UI Method";
                // The first UI frame ends the scan.
                for (int gcd = 0; ((gcd < steGetCurrentDatePerf.length) && (stUiGetCurrentDatePerf == null)); gcd++) {
                    if (steGetCurrentDatePerf[gcd].getClassName().contains(".ui.")) {
                        stUiGetCurrentDatePerf = steGetCurrentDatePerf[gcd];
                    }
                }
                if (stUiGetCurrentDatePerf != null) {
                    callingUiClassGetCurrentDatePerf = stUiGetCurrentDatePerf.getClassName();
                    callingUiMethodGetCurrentDatePerf = stUiGetCurrentDatePerf.getMethodName();
                }
                String messagePerfGetCurrentDatePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getCurrentDate.
                perfLoggerGetCurrentDateMethod.log(Level.FINE, messagePerfGetCurrentDatePef, new Object[]{
                                "getCurrentDate",
                                "tcORR",
                                callingUiClassGetCurrentDatePerf,
                                callingUiMethodGetCurrentDatePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetCurrentDate)});
            }
        }
    }

    /**
     * Returns the String that getSqlTextx yields for columnName, unchanged.
     */
    @Override
    public String getSqlText(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping throws.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getSqlText.
        long currentTimeMillisGetSqlText = System.currentTimeMillis();
        try {
            return this.tcORR.getSqlTextx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes propagate directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetSqlTextMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetSqlTextMethod.isLoggable(Level.FINE)) {
                // Captured only when FINE is on.
                StackTraceElement[] steGetSqlTextPerf = new Exception().getStackTrace();
                StackTraceElement stUiGetSqlTextPerf = null;
                String callingUiClassGetSqlTextPerf = "NON-UI Class";
                String callingUiMethodGetSqlTextPerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int gstc = 0; ((gstc < steGetSqlTextPerf.length) && (stUiGetSqlTextPerf == null)); gstc++) {
                    if (steGetSqlTextPerf[gstc].getClassName().contains(".ui.")) {
                        stUiGetSqlTextPerf = steGetSqlTextPerf[gstc];
                    }
                }
                if (stUiGetSqlTextPerf != null) {
                    callingUiClassGetSqlTextPerf = stUiGetSqlTextPerf.getClassName();
                    callingUiMethodGetSqlTextPerf = stUiGetSqlTextPerf.getMethodName();
                }
                String messagePerfGetSqlTextPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getSqlText.
                perfLoggerGetSqlTextMethod.log(Level.FINE, messagePerfGetSqlTextPef, new Object[]{
                                "getSqlText",
                                "tcORR",
                                callingUiClassGetSqlTextPerf,
                                callingUiMethodGetSqlTextPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetSqlText)});
            }
        }
    }

    /**
     * Returns the tcError array from getRejectionsx. This is a separate remote call from
     * getErrorsx, and its result is returned without merging or copying.
     */
    @Override
    public tcError[] getRejections() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The context is null if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts timing the rejection fetch.
        long currentTimeMillisGetRejections = System.currentTimeMillis();

        try {
            return this.tcORR.getRejectionsx(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause replaces the EJBException.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetRejectionsMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetRejectionsMethod.isLoggable(Level.FINE)) {
                // FINE-only capture.
                StackTraceElement[] steGetRejectionsPerf = new Exception().getStackTrace();
                StackTraceElement stUiGetRejectionsPerf = null;
                String callingUiClassGetRejectionsPerf = "NON-UI Class";
                String callingUiMethodGetRejectionsPerf = "NON-UI Method";
                // Ends at the nearest .ui. frame.
                for (int rcounter = 0; ((rcounter < steGetRejectionsPerf.length) && (stUiGetRejectionsPerf == null)); rcounter++) {
                    if (steGetRejectionsPerf[rcounter].getClassName().contains(".ui.")) {
                        stUiGetRejectionsPerf = steGetRejectionsPerf[rcounter];
                    }
                }
                if (stUiGetRejectionsPerf != null) {
                    callingUiClassGetRejectionsPerf = stUiGetRejectionsPerf.getClassName();
                    callingUiMethodGetRejectionsPerf = stUiGetRejectionsPerf.getMethodName();
                }
                String messagePerfGetRejectionsPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getRejections.
                perfLoggerGetRejectionsMethod.log(Level.FINE, messagePerfGetRejectionsPef, new Object[]{
                                "getRejections",
                                "tcORR",
                                callingUiClassGetRejectionsPerf,
                                callingUiMethodGetRejectionsPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetRejections)});
            }
        }
    }

    /**
     * Sends tableName to setTableNamex. The delegate keeps no copy, so getTableName later asks the
     * target again.
     */
    @Override
    public void setTableName(String tableName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null stays as the context on a wrapping failure.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times setTableName.
        long currentTimeMillisSetTableName = System.currentTimeMillis();
        try {
            this.tcORR.setTableNamex(tableName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes are thrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerSetTableNameMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerSetTableNameMethod.isLoggable(Level.FINE)) {
                // Captured under FINE only.
                StackTraceElement[] steSetTableNamePerf = new Exception().getStackTrace();
                StackTraceElement stUiSetTableNamePerf = null;
                String callingUiClassSetTableNamePerf = "NON-UI Class";
                String callingUiMethodSetTableNamePerf = "NON-UI Method";
                // The first matching frame ends the loop.
                for (int stncounter = 0; ((stncounter < steSetTableNamePerf.length) && (stUiSetTableNamePerf == null)); stncounter++) {
                    if (steSetTableNamePerf[stncounter].getClassName().contains(".ui.")) {
                        stUiSetTableNamePerf = steSetTableNamePerf[stncounter];
                    }
                }
                if (stUiSetTableNamePerf != null) {
                    callingUiClassSetTableNamePerf = stUiSetTableNamePerf.getClassName();
                    callingUiMethodSetTableNamePerf = stUiSetTableNamePerf.getMethodName();
                }
                String messagePerfSetTableNamePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as setTableName.
                perfLoggerSetTableNameMethod.log(Level.FINE, messagePerfSetTableNamePef, new Object[]{
                                "setTableName",
                                "tcORR",
                                callingUiClassSetTableNamePerf,
                                callingUiMethodSetTableNamePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisSetTableName)});
            }
        }
    }

    /**
     * Returns the table name held by the target through getTableNamex. It reflects the target's
     * state, not a value cached by this delegate.
     */
    @Override
    public String getTableName() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null context is sent if wrapping throws.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getTableName.
        long currentTimeMillisGetTableName = System.currentTimeMillis();
        try {
            return this.tcORR.getTableNamex(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Runtime causes surface unwrapped.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetTableNameMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetTableNameMethod.isLoggable(Level.FINE)) {
                // FINE-gated capture.
                StackTraceElement[] steGetTableNamePerf = new Exception().getStackTrace();
                StackTraceElement stUiGetTableNamePerf = null;
                String callingUiClassGetTableNamePerf = "NON-UI Class";
                String callingUiMethodGetTableNamePerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int stncounter = 0; ((stncounter < steGetTableNamePerf.length) && (stUiGetTableNamePerf == null)); stncounter++) {
                    if (steGetTableNamePerf[stncounter].getClassName().contains(".ui.")) {
                        stUiGetTableNamePerf = steGetTableNamePerf[stncounter];
                    }
                }
                if (stUiGetTableNamePerf != null) {
                    callingUiClassGetTableNamePerf = stUiGetTableNamePerf.getClassName();
                    callingUiMethodGetTableNamePerf = stUiGetTableNamePerf.getMethodName();
                }
                String messagePerfGetTableNamePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getTableName.
                perfLoggerGetTableNameMethod.log(Level.FINE, messagePerfGetTableNamePef, new Object[]{
                                "getTableName",
                                "tcORR",
                                callingUiClassGetTableNamePerf,
                                callingUiMethodGetTableNamePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetTableName)});
            }
        }
    }

    /**
     * Returns the boolean from okayToUpdatex, sending only the context.
     */
    @Override
    public boolean okayToUpdate() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts timing okayToUpdate.
        long currentTimeMillisOkayToUpdate = System.currentTimeMillis();

        try {
            return this.tcORR.okayToUpdatex(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // An unchecked cause is thrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerokayToUpdateMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerokayToUpdateMethod.isLoggable(Level.FINE)) {
                // The stack is captured only under FINE.
                StackTraceElement[] steokayToUpdatePerf = new Exception().getStackTrace();
                StackTraceElement stUiokayToUpdatePerf = null;
                String callingUiClassokayToUpdatePerf = "NON-UI Class";
                String callingUiMethodokayToUpdatePerf = "NON-UI Method";
                // The first UI frame wins.
                for (int stncounter = 0; ((stncounter < steokayToUpdatePerf.length) && (stUiokayToUpdatePerf == null)); stncounter++) {
                    if (steokayToUpdatePerf[stncounter].getClassName().contains(".ui.")) {
                        stUiokayToUpdatePerf = steokayToUpdatePerf[stncounter];
                    }
                }
                if (stUiokayToUpdatePerf != null) {
                    callingUiClassokayToUpdatePerf = stUiokayToUpdatePerf.getClassName();
                    callingUiMethodokayToUpdatePerf = stUiokayToUpdatePerf.getMethodName();
                }
                String messagePerfokayToUpdatePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as okayToUpdate.
                perfLoggerokayToUpdateMethod.log(Level.FINE, messagePerfokayToUpdatePef, new Object[]{
                                "okayToUpdate",
                                "tcORR",
                                callingUiClassokayToUpdatePerf,
                                callingUiMethodokayToUpdatePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisOkayToUpdate)});
            }
        }
    }

    /**
     * Returns the boolean from hasErrorx. The answer is asked of the target on each call and is
     * not derived from getErrors here.
     */
    @Override
    public boolean hasError() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The context stays null if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times hasError.
        long currentTimeMillishasError = System.currentTimeMillis();

        try {
            return this.tcORR.hasErrorx(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause is rethrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerhasErrorMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerhasErrorMethod.isLoggable(Level.FINE)) {
                // FINE-only capture.
                StackTraceElement[] stehasErrorPerf = new Exception().getStackTrace();
                StackTraceElement stUihasErrorPerf = null;
                String callingUiClasshasErrorPerf = "NON-UI Class";
                String callingUiMethodhasErrorPerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int hecounter = 0; ((hecounter < stehasErrorPerf.length) && (stUihasErrorPerf == null)); hecounter++) {
                    if (stehasErrorPerf[hecounter].getClassName().contains(".ui.")) {
                        stUihasErrorPerf = stehasErrorPerf[hecounter];
                    }
                }
                if (stUihasErrorPerf != null) {
                    callingUiClasshasErrorPerf = stUihasErrorPerf.getClassName();
                    callingUiMethodhasErrorPerf = stUihasErrorPerf.getMethodName();
                }
                String messagePerfhasErrorPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as hasError.
                perfLoggerhasErrorMethod.log(Level.FINE, messagePerfhasErrorPef, new Object[]{
                                "hasError",
                                "tcORR",
                                callingUiClasshasErrorPerf,
                                callingUiMethodhasErrorPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillishasError)});
            }
        }
    }

    /**
     * Returns the String from getCurrentStringx for columnName, a separate remote method from
     * getStringx, unchanged.
     */
    @Override
    public String getCurrentString(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null until wrapped.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getCurrentString.
        long currentTimeMillisGetCurrentString = System.currentTimeMillis();

        try {
            return this.tcORR.getCurrentStringx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes bypass the wrapper.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetCurrentStringMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetCurrentStringMethod.isLoggable(Level.FINE)) {
                // Captured only when FINE is enabled.
                StackTraceElement[] steGetCurrentStringPerf = new Exception().getStackTrace();
                StackTraceElement stUiGetCurrentStringPerf = null;
                String callingUiClassGetCurrentStringPerf = "NON-UI Class";
                String callingUiMethodGetCurrentStringPerf = "NON-UI Method";
                // Ends at the first .ui. frame.
                for (int gstcounter = 0; ((gstcounter < steGetCurrentStringPerf.length) && (stUiGetCurrentStringPerf == null)); gstcounter++) {
                    if (steGetCurrentStringPerf[gstcounter].getClassName().contains(".ui.")) {
                        stUiGetCurrentStringPerf = steGetCurrentStringPerf[gstcounter];
                    }
                }
                if (stUiGetCurrentStringPerf != null) {
                    callingUiClassGetCurrentStringPerf = stUiGetCurrentStringPerf.getClassName();
                    callingUiMethodGetCurrentStringPerf = stUiGetCurrentStringPerf.getMethodName();
                }
                String messagePerfGetCurrentStringPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getCurrentString.
                perfLoggerGetCurrentStringMethod.log(Level.FINE, messagePerfGetCurrentStringPef, new Object[]{
                                "getCurrentString",
                                "tcORR",
                                callingUiClassGetCurrentStringPerf,
                                callingUiMethodGetCurrentStringPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetCurrentString)});
            }
        }
    }

    /**
     * Returns the int from getCurrentIntx for columnName, as received.
     */
    @Override
    public int getCurrentInt(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null context is used if wrapping throws.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getCurrentInt.
        long currentTimeMillisGetCurrentInt = System.currentTimeMillis();

        try {
            return this.tcORR.getCurrentIntx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause is thrown in place of the wrapper.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetCurrentIntMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetCurrentIntMethod.isLoggable(Level.FINE)) {
                // FINE-gated capture.
                StackTraceElement[] steGetCurrentIntPerf = new Exception().getStackTrace();
                StackTraceElement stUiGetCurrentIntPerf = null;
                String callingUiClassGetCurrentIntPerf = "NON-UI Class";
                String callingUiMethodGetCurrentIntPerf = "NON-UI Method";
                // The first matching frame ends the scan.
                for (int gstcounter = 0; ((gstcounter < steGetCurrentIntPerf.length) && (stUiGetCurrentIntPerf == null)); gstcounter++) {
                    if (steGetCurrentIntPerf[gstcounter].getClassName().contains(".ui.")) {
                        stUiGetCurrentIntPerf = steGetCurrentIntPerf[gstcounter];
                    }
                }
                if (stUiGetCurrentIntPerf != null) {
                    callingUiClassGetCurrentIntPerf = stUiGetCurrentIntPerf.getClassName();
                    callingUiMethodGetCurrentIntPerf = stUiGetCurrentIntPerf.getMethodName();
                }
                String messagePerfGetCurrentIntPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getCurrentInt.
                perfLoggerGetCurrentIntMethod.log(Level.FINE, messagePerfGetCurrentIntPef, new Object[]{
                                "getCurrentInt",
                                "tcORR",
                                callingUiClassGetCurrentIntPerf,
                                callingUiMethodGetCurrentIntPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetCurrentInt)});
            }
        }
    }

    /**
     * Returns the boolean that isInsertingx reports, sending only the context.
     */
    @Override
    public boolean isInserting() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null on a wrapping failure.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times isInserting.
        long currentTimeMillisIsInserting = System.currentTimeMillis();

        try {
            return this.tcORR.isInsertingx(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes are thrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerIsInsertingMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerIsInsertingMethod.isLoggable(Level.FINE)) {
                // Captured under FINE only.
                StackTraceElement[] steIsInsertingPerf = new Exception().getStackTrace();
                StackTraceElement stUiIsInsertingPerf = null;
                String callingUiClassIsInsertingPerf = "NON-UI Class";
                String callingUiMethodIsInsertingPerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int istcounter = 0; ((istcounter < steIsInsertingPerf.length) && (stUiIsInsertingPerf == null)); istcounter++) {
                    if (steIsInsertingPerf[istcounter].getClassName().contains(".ui.")) {
                        stUiIsInsertingPerf = steIsInsertingPerf[istcounter];
                    }
                }
                if (stUiIsInsertingPerf != null) {
                    callingUiClassIsInsertingPerf = stUiIsInsertingPerf.getClassName();
                    callingUiMethodIsInsertingPerf = stUiIsInsertingPerf.getMethodName();
                }
                String messagePerfIsInsertingPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as isInserting.
                perfLoggerIsInsertingMethod.log(Level.FINE, messagePerfIsInsertingPef, new Object[]{
                                "isInserting",
                                "tcORR",
                                callingUiClassIsInsertingPerf,
                                callingUiMethodIsInsertingPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisIsInserting)});
            }
        }
    }

    /**
     * Returns the boolean from isUpdatingx, asked of the target on each call.
     */
    @Override
    public boolean isUpdating() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The context stays null if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times isUpdating.
        long currentTimeMillisIsUpdating = System.currentTimeMillis();

        try {
            return this.tcORR.isUpdatingx(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause surfaces unwrapped.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerIsUpdatingMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerIsUpdatingMethod.isLoggable(Level.FINE)) {
                // FINE-only capture.
                StackTraceElement[] steIsUpdatingPerf = new Exception().getStackTrace();
                StackTraceElement stUiIsUpdatingPerf = null;
                String callingUiClassIsUpdatingPerf = "NON-UI Class";
                String callingUiMethodIsUpdatingPerf = "NON-UI Method";
                // The nearest UI frame is chosen.
                for (int iustcounter = 0; ((iustcounter < steIsUpdatingPerf.length) && (stUiIsUpdatingPerf == null)); iustcounter++) {
                    if (steIsUpdatingPerf[iustcounter].getClassName().contains(".ui.")) {
                        stUiIsUpdatingPerf = steIsUpdatingPerf[iustcounter];
                    }
                }
                if (stUiIsUpdatingPerf != null) {
                    callingUiClassIsUpdatingPerf = stUiIsUpdatingPerf.getClassName();
                    callingUiMethodIsUpdatingPerf = stUiIsUpdatingPerf.getMethodName();
                }
                String messagePerfIsUpdatingPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as isUpdating.
                perfLoggerIsUpdatingMethod.log(Level.FINE, messagePerfIsUpdatingPef, new Object[]{
                                "isUpdating",
                                "tcORR",
                                callingUiClassIsUpdatingPerf,
                                callingUiMethodIsUpdatingPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisIsUpdating)});
            }
        }
    }

    /**
     * Sends keyName to setKeyNamex. No copy is kept here, so getKeyName reads it back from the
     * target.
     */
    @Override
    public void setKeyName(String keyName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping throws.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times setKeyName.
        long currentTimeMillisSetKeyName = System.currentTimeMillis();
        try {
            this.tcORR.setKeyNamex(keyName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes propagate directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerSetKeyNameMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerSetKeyNameMethod.isLoggable(Level.FINE)) {
                // The stack is captured only under FINE.
                StackTraceElement[] steSetKeyNamePerf = new Exception().getStackTrace();
                StackTraceElement stUiSetKeyNamePerf = null;
                String callingUiClassSetKeyNamePerf = "NON-UI Class";
                String callingUiMethodSetKeyNamePerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int sktcounter = 0; ((sktcounter < steSetKeyNamePerf.length) && (stUiSetKeyNamePerf == null)); sktcounter++) {
                    if (steSetKeyNamePerf[sktcounter].getClassName().contains(".ui.")) {
                        stUiSetKeyNamePerf = steSetKeyNamePerf[sktcounter];
                    }
                }
                if (stUiSetKeyNamePerf != null) {
                    callingUiClassSetKeyNamePerf = stUiSetKeyNamePerf.getClassName();
                    callingUiMethodSetKeyNamePerf = stUiSetKeyNamePerf.getMethodName();
                }
                String messagePerfSetKeyNamePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as setKeyName.
                perfLoggerSetKeyNameMethod.log(Level.FINE, messagePerfSetKeyNamePef, new Object[]{
                                "setKeyName",
                                "tcORR",
                                callingUiClassSetKeyNamePerf,
                                callingUiMethodSetKeyNamePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisSetKeyName)});
            }
        }
    }

    /**
     * Returns the key name from getKeyNamex, whatever the target currently holds.
     */
    @Override
    public String getKeyName() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null context is sent if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getKeyName.
        long currentTimeMillisGetKeyName = System.currentTimeMillis();
        try {
            return this.tcORR.getKeyNamex(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause replaces the EJBException.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetKeyNameMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetKeyNameMethod.isLoggable(Level.FINE)) {
                // FINE-gated capture.
                StackTraceElement[] steGetKeyNamePerf = new Exception().getStackTrace();
                StackTraceElement stUiGetKeyNamePerf = null;
                String callingUiClassGetKeyNamePerf = "NON-UI Class";
                String callingUiMethodGetKeyNamePerf = "NON-UI Method";
                // The first matching frame ends the loop.
                for (int gktcounter = 0; ((gktcounter < steGetKeyNamePerf.length) && (stUiGetKeyNamePerf == null)); gktcounter++) {
                    if (steGetKeyNamePerf[gktcounter].getClassName().contains(".ui.")) {
                        stUiGetKeyNamePerf = steGetKeyNamePerf[gktcounter];
                    }
                }
                if (stUiGetKeyNamePerf != null) {
                    callingUiClassGetKeyNamePerf = stUiGetKeyNamePerf.getClassName();
                    callingUiMethodGetKeyNamePerf = stUiGetKeyNamePerf.getMethodName();
                }
                String messagePerfGetKeyNamePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getKeyName.
                perfLoggerGetKeyNameMethod.log(Level.FINE, messagePerfGetKeyNamePef, new Object[]{
                                "getKeyName",
                                "tcORR",
                                callingUiClassGetKeyNamePerf,
                                callingUiMethodGetKeyNamePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetKeyName)});
            }
        }
    }

    /**
     * Returns the boolean from isDeletingx, with only the context sent.
     */
    @Override
    public boolean isDeleting() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null until wrapping succeeds.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times isDeleting.
        long currentTimeMillisIsDeleting = System.currentTimeMillis();

        try {
            return this.tcORR.isDeletingx(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes are thrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerIsDeletingMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerIsDeletingMethod.isLoggable(Level.FINE)) {
                // Captured only when FINE is loggable.
                StackTraceElement[] steIsDeletingPerf = new Exception().getStackTrace();
                StackTraceElement stUiIsDeletingPerf = null;
                String callingUiClassIsDeletingPerf = "NON-UI Class";
                String callingUiMethodIsDeletingPerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int idtcounter = 0; ((idtcounter < steIsDeletingPerf.length) && (stUiIsDeletingPerf == null)); idtcounter++) {
                    if (steIsDeletingPerf[idtcounter].getClassName().contains(".ui.")) {
                        stUiIsDeletingPerf = steIsDeletingPerf[idtcounter];
                    }
                }
                if (stUiIsDeletingPerf != null) {
                    callingUiClassIsDeletingPerf = stUiIsDeletingPerf.getClassName();
                    callingUiMethodIsDeletingPerf = stUiIsDeletingPerf.getMethodName();
                }
                String messagePerfIsDeletingPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as isDeleting.
                perfLoggerIsDeletingMethod.log(Level.FINE, messagePerfIsDeletingPef, new Object[]{
                                "isDeleting",
                                "tcORR",
                                callingUiClassIsDeletingPerf,
                                callingUiMethodIsDeletingPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisIsDeleting)});
            }
        }
    }

    /**
     * Returns the boolean from okayToInsertx, asked of the target on every call.
     */
    @Override
    public boolean okayToInsert() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The context stays null if wrapping throws.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times okayToInsert.
        long currentTimeMillisokayToInsert = System.currentTimeMillis();

        try {
            return this.tcORR.okayToInsertx(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause is rethrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerokayToInsertMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerokayToInsertMethod.isLoggable(Level.FINE)) {
                // FINE-only capture.
                StackTraceElement[] steokayToInsertPerf = new Exception().getStackTrace();
                StackTraceElement stUiokayToInsertPerf = null;
                String callingUiClassokayToInsertPerf = "NON-UI Class";
                String callingUiMethodokayToInsertPerf = "NON-UI Method";
                // The first UI frame ends the scan.
                for (int oticounter = 0; ((oticounter < steokayToInsertPerf.length) && (stUiokayToInsertPerf == null)); oticounter++) {
                    if (steokayToInsertPerf[oticounter].getClassName().contains(".ui.")) {
                        stUiokayToInsertPerf = steokayToInsertPerf[oticounter];
                    }
                }

                if (stUiokayToInsertPerf != null) {
                    callingUiClassokayToInsertPerf = stUiokayToInsertPerf.getClassName();
                    callingUiMethodokayToInsertPerf = stUiokayToInsertPerf.getMethodName();
                }
                String messagePerfokayToInsertPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as okayToInsert.
                perfLoggerokayToInsertMethod.log(Level.FINE, messagePerfokayToInsertPef, new Object[]{
                                "okayToInsert",
                                "tcORR",
                                callingUiClassokayToInsertPerf,
                                callingUiMethodokayToInsertPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisokayToInsert)});
            }
        }
    }

    /**
     * Returns the boolean from okayToDeletex, with only the context sent.
     */
    @Override
    public boolean okayToDelete() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times okayToDelete.
        long currentTimeMillisokayToDelete = System.currentTimeMillis();

        try {
            return this.tcORR.okayToDeletex(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes bypass the wrapper.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerokayToDeleteMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerokayToDeleteMethod.isLoggable(Level.FINE)) {
                // Captured under FINE only.
                StackTraceElement[] steokayToDeletePerf = new Exception().getStackTrace();
                StackTraceElement stUiokayToDeletePerf = null;
                String callingUiClassokayToDeletePerf = "NON-UI Class";
                String callingUiMethodokayToDeletePerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int odtcounter = 0; ((odtcounter < steokayToDeletePerf.length) && (stUiokayToDeletePerf == null)); odtcounter++) {
                    if (steokayToDeletePerf[odtcounter].getClassName().contains(".ui.")) {
                        stUiokayToDeletePerf = steokayToDeletePerf[odtcounter];
                    }
                }
                if (stUiokayToDeletePerf != null) {
                    callingUiClassokayToDeletePerf = stUiokayToDeletePerf.getClassName();
                    callingUiMethodokayToDeletePerf = stUiokayToDeletePerf.getMethodName();
                }

                String messagePerfokayToDeletePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as okayToDelete.
                perfLoggerokayToDeleteMethod.log(Level.FINE, messagePerfokayToDeletePef, new Object[]{
                                "okayToDelete",
                                "tcORR",
                                callingUiClassokayToDeletePerf,
                                callingUiMethodokayToDeletePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisokayToDelete)});
            }
        }
    }

    /**
     * Returns the int code from getSqlOperationx. The code is not mapped or checked at this layer.
     */
    @Override
    public int getSqlOperation() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null context is sent if wrapping throws.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getSqlOperation.
        long currentTimeMillisGetSqlOp = System.currentTimeMillis();

        try {
            return this.tcORR.getSqlOperationx(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause surfaces directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetSqlOpMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetSqlOpMethod.isLoggable(Level.FINE)) {
                // FINE-gated capture.
                StackTraceElement[] steGetSqlOpPerf = new Exception().getStackTrace();
                StackTraceElement stUiGetSqlOpPerf = null;
                String callingUiClassGetSqlOpPerf = "NON-UI Class";
                String callingUiMethodGetSqlOpPerf = "NON-UI Method";
                // The first matching frame wins.
                for (int gotcounter = 0; ((gotcounter < steGetSqlOpPerf.length) && (stUiGetSqlOpPerf == null)); gotcounter++) {
                    if (steGetSqlOpPerf[gotcounter].getClassName().contains(".ui.")) {
                        stUiGetSqlOpPerf = steGetSqlOpPerf[gotcounter];
                    }
                }
                if (stUiGetSqlOpPerf != null) {
                    callingUiClassGetSqlOpPerf = stUiGetSqlOpPerf.getClassName();
                    callingUiMethodGetSqlOpPerf = stUiGetSqlOpPerf.getMethodName();
                }

                String messagePerfGetSqlOpPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getSqlOperation.
                perfLoggerGetSqlOpMethod.log(Level.FINE, messagePerfGetSqlOpPef, new Object[]{
                                "getSqlOperation",
                                "tcORR",
                                callingUiClassGetSqlOpPerf,
                                callingUiMethodGetSqlOpPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetSqlOp)});
            }
        }
    }

    /**
     * Returns the byte array from getCurrentByteArrayx for columnName, as the same reference, with
     * no copy.
     */
    @Override
    public byte[] getCurrentByteArray(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null until wrapped.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getCurrentByteArray.
        long currentTimeMillisGetCurrentByteArray = System.currentTimeMillis();

        try {
            return this.tcORR.getCurrentByteArrayx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes are thrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetCurrentByteArrayMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetCurrentByteArrayMethod.isLoggable(Level.FINE)) {
                // The stack is captured only under FINE.
                StackTraceElement[] steGetCurrentByteArrayPerf = new Exception().getStackTrace();
                StackTraceElement stUiGetCurrentByteArrayPerf = null;
                String callingUiClassGetCurrentByteArrayPerf = "NON-UI Class";
                String callingUiMethodGetCurrentByteArrayPerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int gbatcounter = 0; ((gbatcounter < steGetCurrentByteArrayPerf.length) && (stUiGetCurrentByteArrayPerf == null)); gbatcounter++) {
                    if (steGetCurrentByteArrayPerf[gbatcounter].getClassName().contains(".ui.")) {
                        stUiGetCurrentByteArrayPerf = steGetCurrentByteArrayPerf[gbatcounter];
                    }
                }

                if (stUiGetCurrentByteArrayPerf != null) {
                    callingUiClassGetCurrentByteArrayPerf = stUiGetCurrentByteArrayPerf.getClassName();
                    callingUiMethodGetCurrentByteArrayPerf = stUiGetCurrentByteArrayPerf.getMethodName();
                }
                String messagePerfGetCurrentByteArrayPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getCurrentByteArray.
                perfLoggerGetCurrentByteArrayMethod.log(Level.FINE, messagePerfGetCurrentByteArrayPef, new Object[]{
                                "getCurrentByteArray",
                                "tcORR",
                                callingUiClassGetCurrentByteArrayPerf,
                                callingUiMethodGetCurrentByteArrayPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetCurrentByteArray)});
            }
        }
    }

    /**
     * Sends a byte array for columnName to setByteArrayx. The reference is passed as received, and
     * null or empty arrays are forwarded unchanged.
     */
    @Override
    public void setByteArray(String columnName, byte[] value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The context stays null if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times setByteArray.
        long currentTimeMillisSetByteArray = System.currentTimeMillis();

        try {
            this.tcORR.setByteArrayx(columnName, value, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause replaces the wrapper.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerSetByteArrayMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerSetByteArrayMethod.isLoggable(Level.FINE)) {
                // FINE-only capture.
                StackTraceElement[] steSetByteArrayPerf = new Exception().getStackTrace();
                StackTraceElement stUiSetByteArrayPerf = null;
                String callingUiClassSetByteArrayPerf = "NON-UI Class";
                String callingUiMethodSetByteArrayPerf = "NON-UI Method";
                // Ends at the nearest UI frame.
                for (int sbatcounter = 0; ((sbatcounter < steSetByteArrayPerf.length) && (stUiSetByteArrayPerf == null)); sbatcounter++) {
                    if (steSetByteArrayPerf[sbatcounter].getClassName().contains(".ui.")) {
                        stUiSetByteArrayPerf = steSetByteArrayPerf[sbatcounter];
                    }
                }

                if (stUiSetByteArrayPerf != null) {
                    callingUiClassSetByteArrayPerf = stUiSetByteArrayPerf.getClassName();
                    callingUiMethodSetByteArrayPerf = stUiSetByteArrayPerf.getMethodName();
                }
                String messagePerfSetByteArrayPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as setByteArray.
                perfLoggerSetByteArrayMethod.log(Level.FINE, messagePerfSetByteArrayPef, new Object[]{
                                "setByteArray",
                                "tcORR",
                                callingUiClassSetByteArrayPerf,
                                callingUiMethodSetByteArrayPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisSetByteArray)});
            }
        }
    }

    /**
     * Returns the double from getCurrentDoublex for columnName, without rounding.
     */
    @Override
    public double getCurrentDouble(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping throws.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getCurrentDouble.
        long currentTimeMillisGetCurrentDouble = System.currentTimeMillis();

        try {
            return this.tcORR.getCurrentDoublex(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes propagate unwrapped.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetCurrentDoubleMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetCurrentDoubleMethod.isLoggable(Level.FINE)) {
                // Captured only when FINE is on.
                StackTraceElement[] steGetCurrentDoublePerf = new Exception().getStackTrace();
                StackTraceElement stUiGetCurrentDoublePerf = null;
                String callingUiClassGetCurrentDoublePerf = "NON-UI Class";
                String callingUiMethodGetCurrentDoublePerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int gdTCounter = 0; ((gdTCounter < steGetCurrentDoublePerf.length) && (stUiGetCurrentDoublePerf == null)); gdTCounter++) {
                    if (steGetCurrentDoublePerf[gdTCounter].getClassName().contains(".ui.")) {
                        stUiGetCurrentDoublePerf = steGetCurrentDoublePerf[gdTCounter];
                    }
                }

                if (stUiGetCurrentDoublePerf != null) {
                    callingUiClassGetCurrentDoublePerf = stUiGetCurrentDoublePerf.getClassName();
                    callingUiMethodGetCurrentDoublePerf = stUiGetCurrentDoublePerf.getMethodName();
                }
                String messagePerfGetCurrentDoublePef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getCurrentDouble.
                perfLoggerGetCurrentDoubleMethod.log(Level.FINE, messagePerfGetCurrentDoublePef, new Object[]{
                                "getCurrentDouble",
                                "tcORR",
                                callingUiClassGetCurrentDoublePerf,
                                callingUiMethodGetCurrentDoublePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetCurrentDouble)});
            }
        }
    }

    /**
     * Returns the long from getCurrentLongx for columnName, unchanged.
     */
    @Override
    public long getCurrentLong(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null context is used on a wrapping failure.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getCurrentLong.
        long currentTimeMillisGetCurrentLong = System.currentTimeMillis();

        try {
            return this.tcORR.getCurrentLongx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause is thrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetCurrentLongMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetCurrentLongMethod.isLoggable(Level.FINE)) {
                // FINE-gated capture.
                StackTraceElement[] steGetCurrentLongPerf = new Exception().getStackTrace();
                StackTraceElement stUiGetCurrentLongPerf = null;
                String callingUiClassGetCurrentLongPerf = "NON-UI Class";
                String callingUiMethodGetCurrentLongPerf = "NON-UI Method";
                // The first matching frame ends the loop.
                for (int gltcounter = 0; ((gltcounter < steGetCurrentLongPerf.length) && (stUiGetCurrentLongPerf == null)); gltcounter++) {
                    if (steGetCurrentLongPerf[gltcounter].getClassName().contains(".ui.")) {
                        stUiGetCurrentLongPerf = steGetCurrentLongPerf[gltcounter];
                    }
                }

                if (stUiGetCurrentLongPerf != null) {
                    callingUiClassGetCurrentLongPerf = stUiGetCurrentLongPerf.getClassName();
                    callingUiMethodGetCurrentLongPerf = stUiGetCurrentLongPerf.getMethodName();
                }
                String messagePerfGetCurrentLongPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getCurrentLong.
                perfLoggerGetCurrentLongMethod.log(Level.FINE, messagePerfGetCurrentLongPef, new Object[]{
                                "getCurrentLong",
                                "tcORR",
                                callingUiClassGetCurrentLongPerf,
                                callingUiMethodGetCurrentLongPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetCurrentLong)});
            }
        }
    }

    /**
     * Returns the boolean from hasColumnx for columnName. Each check is a fresh remote call, with
     * no local cache.
     */
    @Override
    public boolean hasColumn(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null until wrapping succeeds.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times hasColumn.
        long currentTimeMillisHasColumn = System.currentTimeMillis();

        try {
            return this.tcORR.hasColumnx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes surface unwrapped.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerHasColumnMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerHasColumnMethod.isLoggable(Level.FINE)) {
                // The stack is captured under FINE only.
                StackTraceElement[] steHasColumnPerf = new Exception().getStackTrace();
                StackTraceElement stUiHasColumnPerf = null;
                String callingUiClassHasColumnPerf = "NON-UI Class";
                String callingUiMethodHasColumnPerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int hctcounter = 0; ((hctcounter < steHasColumnPerf.length) && (stUiHasColumnPerf == null)); hctcounter++) {
                    if (steHasColumnPerf[hctcounter].getClassName().contains(".ui.")) {
                        stUiHasColumnPerf = steHasColumnPerf[hctcounter];
                    }
                }

                if (stUiHasColumnPerf != null) {
                    callingUiClassHasColumnPerf = stUiHasColumnPerf.getClassName();
                    callingUiMethodHasColumnPerf = stUiHasColumnPerf.getMethodName();
                }
                String messagePerfHasColumnPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as hasColumn.
                perfLoggerHasColumnMethod.log(Level.FINE, messagePerfHasColumnPef, new Object[]{
                                "hasColumn",
                                "tcORR",
                                callingUiClassHasColumnPerf,
                                callingUiMethodHasColumnPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisHasColumn)});
            }
        }
    }

    /**
     * Returns the boolean from isCurrentlyNullx for columnName, a separate remote method from
     * isNullx.
     */
    @Override
    public boolean isCurrentlyNull(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The context stays null if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times isCurrentlyNull.
        long currentTimeMillisIsCurrentlyNull = System.currentTimeMillis();

        try {
            return this.tcORR.isCurrentlyNullx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause replaces the EJBException.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerIsCurrentlyNullMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerIsCurrentlyNullMethod.isLoggable(Level.FINE)) {
                // FINE-only capture.
                StackTraceElement[] steIsCurrentlyNullPerf = new Exception().getStackTrace();
                StackTraceElement stUiIsCurrentlyNullPerf = null;
                String callingUiClassIsCurrentlyNullPerf = "NON-UI Class";
                String callingUiMethodIsCurrentlyNull = "NON-UI Method";
                // The nearest .ui. frame is chosen.
                for (int itcounter = 0; ((itcounter < steIsCurrentlyNullPerf.length) && (stUiIsCurrentlyNullPerf == null)); itcounter++) {
                    if (steIsCurrentlyNullPerf[itcounter].getClassName().contains(".ui.")) {
                        stUiIsCurrentlyNullPerf = steIsCurrentlyNullPerf[itcounter];
                    }
                }

                if (stUiIsCurrentlyNullPerf != null) {
                    callingUiClassIsCurrentlyNullPerf = stUiIsCurrentlyNullPerf.getClassName();
                    callingUiMethodIsCurrentlyNull = stUiIsCurrentlyNullPerf.getMethodName();
                }
                String messagePerfIsCurrentlyNullPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as isCurrentlyNull.
                perfLoggerIsCurrentlyNullMethod.log(Level.FINE, messagePerfIsCurrentlyNullPef, new Object[]{
                                "isCurrentlyNull",
                                "tcORR",
                                callingUiClassIsCurrentlyNullPerf,
                                callingUiMethodIsCurrentlyNull,
                                new Long(System.currentTimeMillis() - currentTimeMillisIsCurrentlyNull)});
            }
        }
    }

    /**
     * Hands a tcDataSetData object to loadDataSetDatax. The same reference is passed on, and null
     * is forwarded unchecked.
     */
    @Override
    public void loadDataSetData(tcDataSetData data) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping throws.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times loadDataSetData.
        long currentTimeMillisLoadDataSetData = System.currentTimeMillis();

        try {
            this.tcORR.loadDataSetDatax(data, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes are thrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerLoadDataSetDataMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerLoadDataSetDataMethod.isLoggable(Level.FINE)) {
                // Captured only when FINE is enabled.
                StackTraceElement[] steloadDataSetDataPerf = new Exception().getStackTrace();
                StackTraceElement stUiloadDataSetDataPerf = null;
                String callingUiClassloadDataSetDataPerf = "NON-UI Class";
                String callingUiMethodloadDataSetDataPerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int dstcounter = 0; ((dstcounter < steloadDataSetDataPerf.length) && (stUiloadDataSetDataPerf == null)); dstcounter++) {
                    if (steloadDataSetDataPerf[dstcounter].getClassName().contains(".ui.")) {
                        stUiloadDataSetDataPerf = steloadDataSetDataPerf[dstcounter];
                    }
                }

                if (stUiloadDataSetDataPerf != null) {
                    callingUiClassloadDataSetDataPerf = stUiloadDataSetDataPerf.getClassName();
                    callingUiMethodloadDataSetDataPerf = stUiloadDataSetDataPerf.getMethodName();
                }
                String messageloadDataSetDataPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as loadDataSetData.
                perfLoggerLoadDataSetDataMethod.log(Level.FINE, messageloadDataSetDataPef, new Object[]{
                                "loadDataSetData",
                                "tcORR",
                                callingUiClassloadDataSetDataPerf,
                                callingUiMethodloadDataSetDataPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisLoadDataSetData)});
            }
        }
    }

    /**
     * Returns the tcDataSetData from extractDataSetDatax, as received and without copying.
     */
    @Override
    public tcDataSetData extractDataSetData() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null context is sent if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times extractDataSetData.
        long currentTimeMillisExtractDataSetData = System.currentTimeMillis();
        try {
            return this.tcORR.extractDataSetDatax(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause is rethrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerExtractDataSetDataMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerExtractDataSetDataMethod.isLoggable(Level.FINE)) {
                // FINE-gated capture.
                StackTraceElement[] steExtractDataSetDataPerf = new Exception().getStackTrace();
                StackTraceElement stUiExtractDataSetDataPerf = null;
                String callingUiClassExtractDataSetDataPerf = "NON-UI Class";
                String callingUiMethodExtractDataSetDataPerf = "NON-UI Method";
                // The first matching frame ends the scan.
                for (int edstcounter = 0; ((edstcounter < steExtractDataSetDataPerf.length) && (stUiExtractDataSetDataPerf == null)); edstcounter++) {
                    if (steExtractDataSetDataPerf[edstcounter].getClassName().contains(".ui.")) {
                        stUiExtractDataSetDataPerf = steExtractDataSetDataPerf[edstcounter];
                    }
                }

                if (stUiExtractDataSetDataPerf != null) {
                    callingUiClassExtractDataSetDataPerf = stUiExtractDataSetDataPerf.getClassName();
                    callingUiMethodExtractDataSetDataPerf = stUiExtractDataSetDataPerf.getMethodName();
                }
                String messageExtractDataSetDataPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as extractDataSetData.
                perfLoggerExtractDataSetDataMethod.log(Level.FINE, messageExtractDataSetDataPef, new Object[]{
                                "extractDataSetData",
                                "tcORR",
                                callingUiClassExtractDataSetDataPerf,
                                callingUiMethodExtractDataSetDataPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisExtractDataSetData)});
            }
        }
    }

    /**
     * Sends sourceSystem to setSourceSystemx. No copy is kept, so getSourceSystem reads it back
     * from the target.
     */
    @Override
    public void setSourceSystem(String sourceSystem) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null until wrapped.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times setSourceSystem.
        long currentTimeMillisSetSourceSystem = System.currentTimeMillis();

        try {
            this.tcORR.setSourceSystemx(sourceSystem, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes bypass the wrapper.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggersetSourceSystemMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggersetSourceSystemMethod.isLoggable(Level.FINE)) {
                // The stack is captured only under FINE.
                StackTraceElement[] stesetSourceSystemPerf = new Exception().getStackTrace();
                StackTraceElement stusetSourceSystemPerf = null;
                String csetSourceSystemPerf = "NON-UI Class";
                String cmssetSourceSystemPerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int counter= 0; ((counter < stesetSourceSystemPerf.length) && (stusetSourceSystemPerf == null)); counter++) {
                    if (stesetSourceSystemPerf[counter].getClassName().contains(".ui.")) {
                        stusetSourceSystemPerf = stesetSourceSystemPerf[counter];
                    }
                }
                if (stusetSourceSystemPerf != null) {
                    csetSourceSystemPerf = stusetSourceSystemPerf.getClassName();
                    cmssetSourceSystemPerf = stusetSourceSystemPerf.getMethodName();
                }
                String messagesetSourceSystemPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as setSourceSystem.
                perfLoggersetSourceSystemMethod.log(Level.FINE, messagesetSourceSystemPef, new Object[]{
                                "setSourceSystem",
                                "tcORR",
                                csetSourceSystemPerf,
                                cmssetSourceSystemPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisSetSourceSystem)});
            }
        }
    }

    /**
     * Returns the source system string from getSourceSystemx, whatever the target holds at call
     * time.
     */
    @Override
    public String getSourceSystem() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The context stays null if wrapping throws.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getSourceSystem.
        long currentTimeMillisGetSourceSystemPerf = System.currentTimeMillis();
        try {
            return this.tcORR.getSourceSystemx(context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause surfaces directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggergetSourceSystemMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggergetSourceSystemMethod.isLoggable(Level.FINE)) {
                // FINE-only capture.
                StackTraceElement[] stegetSourceSystemPerf = new Exception().getStackTrace();
                StackTraceElement stugetSourceSystemPerf = null;
                String cgetSourceSystemPerf = "NON-UI Class";
                String cmsgetSourceSystemPerf = "NON-UI Method";
                // The first UI frame ends the loop.
                for (int gcounter = 0; ((gcounter < stegetSourceSystemPerf.length) && (stugetSourceSystemPerf == null)); gcounter++) {
                    if (stegetSourceSystemPerf[gcounter].getClassName().contains(".ui.")) {
                        stugetSourceSystemPerf = stegetSourceSystemPerf[gcounter];
                    }
                }
                if (stugetSourceSystemPerf != null) {
                    cgetSourceSystemPerf = stugetSourceSystemPerf.getClassName();
                    cmsgetSourceSystemPerf = stugetSourceSystemPerf.getMethodName();
                }
                String messagegetSourceSystemPef = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getSourceSystem.
                perfLoggergetSourceSystemMethod.log(Level.FINE, messagegetSourceSystemPef, new Object[]{
                                "getSourceSystem",
                                "tcORR",
                                cgetSourceSystemPerf,
                                cmsgetSourceSystemPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetSourceSystemPerf)});
            }
        }
    }

    /**
     * Returns the boolean from getCurrentBooleanx for columnName, a separate remote method from
     * getBooleanx.
     */
    @Override
    public boolean getCurrentBoolean(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getCurrentBoolean.
        long currentTimeMillisGetCurrentBooleanPerf = System.currentTimeMillis();
        try {
            return this.tcORR.getCurrentBooleanx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes are thrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetCurrentBooleanMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetCurrentBooleanMethod.isLoggable(Level.FINE)) {
                // Captured under FINE only.
                StackTraceElement[] steGetCurrentBooleanPerf = new Exception().getStackTrace();
                StackTraceElement stuGetCurrentBooleanPerf = null;
                String classUiGetCurrentBooleanPerf = "NON-UI Class";
                String methodUiGetCurrentBooleanPerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int icounter = 0; ((icounter < steGetCurrentBooleanPerf.length) && (stuGetCurrentBooleanPerf == null)); icounter++) {
                    if (steGetCurrentBooleanPerf[icounter].getClassName().contains(".ui.")) {
                        stuGetCurrentBooleanPerf = steGetCurrentBooleanPerf[icounter];
                    }
                }
                if (stuGetCurrentBooleanPerf != null) {
                    classUiGetCurrentBooleanPerf = stuGetCurrentBooleanPerf.getClassName();
                    methodUiGetCurrentBooleanPerf = stuGetCurrentBooleanPerf.getMethodName();
                }
                String messageGetCurrentBooleanPerf = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getCurrentBoolean.
                perfLoggerGetCurrentBooleanMethod.log(Level.FINE, messageGetCurrentBooleanPerf, new Object[]{
                                "getCurrentBoolean",
                                "tcORR",
                                classUiGetCurrentBooleanPerf,
                                methodUiGetCurrentBooleanPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetCurrentBooleanPerf)});
            }
        }
    }

    /**
     * Returns the byte from getCurrentBytex for columnName, as received.
     */
    @Override
    public byte getCurrentByte(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null context is sent if wrapping throws.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getCurrentByte.
        long currentTimeMillisGetCurrentBytePerf = System.currentTimeMillis();
        try {
            return this.tcORR.getCurrentBytex(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause replaces the wrapper.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetCurrentByteMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetCurrentByteMethod.isLoggable(Level.FINE)) {
                // FINE-gated capture.
                StackTraceElement[] steGetCurrentBytePerf = new Exception().getStackTrace();
                StackTraceElement stuGetCurrentBytePerf = null;
                String classUiGetCurrentBytePerf = "NON-UI Class";
                String methodUiGetCurrentBytePerf = "NON-UI Method";
                // The nearest UI frame is chosen.
                for (int bcounter = 0; ((bcounter < steGetCurrentBytePerf.length) && (stuGetCurrentBytePerf == null)); bcounter++) {
                    if (steGetCurrentBytePerf[bcounter].getClassName().contains(".ui.")) {
                        stuGetCurrentBytePerf = steGetCurrentBytePerf[bcounter];
                    }
                }
                if (stuGetCurrentBytePerf != null) {
                    classUiGetCurrentBytePerf = stuGetCurrentBytePerf.getClassName();
                    methodUiGetCurrentBytePerf = stuGetCurrentBytePerf.getMethodName();
                }
                String messageGetCurrentBytePerf = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getCurrentByte.
                perfLoggerGetCurrentByteMethod.log(Level.FINE, messageGetCurrentBytePerf, new Object[]{
                                "getCurrentByte",
                                "tcORR",
                                classUiGetCurrentBytePerf,
                                methodUiGetCurrentBytePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetCurrentBytePerf)});
            }
        }
    }

    /**
     * Returns the float from getCurrentFloatx for columnName, unchanged.
     */
    @Override
    public float getCurrentFloat(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null until wrapped.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getCurrentFloat.
        long currentTimeMillisGetCurrentFloatPerf = System.currentTimeMillis();
        try {
            return this.tcORR.getCurrentFloatx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes propagate unwrapped.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetCurrentFloatMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetCurrentFloatMethod.isLoggable(Level.FINE)) {
                // Captured only when FINE is on.
                StackTraceElement[] steGetCurrentFloatPerf = new Exception().getStackTrace();
                StackTraceElement stuGetCurrentFloatPerf = null;
                String classUiGetCurrentFloatPerf = "NON-UI Class";
                String methodUiGetCurrentFloatPerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int bcounter = 0; ((bcounter < steGetCurrentFloatPerf.length) && (stuGetCurrentFloatPerf == null)); bcounter++) {
                    if (steGetCurrentFloatPerf[bcounter].getClassName().contains(".ui.")) {
                        stuGetCurrentFloatPerf = steGetCurrentFloatPerf[bcounter];
                    }
                }
                if (stuGetCurrentFloatPerf != null) {
                    classUiGetCurrentFloatPerf = stuGetCurrentFloatPerf.getClassName();
                    methodUiGetCurrentFloatPerf = stuGetCurrentFloatPerf.getMethodName();
                }
                String messageGetCurrentFloatPerf = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getCurrentFloat.
                perfLoggerGetCurrentFloatMethod.log(Level.FINE, messageGetCurrentFloatPerf, new Object[]{
                                "getCurrentFloat",
                                "tcORR",
                                classUiGetCurrentFloatPerf,
                                methodUiGetCurrentFloatPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetCurrentFloatPerf)});
            }
        }
    }

    /**
     * Returns the short from getCurrentShortx for columnName.
     */
    @Override
    public short getCurrentShort(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The context stays null on a wrapping failure.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getCurrentShort.
        long currentTimeMillisGetCurrentShortPerf = System.currentTimeMillis();
        try {
            return this.tcORR.getCurrentShortx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause is thrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetCurrentShortMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetCurrentShortMethod.isLoggable(Level.FINE)) {
                // FINE-only capture.
                StackTraceElement[] steGetCurrentShortPerf = new Exception().getStackTrace();
                StackTraceElement stuGetCurrentShortPerf = null;
                String classUiGetCurrentShortPerf = "NON-UI Class";
                String methodUiGetCurrentShortPerf = "NON-UI Method";
                // The first matching frame ends the loop.
                for (int scounter = 0; ((scounter < steGetCurrentShortPerf.length) && (stuGetCurrentShortPerf == null)); scounter++) {
                    if (steGetCurrentShortPerf[scounter].getClassName().contains(".ui.")) {
                        stuGetCurrentShortPerf = steGetCurrentShortPerf[scounter];
                    }
                }
                if (stuGetCurrentShortPerf != null) {
                    classUiGetCurrentShortPerf = stuGetCurrentShortPerf.getClassName();
                    methodUiGetCurrentShortPerf = stuGetCurrentShortPerf.getMethodName();
                }
                String messageGetCurrentShortPerf = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getCurrentShort.
                perfLoggerGetCurrentShortMethod.log(Level.FINE, messageGetCurrentShortPerf, new Object[]{
                                "getCurrentShort",
                                "tcORR",
                                classUiGetCurrentShortPerf,
                                methodUiGetCurrentShortPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetCurrentShortPerf)});
            }
        }
    }

    /**
     * Returns the String from getCurrentSqlTextx for columnName, a separate remote method from
     * getSqlTextx.
     */
    @Override
    public String getCurrentSqlText(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping throws.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getCurrentSqlText.
        long currentTimeMillisGetCurrentSqlTextPerf = System.currentTimeMillis();
        try {
            return this.tcORR.getCurrentSqlTextx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes surface unwrapped.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetCurrentSqlTextMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetCurrentSqlTextMethod.isLoggable(Level.FINE)) {
                // The stack is captured under FINE only.
                StackTraceElement[] steGetCurrentSqlTextPerf = new Exception().getStackTrace();
                StackTraceElement stuGetCurrentSqlTextPerf = null;
                String classUiGetCurrentSqlTextPerf = "NON-UI Class";
                String methodUiGetCurrentSqlTextPerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int gstcounter = 0; ((gstcounter < steGetCurrentSqlTextPerf.length) && (stuGetCurrentSqlTextPerf == null)); gstcounter++) {
                    if (steGetCurrentSqlTextPerf[gstcounter].getClassName().contains(".ui.")) {
                        stuGetCurrentSqlTextPerf = steGetCurrentSqlTextPerf[gstcounter];
                    }
                }
                if (stuGetCurrentSqlTextPerf != null) {
                    classUiGetCurrentSqlTextPerf = stuGetCurrentSqlTextPerf.getClassName();
                    methodUiGetCurrentSqlTextPerf = stuGetCurrentSqlTextPerf.getMethodName();
                }
                String messageGetCurrentSqlTextPerf = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getCurrentSqlText.
                perfLoggerGetCurrentSqlTextMethod.log(Level.FINE, messageGetCurrentSqlTextPerf, new Object[]{
                                "getCurrentSqlText",
                                "tcORR",
                                classUiGetCurrentSqlTextPerf,
                                methodUiGetCurrentSqlTextPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetCurrentSqlTextPerf)});
            }
        }
    }

    /**
     * Returns the java.sql.Time from getCurrentTimex for columnName, as received.
     */
    @Override
    public Time getCurrentTime(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null context is used if wrapping fails.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getCurrentTime.
        long currentTimeMillisGetCurrentTimePerf = System.currentTimeMillis();
        try {
            return this.tcORR.getCurrentTimex(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause replaces the EJBException.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerGetCurrentTimeMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerGetCurrentTimeMethod.isLoggable(Level.FINE)) {
                // FINE-gated capture.
                StackTraceElement[] steGetCurrentTimePerf = new Exception().getStackTrace();
                StackTraceElement stuGetCurrentTimePerf = null;
                String classUiGetCurrentTimePerf = "NON-UI Class";
                String methodUiGetCurrentTimePerf = "NON-UI Method";
                // The nearest .ui. frame ends the scan.
                for (int gtcounter = 0; ((gtcounter < steGetCurrentTimePerf.length) && (stuGetCurrentTimePerf == null)); gtcounter++) {
                    if (steGetCurrentTimePerf[gtcounter].getClassName().contains(".ui.")) {
                        stuGetCurrentTimePerf = steGetCurrentTimePerf[gtcounter];
                    }
                }
                if (stuGetCurrentTimePerf != null) {
                    classUiGetCurrentTimePerf = stuGetCurrentTimePerf.getClassName();
                    methodUiGetCurrentTimePerf = stuGetCurrentTimePerf.getMethodName();
                }
                String messageGetCurrentTimePerf = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getCurrentTime.
                perfLoggerGetCurrentTimeMethod.log(Level.FINE, messageGetCurrentTimePerf, new Object[]{
                                "getCurrentTime",
                                "tcORR",
                                classUiGetCurrentTimePerf,
                                methodUiGetCurrentTimePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisGetCurrentTimePerf)});
            }
        }
    }

    /**
     * Returns the java.sql.Timestamp from getCurrentTimestampx for columnName, unchanged.
     */
    @Override
    public Timestamp getCurrentTimestamp(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null until wrapping succeeds.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times getCurrentTimestamp.
        long currentTimeMillisgetCurrentTimestampPerf = System.currentTimeMillis();
        try {
            return this.tcORR.getCurrentTimestampx(columnName, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // Unchecked causes are thrown directly.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggergetCurrentTimestampMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggergetCurrentTimestampMethod.isLoggable(Level.FINE)) {
                // Captured only when FINE is enabled.
                StackTraceElement[] stegetCurrentTimestampPerf = new Exception().getStackTrace();
                StackTraceElement stugetCurrentTimestampPerf = null;
                String classUigetCurrentTimestampPerf = "NON-UI Class";
                String methodUigetCurrentTimestampPerf = "NON-UI Method";
                // Stops at the first .ui. frame.
                for (int tcounter = 0; ((tcounter < stegetCurrentTimestampPerf.length) && (stugetCurrentTimestampPerf == null)); tcounter++) {
                    if (stegetCurrentTimestampPerf[tcounter].getClassName().contains(".ui.")) {
                        stugetCurrentTimestampPerf = stegetCurrentTimestampPerf[tcounter];
                    }
                }
                if (stugetCurrentTimestampPerf != null) {
                    classUigetCurrentTimestampPerf = stugetCurrentTimestampPerf.getClassName();
                    methodUigetCurrentTimestampPerf = stugetCurrentTimestampPerf.getMethodName();
                }
                String messagegetCurrentTimestampPerf = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as getCurrentTimestamp.
                perfLoggergetCurrentTimestampMethod.log(Level.FINE, messagegetCurrentTimestampPerf, new Object[]{
                                "getCurrentTimestamp",
                                "tcORR",
                                classUigetCurrentTimestampPerf,
                                methodUigetCurrentTimestampPerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisgetCurrentTimestampPerf)});
            }
        }
    }

    /**
     * Forwards all five arguments, plus the context, to ORR_initializex in the same order. The
     * data array reference is passed as received, and none of the values is checked here.
     */
    @Override
    public void ORR_initialize(String serverName, String schemaName, String tableName, String sourceSystem, byte[] data) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The context stays null if wrapping throws, and the call proceeds.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Times the ORR_initialize call, the only forwarded call with five caller arguments.
        long currentTimeMillisORR_initializePerf = System.currentTimeMillis();
        try {
            // Argument order matters: serverName, schemaName, tableName, sourceSystem and data map
            // one-to-one onto ORR_initializex's parameters.
            this.tcORR.ORR_initializex(serverName, schemaName, tableName, sourceSystem, data, context);
        } catch (EJBException ex) {
            if ((ex.getCause() instanceof RuntimeException)) {
                // A runtime cause is rethrown in place of the wrapper.
                throw ((RuntimeException)ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLoggerORR_initializeMethod = Logger.getLogger("oracle.iam.clientperf");
            if (perfLoggerORR_initializeMethod.isLoggable(Level.FINE)) {
                // FINE-gated capture.
                StackTraceElement[] steORR_initializePerf = new Exception().getStackTrace();
                StackTraceElement stuORR_initializePerf = null;
                String classUiORR_initializePerf = "NON-UI Class";
                String methodUiORR_initializePerf = "NON-UI Method";
                // Ends at the first .ui. frame.
                for (int iniCounter = 0; ((iniCounter < steORR_initializePerf.length) && (stuORR_initializePerf == null)); iniCounter++) {
                    if (steORR_initializePerf[iniCounter].getClassName().contains(".ui.")) {
                        stuORR_initializePerf = steORR_initializePerf[iniCounter];
                    }
                }
                if (stuORR_initializePerf != null) {
                    classUiORR_initializePerf = stuORR_initializePerf.getClassName();
                    methodUiORR_initializePerf = stuORR_initializePerf.getMethodName();
                }
                String messageORR_initializePerf = "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]";
                // Logged as ORR_initialize.
                perfLoggerORR_initializeMethod.log(Level.FINE, messageORR_initializePerf, new Object[]{
                                "ORR_initialize",
                                "tcORR",
                                classUiORR_initializePerf,
                                methodUiORR_initializePerf,
                                new Long(System.currentTimeMillis() - currentTimeMillisORR_initializePerf)});
            }
        }
    }


    /**
     * Sets or replaces the forwarding target; this is the way to complete a delegate built with
     * the no-argument constructor. A null argument clears the target, and later delegating calls
     * then throw NullPointerException.
     */
    public void settcORR(tcORRExtended tcORR) {
        this.tcORR = tcORR;
    }

    // The bean reference is transient, so it is fetched again after deserialization.
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Restores any non-transient state first, as the default serialization order expects; this
        // class has none, but the call keeps the stream format standard.
        in.defaultReadObject();
        // Whatever target the delegate had before serialization, whether from JNDI or from
        // settcORR, the copy is given the tcORREJB bean instead.
        tcORR = SpringBeanFactory.getBean("tcORREJB", tcORRExtended.class);
    }
}
