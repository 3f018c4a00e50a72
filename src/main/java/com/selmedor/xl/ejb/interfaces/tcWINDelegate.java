/*
 * Wraps a tcWINExtended bean reference so that it can be used through the tcWIN interface. Each
 * tcWIN method here calls the bean method of the same name with an x suffix, adding a wrapped
 * context string as the last argument. Every forwarding method runs the same steps in order: make
 * sure a client context exists, wrap it, take a start time, call the bean, unwrap a
 * RuntimeException carried inside an EJBException, and in a finally block log a FINE timing line
 * that names the nearest caller frame whose class name contains ".ui.". The bean reference must be
 * set before any forwarding call, by the JNDI constructor, by settcWIN or by readObject.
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
 * Serializable lets instances go through Java serialization. Because the only field is transient,
 * a deserialized copy gets its bean reference from the readObject hook at the bottom of the class
 * and not from the stream.
 */
public class tcWINDelegate
        implements tcWIN, Serializable
{
    /**
     * The single shared state of the class: every forwarding method calls through this reference.
     * It is transient, so default serialization skips it and readObject has to refill it. After
     * the no-argument constructor it stays null until settcWIN runs.
     */
    private transient tcWINExtended tcWIN;

    /**
     * Leaves tcWIN null. A caller using this constructor must pass a bean through settcWIN before
     * any forwarding method. Otherwise the bean call dereferences null and a NullPointerException
     * comes out after the context steps have already run.
     */
    public tcWINDelegate() throws NoSuchServiceException {
        //do nothing
    }
    /**
     * Looks up the remote bean through the given JndiTemplate and keeps it in tcWIN, so the
     * instance is ready for forwarding calls as soon as it is built. A NamingException from either
     * branch is rethrown as NoSuchServiceException. A ClassCastException from narrowing or casting
     * is not caught here and passes straight to the caller.
     */
    public tcWINDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException  {
        try
        {
            // The platform check chooses how the looked-up object becomes a tcWINExtended. One
            // branch uses PortableRemoteObject.narrow on the raw lookup result; the other uses
            // JndiTemplate's typed lookup with a different JNDI name.
            if (OIMPlatformFactory.isWebSphere()) {
                // narrow converts the raw lookup result into an object of the requested interface
                // type, which a plain cast alone does not do for RMI-IIOP references. The cast
                // then fixes the static type so that the result can be stored in the field.
                tcWIN = (tcWINExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcWINRemote"), tcWINExtended.class);
            } else {
                // JndiTemplate.lookup with a required type checks the found object against
                // tcWINExtended. On a mismatch it throws a NamingException subtype, which the
                // catch below turns into NoSuchServiceException like any other lookup failure.
                tcWIN = jndiTemplate.lookup("ejb.stateful.tcWIN#com.selmedor.xl.ejb.interfaces.tcWINRemote", tcWINExtended.class);
            }

        } catch (NamingException nex) {
            // The NamingException is kept as the cause, so its message and stack trace stay
            // available to whoever handles NoSuchServiceException.
            throw new NoSuchServiceException(nex);
        }
    }

    /**
     * Returns the boolean that getBooleanx reports for columnName. This method carries the notes on
     * the steps shared by all forwarding methods; the other methods differ only in the bean call
     * and in the method-name literal passed to the log.
     */
    @Override
    public boolean getBoolean(String columnName) {
        // When ContextManager reports no current context, ClientContextSetter.setClientContext is
        // called first, so that wrapContext below runs after that setup. An existing context is
        // left as it is. The check repeats on every call, so a thread that reaches this delegate
        // without a context gets one set up here.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        // ctx starts as null and stays null if wrapContext throws. The bean call below still goes
        // ahead in that case, with a null context string as its last argument.
        String ctx = null;
        try {
            // wrapContext produces the String that travels as the last argument of each bean call.
            // It is computed fresh on each call and is not cached in a field.
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            // A failed wrap is only printed to standard error. The method does not stop, and the
            // failure never reaches the caller as an exception.
            e.printStackTrace();
        }
        // The start time is taken after the context work. The logged duration therefore covers the
        // bean call plus the stack walk in the finally block, but not the wrap. Example: start
        // 1000 ms, end read 1042 ms when the log array is built, so TIME shows 42.
        long perfStartTime = System.currentTimeMillis();
        try {
            // The return value is computed before the finally block runs, and the finally block
            // has no return statement. The timing code therefore cannot change or replace the
            // boolean handed back.
            return tcWIN.getBooleanx(columnName, ctx);
        } catch (EJBException ex) {
            // A RuntimeException carried as the cause of an EJBException is rethrown on its own,
            // so the caller sees, for example, an IllegalArgumentException from the bean instead
            // of the container wrapper. If the cause is null, a checked exception or an Error,
            // instanceof is false and the EJBException itself is rethrown. Exceptions of any other
            // type skip this catch entirely.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The finally block runs on a normal return and on every exception, so a failed bean
            // call still gets a timing line. The logger is looked up by name on each call;
            // Logger.getLogger returns the already registered logger of that name when one exists.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // The level check guards the costly part. Creating an Exception, walking its stack
            // trace and building the argument array happen only when FINE is enabled for this
            // logger.
            if (logger.isLoggable(Level.FINE)) {
                // A new Exception is created only to capture the current call stack and is never
                // thrown. Element 0 is this method, and later elements are its callers, going
                // outward.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                // The loop stops at the first frame whose class name contains ".ui.", because its
                // condition also requires that no match has been found yet. Example: frames
                // tcWINDelegate.getBoolean, com.app.ui.Panel.refresh and com.app.ui.Frame.open
                // pick Panel.refresh, the closest such caller. This class's own package name has
                // no ".ui.", so its frame is not picked.
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // Placeholders are filled from the array in order: {0} is the method-name literal,
                // {1} is the fixed "tcWIN", {2} and {3} are the caller's class and method, or the
                // NON-UI texts when no frame matched, and {4} is the elapsed milliseconds boxed as
                // a Long. Example line: API:[getBoolean,tcWIN] UI:[com.app.ui.Panel,refresh]
                // TIME:[42].
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getBoolean","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the byte that getBytex reports for columnName. A primitive result comes back as the
     * bean produced it; no conversion happens here.
     */
    @Override
    public byte getByte(String columnName) {
        // The same check-then-set as in getBoolean runs here, so getByte can be the first call a
        // thread makes and still reach the wrap with a context in place.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            // If this wrap throws, ctx stays null; the catch only prints the trace, so getBytex is
            // still called.
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long perfStartTime = System.currentTimeMillis();
        try {
            // Exceptions from getBytex that are not EJBException pass through untouched by the
            // catch below. One example is a NullPointerException when tcWIN was never set.
            return tcWIN.getBytex(columnName, ctx);

        } catch (EJBException ex) {
            // When the EJBException has a RuntimeException cause, only that cause propagates; the
            // wrapper and its own message are dropped at this point.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // Logging happens even when getBytex threw, since this block runs before the exception
            // leaves getByte.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // The elapsed time goes in as a Long. A formatter that fills the placeholders with
                // java.text.MessageFormat applies locale number grouping, so 1500 ms can appear as
                // TIME:[1,500] in an English locale.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getByte","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }

    }

    /**
     * Returns the short reported by getShortx for columnName. The literal "getShort" in the log array
     * is what identifies this method in the timing output, so it has to change if the method is
     * renamed.
     */
    @Override
    public short getShort(String columnName) {
        // Context setup comes first so that the wrapped string below reflects a context that
        // exists, even on a thread that had none before this call.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Timing starts only after the wrap, so a slow or failing wrapContext does not show up in
        // this method's TIME value.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getShortx receives the column name exactly as passed. A null or unknown columnName
            // is not checked here; whatever the bean does with it reaches the caller, unwrapped
            // first if it is a RuntimeException inside an EJBException.
            return tcWIN.getShortx(columnName, ctx);
        } catch (EJBException ex) {
            // No default short is returned on failure; the caller gets either the bare
            // RuntimeException cause or the EJBException itself.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // This block still writes the timing line when getShortx throws, because finally runs
            // before the exception propagates.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                // The loop also stops when the array ends, so a stack with no ".ui." frame leaves
                // the match null and the log shows the NON-UI texts.
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getShort","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the int that getIntx reports for columnName. Context setup, EJBException unwrapping and
     * FINE timing follow the same steps as getBoolean.
     */
    @Override
    public int getInt(String columnName) {
        // The check-then-set here works on the thread's current context; it does not touch any
        // field of this delegate.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The start time is a wall-clock reading from System.currentTimeMillis, so a system clock
        // change during the call can make the logged TIME too large or even negative.
        long perfStartTime = System.currentTimeMillis();
        try {
            // A failure inside getIntx surfaces here as either the bare RuntimeException cause or
            // the EJBException itself; no fallback int such as 0 is returned.
            return tcWIN.getIntx(columnName, ctx);
        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // Logger and level lookups are repeated on every call, so a level change made at run
            // time takes effect on the next getInt without rebuilding this delegate.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getInt" and "tcWIN" form the API pair in this line. Searching the FINE output
                // for API:[getInt,tcWIN] finds this method's timings and no other method's in this
                // class.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getInt","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the long reported by getLongx for columnName. A failure in the bean still produces a
     * timing line before the exception leaves this method.
     */
    @Override
    public long getLong(String columnName) {
        // Like every forwarder, getLong sets up a client context only when none is current, before
        // anything else is done.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            // The wrapped context is obtained for each call; two getLong calls in a row each call
            // wrapContext again.
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long perfStartTime = System.currentTimeMillis();
        try {
            // The long from getLongx is returned as it is, with no narrowing; a value such as
            // 9000000000 passes through unchanged.
            return tcWIN.getLongx(columnName, ctx);
        } catch (EJBException ex) {
            // The EJBException check happens here, while the finally block below still runs
            // afterwards for both the rethrown cause and the rethrown wrapper.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                // The Exception built here only records where getLong was called from; it is not
                // thrown and is not related to any failure of the bean call.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // The API literal "getLong" is fixed text, so the log keeps naming this method
                // even if a subclass overrides it and calls super.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getLong","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the float reported by getFloatx for columnName. The value is passed back without
     * rounding or range checks.
     */
    @Override
    public float getFloat(String columnName) {
        // The context check uses ContextManager.getContext; only a null result triggers
        // ClientContextSetter, and any non-null context is used as found.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Timing starts after the context work, matching every other forwarder, so TIME values are
        // comparable across methods.
        long perfStartTime = System.currentTimeMillis();
        try {
            // A NaN or infinite float from getFloatx is returned without any inspection.
            return tcWIN.getFloatx(columnName, ctx);
        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The finally block writes its line after getFloatx returns or throws, but before
            // control goes back to the caller.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                // The loop bound checks the array length as well. An empty stack trace, which some
                // JVMs may produce, leaves the match null, and the NON-UI texts are logged.
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // {2} and {3} come from the same matched frame, so the class and method shown
                // always belong together; both fall back together when no frame matched.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getFloat","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the double reported by getDoublex for columnName. The same wrapped context as all other
     * calls is passed along; a null ctx is passed if wrapping failed.
     */
    @Override
    public double getDouble(String columnName) {
        // The context work is repeated here even when a caller has just used another method of
        // this delegate on the same thread.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // perfStartTime is local to this call, so concurrent calls on the same delegate each time
        // their own bean call without sharing a clock value.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getDoublex gets columnName and then ctx, the same argument order used by every
            // single-column getter in this class.
            return tcWIN.getDoublex(columnName, ctx);
        } catch (EJBException ex) {
            // An Error or checked cause inside the EJBException fails the instanceof test, so the
            // EJBException wrapper reaches the caller in those cases.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                // When FINE is enabled, this call pays for a stack walk and an argument array on
                // every invocation, even when getDoublex itself is fast.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // TIME for getDouble includes the frame search above, since the end time is read
                // only when the argument array is built.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getDouble","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Asks the bean to save through savex and returns its boolean unchanged. No column or value is
     * passed; this delegate keeps no row values of its own, so nothing is flushed or checked here
     * before savex runs.
     */
    @Override
    public boolean save() {
        // save starts with the same context setup as the column methods, so a save made from a
        // thread without a context still sends a wrapped one.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            // A failed wrap before a save only prints a trace; savex is then called with a null
            // ctx.
            e.printStackTrace();
        }
        long perfStartTime = System.currentTimeMillis();
        try {
            // A false result from savex is returned as an ordinary value and not turned into an
            // exception. The error details, if any, come from separate calls such as getErrors or
            // hasError.
            return tcWIN.savex(ctx);
        } catch (EJBException ex) {
            // A runtime failure during savex reaches the caller unwrapped from its EJBException,
            // so the caller cannot tell from the exception type alone that the call was remote.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for save is written whether savex returned true, returned false or
            // threw.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "save" is the API name in the timing line, although the bean method called is
                // savex.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "save","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Sends value for columnName to setBooleanx. Nothing is cached in this delegate; each set is its
     * own bean call with its own timing line.
     */
    @Override
    public void setBoolean(String columnName, boolean value) {
        // Setters follow the same context order as getters: check, set if missing, then wrap.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Timing for a setter starts here just as it does for a getter, so setter and getter lines
        // in the log can be compared directly.
        long perfStartTime = System.currentTimeMillis();
        try {
            // setBooleanx gets the column name, the value and the context in that order. Setters
            // return nothing, so a failure shows only as an exception.
            tcWIN.setBooleanx(columnName, value, ctx);
        } catch (EJBException ex) {
            // With no return value involved, the only effect of this catch is which exception type
            // the caller sees.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // A setter's timing line is written even when setBooleanx threw, so failed writes also
            // appear in the FINE log.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "setBoolean" marks this line; the value being set is not written to the log.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setBoolean","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Sends the byte value for columnName to setBytex unchanged, with the same context and exception
     * handling as every other forwarding method.
     */
    @Override
    public void setByte(String columnName, byte value) {
        // The context is set up before the value is sent; the value itself plays no part in that
        // step.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The start time is taken after the wrap, so TIME for setByte measures the bean call and
        // the frame search only.
        long perfStartTime = System.currentTimeMillis();
        try {
            // A Java byte is always within -128 to 127 when it reaches this call; any further
            // limit on the column is checked past this delegate, if at all.
            tcWIN.setBytex(columnName, value, ctx);
        } catch (EJBException ex) {
            // Runtime failures from setBytex come out unwrapped; other failures keep their
            // EJBException wrapper.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                // The stack captured here starts at setByte, so the frame search looks at callers
                // of setByte.
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // The logged method name is "setByte" even though the bean call was setBytex.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setByte","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Sends the double value for columnName to setDoublex. Any validation of the column or value
     * happens past this call, not here.
     */
    @Override
    public void setDouble(String columnName, double value) {
        // The context check is made per call; nothing from an earlier setDouble is reused.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for setDouble excludes the wrap and includes the bean call plus the frame search.
        long perfStartTime = System.currentTimeMillis();
        try {
            // setDoublex gets the double as given, including NaN, infinities and negative zero.
            tcWIN.setDoublex(columnName, value, ctx);
        } catch (EJBException ex) {
            // An unwrapped RuntimeException from setDoublex keeps its own type and message for the
            // caller.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The finally block runs on success and on failure, so each setDouble call gives one
            // timing line at FINE.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // Only the method name, caller frame and time are logged; the double value is not.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setDouble","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Sends the float value for columnName to setFloatx. A runtime exception from the bean reaches
     * the caller unwrapped from EJBException.
     */
    @Override
    public void setFloat(String columnName, float value) {
        // Context setup happens before any work with value, in the same order as the other
        // setters.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the context is wrapped, not at method entry.
        long perfStartTime = System.currentTimeMillis();
        try {
            // setFloatx receives columnName, value and ctx in that order; a float NaN is forwarded
            // like any other value.
            tcWIN.setFloatx(columnName, value, ctx);
        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // When FINE is disabled, this block does only the logger lookup and the level check.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                // The first frame is setFloat itself; its class name lacks ".ui.", so the search
                // moves on to the callers.
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "setFloat" in the array is what identifies this call in the timing output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setFloat","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Sends the int value for columnName to setIntx. The log line names this method "setInt" through
     * the literal in the argument array.
     */
    @Override
    public void setInt(String columnName, int value) {
        // The context is made to exist before setInt does anything with its arguments.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The start time is read once per call and used only by the log line below.
        long perfStartTime = System.currentTimeMillis();
        try {
            // setIntx gets the int unchanged; no range check or conversion happens in this
            // delegate.
            tcWIN.setIntx(columnName, value, ctx);
        } catch (EJBException ex) {
            // An EJBException whose cause is null is rethrown as it is, since instanceof on null
            // is false.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line is written after setIntx finishes or fails, before control returns.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "setInt" is fixed text here; the column name and value are not part of the log
                // line.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setInt","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Sends the long value for columnName to setLongx, passing the wrapped context as the last
     * argument.
     */
    @Override
    public void setLong(String columnName, long value) {
        // Each setLong call does its own context check and wrap, even in a tight loop of setter
        // calls.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for setLong covers the bean call and the frame search; the wrap happens before the
        // clock is read.
        long perfStartTime = System.currentTimeMillis();
        try {
            // setLongx gets the full 64-bit value as passed, with no narrowing.
            tcWIN.setLongx(columnName, value, ctx);
        } catch (EJBException ex) {
            // Only a RuntimeException cause is unwrapped; every other cause leaves the
            // EJBException wrapper in place.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The logger is looked up by name here, in the same way as in every other forwarder of
            // this class.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "setLong" is the API name written to the log for this setter.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setLong","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Sends the short value for columnName to setShortx. As with the other setters, no value is kept
     * locally after the call.
     */
    @Override
    public void setShort(String columnName, short value) {
        // The context check is the first statement, so it runs even if value or columnName turn
        // out to be unusable for the bean.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer is read only after the context string exists or its wrap has failed.
        long perfStartTime = System.currentTimeMillis();
        try {
            // setShortx receives columnName, the short and ctx; the short stays a short and is not
            // widened here.
            tcWIN.setShortx(columnName, value, ctx);
        } catch (EJBException ex) {
            // Failures from setShortx reach the caller as the unwrapped runtime cause or the
            // EJBException.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The finally block writes the timing line even when setShortx throws.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "setShort" identifies this setter in the timing output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setShort","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Forwards a delete request through deletex and returns its boolean. Only the wrapped context
     * is sent; no key or row is passed here, so the target is whatever the bean already holds.
     */
    @Override
    public boolean delete() {
        // delete runs the same context setup as the other forwarders before anything is sent to
        // the bean.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for delete covers deletex and the frame search, not the context wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // A false from deletex is returned as a plain value; it does not raise an exception
            // here.
            return tcWIN.deletex(ctx);
        } catch (EJBException ex) {
            // A runtime failure during deletex reaches the caller unwrapped from EJBException.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The delete timing line is written whether deletex succeeded, returned false or
            // threw.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "delete" is the API name in the log, although the bean method called is deletex.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "delete","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Sends key and rowVersion to initializex together with the wrapped context. Neither argument
     * is checked here: a null key or a null or empty rowVersion reaches the bean as given. Nothing
     * is returned, so problems show only as exceptions.
     */
    @Override
    public void initialize(String key, byte rowVersion[]) {
        // initialize is a forwarding call like any other and needs tcWIN set beforehand; the
        // context setup runs first either way.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap, so TIME for initialize measures initializex and the
        // frame search.
        long perfStartTime = System.currentTimeMillis();
        try {
            // rowVersion is declared with C-style brackets, byte rowVersion[], which is the same
            // type as byte[] rowVersion.
            tcWIN.initializex(key, rowVersion, ctx);
        } catch (EJBException ex) {
            // A runtime failure in initializex reaches the caller as the bare exception, with no
            // EJBException around it.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for initialize is written even when initializex throws.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "initialize" is the name written to the log; key and rowVersion are not logged.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "initialize","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Sends the Timestamp value for columnName to setTimestampx. A null value is passed through
     * unchanged.
     */
    @Override
    public void setTimestamp(String columnName, Timestamp value) {
        // The context is checked and set up before the Timestamp is sent.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for setTimestamp starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // setTimestampx gets the Timestamp object as passed, including its nanosecond part,
            // with no conversion here.
            tcWIN.setTimestampx(columnName, value, ctx);
        } catch (EJBException ex) {
            // Runtime failures from setTimestampx come out unwrapped; others keep the
            // EJBException.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The log line for setTimestamp is written after the bean call ends, successfully or
            // not.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "setTimestamp" identifies this call in the timing output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setTimestamp","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the String that getStringx reports for columnName, including null if the bean returns
     * null.
     */
    @Override
    public String getString(String columnName) {
        // getString sets up a client context when none is current, before wrapping it.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer for getString starts after the wrap is done or has failed.
        long perfStartTime = System.currentTimeMillis();
        try {
            // The String from getStringx is returned as the bean call gives it; there is no
            // trimming and no null replacement.
            return tcWIN.getStringx(columnName, ctx);
        } catch (EJBException ex) {
            // An EJBException with a RuntimeException cause loses its wrapper here before reaching
            // the caller.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line is written before the String, or the exception, leaves this method.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getString" is the API name for this line; the returned String is not logged.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getString","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the java.sql.Date reported by getDatex for columnName, or null if the bean returns
     * null.
     */
    @Override
    public Date getDate(String columnName) {
        // The context step runs before getDatex is called, in the same order as elsewhere.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for getDate excludes the context work.
        long perfStartTime = System.currentTimeMillis();
        try {
            // Date here is java.sql.Date because of the import, not java.util.Date; code importing
            // java.util.Date must use the full name for this return type.
            return tcWIN.getDatex(columnName, ctx);
        } catch (EJBException ex) {
            // Only a RuntimeException cause is unwrapped; a checked cause stays inside the
            // EJBException.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The finally block logs getDate's timing on success and on failure.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getDate" marks this method in the timing output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getDate","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the java.sql.Time reported by getTimex for columnName, passed back without adjustment.
     */
    @Override
    public Time getTime(String columnName) {
        // The context check and setup happen before getTimex is reached.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap, like in every other forwarder.
        long perfStartTime = System.currentTimeMillis();
        try {
            // Time here is java.sql.Time from the import; the value from getTimex is returned as
            // it is.
            return tcWIN.getTimex(columnName, ctx);
        } catch (EJBException ex) {
            // The catch only changes which exception the caller sees; it never turns a failure
            // into a returned value.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // getTime's timing line is written whether getTimex returned or threw.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getTime" identifies this method in the log line.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getTime","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Sends the Time value for columnName to setTimex. A null value is not rejected here.
     */
    @Override
    public void setTime(String columnName, Time value) {
        // setTime sets up a context when none is current, then wraps it.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the context has been wrapped.
        long perfStartTime = System.currentTimeMillis();
        try {
            // setTimex receives columnName, the Time value and ctx in that order.
            tcWIN.setTimex(columnName, value, ctx);
        } catch (EJBException ex) {
            // A RuntimeException cause from setTimex is rethrown alone; other causes keep the
            // wrapper.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for setTime is still written when setTimex fails.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "setTime" is the API name logged for this setter.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setTime","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the Timestamp reported by getTimestampx for columnName, passed back as the bean returns
     * it.
     */
    @Override
    public Timestamp getTimestamp(String columnName) {
        // The context step comes before getTimestampx is called.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for getTimestamp covers the bean call and the frame search.
        long perfStartTime = System.currentTimeMillis();
        try {
            // The Timestamp from getTimestampx is returned without any change to its value or
            // precision in this class.
            return tcWIN.getTimestampx(columnName, ctx);
        } catch (EJBException ex) {
            // No fallback Timestamp is produced on failure; the caller gets an exception instead.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The finally block logs getTimestamp's timing on every exit path.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getTimestamp" identifies this call in the FINE output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getTimestamp","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Sends the java.sql.Date value for columnName to setDatex, with the standard context and timing
     * steps.
     */
    @Override
    public void setDate(String columnName, Date value) {
        // setDate runs the context check first, like every other forwarder.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The clock is read after the wrap and before setDatex.
        long perfStartTime = System.currentTimeMillis();
        try {
            // setDatex gets the java.sql.Date as passed; a java.util.Date would not compile here
            // without conversion by the caller.
            tcWIN.setDatex(columnName, value, ctx);
        } catch (EJBException ex) {
            // Runtime failures from setDatex reach the caller unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for setDate is written even if setDatex throws.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "setDate" is the API name written for this setter.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setDate","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the tcError array from getErrorsx. No null or empty check is made, so null, an empty
     * array or a filled array all reach the caller exactly as the bean call yields them.
     */
    @Override
    public tcError[] getErrors() {
        // getErrors needs a context like any column call, even though it passes no column.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for getErrors starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getErrorsx takes only the context; which errors exist is up to the bean's state, not
            // to any argument here.
            return tcWIN.getErrorsx(ctx);
        } catch (EJBException ex) {
            // A failure while fetching errors is itself thrown, unwrapped if it is a
            // RuntimeException cause.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // getErrors' timing line is written on success and on failure.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getErrors" identifies this call in the log; the errors themselves are not
                // logged.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getErrors","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Sends the String value for columnName to setStringx. A null or empty value is forwarded like
     * any other, with no trimming or length check in this class.
     */
    @Override
    public void setString(String columnName, String value) {
        // Context setup runs before value is sent, even when value is null.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for setString covers setStringx and the frame search.
        long perfStartTime = System.currentTimeMillis();
        try {
            // Argument order is columnName, value, ctx, the same order as the other typed setters.
            tcWIN.setStringx(columnName, value, ctx);
        } catch (EJBException ex) {
            // A RuntimeException cause from setStringx reaches the caller on its own.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // setString's timing line is written even when setStringx throws.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "setString" is the API name; neither the column nor the value appears in the
                // log.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setString","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the byte array reported by getByteArrayx for columnName. The array reference returned
     * by the bean call is handed straight back.
     */
    @Override
    public byte[] getByteArray(String columnName) {
        // getByteArray begins with the same context check as the scalar getters.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts once the wrap has finished or failed.
        long perfStartTime = System.currentTimeMillis();
        try {
            // The result may be null or empty, as getByteArrayx returns it; no length check is
            // made here.
            return tcWIN.getByteArrayx(columnName, ctx);
        } catch (EJBException ex) {
            // A failed bean call produces an exception here and never a placeholder array.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line is written whether getByteArrayx returned or threw.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getByteArray" marks this call in the timing output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getByteArray","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Forwards columnName and the boolean flag to setNullx. The flag's meaning is decided by the
     * bean; this delegate only passes it on.
     */
    @Override
    public void setNull(String columnName, boolean isNull) {
        // setNull checks and sets up the context before the flag is sent.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for setNull starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // setNullx receives columnName, isNull and ctx in that order; this method does not
            // also call any typed setter.
            tcWIN.setNullx(columnName, isNull, ctx);
        } catch (EJBException ex) {
            // Runtime failures from setNullx come out unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The setNull timing line is written even when setNullx fails.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "setNull" identifies this call in the FINE log.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setNull","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the boolean that isNullx reports for columnName, unchanged.
     */
    @Override
    public boolean isNull(String columnName) {
        // isNull sets up a context when none is current before asking the bean.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer for isNull starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // The boolean from isNullx is returned directly; this method adds no check of its own
            // and no cached answer.
            return tcWIN.isNullx(columnName, ctx);
        } catch (EJBException ex) {
            // A failure in isNullx is thrown, not reported as false.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for isNull is written on every exit path.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "isNull" is the API name for this line.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "isNull","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the int type code that getDataTypex reports for columnName. The codes are not
     * interpreted or mapped in this class.
     */
    @Override
    public int getDataType(String columnName) {
        // getDataType runs the usual context check first.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for getDataType covers getDataTypex and the frame search.
        long perfStartTime = System.currentTimeMillis();
        try {
            // The int code from getDataTypex is returned as it is; no code is mapped to a Java
            // type here.
            return tcWIN.getDataTypex(columnName, ctx);
        } catch (EJBException ex) {
            // No default code is returned on failure; the caller receives an exception instead.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // getDataType's timing line is written whether getDataTypex returned or threw.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getDataType" marks this method in the timing output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getDataType","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the Date that getCurrentDatex reports for columnName. It is a separate bean call from
     * getDate, and the result is not compared with getDate here.
     */
    @Override
    public Date getCurrentDate(String columnName) {
        // The context check runs before getCurrentDatex, just as it does before getDatex.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap for getCurrentDate too.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getCurrentDatex takes columnName and ctx, the same arguments as getDatex; only the
            // bean method differs.
            return tcWIN.getCurrentDatex(columnName, ctx);
        } catch (EJBException ex) {
            // Runtime failures from getCurrentDatex reach the caller unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for getCurrentDate is written on success and on failure.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getCurrentDate" is logged, so its timings are kept apart from getDate's in the
                // output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getCurrentDate","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the String from getSqlTextx for columnName as given, including null.
     */
    @Override
    public String getSqlText(String columnName) {
        // getSqlText sets up a context when none is current, then wraps it.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for getSqlText starts after the context work.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getSqlTextx receives the column name and ctx; the returned text is not parsed or
            // escaped here.
            return tcWIN.getSqlTextx(columnName, ctx);
        } catch (EJBException ex) {
            // A RuntimeException cause from getSqlTextx is rethrown alone.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for getSqlText is written even when getSqlTextx throws.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getSqlText" identifies this call; the SQL text itself is not logged.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getSqlText","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the tcError array from getRejectionsx. It is a separate bean call from getErrors,
     * with its own timing line; this method does not merge or compare the two arrays.
     */
    @Override
    public tcError[] getRejections() {
        // getRejections takes no column but still needs the context set up and wrapped.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for getRejections starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // The array from getRejectionsx is handed back with no null or length check.
            return tcWIN.getRejectionsx(ctx);
        } catch (EJBException ex) {
            // A failure while fetching rejections comes out as an exception, unwrapped if it is a
            // runtime cause.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for getRejections is written on every exit path.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getRejections" marks this call in the log.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getRejections","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Passes tableName to setTableNamex with the wrapped context. The name is not kept in this
     * delegate, so getTableName asks the bean again instead of returning a local copy.
     */
    @Override
    public void setTableName(String tableName) {
        // The context is set up before the table name is sent.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for setTableName starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // A null or empty tableName is forwarded without a check.
            tcWIN.setTableNamex(tableName, ctx);
        } catch (EJBException ex) {
            // Runtime failures from setTableNamex reach the caller unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // setTableName's timing line is written even when the bean call fails.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "setTableName" identifies this setter; the name being set is not logged.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setTableName","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the table name from getTableNamex. Each call is a fresh bean call, so repeated calls
     * each pay for the context wrap and, at FINE, a stack walk.
     */
    @Override
    public String getTableName() {
        // getTableName runs the same context setup as the column methods.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getTableNamex takes only the context; the answer depends on the bean's state, not on
            // this delegate.
            return tcWIN.getTableNamex(ctx);
        } catch (EJBException ex) {
            // No cached or default name is returned on failure; the caller gets an exception.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for getTableName is written on success and on failure.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getTableName" is the API name logged here.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getTableName","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the boolean from okayToUpdatex. The decision rests entirely with the bean: this
     * method adds no rule of its own, and a failed call throws instead of returning false.
     */
    @Override
    public boolean okayToUpdate() {
        // The context check comes before the bean is asked.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for okayToUpdate starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // okayToUpdatex takes only the context; nothing about the row is passed from here.
            return tcWIN.okayToUpdatex(ctx);
        } catch (EJBException ex) {
            // A runtime failure in okayToUpdatex reaches the caller unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for okayToUpdate is written whether the bean call returned or threw.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "okayToUpdate" identifies this call in the log.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "okayToUpdate","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the boolean from hasErrorx. It is a separate bean call from getErrors, so a true
     * result here does not by itself fetch the errors; the caller has to call getErrors for those.
     */
    @Override
    public boolean hasError() {
        // hasError sets up a context before asking the bean.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer for hasError starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // hasErrorx takes only the context; no error list is fetched by this call.
            return tcWIN.hasErrorx(ctx);
        } catch (EJBException ex) {
            // A failure of the check itself is thrown, not reported as true or false.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for hasError is written on every exit path.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "hasError" marks this call in the timing output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "hasError","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the String reported by getCurrentStringx for columnName, passed back as the bean
     * returns it.
     */
    @Override
    public String getCurrentString(String columnName) {
        // getCurrentString runs the usual context check first.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for getCurrentString starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getCurrentStringx takes the same arguments as getStringx; the two calls are
            // independent and are not compared here.
            return tcWIN.getCurrentStringx(columnName, ctx);
        } catch (EJBException ex) {
            // Runtime failures from getCurrentStringx come out unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for getCurrentString is written even when the bean call fails.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getCurrentString" is logged, keeping its timings apart from getString's.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getCurrentString","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the int reported by getCurrentIntx for columnName, without conversion.
     */
    @Override
    public int getCurrentInt(String columnName) {
        // The context is set up before getCurrentIntx is called.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getCurrentIntx receives columnName and ctx, in the same order as getIntx.
            return tcWIN.getCurrentIntx(columnName, ctx);
        } catch (EJBException ex) {
            // No default int is returned on failure; an exception reaches the caller.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for getCurrentInt is written on success and on failure.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getCurrentInt" identifies this method in the log.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getCurrentInt","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the boolean from isInsertingx. The flag lives with the bean, so it is asked for on
     * every call and never cached in this delegate.
     */
    @Override
    public boolean isInserting() {
        // isInserting needs a context like every other forwarder.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for isInserting starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // isInsertingx takes only the context.
            return tcWIN.isInsertingx(ctx);
        } catch (EJBException ex) {
            // A failure is thrown and not read as false.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for isInserting is written on every exit path.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "isInserting" marks this call in the timing output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "isInserting","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the boolean from isUpdatingx. Like isInserting and isDeleting, it is a separate bean
     * call with no local state behind it.
     */
    @Override
    public boolean isUpdating() {
        // The context check runs first.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // isUpdatingx takes only the context.
            return tcWIN.isUpdatingx(ctx);
        } catch (EJBException ex) {
            // Runtime failures from isUpdatingx reach the caller unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for isUpdating is written even when the bean call throws.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "isUpdating" is the API name logged here.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "isUpdating","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Passes keyName to setKeyNamex with the wrapped context. The name is not stored here;
     * getKeyName has to fetch it from the bean again.
     */
    @Override
    public void setKeyName(String keyName) {
        // The context is set up before the key name is sent.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for setKeyName starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // A null or empty keyName is forwarded unchecked.
            tcWIN.setKeyNamex(keyName, ctx);
        } catch (EJBException ex) {
            // Runtime failures from setKeyNamex come out unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for setKeyName is written on success and on failure.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "setKeyName" identifies this setter; the key name is not logged.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setKeyName","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the key name from getKeyNamex. Each call goes to the bean; nothing set through
     * setKeyName is read back from a field here.
     */
    @Override
    public String getKeyName() {
        // getKeyName runs the usual context setup.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getKeyNamex takes only the context.
            return tcWIN.getKeyNamex(ctx);
        } catch (EJBException ex) {
            // A failure comes out as an exception and not as a null name.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for getKeyName is written on every exit path.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getKeyName" marks this call in the log.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getKeyName","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the boolean from isDeletingx. Like the other state queries, it asks the bean each
     * time and keeps nothing locally.
     */
    @Override
    public boolean isDeleting() {
        // The context check comes first.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for isDeleting starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // isDeletingx takes only the context.
            return tcWIN.isDeletingx(ctx);
        } catch (EJBException ex) {
            // Runtime failures from isDeletingx reach the caller unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for isDeleting is written even when the bean call fails.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "isDeleting" identifies this call in the timing output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "isDeleting","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the boolean from okayToInsertx. No rule is applied in this method, and a failed call
     * throws instead of answering false.
     */
    @Override
    public boolean okayToInsert() {
        // okayToInsert sets up a context before asking the bean.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // okayToInsertx takes only the context.
            return tcWIN.okayToInsertx(ctx);
        } catch (EJBException ex) {
            // Runtime failures come out unwrapped from the EJBException.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for okayToInsert is written on every exit path.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "okayToInsert" is the API name in this line.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "okayToInsert","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the boolean from okayToDeletex. It is the delete-side counterpart of okayToInsert
     * and okayToUpdate, each a separate bean call with its own timing line.
     */
    @Override
    public boolean okayToDelete() {
        // The context check runs first.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for okayToDelete starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // okayToDeletex takes only the context.
            return tcWIN.okayToDeletex(ctx);
        } catch (EJBException ex) {
            // A failure is thrown and not turned into false.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for okayToDelete is written on success and on failure.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "okayToDelete" marks this call in the log.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "okayToDelete","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the int from getSqlOperationx. The code is not mapped or checked in this class, so
     * callers must compare it against the values the bean defines.
     */
    @Override
    public int getSqlOperation() {
        // getSqlOperation runs the usual context setup.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getSqlOperationx takes only the context.
            return tcWIN.getSqlOperationx(ctx);
        } catch (EJBException ex) {
            // No default code is returned on failure; an exception reaches the caller.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for getSqlOperation is written on every exit path.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getSqlOperation" identifies this call in the output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getSqlOperation","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the byte array reported by getCurrentByteArrayx for columnName. The reference comes
     * straight from the bean call.
     */
    @Override
    public byte[] getCurrentByteArray(String columnName) {
        // getCurrentByteArray begins with the context check.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for getCurrentByteArray starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // A null or empty array from getCurrentByteArrayx is returned as it is.
            return tcWIN.getCurrentByteArrayx(columnName, ctx);
        } catch (EJBException ex) {
            // Runtime failures from getCurrentByteArrayx come out unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line is written even when the bean call fails.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getCurrentByteArray" is logged separately from "getByteArray".
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getCurrentByteArray","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Sends the byte array value for columnName to setByteArrayx as given. Null and empty arrays are
     * not filtered out here.
     */
    @Override
    public void setByteArray(String columnName, byte value[]) {
        // The context is set up before the array is sent.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // setByteArrayx receives columnName, the array and ctx in that order; the array is not
            // read or measured here.
            tcWIN.setByteArrayx(columnName, value, ctx);
        } catch (EJBException ex) {
            // Runtime failures from setByteArrayx reach the caller unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for setByteArray is written on success and on failure.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "setByteArray" identifies this setter; the array contents are not logged.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setByteArray","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the double reported by getCurrentDoublex for columnName, without conversion.
     */
    @Override
    public double getCurrentDouble(String columnName) {
        // getCurrentDouble runs the usual context check first.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for getCurrentDouble starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getCurrentDoublex takes the same arguments as getDoublex; the two are not compared
            // here.
            return tcWIN.getCurrentDoublex(columnName, ctx);
        } catch (EJBException ex) {
            // No default double is returned on failure.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for getCurrentDouble is written on every exit path.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getCurrentDouble" marks this call in the log.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getCurrentDouble","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the long reported by getCurrentLongx for columnName, without conversion.
     */
    @Override
    public long getCurrentLong(String columnName) {
        // The context is set up before getCurrentLongx is called.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getCurrentLongx receives columnName and ctx.
            return tcWIN.getCurrentLongx(columnName, ctx);
        } catch (EJBException ex) {
            // Runtime failures from getCurrentLongx come out unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for getCurrentLong is written even when the bean call throws.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getCurrentLong" identifies this method in the output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getCurrentLong","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns whether hasColumnx reports columnName as present. Checking this before a typed get is
     * up to the caller; the getters do not check it themselves.
     */
    @Override
    public boolean hasColumn(String columnName) {
        // hasColumn runs the same context setup as the getters it can precede.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for hasColumn starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // A null columnName is passed to hasColumnx as it is; whatever answer or exception
            // results comes from the bean.
            return tcWIN.hasColumnx(columnName, ctx);
        } catch (EJBException ex) {
            // A failure is thrown and not reported as false.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for hasColumn is written on every exit path.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "hasColumn" is the API name in this line.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "hasColumn","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the boolean from isCurrentlyNullx for columnName. It is a separate bean call from
     * isNull.
     */
    @Override
    public boolean isCurrentlyNull(String columnName) {
        // The context check runs before isCurrentlyNullx.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // isCurrentlyNullx takes columnName and ctx, the same arguments as isNullx.
            return tcWIN.isCurrentlyNullx(columnName, ctx);
        } catch (EJBException ex) {
            // Runtime failures from isCurrentlyNullx reach the caller unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for isCurrentlyNull is written on success and on failure.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "isCurrentlyNull" is logged apart from "isNull".
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "isCurrentlyNull","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Hands a tcDataSetData to loadDataSetDatax with the wrapped context. A null data argument is
     * not rejected here, and this delegate keeps no link to the object after the call.
     */
    @Override
    public void loadDataSetData(tcDataSetData data) {
        // The context is set up before the data is sent.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for loadDataSetData covers loadDataSetDatax and the frame search, so a large data
        // set shows up as a longer time.
        long perfStartTime = System.currentTimeMillis();
        try {
            // data is the first argument and ctx the last, matching the order of the other
            // forwarders.
            tcWIN.loadDataSetDatax(data, ctx);
        } catch (EJBException ex) {
            // Runtime failures from loadDataSetDatax come out unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for loadDataSetData is written even when loading fails.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "loadDataSetData" identifies this call; the data is not logged.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "loadDataSetData","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the tcDataSetData from extractDataSetDatax. By type it is the counterpart of
     * loadDataSetData, one taking a tcDataSetData and the other returning one; neither touches any
     * field here besides tcWIN.
     */
    @Override
    public tcDataSetData extractDataSetData() {
        // extractDataSetData runs the usual context setup.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // extractDataSetDatax takes only the context; the result is returned with no null
            // check.
            return tcWIN.extractDataSetDatax(ctx);
        } catch (EJBException ex) {
            // No empty data set is substituted on failure; an exception reaches the caller.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for extractDataSetData is written on every exit path.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "extractDataSetData" marks this call in the log.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "extractDataSetData","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Passes sourceSystem to setSourceSystemx with the wrapped context. The value is not stored in
     * this delegate, so getSourceSystem reads it back from the bean.
     */
    @Override
    public void setSourceSystem(String sourceSystem) {
        // The context check runs before the value is sent.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for setSourceSystem starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // A null or empty sourceSystem is forwarded unchecked.
            tcWIN.setSourceSystemx(sourceSystem, ctx);
        } catch (EJBException ex) {
            // Runtime failures from setSourceSystemx reach the caller unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line is written on success and on failure.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "setSourceSystem" identifies this setter in the output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "setSourceSystem","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the value from getSourceSystemx. Each call goes to the bean; nothing set earlier is
     * read from a local field.
     */
    @Override
    public String getSourceSystem() {
        // getSourceSystem runs the usual context setup.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getSourceSystemx takes only the context.
            return tcWIN.getSourceSystemx(ctx);
        } catch (EJBException ex) {
            // A failure is thrown and not turned into a null result.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for getSourceSystem is written on every exit path.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getSourceSystem" is the API name logged here.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getSourceSystem","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the boolean reported by getCurrentBooleanx for columnName.
     */
    @Override
    public boolean getCurrentBoolean(String columnName) {
        // getCurrentBoolean sets up a context when none is current, then wraps it.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for getCurrentBoolean starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getCurrentBooleanx takes the same arguments as getBooleanx; the two are separate
            // bean calls.
            return tcWIN.getCurrentBooleanx(columnName, ctx);
        } catch (EJBException ex) {
            // Runtime failures from getCurrentBooleanx come out unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line is written even when the bean call throws.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getCurrentBoolean" identifies this call in the log.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getCurrentBoolean","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the byte reported by getCurrentBytex for columnName.
     */
    @Override
    public byte getCurrentByte(String columnName) {
        // The context check runs before getCurrentBytex.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getCurrentBytex receives columnName and ctx.
            return tcWIN.getCurrentBytex(columnName, ctx);
        } catch (EJBException ex) {
            // No default byte is returned on failure.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for getCurrentByte is written on every exit path.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getCurrentByte" marks this method in the timing output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getCurrentByte","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the float reported by getCurrentFloatx for columnName.
     */
    @Override
    public float getCurrentFloat(String columnName) {
        // getCurrentFloat runs the usual context setup.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for getCurrentFloat starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // A NaN or infinite float from getCurrentFloatx is returned without inspection.
            return tcWIN.getCurrentFloatx(columnName, ctx);
        } catch (EJBException ex) {
            // Runtime failures from getCurrentFloatx reach the caller unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line is written on success and on failure.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getCurrentFloat" is the API name for this line.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getCurrentFloat","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the short reported by getCurrentShortx for columnName.
     */
    @Override
    public short getCurrentShort(String columnName) {
        // The context is set up before getCurrentShortx is called.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getCurrentShortx receives columnName and ctx, in the same order as getShortx.
            return tcWIN.getCurrentShortx(columnName, ctx);
        } catch (EJBException ex) {
            // A failure comes out as an exception, never as a default short.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for getCurrentShort is written even when the bean call fails.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getCurrentShort" identifies this call in the log.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getCurrentShort","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the String from getCurrentSqlTextx for columnName, including null.
     */
    @Override
    public String getCurrentSqlText(String columnName) {
        // getCurrentSqlText runs the context check first.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for getCurrentSqlText starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // The text from getCurrentSqlTextx is returned unparsed; a null result passes straight
            // through.
            return tcWIN.getCurrentSqlTextx(columnName, ctx);
        } catch (EJBException ex) {
            // Runtime failures from getCurrentSqlTextx come out unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line is written on every exit path.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getCurrentSqlText" is logged apart from "getSqlText".
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getCurrentSqlText","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the Time reported by getCurrentTimex for columnName.
     */
    @Override
    public Time getCurrentTime(String columnName) {
        // The context is set up before getCurrentTimex is called.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // The java.sql.Time from getCurrentTimex is returned without change.
            return tcWIN.getCurrentTimex(columnName, ctx);
        } catch (EJBException ex) {
            // Runtime failures from getCurrentTimex reach the caller unwrapped.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line for getCurrentTime is written on success and on failure.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getCurrentTime" marks this call in the timing output.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getCurrentTime","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Returns the Timestamp reported by getCurrentTimestampx for columnName, the last of the
     * forwarding methods that follow the shared steps described at getBoolean.
     */
    @Override
    public Timestamp getCurrentTimestamp(String columnName) {
        // getCurrentTimestamp sets up a context when none is current, then wraps it.
        if (ContextManager.getContext()==null) {
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // TIME for getCurrentTimestamp starts after the wrap.
        long perfStartTime = System.currentTimeMillis();
        try {
            // getCurrentTimestampx takes columnName and ctx; the Timestamp is returned as the bean
            // call gives it.
            return tcWIN.getCurrentTimestampx(columnName, ctx);
        } catch (EJBException ex) {
            // No fallback Timestamp is produced on failure; an exception reaches the caller
            // instead.
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException)ex.getCause();
            else
                throw ex;
        } finally {
            // The timing line is written even when getCurrentTimestampx throws.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement uiClassStackTraceElement = null;
                for (int i = 0; i<stackTraceElements.length && uiClassStackTraceElement == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui."))
                        uiClassStackTraceElement = stackTraceElements[i];
                }
                // "getCurrentTimestamp" is the API name logged for this method.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {
                                "getCurrentTimestamp","tcWIN",uiClassStackTraceElement!=null?uiClassStackTraceElement.getClassName():"NON-UI Class", uiClassStackTraceElement!=null?uiClassStackTraceElement.getMethodName():"NON-UI Method",(System.currentTimeMillis()-perfStartTime)
                        });
            }
        }
    }

    /**
     * Supplies the bean reference used by every forwarding method. It is required after the
     * no-argument constructor and replaces any reference set by the JNDI constructor or by
     * readObject. No null check is made, so passing null leaves forwarding calls failing at the
     * bean call.
     */
    public void settcWIN(tcWINExtended tcWIN) {
        this.tcWIN = tcWIN;
    }
    /**
     * Java serialization calls this private hook, found by its exact signature, when an instance
     * is read back. The transient tcWIN is not in the stream, so after the default read the bean
     * is fetched from SpringBeanFactory under the name tcWINEJB. A deserialized delegate therefore
     * calls a bean from the receiving side's Spring context.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // defaultReadObject comes first so that the stream's default field data is consumed in the
        // expected order. This class declares no non-transient fields, so it restores nothing of
        // its own.
        in.defaultReadObject();
        // getBean is asked for the bean both by name and by the type tcWINExtended. Whatever
        // exception it throws when no such bean is available propagates out of readObject, and
        // reading this delegate then fails.
        this.tcWIN = SpringBeanFactory.getBean("tcWINEJB", tcWINExtended.class);

    }

}
