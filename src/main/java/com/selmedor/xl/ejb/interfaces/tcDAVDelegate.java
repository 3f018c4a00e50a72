/*
 * Client-side forwarding layer for the tcDAV interface. Each method passes its arguments to the
 * matching x-suffixed method of a remote tcDAVExtended object and adds the caller's platform
 * context as a final String argument. Every method runs the same steps: make sure a client context
 * exists, wrap it into a String, call the remote object, and swap an EJBException for its
 * RuntimeException cause. A finally block then logs the elapsed time with the nearest calling
 * frame whose class name contains ".ui.". The remote reference obj is the only state; it comes
 * from the JNDI constructor, from settcDAV, or from readObject after deserialization, since the
 * field is transient. Nothing is cached, so every getter call is a fresh remote call.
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

/**
 * Implements tcDAV and Serializable. The class does no checking of its own, so null or unknown
 * column names, keys and values go to the remote object unchanged, and any rejection comes back as
 * whatever that object throws or returns.
 */
public class tcDAVDelegate implements tcDAV, Serializable {

    /**
     * Leaves obj null, so settcDAV must be called before any forwarded method. Otherwise the first
     * remote call fails with a NullPointerException on obj; that is not an EJBException, so it
     * passes the unwrapping untouched. This empty body cannot raise the declared
     * NoSuchServiceException.
     */
    public tcDAVDelegate() throws oracle.iam.platform.utils.NoSuchServiceException {
    }

    /**
     * Resolves the remote object once, at construction, and keeps it for the life of the delegate.
     * No forwarded method repeats the lookup, so the reference is never refreshed here.
     */
    public tcDAVDelegate(org.springframework.jndi.JndiTemplate jndiTemplate) throws oracle.iam.platform.utils.NoSuchServiceException {

        try {
            // The lookup name and the conversion depend on the server type. On WebSphere a plain
            // binding name is looked up and the result goes through PortableRemoteObject.narrow,
            // which RMI-IIOP stubs need before a cast. Elsewhere the typed JndiTemplate lookup is
            // used with a name that has an ejb.stateful prefix and the remote interface after '#'.
            if (oracle.iam.platform.utils.portability.OIMPlatformFactory.isWebSphere()) {
                // narrow throws ClassCastException when the looked-up object cannot be converted
                // to tcDAVExtended. That is not a NamingException, so it leaves the constructor as
                // is, not as NoSuchServiceException.
                obj = (tcDAVExtended) javax.rmi.PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcDAVRemote"), tcDAVExtended.class);
            } else {
                // Spring's typed lookup reports an object of the wrong type as a NamingException
                // subtype, so the catch below wraps a wrong binding just like a missing one.
                obj = jndiTemplate.lookup("ejb.stateful.tcDAV#com.selmedor.xl.ejb.interfaces.tcDAVRemote", tcDAVExtended.class);
            }

        } catch (NamingException ex) {
            // The NamingException becomes the cause, so the caller keeps the naming error. The
            // constructor then ends abruptly and no delegate is returned.
            throw new oracle.iam.platform.utils.NoSuchServiceException(ex);
        }
    }

