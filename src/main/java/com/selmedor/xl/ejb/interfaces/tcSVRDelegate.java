/*
 * Forwards record operations to a remote tcSVRExtended bean: each forwarding method calls the
 * matching x-suffixed remote method and appends the caller's wrapped context as a String. The
 * reference comes from the JndiTemplate constructor's lookup or from settcSVR. Because the field
 * is transient, readObject supplies it after deserialization. Every forwarding method runs the
 * same steps in order: ensure a client context, wrap it, start a timer, call the bean, and unwrap
 * a RuntimeException cause from an EJBException. Finally, when FINE is on, it logs the elapsed
 * milliseconds with the nearest stack frame whose class name contains .ui. The reference must be
 * set before any forwarding call.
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
 * The class is Serializable, but the remote reference is transient and never written to the
 * stream. readObject fetches a new one, so a deserialized copy talks to whatever bean the factory
 * supplies at that moment.
 */
public class tcSVRDelegate implements tcSVR,Serializable {

    /**
     * Target of every forwarding call. It has the same name as the tcSVR interface this class
     * implements. In expressions such as tcSVR.getBooleanx the simple name resolves to this field,
     * because Java prefers a variable over a type there. It is null after the no-arg constructor
     * until settcSVR or readObject assigns it.
     */
    private transient tcSVRExtended tcSVR;

    /**
     * Performs no lookup and leaves tcSVR null. settcSVR has to supply the bean before any
     * forwarding method runs; otherwise the remote call line throws NullPointerException.
     */
    public tcSVRDelegate() throws NoSuchServiceException {
    }

    /**
     * Finds the remote bean through the given JndiTemplate. The name and the conversion step
     * depend on the platform check, and any NamingException from either branch becomes
     * NoSuchServiceException.
     */
    public tcSVRDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        // Holds the raw lookup result until the cast below, because the two branches produce it in
        // different ways.
        Object ejbRef = null;