    /**
     * Forwards columnName to getBooleanx with the wrapped context and returns the remote result
     * unchanged. The context setup, exception handling and timing below are repeated almost
     * verbatim in every other interface method of this class, so a change to this pattern has to
     * be made in each copy.
     */
    public boolean getBoolean(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            // Runs only when no context is present, so a context the caller already set is kept
            // and not replaced on every call.
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        // A failure to wrap is reported on standard error only. The context stays null, and the
        // remote call below still goes ahead with a null context argument.
        try {
            // Packs the current context into a String so it can travel as an ordinary argument of
            // the remote call.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The clock is read after the context work, so TIME in the log leaves out context setup.
        // Example: start is 1000 and the finally block reads 1045, so TIME is logged as 45.
        long start = System.currentTimeMillis();
        try {
            // The trailing context argument is what sets the x-suffixed remote methods apart from
            // the tcDAV methods, which take none.
            return obj.getBooleanx(columnName, context);

        } catch (EJBException ex) {
            // instanceof is false for a null cause, so an EJBException without a cause is rethrown
            // unchanged. Checked causes stay wrapped too, because this method declares no checked
            // exceptions to rethrow them as.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                // Rethrowing the original object keeps its stack trace and its cause for the
                // caller.
                throw ex;
            }
        } finally {

            // The finally block runs on both return and throw, so failed calls are timed and
            // logged as well. The result or exception of the try block is delivered only after
            // this block completes.
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            // All stack capture and formatting sit behind this level check. At the default INFO
            // level a call pays only for getLogger and isLoggable.
            if (l.isLoggable(Level.FINE)) {

                // The new Exception is used only to capture the current call stack. Element 0 is
                // this method, and the later elements are its callers in order.
                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                // Walks outward from this method and keeps the first frame whose class name
                // contains .ui.; the break at the top of the next pass stops the scan. Example:
                // for frames tcDAVDelegate, a.b.ui.Form, c.d.ui.Page, the scan keeps a.b.ui.Form
                // and stops at the third element.
                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    // contains is a plain substring test, so a package segment named ui matches at
                    // any depth of the class name, and so do nested classes of such a class.
                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // The five values fill {0} to {4}. When no frame matched, the NON-UI Class and
                // NON-UI Method placeholders are logged instead. java.util.logging formats the
                // pattern with MessageFormat, so in an English locale a TIME of 1234 prints as
                // 1,234.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getBoolean", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getBytex and returns its byte. With a primitive return type there is
     * no null result at this layer: the method either returns the remote value or ends with an
     * exception.
     */
    public byte getByte(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // When wrapContext throws, the exception is printed and swallowed. The call below then
            // sends a null context, and what the remote side does with null decides the outcome.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // columnName is passed through as given, including null; no name lookup or check
            // happens on this side.
            return obj.getBytex(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                // Same first-match scan as in the other methods. The index counts frames from this
                // method outward, and the break fires on the pass after a match, so only the
                // innermost .ui. frame is reported.
                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // The literal "getByte" is the API name in the log. It is typed by hand in each
                // method, so a copied or renamed method keeps logging the old name unless this
                // literal is edited too.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getByte", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getShortx and returns the remote short unchanged.
     */
    public short getShort(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            // Creates a client context through ClientContextSetter only when none is present. This
            // method does not clear it afterwards.
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // TIME is wall-clock milliseconds from System.currentTimeMillis, so it is limited by that
        // clock's resolution. A call shorter than one tick can log 0.
        long start = System.currentTimeMillis();
        try {
            return obj.getShortx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            // The logger is looked up by name on each call, not held in a field. Every method uses
            // the same name, so one level setting for oracle.iam.clientperf turns timing lines on
            // or off for the whole class.
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // TIME is read while this array is built, after the stack capture and scan, so at
                // FINE their cost is included. A 40 ms remote call plus 2 ms of scanning logs TIME
                // 42.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getShort", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getIntx and returns the remote int.
     */
    public int getInt(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // wrapContext runs on every call, so each call sends the context that is current at
            // that moment, not one saved from an earlier call on the same delegate.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The remote method is chosen by the Java type of this accessor. Which columns getIntx
            // accepts is decided by the remote object, not here.
            return obj.getIntx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                // Throwing the cause drops the EJBException wrapper, so callers can catch the
                // specific RuntimeException type. The wrapper's own stack trace is not kept.
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                // Capturing a trace costs time in proportion to the stack depth, which is why it
                // sits behind the FINE check.
                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getInt", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getLongx and returns the remote long.
     */
    public long getLong(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The call goes through obj. If obj was never set, the NullPointerException is not an
            // EJBException, so it reaches the caller as is, after the finally block has logged.
            return obj.getLongx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                // Reached for EJBExceptions whose cause is null or a checked exception; the caller
                // gets the original wrapper.
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                // Stays null unless a .ui. frame is found, and that null is what selects the
                // NON-UI placeholders in the log call.
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    // Only the class name is tested, not the method name or file. The first
                    // occurrence of .ui. anywhere in it is enough.
                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getLong", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getFloatx and returns the remote float.
     */
    public float getFloat(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            // printStackTrace writes to System.err, not to a logger, so a wrapping failure does
            // not show up in the oracle.iam.clientperf output.
            ex.printStackTrace();
        }

        // Taken before the try, so the finally block can always compute TIME from it, whether the
        // call returns or throws.
        long start = System.currentTimeMillis();
        try {
            return obj.getFloatx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            // Runs after the return value has been computed; the value reaches the caller only
            // once this block finishes.
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    // For a stack of tcDAVDelegate.getFloat, x.service.Helper.load,
                    // x.ui.Screen.refresh, the scan keeps x.ui.Screen.refresh, so the log shows
                    // UI:[x.ui.Screen,refresh].
                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getFloat", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getDoublex and returns the remote double.
     */
    public double getDouble(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // Wraps the context that is current after the setter above has run, so a context
            // created on this call is the one sent.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return obj.getDoublex(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                // Unwraps a RuntimeException carried as the cause, so callers catch that type
                // directly instead of EJBException.
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            // isLoggable checks the logger's level only. If FINE is enabled on the logger but no
            // handler accepts FINE, the stack capture and scan still run, and the handlers then
            // drop the record.
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // The second API field is always tcDAV and the first names the method, as in
                // API:[getDouble,tcDAV].
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDouble", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to savex with only the context and returns its boolean. This delegate keeps no copy
     * of values passed to its setters, so anything savex depends on must already be held by the
     * remote object.
     */
    public boolean save() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // No argument but the context is sent, so the result rests entirely on state the
            // remote object holds from earlier calls through obj.
            return obj.savex(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                // Rethrown unchanged, including when the cause is checked, since save declares no
                // checked exceptions.
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                // The captured trace starts in save itself. The delegate's own class name has no
                // .ui. segment, so its frame never matches.
                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"save", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Passes columnName and value to setBooleanx. Nothing is returned, so a rejected value can
     * show up here only as an exception from the remote call.
     */
    public void setBoolean(String columnName, boolean value) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The primitive value is forwarded as is; unlike the object-typed setters, this one
            // cannot carry null.
            obj.setBooleanx(columnName, value, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            // Runs after a void call too, so setter timings are logged in the same format as
            // getters.
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                // The bound is the full trace length. With no .ui. frame the loop visits every
                // element and leaves uiClass null.
                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // The elapsed time is boxed with new Long so it can sit in the Object array that
                // fills the pattern.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setBoolean", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName and the byte value to setBytex.
     */
    public void setByte(String columnName, byte value) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            // Called only on the null-context path, before wrapContext, so the wrapped String
            // includes the context it creates.
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // No range or type check on this side; the byte goes to setBytex exactly as received.
            obj.setBytex(columnName, value, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                // The cause is cast only after the instanceof test, so this cast cannot fail.
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // "setByte" in the array must match this method's name for the log to show the
                // right API; it is not derived from the stack.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setByte", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName and the double value to setDoublex.
     */
    public void setDouble(String columnName, double value) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // Any exception from wrapping, checked or unchecked, is caught by the broad catch, so
            // context problems never stop the remote call from being attempted.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // A NaN or infinite double is forwarded like any other value; nothing here filters it.
            obj.setDoublex(columnName, value, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            // Uses the same logger name as every other method, so timings from all tcDAV calls
            // share one output stream.
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    // Frames are tested in order from innermost to outermost, so the reported UI
                    // frame is the closest .ui. caller, not the outermost one.
                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setDouble", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName and the float value to setFloatx.
     */
    public void setFloat(String columnName, float value) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // A null context is possible here only when wrapContext threw; its return value is
            // otherwise used as given.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The float is forwarded unchanged; any widening or rounding happens on the remote
            // side, if at all.
            obj.setFloatx(columnName, value, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            // With FINE disabled, the whole logging branch is skipped and TIME is never computed.
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // The log call passes its values as parameters instead of building the message
                // string here, so formatting happens only if a handler publishes the record.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setFloat", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName and the int value to setIntx.
     */
    public void setInt(String columnName, int value) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            // Skipped when a context already exists, so nested calls inside an established context
            // do not reset it.
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Negative values and zero are forwarded like any others; no check is made here.
            obj.setIntx(columnName, value, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                // Uses j instead of i; otherwise the scan matches the other methods and keeps the
                // first .ui. frame.
                for (int j = 0; j < firstUI.length; j++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[j].getClassName().contains(".ui.")) {
                        uiClass = firstUI[j];
                    }
                }

                // When uiClass is null, both ternaries pick the placeholders, so the UI part reads
                // UI:[NON-UI Class,NON-UI Method].
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setInt", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName and the long value to setLongx.
     */
    public void setLong(String columnName, long value) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // Wrapping happens on every call, even when the setter above was skipped, so the
            // context is always sent in its current state.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The full 64-bit value is passed; no narrowing happens at this layer.
            obj.setLongx(columnName, value, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            // Same per-call lookup of oracle.iam.clientperf as elsewhere, held here in logger2;
            // the level check and log call below use this variable.
            Logger logger2 = Logger.getLogger("oracle.iam.clientperf");
            if (logger2.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // Logs through logger2, with "setLong" as the API name.
                logger2.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setLong", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName and the short value to setShortx.
     */
    public void setShort(String columnName, short value) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        // The try covers only the wrapping. An exception from the setter call above is not caught
        // and ends the method before any remote call or timing.
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The short is forwarded unchanged; no range check is made here.
            obj.setShortx(columnName, value, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            // The logger is fetched only in finally, so a failed remote call still reaches the
            // level check.
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // TIME covers the remote call plus, at FINE, the stack scan, but not the context
                // steps that ran before start was taken.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setShort", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to deletex with only the context and returns its boolean, unchanged.
     */
    public boolean delete() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Like save, no data but the context is sent; the outcome depends on what the remote
            // object already holds.
            return obj.deletex(context);

        } catch (EJBException ex) {
            // A RuntimeException raised by deletex is rethrown by type, so callers can tell it
            // apart from an EJBException.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                // Captured inside finally, so the trace starts at delete whether the call
                // succeeded or threw.
                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // Failures are logged with the same line as successes; the line has no field for
                // the outcome, so a failed delete cannot be told apart from a successful one in
                // this log.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"delete", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards key and rowVersion to initializex. Neither is checked here, so a null key or a null
     * or empty rowVersion reaches the remote object as given.
     */
    public void initialize(String key, byte rowVersion[]) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // The wrapped context goes with every call, including this initialization, so the
            // remote side can read the caller's context from the start.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Both arguments go first and the context last, the same order every x method uses.
            obj.initializex(key, rowVersion, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                // Unwrapping here means an initialization failure reaches the caller as the remote
                // RuntimeException type, not as EJBException.
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // The API name is "initialize"; LinkDataObj_initialize logs under its own name.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"initialize", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName and a java.sql.Timestamp to setTimestampx; a null value is passed on as
     * null.
     */
    public void setTimestamp(String columnName, Timestamp value) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // The context is wrapped before the timer starts, so context work is never counted in
            // TIME.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // value is a java.sql.Timestamp, as imported above, not java.util.Date; callers
            // holding other date types must convert first.
            obj.setTimestampx(columnName, value, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            // Only this check decides whether a trace is captured; the remote call runs the same
            // either way.
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // Logs "setTimestamp" as the API name, matching the interface method, not the
                // remote setTimestampx.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setTimestamp", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getStringx and returns the String as received, with no null handling
     * here.
     */
    public String getString(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // The wrapped form is a String, so the same remote signature serves every accessor
            // however the context is built.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // A null result from the remote object is returned to the caller as null.
            return obj.getStringx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                // Capturing a trace needs no throw; the Exception is only constructed, never
                // thrown.
                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // TIME comes from the same start value taken before the call, so it spans the
                // remote round trip.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getString", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getDatex and returns a java.sql.Date, per the import above, not a
     * java.util.Date.
     */
    public Date getDate(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // A caller with no context gets one set up above, so wrapping normally has something
            // to read here.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The returned Date object is handed back as received; this layer neither copies nor
            // converts it.
            return obj.getDatex(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                // The trace reflects the stack at the time finally runs, which is the same stack
                // whether the call returned or threw.
                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // Logged only at FINE or finer, matching the level check above.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDate", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getTimex and returns a java.sql.Time.
     */
    public Time getTime(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // If wrapping fails the trace is printed once per call, so repeated failures print
            // repeated traces.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The Time is returned as received from the remote object; null stays null.
            return obj.getTimex(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    // Example: with frames tcDAVDelegate.getTime, p.ui.Grid.paint,
                    // p.ui.Frame.show, uiClass becomes p.ui.Grid and the next pass breaks before
                    // p.ui.Frame is examined.
                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getTime", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName and a java.sql.Time value to setTimex; null is passed on unchanged.
     */
    public void setTime(String columnName, Time value) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // Wraps the context after the setter step, which only sets one when none exists.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The value reference goes to the remote call as given; nothing here checks or
            // converts it.
            obj.setTimex(columnName, value, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            // With FINE off, only the getLogger and level check run; the setter has no other
            // overhead here.
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setTime", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getTimestampx and returns a java.sql.Timestamp.
     */
    public Timestamp getTimestamp(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // A null context sent after a wrap failure is not retried; the call is made once.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The result is returned without change; a null Timestamp stays null.
            return obj.getTimestampx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                // Only RuntimeException causes are unwrapped; an Error or checked cause leaves the
                // EJBException as thrown.
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // The placeholder strings NON-UI Class and NON-UI Method appear only when no frame
                // matched, so they mark calls made from outside any .ui. package.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getTimestamp", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName and a java.sql.Date to setDatex; null is forwarded as null.
     */
    public void setDate(String columnName, Date value) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // The context String is rebuilt here even if nothing changed since the last call;
            // nothing reuses an earlier result.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Date here is java.sql.Date from the imports; a java.util.Date will not compile
            // against this signature without conversion.
            obj.setDatex(columnName, value, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                // uiClass starts null for every call; no earlier call's result carries over.
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setDate", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getErrorsx and returns its tcError array. The array is neither checked for null
     * nor copied here.
     */
    public tcError[] getErrors() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // Wrapping for a call with no other arguments still matters, since the context is the
            // only thing sent.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // An empty or null array is returned as is; callers must handle both.
            return obj.getErrorsx(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                // The trace depth matches the caller's stack depth, so deep UI stacks make this
                // step slower at FINE.
                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // "getErrors" and "tcDAV" fill {0} and {1} of the pattern.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getErrors", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName and value to setStringx; null and empty strings are passed on unchanged.
     */
    public void setString(String columnName, String value) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // The context is created first and then wrapped, so both steps see the same state.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The string goes through without trimming, length checks or encoding changes.
            obj.setStringx(columnName, value, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        // Assigning uiClass ends the search: the next loop pass sees it non-null
                        // and breaks.
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setString", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getByteArrayx and returns the array as received.
     */
    public byte[] getByteArray(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // If the wrap throws, context stays null for this call only; the next call tries
            // again.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The returned array is handed to the caller directly; this layer adds no copy.
            return obj.getByteArrayx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                // EJBExceptions with a checked cause keep their wrapper, so callers must be ready
                // for EJBException as well as the unwrapped types.
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getByteArray", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName and the isNull flag to setNullx. Both true and false are sent; no check
     * is made here.
     */
    public void setNull(String columnName, boolean isNull) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // Wrapped on every call like the other methods; setNull gets no special context
            // handling.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The flag is a primitive boolean, so this setter, unlike the object setters, cannot
            // receive null for its value.
            obj.setNullx(columnName, isNull, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                // The trace is taken after the remote call, so its frames show the caller's path
                // into setNull.
                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setNull", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to isNullx and returns the boolean from the remote object.
     */
    public boolean isNull(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // The context wrapped here reflects any setClientContext performed just above.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The answer comes from the remote object on each call; nothing is cached for repeated
            // checks of the same column.
            return obj.isNullx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // "isNull" is logged as the API, separate from isCurrentlyNull, which logs its own
                // name.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isNull", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getDataTypex and returns its int. The codes are defined by the remote
     * side; this layer does not interpret them.
     */
    public int getDataType(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // The same wrapping step as everywhere else; the int answer can depend on the context
            // the remote side receives.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // No mapping of the int result happens here; it is passed straight back.
            return obj.getDataTypex(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // Logged under "getDataType".
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDataType", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getCurrentDatex and returns a java.sql.Date, separate from getDate,
     * which calls getDatex.
     */
    public Date getCurrentDate(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // The context is wrapped per call; getCurrentDate and getDate each send their own
            // copy.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The remote call differs from getDate only in the remote method name; the arguments
            // are the same.
            return obj.getCurrentDatex(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // Logs "getCurrentDate" so the two Date accessors can be told apart in the timing
                // output.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentDate", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getSqlTextx and returns the String as received.
     */
    public String getSqlText(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // Context wrapping precedes timing, so slow context work does not inflate TIME.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The returned text is not checked or changed here; null passes through.
            return obj.getSqlTextx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // Logged under "getSqlText".
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getSqlText", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getRejectionsx and returns its tcError array, separate from getErrors, which
     * calls getErrorsx.
     */
    public tcError[] getRejections() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // The context String is sent as the only argument of this call.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The array is returned as received; null or empty results are not normalised.
            return obj.getRejectionsx(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // Logged under "getRejections", distinct from "getErrors".
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getRejections", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards tableName to setTableNamex; any value, including null, is passed through.
     */
    public void setTableName(String tableName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // The wrapped context accompanies the table name so both arrive in one remote call.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The table name is not validated here; a wrong name surfaces, if at all, as a remote
            // exception.
            obj.setTableNamex(tableName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // Logged under "setTableName".
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setTableName", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getTableNamex and returns the String, with nothing kept locally from
     * setTableName.
     */
    public String getTableName() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // Because the name is not cached, a getter call costs a full remote round trip with
            // context wrapping.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The value comes fresh from the remote object; a setTableName call through another
            // reference to the same remote object would show up here.
            return obj.getTableNamex(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getTableName", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to okayToUpdatex and returns its boolean; no local state feeds into the result.
     */
    public boolean okayToUpdate() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // The decision is made remotely, so the context sent here is the only caller
            // information that reaches it.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The boolean is returned without change.
            return obj.okayToUpdatex(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"okayToUpdate", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to hasErrorx and returns its boolean.
     */
    public boolean hasError() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // The context String goes with the query.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Answered remotely on every call; it does not look at any array from getErrors.
            return obj.hasErrorx(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"hasError", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getCurrentStringx and returns the String as received.
     */
    public String getCurrentString(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // Wrapping on every call means each call, getter or setter, carries its own context.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Like getString, only the remote method name differs; columnName and context are sent
            // the same way.
            return obj.getCurrentStringx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentString", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getCurrentIntx and returns the int.
     */
    public int getCurrentInt(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // A null context can reach the remote side here only through a wrap failure.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The primitive result cannot be null at this layer.
            return obj.getCurrentIntx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentInt", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to isInsertingx and returns the boolean.
     */
    public boolean isInserting() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // Only the context is sent; the answer rests on remote state.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Returned unchanged.
            return obj.isInsertingx(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isInserting", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to isUpdatingx and returns the boolean.
     */
    public boolean isUpdating() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Answered by the remote object; nothing here ties it to isInserting or isDeleting.
            return obj.isUpdatingx(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isUpdating", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards keyName to setKeyNamex; null is passed on.
     */
    public void setKeyName(String keyName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // The context goes with the key name in a single remote call.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Only a single name is sent here; setKeyNames forwards a whole array through its own
            // remote method.
            obj.setKeyNamex(keyName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setKeyName", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getKeyNamex and returns the String, uncached.
     */
    public String getKeyName() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The value comes from the remote object on each call; no earlier setKeyName argument
            // is remembered here.
            return obj.getKeyNamex(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getKeyName", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to isDeletingx and returns the boolean.
     */
    public boolean isDeleting() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Answered remotely; this layer does not record whether delete has been called.
            return obj.isDeletingx(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isDeleting", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to okayToInsertx and returns the boolean.
     */
    public boolean okayToInsert() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The result is whatever the remote object returns for the sent context.
            return obj.okayToInsertx(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"okayToInsert", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to okayToDeletex and returns the boolean.
     */
    public boolean okayToDelete() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // No local check precedes this call; delete does not consult it either on this side.
            return obj.okayToDeletex(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"okayToDelete", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getSqlOperationx and returns its int. The code values are not interpreted here.
     */
    public int getSqlOperation() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The int is returned as received.
            return obj.getSqlOperationx(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getSqlOperation", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getCurrentByteArrayx and returns the array, with no copy made at this
     * layer.
     */
    public byte[] getCurrentByteArray(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // A null array is returned as null.
            return obj.getCurrentByteArrayx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentByteArray", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName and the byte array to setByteArrayx; null or empty arrays are passed on
     * as given.
     */
    public void setByteArray(String columnName, byte value[]) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The array reference is handed to the remote call directly; nothing is copied at this
            // layer.
            obj.setByteArrayx(columnName, value, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setByteArray", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getCurrentDoublex and returns the double.
     */
    public double getCurrentDouble(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // NaN or infinite results pass straight through.
            return obj.getCurrentDoublex(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentDouble", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getCurrentLongx and returns the long.
     */
    public long getCurrentLong(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The full 64-bit result is returned without narrowing.
            return obj.getCurrentLongx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentLong", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to hasColumnx and returns its boolean. A null columnName is sent as is,
     * and the remote side decides the answer.
     */
    public boolean hasColumn(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // No local column list exists; every check is a remote call.
            return obj.hasColumnx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"hasColumn", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }

    }

    /**
     * Forwards columnName to isCurrentlyNullx and returns its boolean, separate from isNull, which
     * calls isNullx.
     */
    public boolean isCurrentlyNull(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Only the remote method name differs from isNull; the arguments are the same.
            return obj.isCurrentlyNullx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // Logged under "isCurrentlyNull".
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isCurrentlyNull", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }

    }

    /**
     * Forwards a tcDataSetData to loadDataSetDatax; null is passed on.
     */
    public void loadDataSetData(tcDataSetData data) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            // The context is wrapped before the data set is sent, so both go in the same call.
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The data object goes to the remote call as given; nothing here inspects or copies
            // it.
            obj.loadDataSetDatax(data, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // Logged under "loadDataSetData"; TIME includes sending the data set.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"loadDataSetData", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to extractDataSetDatax and returns the tcDataSetData as received.
     */
    public tcDataSetData extractDataSetData() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Nothing from a previous loadDataSetData is kept here; the result comes from the
            // remote object.
            return obj.extractDataSetDatax(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"extractDataSetData", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards sourceSystem to setSourceSystemx; any value, including null, is passed through.
     */
    public void setSourceSystem(String sourceSystem) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // No check of the value on this side.
            obj.setSourceSystemx(sourceSystem, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setSourceSystem", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getSourceSystemx and returns the String, not cached here.
     */
    public String getSourceSystem() {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The value comes from the remote object on each call.
            return obj.getSourceSystemx(context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getSourceSystem", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getCurrentBooleanx and returns the boolean.
     */
    public boolean getCurrentBoolean(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Differs from getBoolean only in the remote method it calls.
            return obj.getCurrentBooleanx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentBoolean", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getCurrentBytex and returns the byte.
     */
    public byte getCurrentByte(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Returned unchanged.
            return obj.getCurrentBytex(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentByte", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getCurrentFloatx and returns the float.
     */
    public float getCurrentFloat(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Returned unchanged, NaN included.
            return obj.getCurrentFloatx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentFloat", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getCurrentShortx and returns the short.
     */
    public short getCurrentShort(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Returned unchanged.
            return obj.getCurrentShortx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentShort", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getCurrentSqlTextx and returns the String as received.
     */
    public String getCurrentSqlText(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Differs from getSqlText only in the remote method name.
            return obj.getCurrentSqlTextx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentSqlText", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getCurrentTimex and returns a java.sql.Time.
     */
    public Time getCurrentTime(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Returned as received; null stays null.
            return obj.getCurrentTimex(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentTime", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getCurrentTimestampx and returns a java.sql.Timestamp.
     */
    public Timestamp getCurrentTimestamp(String columnName) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Returned as received; null stays null.
            return obj.getCurrentTimestampx(columnName, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getCurrentTimestamp", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards the keyNames array to setKeyNamesx; a null or empty array is passed on unchanged.
     */
    public void setKeyNames(String keyNames[]) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Sends the whole array in one call, unlike setKeyName, which sends one name.
            obj.setKeyNamesx(keyNames, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setKeyNames", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards keys and rowVersion to LinkDataObj_initializex, the array-key variant beside
     * initialize. Neither argument is checked here.
     */
    public void LinkDataObj_initialize(String keys[], byte rowVersion[]) {

        // set client context (if not already set)
        if (oracle.iam.platform.context.ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // get context
        String context = null;
        try {
            context = oracle.iam.platform.context.ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Both arrays go to the remote call as given, followed by the context.
            obj.LinkDataObj_initializex(keys, rowVersion, context);

        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause(); // Get the 'real' exception

            } else {
                throw ex;
            }
        } finally {

            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {

                java.lang.StackTraceElement firstUI[] = (new Exception()).getStackTrace();
                java.lang.StackTraceElement uiClass = null;

                for (int i = 0; i < firstUI.length; i++) {
                    if (uiClass != null) {
                        break;
                    }

                    if (firstUI[i].getClassName().contains(".ui.")) {
                        uiClass = firstUI[i];
                    }
                }

                // Logged under the full name "LinkDataObj_initialize".
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"LinkDataObj_initialize", "tcDAV", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)});
            }
        }
    }


    /**
     * Replaces the remote reference that every forwarded method uses; needed after the no-argument
     * constructor. There is no null check, so passing null returns the delegate to the state in
     * which forwarded calls fail with NullPointerException.
     */
    public void settcDAV(tcDAVExtended tcDAV) {
        obj = tcDAV;
    }

    /**
     * Transient, so default serialization skips the remote reference and readObject sets it again.
     * Every forwarded method reads this field, and none of them checks it for null.
     */
    private transient tcDAVExtended obj;

    /**
     * Deserialization hook. The class declares no fields but obj, so defaultReadObject restores
     * nothing of its own here, yet it still has to run to keep the stream in step.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must come first, so the default mechanism reads this object's serialized form before
        // anything else touches the stream.
        in.defaultReadObject();
        // Binds to the bean named tcDAVEJB from the Spring factory instead of repeating the JNDI
        // lookup. The reference held before serialization is not carried over, so a deserialized
        // delegate talks to whatever object the factory returns for that name.
        obj = oracle.iam.platform.utils.SpringBeanFactory.getBean("tcDAVEJB", tcDAVExtended.class);
    }
}