        try {
            // When OIMPlatformFactory.isWebSphere() is true, the object under the plain interface
            // name goes through PortableRemoteObject.narrow, the RMI-IIOP way to turn a remote
            // stub into the requested interface. narrow throws ClassCastException when that is
            // impossible. This catch does not handle it, so it reaches the caller as is.
            if (OIMPlatformFactory.isWebSphere()) {
                ejbRef = PortableRemoteObject.narrow(
                        jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcSVRRemote")
                        , tcSVRExtended.class);
            } else {
                // Otherwise the name is a stateful-bean prefix joined by # to the interface name.
                // Spring's two-argument lookup checks the found object against tcSVRExtended and
                // reports a mismatch as a NamingException subclass, which the catch below handles.
                ejbRef = jndiTemplate.lookup("ejb.stateful.tcSVR#" + "com.selmedor.xl.ejb.interfaces.tcSVRRemote",
                        tcSVRExtended.class);
            }
            // Both branches yield an Object, so the cast is needed. After either branch's type
            // check the object already is a tcSVRExtended.
            tcSVR = (tcSVRExtended) ejbRef;
        } catch (NamingException e) {

            // The NamingException is kept as the cause, so the failing name or type mismatch stays
            // visible in the thrown NoSuchServiceException.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Returns the remote bean's boolean for columnName. Every forwarding method below repeats these
     * steps, so they are explained once, here.
     */
    public boolean getBoolean(String columnName) {
        // When ContextManager reports no current context, a client context is installed first so
        // that wrapContext has one to wrap. An existing context is used as it is and never
        // replaced here.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Stays null if wrapping fails. The remote call then still runs, with null as its last
        // argument.
        String jaasSubject = null;
        try {
            // The wrapped context travels as a String in the trailing parameter of the x-suffixed
            // remote method. That parameter is how the caller's context reaches the bean on every
            // call.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            // A failure is only printed to standard error, and the method goes on to the remote
            // call.
            e.printStackTrace();
        }
        // Timing starts after context setup. TIME therefore covers the remote call, plus the stack
        // scan in the finally block when FINE is on, but not the wrap.
        long ts = System.currentTimeMillis();
        try {
            // The boolean is returned as received. The finally block runs after the value is
            // evaluated and before the caller gets it.
            return tcSVR.getBooleanx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            // Only EJBException is caught. If its cause is a RuntimeException, for example an
            // IllegalStateException raised by the bean, that cause is thrown instead of the
            // wrapper, so the caller can catch the specific type. A null or checked cause fails
            // this test.
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // The wrapper itself is rethrown when its cause is absent or checked. Other exceptions
            // were never caught and pass through unchanged.
            throw ejbException;
        } finally {
            // Logger.getLogger returns the existing logger once one with this name has been
            // created. This is a lookup per call, not a new logger per call.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // Everything below is skipped unless FINE is enabled, so at default levels the finally
            // block costs one level check.
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                // The Exception is created only to read the current stack and is never thrown.
                // Frame 0 is this method, and later frames are its callers, outermost last.
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                // The test uiLoc == null stops the loop at the first match. For a stack
                // getBoolean, a.ui.Form.onCheck, a.ui.Page.run, uiLoc becomes the onCheck frame.
                // With no match it stays null.
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // Placeholders: {0} is the literal method label, {1} the constant tcSVR, {2} and
                // {3} the UI frame's class and method or the NON-UI fallbacks, and {4} the elapsed
                // milliseconds. With ts at 1000 and 1042 read here, the line ends TIME:[42].
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getBoolean", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the byte for columnName from getBytex. Context setup, unwrapping and timing work as in
     * getBoolean, and the call is logged as getByte.
     */
    public byte getByte(String columnName) {
        // The check repeats on every call because any public method can be the first one made.
        // Once ContextManager reports a context, this branch is skipped.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // Wrapping happens again on this call; no earlier wrapped String is kept by the
            // delegate.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Worked example: ts is 5000 and the finally block reads 5007, so the log shows TIME:[7].
        // A call that finishes within the same millisecond logs TIME:[0].
        long ts = System.currentTimeMillis();
        try {
            // A byte needs no conversion here; the value from getBytex is returned directly.
            return tcSVR.getBytex(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // Reached when the cause is null or checked, for example a checked exception carried
            // as cause. The original wrapper is rethrown unchanged.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                // Because the loop ends right after the first match, a UI frame further out in the
                // stack is never chosen over a nearer one.
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getByte", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the short for columnName from getShortx, using the same wrapped-context call and exception
     * unwrapping, and is timed under the label getShort.
     */
    public short getShort(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A failed wrap leaves this null, and getShortx still receives it as its context argument.
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // No check of columnName is made here, so null or an unknown name is forwarded as is.
            return tcSVR.getShortx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            // Example: the call fails with an EJBException whose cause is an
            // IllegalArgumentException. This line rethrows the IllegalArgumentException itself, so
            // a catch for that type in the caller works.
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // With FINE off, no Exception is created and no stack is walked, so the per-call cost
            // outside the remote call stays small.
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // The match needs a dot on both sides. a.b.ui.Grid matches, a.b.uikit.Grid
                    // does not, and a class in a top-level package named ui does not either,
                    // because there is no leading dot.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getShort", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the int for columnName from getIntx. A RuntimeException cause inside an EJBException is
     * rethrown bare, and the call is timed under getInt.
     */
    public int getInt(String columnName) {
        // Context setup stays outside the timed section, because ts is read only after this guard
        // and the wrap.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // If wrapContext throws, control falls to the catch below and getIntx runs with a null
            // subject. The printed trace is the only sign of the failure.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The primitive return means a remote failure can surface only as an exception; there
            // is no sentinel value.
            return tcSVR.getIntx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // Exceptions other than EJBException are not caught at all. They reach the caller
            // untouched, after the finally block has logged.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // The label getInt is fixed text. Renaming this method leaves the old label in the
                // log unless the literal is changed too.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getInt", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the long for columnName from getLongx. It follows the steps in getBoolean and is logged
     * under getLong.
     */
    public long getLong(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // This null is exactly what getLongx receives whenever wrapping fails.
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // currentTimeMillis is wall-clock time in milliseconds, and the log uses the difference.
        // For example, 12000 at start and 12250 at logging give 250.
        long ts = System.currentTimeMillis();
        try {
            // The long from getLongx goes back unchanged across its full 64-bit range.
            return tcSVR.getLongx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The instanceof test just above guarantees that this cast succeeds.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // isLoggable(Level.FINE) is true when the logger, or the nearest ancestor with a level
            // set, is at FINE or a finer level such as FINEST.
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // The array fills five placeholders. The fifth, a Long, is measured at this
                // moment, after the stack scan has finished.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getLong", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Returns the float for columnName from getFloatx. The value comes back exactly as the remote
     * returned it, and the call is timed under getFloat.
     */
    public float getFloat(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // A fresh String is produced for each call. Nothing caches it, so each forwarding
            // method wraps whatever context is current.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // Float values, including NaN and infinities, pass back unchanged, since nothing here
            // inspects them.
            return tcSVR.getFloatx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            // An EJBException with a RuntimeException cause loses its wrapper here, so the caller
            // never sees the EJBException in that case.
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            // The logger is fetched by name in each finally block rather than held in a field. The
            // class therefore keeps no logger state to serialize.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                // Frames are scanned from the innermost outward. Index 0 is getFloat itself, whose
                // class lives in an ejb.interfaces package and never matches.
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getFloat", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the double for columnName from getDoublex, with the same context, unwrapping and
     * FINE-timing steps, labelled getDouble.
     */
    public double getDouble(String columnName) {
        // If a context was already present, this call leaves it as it was and only wraps it.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            // printStackTrace writes to System.err, not to the logger used for timing, so wrap
            // failures never appear in the timing log.
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The double from getDoublex is returned directly. The finally block runs between
            // evaluating the value and handing it back.
            return tcSVR.getDoublex(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // throw on the caught object keeps the EJBException's own stack trace and cause
            // intact.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                // For a caller with no .ui. frame anywhere, such as a background job, the loop
                // runs to the end. The log then shows NON-UI Class and NON-UI Method.
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getDouble", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Forwards save to savex with only the wrapped context and returns its boolean unchanged; the
     * remote bean decides what true or false means. Context, unwrapping and timing follow the same
     * steps as getBoolean.
     */
    public boolean save() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        // The timed span is the savex call plus logging overhead, so a slow save shows up directly
        // in TIME.
        try {
            return tcSVR.savex(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A runtime failure raised by savex reaches the caller as that exception, so save
                // can end either with a boolean or by throwing.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // A matching frame fills both the class and the method fields of the log line
                    // from the same stack element.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // Logged under save, in the same five-field layout every method uses, so log lines
                // can be grouped by their first field.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "save", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Sends columnName and value to setBooleanx. Nothing is returned, so a failure shows only as an
     * exception; the timing is logged either way under setBoolean.
     */
    public void setBoolean(String columnName, boolean value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // A null subject is the fallback; columnName and value are forwarded regardless.
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For this void call the elapsed time ends when setBooleanx returns or throws, plus the
        // stack scan when FINE is on.
        long ts = System.currentTimeMillis();
        try {
            // Arguments keep the public method's order, with the wrapped context appended as a
            // third argument.
            tcSVR.setBooleanx(columnName, value, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // An unwrapped RuntimeException ends the method. A void setter has no other way to
                // signal failure.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // The level check and the log run even when setBooleanx throws, so failed writes are
            // timed as well.
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setBoolean", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Sends columnName and the byte value to setBytex. Void, so failures surface only as exceptions,
     * unwrapped as in getBoolean; logged as setByte.
     */
    public void setByte(String columnName, byte value) {
        // Each setter checks the context again, because nothing records that an earlier call
        // already did so.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: a setByte that takes 3 ms logs TIME:[3]. The resolution is one millisecond at
        // best.
        long ts = System.currentTimeMillis();
        try {
            // The byte is sent as given; this class makes no range or column check.
            tcSVR.setBytex(columnName, value, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // A checked cause, or none, leaves the EJBException intact, so its message and cause
            // remain for the caller.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                // uiLoc is a local reset on every call, so no frame is remembered from one call to
                // the next.
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setByte", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Sends columnName and the double value to setDoublex with the wrapped subject appended; timed under
     * setDouble.
     */
    public void setDouble(String columnName, double value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            // The trace goes to standard error, and execution continues into the timed section.
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The double value crosses to setDoublex unchanged, NaN included.
            tcSVR.setDoublex(columnName, value, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A caller that catches RuntimeException sees the bean's exception type directly,
                // not the EJB wrapper.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // When FINE is off, the finally block ends after this test and adds nothing further to
            // the call.
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // {4} is computed here, after the stack scan, so the logged TIME includes that
                // scan when FINE is on.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setDouble", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Sends columnName and the float value to setFloatx. The same context and unwrapping steps apply, and
     * the call is logged as setFloat.
     */
    public void setFloat(String columnName, float value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Holds the wrapped context for this call only; concurrent calls each have their own copy
        // of this local.
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ts is also a local, so each call times itself independently of other calls on the same
        // delegate.
        long ts = System.currentTimeMillis();
        try {
            // The column name, the float and the wrapped context go to setFloatx in that order.
            tcSVR.setFloatx(columnName, value, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // Throwing the cause drops the EJBException wrapper entirely; only the cause's own
                // stack trace remains.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                // A stack of N frames costs at most N contains() checks, and the first UI frame
                // ends the scan early.
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setFloat", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Sends columnName and the int value to setIntx. Void, so the log line under setInt is written even
     * when the call throws.
     */
    public void setInt(String columnName, int value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null here only when wrapping fails; a successful wrap replaces it before the timer
        // starts.
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: ts is 20000, setIntx returns at 20015 and the scan takes 1 ms, giving
        // TIME:[16].
        long ts = System.currentTimeMillis();
        try {
            // The int is forwarded as given, with no special handling for zero or negative values.
            tcSVR.setIntx(columnName, value, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // Also reached when getCause() returns null, since null instanceof RuntimeException is
            // false.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // Only the class name is tested. A UI method in a class whose name lacks .ui.
                    // is not recognised, and the log falls back to NON-UI.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setInt", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Sends columnName and the long value to setLongx with the caller's wrapped subject; timed under
     * setLong.
     */
    public void setLong(String columnName, long value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Initialised to null so the variable is definitely assigned after the try, whether or not
        // wrapping succeeded.
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The full long value is sent unchanged, with the context string as the third
            // argument.
            tcSVR.setLongx(columnName, value, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // Unchecked exceptions from the bean reach the caller as unchecked exceptions,
                // whether they arrived wrapped or not.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // The logger name is fixed text. Setting that logger to FINE turns this output on for
            // every method of the delegate at once.
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setLong", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Sends columnName and the short value to setShortx. Exceptions are unwrapped as in getBoolean, and
     * the call is logged as setShort.
     */
    public void setShort(String columnName, short value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // The wrap sits outside the try that guards the remote call, so a wrap failure is never
        // reported as a call failure.
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The short value goes through unchanged, followed by the wrapped context string.
            tcSVR.setShortx(columnName, value, jaasSubject);
        } catch (EJBException ejbException) {
            // Unwrapping applies only to EJBException. A RuntimeException thrown directly, such as
            // NullPointerException when tcSVR is unset, is not caught here and passes through.
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // As with the other setters, the label setShort is written by hand in this array.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setShort", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Sends the delete request to deletex with only the wrapped context and returns its boolean as
     * received. Context, unwrapping and timing follow getBoolean.
     */
    public boolean delete() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If deletex fails, the finally block logs the time until the failure, not the time of a
        // completed delete.
        long ts = System.currentTimeMillis();
        try {
            return tcSVR.deletex(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A runtime failure from deletex surfaces as itself, so delete can end by throwing
                // rather than by returning false.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // Logged under delete. The message carries no record details, only the method
                // label, the UI frame and the time.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "delete", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Forwards key and the byte array rowVersion to initializex. This is a separate remote call from
     * SVR_initialize, which goes to SVR_initializex; the log label is initialize.
     */
    public void initialize(String key, byte[] rowVersion) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // A context always exists by this point, either found or just installed by the guard
            // above.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The time logged for initialize covers initializex and the optional scan; the context
        // setup above is excluded.
        long ts = System.currentTimeMillis();
        try {
            // The key and the rowVersion array reference are passed on as given, null included,
            // with the wrapped context as the third argument.
            tcSVR.initializex(key, rowVersion, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A RuntimeException cause from initializex is rethrown bare, so the caller sees
                // the bean's own exception type.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "initialize", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Sends columnName and the Timestamp value to setTimestampx. Whatever value holds, null included, is
     * passed on without a check here; timed under setTimestamp.
     */
    public void setTimestamp(String columnName, Timestamp value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            // A wrap failure here still lets setTimestampx run, with null as the context argument.
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The Timestamp reaches setTimestampx with columnName and the context string; this
            // method neither checks nor converts it.
            tcSVR.setTimestampx(columnName, value, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // Rethrown as the EJBException when the cause is checked or absent.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // Example: for a stack setTimestamp, a.ui.Editor.apply, a.ui.Editor.run, the
                    // scan stops at apply and logs Editor and apply.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setTimestamp", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }



    /**
     * Returns whatever getStringx yields for columnName, null included, with no change; logged as
     * getString.
     */
    public String getString(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // wrapContext runs on every call, even for a read such as getString.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The String from getStringx is returned as received, empty or null included.
            return tcSVR.getStringx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // The caller can receive EJBException here as well as the bean's own runtime
            // exceptions.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                // uiLoc is assigned only inside the loop, and the two ternaries below test it
                // separately for class and method.
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getString", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Returns the java.sql.Date from getDatex for columnName as is, null included; timed under getDate.
     */
    public Date getDate(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        // Wrapping precedes the timer, so a slow wrap does not inflate getDate's logged time.
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The return type is java.sql.Date, as imported at the top, not java.util.Date.
            return tcSVR.getDatex(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The cast is guarded by the instanceof test on the line above.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // A resulting line looks like [PerfDebug]  API:[getDate,tcSVR]
                // UI:[a.ui.Form,load]  TIME:[5].
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getDate", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }
    
    /**
     * Returns the java.sql.Time from getTimex for columnName unchanged, using the same context and
     * unwrapping steps, labelled getTime.
     */
    public Time getTime(String columnName){
        // The guard only sets a context when none exists. It never clears one, so the context
        // stays in place after getTime returns.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The java.sql.Time from getTimex is returned directly.
            return tcSVR.getTimex(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // EJBException is unchecked, so rethrowing it needs no throws clause on getTime.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                // The loop bound stacktrace.length ends the scan when no frame matches, leaving
                // uiLoc null.
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getTime", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }
    
    /**
     * Sends columnName and the Time value to setTimex with no check on value; logged as setTime even when
     * it throws.
     */
    public void setTime(String columnName,Time value){
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The Time value and columnName go to setTimex in the caller's order, followed by the
            // wrapped context.
            tcSVR.setTimex(columnName,value, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The cast succeeds because instanceof has just been checked.
                throw (RuntimeException) ejbException.getCause();
            }
            // A checked cause is not unwrapped. Rethrowing a checked exception would need it
            // declared on this method, which has no throws clause.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        // The first hit is kept; later UI frames further out are ignored.
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setTime", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }
    
    /**
     * Returns the Timestamp from getTimestampx for columnName as the remote gave it; timed under
     * getTimestamp.
     */
    public Timestamp getTimestamp(String columnName){
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: ts is 70000, the value returns at 70030, and the log is written at 70031 after
        // the scan, so it shows TIME:[31].
        long ts = System.currentTimeMillis();
        try {
            // The Timestamp from getTimestampx is handed back as received.
            return tcSVR.getTimestampx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The bean's RuntimeException replaces the wrapper in what the caller catches.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        // The kept element is the calling UI frame, so the method logged is the UI
                        // method that led to getTimestamp.
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getTimestamp", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }
    
    /**
     * Sends columnName and the java.sql.Date value to setDatex with the wrapped subject appended; logged
     * as setDate.
     */
    public void setDate(String columnName, Date value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // The String returned here is the only form in which the context reaches setDatex.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The java.sql.Date value is forwarded to setDatex without conversion.
            tcSVR.setDatex(columnName, value, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // Reached only for an EJBException whose cause is not a RuntimeException.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // With FINE off, setDate incurs no stack capture.
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setDate", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the tcError array from getErrorsx as the remote gives it, null or empty included;
     * nothing is filtered here. Context, unwrapping and timing follow getBoolean.
     */
    public tcError[] getErrors() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // Takes only the context string. Whatever error state getErrorsx reports lives on the
            // remote side, since this delegate keeps no state besides the bean reference.
            return tcSVR.getErrorsx(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A runtime failure while fetching errors reaches the caller as its own type.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // Logged under getErrors with the same field layout as the other methods.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getErrors", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Sends columnName and the String value to setStringx. A null value is passed on without a check here;
     * logged as setString.
     */
    public void setString(String columnName, String value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            // The failure is printed, and setStringx is still called with a null context.
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // Empty strings and null are forwarded the same way as any other text.
            tcSVR.setStringx(columnName, value, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The caller sees the bean's RuntimeException directly rather than the EJB
                // wrapper.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        // Assigning uiLoc also ends the loop, because its condition requires uiLoc
                        // to be null.
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setString", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the byte array from getByteArrayx for columnName as received; timed under getByteArray.
     */
    public byte[] getByteArray(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // Each call wraps the current context anew, so context changes between calls are
            // picked up.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The byte array is returned as getByteArrayx delivered it, null and zero-length
            // included.
            return tcSVR.getByteArrayx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // Unwrapping happens before the finally block logs, and the log is written either
                // way.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // The FINE test gates both the stack capture and the log call.
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getByteArray", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Sends columnName and the boolean flag isNull to setNullx exactly as given; logged as setNull.
     */
    public void setNull(String columnName, boolean isNull) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // Wrapping follows the context guard, so there is a context to wrap even on a fresh
            // client.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The flag is sent as given, so both true and false reach setNullx along with the
            // column name.
            tcSVR.setNullx(columnName, isNull, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A RuntimeException cause from setNullx is thrown in place of the wrapper.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // Nothing is logged when the logger is above FINE, yet the call itself is unaffected.
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setNull", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Returns the boolean from isNullx for columnName unchanged. It is a separate remote call from
     * isCurrentlyNull; timed under isNull.
     */
    public boolean isNull(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            // On a wrap failure isNullx still runs, receiving null for the context argument.
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The boolean from isNullx is returned unchanged.
            return tcSVR.isNullx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // A checked or null cause leaves the EJBException as what the caller sees.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // Labelled isNull, so log lines for it stay apart from those of isCurrentlyNull.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "isNull", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the int from getDataTypex for columnName without mapping it here; logged as getDataType.
     */
    public int getDataType(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // wrapContext runs after the guard, which ensures it has a context to read.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The int code from getDataTypex is passed straight back to the caller.
            return tcSVR.getDataTypex(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The unwrapped exception keeps its original stack trace from where it was
                // created.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // The match is on the class name; a frame's method name plays no part in
                    // choosing it.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getDataType", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the Date from getCurrentDatex for columnName as received, which is a different remote call
     * from getDate; timed under getCurrentDate.
     */
    public Date getCurrentDate(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // The wrapped String is created fresh for getCurrentDate and discarded after the call.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The java.sql.Date from getCurrentDatex is returned as received, null included.
            return tcSVR.getCurrentDatex(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // Callers catch the bean's RuntimeException type directly rather than
                // EJBException.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // The TIME value here includes the stack scan, because it is computed after the
                // loop.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getCurrentDate", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the String from getSqlTextx for columnName unchanged; logged as getSqlText.
     */
    public String getSqlText(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // Wrapping is attempted on every call, even when the previous call's wrap failed.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // getSqlTextx receives columnName and the wrapped context; the text comes back
            // untouched.
            return tcSVR.getSqlTextx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // Reached for an EJBException whose cause is checked or null.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // Example: a caller class a.b.ui.Query matches and fills {2} and {3}; a caller
                    // class a.b.Query does not.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getSqlText", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the tcError array from getRejectionsx unchanged. It is a separate remote call from
     * getErrors, with the same context, unwrapping and timing steps as getBoolean.
     */
    public tcError[] getRejections() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timing starts here, so TIME for getRejections excludes context setup.
        long ts = System.currentTimeMillis();
        try {
            // Only the context string is passed, since getRejectionsx takes no other argument.
            return tcSVR.getRejectionsx(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A runtime failure while fetching rejections reaches the caller as its own type.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getRejections", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Sends tableName to setTableNamex with the wrapped subject; void, logged as setTableName.
     */
    public void setTableName(String tableName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // The table name can only reach the bean together with this wrapped context.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // tableName is forwarded as given, null included, since no check is made here.
            tcSVR.setTableNamex(tableName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The bean's unchecked exception replaces the wrapper for the caller.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // A nested UI class name such as a.ui.Outer$Inner also contains .ui. and
                    // matches.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setTableName", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Reads the table name back through getTableNamex. Since this delegate stores nothing, the
     * value comes from the remote bean on every call, even right after setTableName.
     */
    public String getTableName() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The elapsed time for getTableName starts after wrapping.
        long ts = System.currentTimeMillis();
        try {
            // The String is returned as getTableNamex gave it.
            return tcSVR.getTableNamex(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A RuntimeException cause is thrown bare; other causes keep the EJBException.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getTableName", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Asks okayToUpdatex whether an update may proceed and returns its boolean unchanged; this
     * class applies no rule of its own. The forwarding steps match getBoolean.
     */
    public boolean okayToUpdate() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The logged time covers only the remote check and the optional stack scan.
        long ts = System.currentTimeMillis();
        try {
            // Only the wrapped context is sent, so the answer depends entirely on the remote
            // bean's state.
            return tcSVR.okayToUpdatex(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A RuntimeException cause reaches the caller in place of a boolean result.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "okayToUpdate", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns hasErrorx's boolean unchanged; this delegate keeps no error state of its own to
     * consult. The forwarding steps match getBoolean.
     */
    public boolean hasError() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap, so a slow context setup does not show in hasError's
        // TIME.
        long ts = System.currentTimeMillis();
        try {
            // Only the context string is passed, because hasErrorx takes no other argument.
            return tcSVR.hasErrorx(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // A checked or null cause is rethrown inside the original EJBException.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "hasError", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the String from getCurrentStringx for columnName. It is a different remote call from
     * getString, labelled getCurrentString.
     */
    public String getCurrentString(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // A fresh wrap for each call, so getCurrentString always sends the context current at
            // that moment.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The String from getCurrentStringx is returned as received, null included.
            return tcSVR.getCurrentStringx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The runtime cause replaces the wrapper in what the caller catches.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // The first matching frame wins, even if later frames also contain .ui.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getCurrentString", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the int from getCurrentIntx for columnName, a separate call from getInt; timed under
     * getCurrentInt.
     */
    public int getCurrentInt(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // The wrap happens once per call, before the timer starts.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The int from getCurrentIntx is returned without change.
            return tcSVR.getCurrentIntx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A RuntimeException cause is rethrown bare, so getCurrentInt's caller never sees
                // the EJBException wrapper in that case.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // Labelled getCurrentInt, distinct from getInt, so the two remote calls are timed
                // separately.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getCurrentInt", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns isInsertingx's boolean unchanged. The delegate has no record state, so the remote
     * bean alone determines the answer. The forwarding steps match getBoolean.
     */
    public boolean isInserting() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Elapsed time for isInserting is counted from here.
        long ts = System.currentTimeMillis();
        try {
            // Only the wrapped context goes with this query.
            return tcSVR.isInsertingx(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The bean's unchecked exception reaches the caller instead of a boolean.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "isInserting", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns isUpdatingx's boolean unchanged; like isInserting, the answer comes only from the
     * remote bean. The forwarding steps match getBoolean.
     */
    public boolean isUpdating() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timer starts after context work, so TIME reflects the remote query.
        long ts = System.currentTimeMillis();
        try {
            // isUpdatingx receives the wrapped context and nothing else.
            return tcSVR.isUpdatingx(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // Reached when the EJBException carries a checked cause or none.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "isUpdating", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Sends keyName to setKeyNamex with the wrapped subject; void, logged as setKeyName.
     */
    public void setKeyName(String keyName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // The key name reaches the bean together with this wrapped context.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // keyName is passed on unchanged, null included; this class stores no copy.
            tcSVR.setKeyNamex(keyName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A RuntimeException cause from setKeyNamex is rethrown bare.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        // Once a frame matches, its class and method fill the UI fields of the log
                        // line.
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setKeyName", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Reads the key name back through getKeyNamex. No local copy exists, so setKeyName followed by
     * getKeyName makes two remote calls. The forwarding steps match getBoolean.
     */
    public String getKeyName() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timed span starts after the wrap.
        long ts = System.currentTimeMillis();
        try {
            // The String comes back as getKeyNamex returned it.
            return tcSVR.getKeyNamex(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The caller sees the bean's RuntimeException directly.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getKeyName", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns isDeletingx's boolean unchanged; the delegate has no state of its own to check. The
     * forwarding steps match getBoolean.
     */
    public boolean isDeleting() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Time for isDeleting is measured from here to the log call.
        long ts = System.currentTimeMillis();
        try {
            // Only the wrapped context accompanies the query.
            return tcSVR.isDeletingx(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // A checked or null cause keeps the EJBException as the thrown object.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "isDeleting", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns okayToInsertx's boolean unchanged; no local rule is applied. The forwarding steps
     * match getBoolean.
     */
    public boolean okayToInsert() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timer starts once the context has been wrapped.
        long ts = System.currentTimeMillis();
        try {
            // The answer is computed remotely from the wrapped context alone.
            return tcSVR.okayToInsertx(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A runtime failure arrives as itself instead of as a false result.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "okayToInsert", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns okayToDeletex's boolean unchanged. It is a separate remote call from okayToInsert
     * and okayToUpdate, with the same forwarding steps as getBoolean.
     */
    public boolean okayToDelete() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timing for okayToDelete begins after context setup.
        long ts = System.currentTimeMillis();
        try {
            // Only the wrapped context is sent to okayToDeletex.
            return tcSVR.okayToDeletex(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            // Rethrown as the EJBException when no runtime cause is present.
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "okayToDelete", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the int from getSqlOperationx as is; no mapping of the code happens in this class.
     * The forwarding steps match getBoolean.
     */
    public int getSqlOperation() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Elapsed time for getSqlOperation is measured from here.
        long ts = System.currentTimeMillis();
        try {
            // The int code goes back as the remote method returned it.
            return tcSVR.getSqlOperationx(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A RuntimeException cause replaces the wrapper in what the caller catches.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getSqlOperation", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the byte array from getCurrentByteArrayx for columnName as received, a separate call from
     * getByteArray; labelled getCurrentByteArray.
     */
    public byte[] getCurrentByteArray(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // A new wrap per call; nothing is reused from getByteArray.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The array from getCurrentByteArrayx is returned as received, null included.
            return tcSVR.getCurrentByteArrayx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The caller sees the bean's unchecked exception type directly.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // Example: with no .ui. class on the stack, the log shows UI:[NON-UI
                    // Class,NON-UI Method].
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getCurrentByteArray", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }


    /**
     * Sends columnName and the byte array value to setByteArrayx, null included; logged as setByteArray.
     */
    public void setByteArray(String columnName, byte[] value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // The array can reach the bean only along with this wrapped context.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The byte array reference is forwarded unchanged, null and zero-length included.
            tcSVR.setByteArrayx(columnName, value, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A runtime failure from setByteArrayx ends the call as that exception.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        // The kept frame gives both the class and method names of the UI caller.
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setByteArray", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the double from getCurrentDoublex for columnName, a separate call from getDouble; timed
     * under getCurrentDouble.
     */
    public double getCurrentDouble(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // The wrap runs after the guard and before the timer.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The double from getCurrentDoublex is returned unchanged, NaN included.
            return tcSVR.getCurrentDoublex(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A RuntimeException cause replaces the EJB wrapper.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // Labelled getCurrentDouble, separately from getDouble, so their timings can be
                // told apart.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getCurrentDouble", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the long from getCurrentLongx for columnName unchanged; logged as getCurrentLong.
     */
    public long getCurrentLong(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // A failure here leaves a null subject for getCurrentLongx.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The long from getCurrentLongx is returned without change.
            return tcSVR.getCurrentLongx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The bean's unchecked exception reaches the caller unwrapped.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // The scan stops at the nearest UI frame.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getCurrentLong", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the boolean from hasColumnx for columnName as received; timed under hasColumn.
     */
    public boolean hasColumn(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // A context string is produced even for this lookup of column presence.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // hasColumnx decides whether the column exists; this class keeps no column list to
            // consult.
            return tcSVR.hasColumnx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A runtime failure reaches the caller instead of a boolean result.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // A match fills uiLoc, which ends the loop on the next condition test.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "hasColumn", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the boolean from isCurrentlyNullx for columnName. It is a different remote call from
     * isNull, labelled isCurrentlyNull.
     */
    public boolean isCurrentlyNull(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        // The wrap runs on each call, as for every other forwarding method.
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The boolean from isCurrentlyNullx is returned unchanged.
            return tcSVR.isCurrentlyNullx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The runtime cause is thrown bare, so the caller can catch its specific type.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // Labelled isCurrentlyNull, so its timings are logged separately from isNull.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "isCurrentlyNull", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Sends the tcDataSetData data to loadDataSetDatax with the wrapped subject, null included;
     * void, logged as loadDataSetData.
     */
    public void loadDataSetData(tcDataSetData data) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        // The tcDataSetData is sent only alongside this wrapped context.
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The tcDataSetData object goes to loadDataSetDatax as given; this class neither reads
            // nor checks it.
            tcSVR.loadDataSetDatax(data, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A runtime failure during the load reaches the caller as its own exception type.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // The time for a large load is still measured only in whole milliseconds.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "loadDataSetData", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the tcDataSetData from extractDataSetDatax as received; the data counterpart to
     * loadDataSetData. The forwarding steps match getBoolean.
     */
    public tcDataSetData extractDataSetData() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timer starts after wrapping, so TIME covers the extraction call.
        long ts = System.currentTimeMillis();
        try {
            // Only the context string is sent; the extracted data comes entirely from the remote
            // bean.
            return tcSVR.extractDataSetDatax(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A RuntimeException cause replaces the EJB wrapper.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "extractDataSetData", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }



    /**
     * Sends sourceSystem to setSourceSystemx with the wrapped subject; logged as setSourceSystem.
     */
    public void setSourceSystem(java.lang.String sourceSystem) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // The wrapped context accompanies the source system value.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // sourceSystem is forwarded unchanged, null included.
            tcSVR.setSourceSystemx(sourceSystem, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The bean's unchecked exception is rethrown without its wrapper.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // Only the nearest matching frame is recorded.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "setSourceSystem", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Reads the source system back through getSourceSystemx. With no local copy kept, each call
     * goes to the remote bean. The forwarding steps match getBoolean.
     */
    public java.lang.String getSourceSystem() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Elapsed time for getSourceSystem is measured from here.
        long ts = System.currentTimeMillis();
        try {
            // The String is returned as getSourceSystemx gave it.
            return tcSVR.getSourceSystemx(jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A RuntimeException cause is thrown bare.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getSourceSystem", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the boolean from getCurrentBooleanx for columnName, a separate call from getBoolean;
     * labelled getCurrentBoolean.
     */
    public boolean getCurrentBoolean(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // The wrap runs again for this call; no earlier result is reused.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The boolean from getCurrentBooleanx is returned as is.
            return tcSVR.getCurrentBooleanx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The runtime cause reaches the caller instead of the wrapper.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // Labelled getCurrentBoolean, so it is logged separately from getBoolean.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getCurrentBoolean", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the byte from getCurrentBytex for columnName unchanged; timed under getCurrentByte.
     */
    public byte getCurrentByte(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // A wrap failure leaves null for getCurrentBytex's context argument.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The byte from getCurrentBytex goes back unchanged.
            return tcSVR.getCurrentBytex(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // An unchecked cause is rethrown bare.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // A class name without .ui. is skipped, and the scan moves one frame outward.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getCurrentByte", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the float from getCurrentFloatx for columnName as received; logged as getCurrentFloat.
     */
    public float getCurrentFloat(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // The context is wrapped before timing begins.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The float from getCurrentFloatx is returned unchanged, NaN included.
            return tcSVR.getCurrentFloatx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The caller sees the bean's RuntimeException type.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // The label getCurrentFloat keeps these timings apart from getFloat's.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getCurrentFloat", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the short from getCurrentShortx for columnName unchanged; timed under getCurrentShort.
     */
    public short getCurrentShort(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // A failed wrap is printed, and the call continues with null.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The short from getCurrentShortx is returned without change.
            return tcSVR.getCurrentShortx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // An unchecked cause replaces the wrapper.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // The first UI frame found supplies both log fields.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getCurrentShort", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }

    }

    /**
     * Returns the String from getCurrentSqlTextx for columnName, a separate call from getSqlText;
     * labelled getCurrentSqlText.
     */
    public String getCurrentSqlText(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // The wrap happens on each call, including repeated calls for the same column.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The String from getCurrentSqlTextx is returned as received, null included.
            return tcSVR.getCurrentSqlTextx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A RuntimeException cause is rethrown bare.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // The label getCurrentSqlText keeps these timings apart from getSqlText's.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getCurrentSqlText", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the Time from getCurrentTimex for columnName as received; timed under getCurrentTime.
     */
    public Time getCurrentTime(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // A wrap failure still lets getCurrentTimex run, with a null subject.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The java.sql.Time from getCurrentTimex goes back as received.
            return tcSVR.getCurrentTimex(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // The caller catches the bean's own unchecked exception type.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    // The scan ends at the first class name containing .ui.
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getCurrentTime", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Returns the Timestamp from getCurrentTimestampx for columnName unchanged; logged as
     * getCurrentTimestamp.
     */
    public Timestamp getCurrentTimestamp(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            // The wrapped context is the last argument getCurrentTimestampx receives.
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts = System.currentTimeMillis();
        try {
            // The Timestamp is returned as getCurrentTimestampx gave it, null included.
            return tcSVR.getCurrentTimestampx(columnName, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A RuntimeException cause is thrown instead of the wrapper.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                // Labelled getCurrentTimestamp, distinct from getTimestamp.
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "getCurrentTimestamp", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Forwards arg0 and the byte array arg1 unchanged, with the wrapped context, to
     * SVR_initializex. It is void, so it ends normally or with an exception unwrapped as in
     * getBoolean, and it is logged as SVR_initialize.
     */
    public void SVR_initialize(String arg0, byte[] arg1) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String jaasSubject = null;
        try {
            jaasSubject = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timed span covers SVR_initializex and, at FINE, the stack scan.
        long ts = System.currentTimeMillis();
        try {
            // Argument order matches the public method, with the context string appended as the
            // third argument.
            tcSVR.SVR_initializex(arg0, arg1, jaasSubject);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // A runtime failure during initialization reaches the caller as its own type.
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement uiLoc = null;
                StackTraceElement[] stacktrace =
                        new Exception().getStackTrace();
                for (int i = 0; i < stacktrace.length && uiLoc == null; i++) {
                    if (stacktrace[i].getClassName().contains(".ui.")) {
                        uiLoc = stacktrace[i];
                    }
                }
                logger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { "SVR_initialize", "tcSVR",
                                   uiLoc != null ? uiLoc.getClassName() :
                                   "NON-UI Class",
                                   uiLoc != null ? uiLoc.getMethodName() :
                                   "NON-UI Method", new Long(System.currentTimeMillis() - ts) });
            }
        }
    }

    /**
     * Replaces the reference every forwarding method uses, with no null check. Passing null
     * returns the delegate to the state the no-arg constructor leaves.
     */
    public void settcSVR(tcSVRExtended tcSVR) {
        this.tcSVR = tcSVR;
    }

    /**
     * Runs during deserialization. Because tcSVR is transient, the stream holds no reference, and
     * this method installs one from the Spring bean factory.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the non-transient state first, as the serialization protocol expects before any
        // custom step.
        in.defaultReadObject();
        // Fetches the bean named tcSVREJB, typed as tcSVRExtended. A deserialized delegate
        // therefore uses this bean rather than whatever settcSVR or the JNDI constructor set
        // before serialization.
        tcSVR = SpringBeanFactory.getBean("tcSVREJB",
                tcSVRExtended.class);
    }
}
