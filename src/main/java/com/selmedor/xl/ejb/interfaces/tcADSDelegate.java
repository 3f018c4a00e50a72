/*
 * Forwards each column read, column write and record operation on this object to a remote bean of
 * type tcADSExtended, calling its x-suffixed counterpart with the caller's wrapped platform
 * context as the last argument. Every delegating method runs the same sequence: make sure a client
 * context exists, wrap it into a string, time the remote call, unwrap server runtime exceptions
 * from EJBException, and, only when the clientperf logger is at FINE, log the API name, the
 * nearest caller from a .ui. package and the elapsed milliseconds. The remote reference is the
 * only state. It is found by JNDI lookup in one constructor, injected through settcADS, or fetched
 * again from the Spring bean factory after deserialization, because the field is transient.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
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
 * Client-side tcADS that stores no record data of its own: values, flags and errors all come from
 * the remote tcADSExtended reference. This class only adds context propagation, exception
 * unwrapping and timing around each call. It is Serializable so it can travel with the objects
 * that hold it, but the remote reference is not written out and has to be restored on read.
 */
public class tcADSDelegate implements tcADS, Serializable {

    /**
     * Remote bean that every delegating method calls. It is null after the no-argument constructor
     * until settcADS runs, and transient, so readObject has to refill it. While it is null, any
     * delegating method fails with a NullPointerException at the remote call; that is not an
     * EJBException, so it reaches the caller unchanged.
     */
    private transient tcADSExtended tcADS;

    /**
     * Leaves the remote reference unset, so the caller must supply one through settcADS before
     * using any other method. This body never throws the declared NoSuchServiceException.
     */
    public tcADSDelegate() throws NoSuchServiceException {
    }

    /**
     * Resolves the remote bean through the given JNDI template. The lookup name and the style of
     * lookup depend on whether OIMPlatformFactory reports a WebSphere server.
     */
    public tcADSDelegate(final JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // On WebSphere the raw looked-up object goes through PortableRemoteObject.narrow, the
            // RMI-IIOP way to get a typed stub, before the cast. Other servers use a different
            // name and the typed lookup overload, which already returns a tcADSExtended.
            if (OIMPlatformFactory.isWebSphere())
                tcADS = (tcADSExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcADSRemote"),
                        tcADSExtended.class);
            else
                tcADS = jndiTemplate.lookup("ejb.stateful.tcADS#com.selmedor.xl.ejb.interfaces.tcADSRemote", tcADSExtended.class);
        } catch (NamingException ne) {
            // A naming failure on either branch reaches the caller as NoSuchServiceException
            // wrapping the original NamingException, so this constructor never hands back a
            // delegate whose lookup failed.
            throw new NoSuchServiceException(ne);
        }
    }

    /**
     * Reads a boolean column by calling getBooleanx with the column name and the wrapped context,
     * and returns the result unchanged. Every delegating method below repeats the steps around
     * this call, so they are explained here in full.
     */
    public boolean getBoolean(final java.lang.String columnName) {
        // wrapContext works on the current context, so when ContextManager has none,
        // ClientContextSetter installs a client context first. This check must stay ahead of the
        // wrap step.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Starts as null and stays null if wrapping throws; the remote call then still goes ahead,
        // with null as its context argument.
        String wrappedContext = null;
        try{
            // Turns the current platform context into the string passed as the last argument of
            // the remote call, so the server side receives the caller's context as an ordinary
            // parameter.
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            // A wrapping failure is only printed to standard error. It neither stops the call nor
            // reaches the caller.
            e.printStackTrace();
        }
        // Taken after the context work, so the logged time starts just before the remote call and
        // leaves out context setup.
        long startTime = System.currentTimeMillis();

        try {
            // The value is computed before the finally block runs, so the timing log below still
            // runs after a normal return.
            return tcADS.getBooleanx(columnName, wrappedContext);
        } catch (EJBException e) {
            // A RuntimeException raised on the server arrives wrapped in EJBException. Rethrowing
            // the cause lets callers catch the original type: an IllegalArgumentException thrown
            // inside getBooleanx reaches the caller as IllegalArgumentException, not as
            // EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                // When the cause is a checked exception, or there is no cause, the EJBException
                // itself is rethrown. It is unchecked, so this method needs no throws clause.
                throw e;
            }
        }finally{
            // Runs in finally, so a log entry is written whether the call returned or threw.
            // Logger.getLogger returns the same registered logger for a given name, so fetching it
            // on each call adds no new logger.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // Everything below runs only when the clientperf logger is enabled at FINE, which
            // keeps stack capture off the normal path.
            if (logger.isLoggable(Level.FINE)){
                // Created only to capture the current call stack; it is never thrown.
                Exception e = new Exception();
                // Element 0 is this method itself, and the following elements are its callers,
                // moving outward.
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                // The loop also requires uiSTE to be null, so it stops at the first match. The
                // innermost caller from a .ui. package is picked, not the outermost one.
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    // A plain substring test on the fully qualified class name. A class such as
                    // a.b.ui.EditForm matches, while this delegate's own package does not contain
                    // ".ui.", so element 0 is never picked.
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Slot 0 is the API name and slot 1 the fixed tag "tcADS". Slots 2 and 3 hold the
                // UI caller, or the "NON-UI" placeholders when no frame matched. Slot 4 is the
                // elapsed milliseconds, read only now, so it also includes the stack walk. The
                // first string must match this method's name, or the log will charge time to the
                // wrong API.
                Object[] params = new Object[]{"getBoolean","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                // A log formatter fills {0} to {4} from params. A 12 ms call from
                // a.b.ui.EditForm.load therefore logs "[PerfDebug]  API:[getBoolean,tcADS]
                // UI:[a.b.ui.EditForm,load]  TIME:[12]".
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a byte column through getBytex, passing the column name and the wrapped context. The
     * byte is returned as received, with no widening or range check here.
     */
    public byte getByte(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // No conversion happens in this delegate; whatever byte getBytex returns goes straight
            // back to the caller.
            return tcADS.getBytex(columnName, wrappedContext);
        } catch (EJBException e) {
            // Only the immediate cause is examined. A RuntimeException nested more deeply, under a
            // checked cause, stays inside the EJBException that is rethrown.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // "getByte" is what identifies this call in the perf log; keep it in step with the
                // method name if the method is renamed.
                Object[] params = new Object[]{"getByte","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a short column by forwarding the column name and the wrapped context to getShortx, and
     * returns its result.
     */
    public short getShort(final java.lang.String columnName) {
        // Checked on every call, not once per delegate, because the delegate stores no context of
        // its own and reads ContextManager each time.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The short from getShortx is returned as is.
            return tcADS.getShortx(columnName, wrappedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                // The stack capture costs a full stack walk, which is why it sits inside the FINE
                // check rather than running on every call.
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getShort"; the other four slots are built the same way as in
                // every delegating method.
                Object[] params = new Object[]{"getShort","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads an int column through getIntx with the column name and the wrapped context.
     */
    public int getInt(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            // A new wrapped string is produced on every call, so a change to the current context
            // between two calls shows up in the next remote call.
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The int from getIntx is returned as received.
            return tcADS.getIntx(columnName, wrappedContext);
        } catch (EJBException e) {
            // The cast is safe only because of the instanceof test just above.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // When no frame's class name contains ".ui.", slots 2 and 3 become the
                // placeholders, so a 3 ms call logs "API:[getInt,tcADS]  UI:[NON-UI Class,NON-UI
                // Method]  TIME:[3]".
                Object[] params = new Object[]{"getInt","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a long column by calling getLongx with the column name and the wrapped context.
     */
    public long getLong(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            // Runs after the null check, so a context is already set when wrapping starts; if the
            // wrap still throws, the remote call receives null.
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The long from getLongx is returned unchanged.
            return tcADS.getLongx(columnName, wrappedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            // Reached on both normal return and exception, so a failed getLongx is timed and
            // logged too.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getLong". Elapsed time is a difference of
                // System.currentTimeMillis readings, so its resolution is that of the system
                // clock.
                Object[] params = new Object[]{"getLong","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a float column through getFloatx, passing the column name and the wrapped context.
     */
    public float getFloat(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // No rounding or conversion happens here; the float from the remote call is returned
            // as is.
            return tcADS.getFloatx(columnName, wrappedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                // Callers see the server's own runtime exception type, so they can handle it as if
                // the work had run locally.
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getFloat"; slot 4 is boxed as a Long holding whole milliseconds.
                Object[] params = new Object[]{"getFloat","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a double column by forwarding to getDoublex with the column name and the wrapped
     * context.
     */
    public double getDouble(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The double from getDoublex is returned unchanged.
            return tcADS.getDoublex(columnName, wrappedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                // Rethrows the original EJBException object, keeping its stack trace and cause for
                // the caller.
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getDouble"; the UI slots are filled only from a frame whose
                // class name contains ".ui.".
                Object[] params = new Object[]{"getDouble","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Calls savex with only the wrapped context and returns its boolean. This delegate keeps no
     * row data, so whatever is saved is state held by the remote bean from earlier calls on the
     * same reference.
     */
    public boolean save() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The boolean from savex is returned unchanged; this method adds no check of its own
            // on success or failure.
            return tcADS.savex(wrappedContext);
        } catch (EJBException e) {
            // Server-side runtime failures during the save reach the caller under their own type,
            // not as EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "save"; the elapsed time covers the whole remote save.
                Object[] params = new Object[]{"save","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Writes a boolean column by calling setBooleanx with the column name, the value and the
     * wrapped context. Nothing is returned, and the value is not kept in this delegate.
     */
    public void setBoolean(final java.lang.String columnName,
                           final boolean value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // Arguments are passed in the order column name, value, context, which every setter
             // here follows.
             tcADS.setBooleanx(columnName, value, wrappedContext);
        } catch (EJBException e) {
            // A void call can still fail remotely; such failures are unwrapped the same way as for
            // the getters.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setBoolean"; the entry is written after a failed write as well,
                // since this block runs in finally.
                Object[] params = new Object[]{"setBoolean","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Writes a byte column through setBytex with the column name, the value and the wrapped
     * context.
     */
    public void setByte(final java.lang.String columnName,
                        final byte value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            // The context is wrapped again for this call rather than reused from an earlier one.
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The byte is passed unchanged; this delegate does no range check.
             tcADS.setBytex(columnName, value, wrappedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setByte".
                Object[] params = new Object[]{"setByte","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Writes a double column by forwarding the column name, the value and the wrapped context to
     * setDoublex.
     */
    public void setDouble(final java.lang.String columnName,
                          final double value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The double goes to the remote bean unchanged, including special values such as NaN,
             // since nothing here inspects it.
             tcADS.setDoublex(columnName, value, wrappedContext);
        } catch (EJBException e) {
            // Only a RuntimeException cause is unwrapped; any other cause stays inside the
            // EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setDouble"; keep it matched to this method so perf entries stay
                // attributable.
                Object[] params = new Object[]{"setDouble","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Writes a float column through setFloatx, with the column name, the value and the wrapped
     * context.
     */
    public void setFloat(final java.lang.String columnName,
                         final float value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The float is passed through without any conversion.
             tcADS.setFloatx(columnName, value, wrappedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            // The perf logger is fetched by name on each call, so a level change made at run time
            // takes effect on the next call.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setFloat".
                Object[] params = new Object[]{"setFloat","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Writes an int column by calling setIntx with the column name, the value and the wrapped
     * context.
     */
    public void setInt(final java.lang.String columnName,
                       final int value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The int is passed unchanged; any validation against the column happens outside this
             // delegate.
             tcADS.setIntx(columnName, value, wrappedContext);
        } catch (EJBException e) {
            // Unwrapping means callers never need to catch EJBException just to reach a
            // server-side runtime exception.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setInt"; a call that took 7 ms from a.b.ui.EditForm.save logs
                // "API:[setInt,tcADS]  UI:[a.b.ui.EditForm,save]  TIME:[7]".
                Object[] params = new Object[]{"setInt","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Writes a long column through setLongx, with the column name, the value and the wrapped
     * context.
     */
    public void setLong(final java.lang.String columnName,
                        final long value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The long value is forwarded without conversion.
             tcADS.setLongx(columnName, value, wrappedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                // A new Exception is built only to read the stack at this point; it carries no
                // error.
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setLong".
                Object[] params = new Object[]{"setLong","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Writes a short column by forwarding the column name, the value and the wrapped context to
     * setShortx.
     */
    public void setShort(final java.lang.String columnName,
                         final short value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The short is passed through unchanged.
             tcADS.setShortx(columnName, value, wrappedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                // Element 0 here is setShort itself; its class name has no ".ui.", so the search
                // always begins with a real caller.
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setShort".
                Object[] params = new Object[]{"setShort","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Calls deletex with only the wrapped context and returns its boolean. No row data is passed,
     * so whatever is deleted is determined by state on the remote bean.
     */
    public boolean delete() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The boolean from deletex is returned unchanged; this method does no check of its
            // own.
            return tcADS.deletex(wrappedContext);
        } catch (EJBException e) {
            // A runtime failure during the remote delete reaches the caller under its own type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "delete"; a failed delete is logged with its elapsed time as
                // well.
                Object[] params = new Object[]{"delete","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Passes a key string and a row-version byte array, together with the wrapped context, to
     * initializex. Both arguments are forwarded as given; neither is checked or copied here.
     */
    public void initialize(final java.lang.String key,
                           final byte[] rowVersion) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // key and rowVersion go through in their original order, followed by the context
             // string.
             tcADS.initializex(key, rowVersion, wrappedContext);
        } catch (EJBException e) {
            // An unchecked failure raised while the remote bean initializes is rethrown as its own
            // type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "initialize"; this is distinct from the "ADS_initialize" label
                // used by the three-argument variant further down.
                Object[] params = new Object[]{"initialize","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Writes a java.sql.Timestamp column through setTimestampx, with the column name, the value
     * and the wrapped context.
     */
    public void setTimestamp(final java.lang.String columnName,
                             final java.sql.Timestamp value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The Timestamp reference is passed as given, including null; this delegate does no
             // null check.
             tcADS.setTimestampx(columnName, value, wrappedContext);
        } catch (EJBException e) {
            // Only RuntimeException causes are unwrapped; anything else surfaces as the original
            // EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setTimestamp".
                Object[] params = new Object[]{"setTimestamp","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a String column by calling getStringx with the column name and the wrapped context,
     * and returns whatever reference comes back, including null.
     */
    public java.lang.String getString(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The String is returned as received; this method neither trims nor defaults it.
            return tcADS.getStringx(columnName, wrappedContext);
        } catch (EJBException e) {
            // Callers catching the server's RuntimeException type see it directly, not wrapped.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getString".
                Object[] params = new Object[]{"getString","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a java.sql.Date column through getDatex, with the column name and the wrapped context.
     */
    public java.sql.Date getDate(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The Date object comes back as returned by the remote call; this method returns it
            // without copying.
            return tcADS.getDatex(columnName, wrappedContext);
        } catch (EJBException e) {
            // A runtime failure from getDatex reaches the caller under its original type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getDate".
                Object[] params = new Object[]{"getDate","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a java.sql.Time column by forwarding the column name and the wrapped context to
     * getTimex.
     */
    public java.sql.Time getTime(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The Time value from getTimex is returned without change.
            return tcADS.getTimex(columnName, wrappedContext);
        } catch (EJBException e) {
            // Same unwrap rule as the other methods: a RuntimeException cause is rethrown,
            // anything else keeps the EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getTime".
                Object[] params = new Object[]{"getTime","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Writes a java.sql.Time column through setTimex, with the column name, the value and the
     * wrapped context.
     */
    public void setTime(final java.lang.String columnName,
                        final java.sql.Time value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The Time reference is forwarded as given, null included.
             tcADS.setTimex(columnName, value, wrappedContext);
        } catch (EJBException e) {
            // Rethrowing the cause drops the EJBException layer, but the cause's own stack trace
            // is kept.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setTime".
                Object[] params = new Object[]{"setTime","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a java.sql.Timestamp column by calling getTimestampx with the column name and the
     * wrapped context.
     */
    public java.sql.Timestamp getTimestamp(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The Timestamp from the remote call is returned as is.
            return tcADS.getTimestampx(columnName, wrappedContext);
        } catch (EJBException e) {
            // A server-side RuntimeException becomes the exception the caller sees.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getTimestamp".
                Object[] params = new Object[]{"getTimestamp","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Writes a java.sql.Date column through setDatex, with the column name, the value and the
     * wrapped context.
     */
    public void setDate(final java.lang.String columnName,
                        final java.sql.Date value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The Date reference is forwarded unchanged, null included.
             tcADS.setDatex(columnName, value, wrappedContext);
        } catch (EJBException e) {
            // Runtime causes are unwrapped one level; others stay wrapped in EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setDate".
                Object[] params = new Object[]{"setDate","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Fetches the remote bean's error list through getErrorsx, passing only the wrapped context,
     * and returns the tcError array it gives back. What an empty result looks like, an empty array
     * or null, is decided by the remote side.
     */
    public tcError[] getErrors() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The array reference is returned as received, without copying or filtering.
            return tcADS.getErrorsx(wrappedContext);
        } catch (EJBException e) {
            // A runtime failure while fetching errors is itself rethrown under its own type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getErrors".
                Object[] params = new Object[]{"getErrors","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Writes a String column through setStringx, with the column name, the value and the wrapped
     * context.
     */
    public void setString(final java.lang.String columnName,
                          final java.lang.String value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The String is passed through exactly as given: no trimming, and null is not
             // replaced.
             tcADS.setStringx(columnName, value, wrappedContext);
        } catch (EJBException e) {
            // A server-side RuntimeException during the write reaches the caller directly.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setString".
                Object[] params = new Object[]{"setString","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a byte-array column by calling getByteArrayx with the column name and the wrapped
     * context.
     */
    public byte[] getByteArray(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The array reference is returned directly; this delegate makes no copy.
            return tcADS.getByteArrayx(columnName, wrappedContext);
        } catch (EJBException e) {
            // The same unwrap rule as the other getters applies.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getByteArray".
                Object[] params = new Object[]{"getByteArray","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Forwards a column name and a boolean null flag, plus the wrapped context, to setNullx. The
     * flag is passed through without being interpreted here.
     */
    public void setNull(final java.lang.String columnName,
                        final boolean isNull) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // Argument order is column name, isNull flag, context.
             tcADS.setNullx(columnName, isNull, wrappedContext);
        } catch (EJBException e) {
            // Runtime failures from setNullx are rethrown as their own type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setNull".
                Object[] params = new Object[]{"setNull","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Asks the remote bean, through isNullx, whether the named column is null, and returns its
     * boolean.
     */
    public boolean isNull(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The boolean from isNullx is returned unchanged.
            return tcADS.isNullx(columnName, wrappedContext);
        } catch (EJBException e) {
            // A RuntimeException cause surfaces directly to the caller.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "isNull", which differs from the "isCurrentlyNull" label used
                // further down.
                Object[] params = new Object[]{"isNull","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the int that getDataTypex reports for the named column. The meaning of the number is
     * defined by the remote bean, not by this delegate.
     */
    public int getDataType(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The int is returned as received, with no mapping in this method.
            return tcADS.getDataTypex(columnName, wrappedContext);
        } catch (EJBException e) {
            // A runtime failure from getDataTypex reaches the caller unwrapped.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getDataType".
                Object[] params = new Object[]{"getDataType","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a java.sql.Date for the column through getCurrentDatex, a remote method separate from
     * getDatex, and returns its result.
     */
    public java.sql.Date getCurrentDate(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // Calls getCurrentDatex, not getDatex; swapping them would read from a different
            // remote method.
            return tcADS.getCurrentDatex(columnName, wrappedContext);
        } catch (EJBException e) {
            // Runtime causes are rethrown under their own type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getCurrentDate", keeping it apart from "getDate" in the perf
                // log.
                Object[] params = new Object[]{"getCurrentDate","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the String that getSqlTextx produces for the named column.
     */
    public java.lang.String getSqlText(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The text comes back unchanged from the remote bean; this method builds nothing
            // itself.
            return tcADS.getSqlTextx(columnName, wrappedContext);
        } catch (EJBException e) {
            // Only a RuntimeException cause is rethrown directly.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getSqlText".
                Object[] params = new Object[]{"getSqlText","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Fetches a tcError array through getRejectionsx, passing only the wrapped context. It is a
     * separate remote call from getErrors, with its own label.
     */
    public tcError[] getRejections() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The array from getRejectionsx is returned as received.
            return tcADS.getRejectionsx(wrappedContext);
        } catch (EJBException e) {
            // A server-side runtime failure reaches the caller as its own type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getRejections".
                Object[] params = new Object[]{"getRejections","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Sends a table name, together with the wrapped context, to setTableNamex. Nothing is stored
     * in this delegate, so getTableName always asks the remote bean again.
     */
    public void setTableName(final java.lang.String tableName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The name is forwarded unchanged, null included.
             tcADS.setTableNamex(tableName, wrappedContext);
        } catch (EJBException e) {
            // Runtime causes are unwrapped; anything else stays as EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setTableName".
                Object[] params = new Object[]{"setTableName","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the table name reported by getTableNamex; only the wrapped context is passed.
     */
    public java.lang.String getTableName() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // Each call is a remote round trip, since the delegate does not cache the table name.
            return tcADS.getTableNamex(wrappedContext);
        } catch (EJBException e) {
            // Runtime causes are unwrapped as in every method here.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getTableName".
                Object[] params = new Object[]{"getTableName","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the boolean from okayToUpdatex, called with only the wrapped context. The decision
     * is made by the remote bean.
     */
    public boolean okayToUpdate() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The boolean is returned unchanged.
            return tcADS.okayToUpdatex(wrappedContext);
        } catch (EJBException e) {
            // A runtime failure during the check reaches the caller directly rather than as false.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "okayToUpdate".
                Object[] params = new Object[]{"okayToUpdate","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the boolean from hasErrorx, which takes only the wrapped context.
     */
    public boolean hasError() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The flag is read remotely on every call, not cached.
            return tcADS.hasErrorx(wrappedContext);
        } catch (EJBException e) {
            // A runtime failure while reading the flag is rethrown as its original type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "hasError".
                Object[] params = new Object[]{"hasError","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a String for the column through getCurrentStringx, a remote method separate from
     * getStringx.
     */
    public java.lang.String getCurrentString(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The String from getCurrentStringx is returned as is, null included.
            return tcADS.getCurrentStringx(columnName, wrappedContext);
        } catch (EJBException e) {
            // Runtime causes are rethrown under their own type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getCurrentString".
                Object[] params = new Object[]{"getCurrentString","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads an int for the column through getCurrentIntx, separate from getIntx.
     */
    public int getCurrentInt(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The int is returned without change.
            return tcADS.getCurrentIntx(columnName, wrappedContext);
        } catch (EJBException e) {
            // The unwrap rule is the same as for getInt.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getCurrentInt".
                Object[] params = new Object[]{"getCurrentInt","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the boolean from isInsertingx, called with only the wrapped context.
     */
    public boolean isInserting() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The flag is asked of the remote bean on every call.
            return tcADS.isInsertingx(wrappedContext);
        } catch (EJBException e) {
            // Runtime failures surface under their own type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "isInserting".
                Object[] params = new Object[]{"isInserting","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the boolean from isUpdatingx, which receives only the wrapped context.
     */
    public boolean isUpdating() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The remote boolean is returned unchanged.
            return tcADS.isUpdatingx(wrappedContext);
        } catch (EJBException e) {
            // A RuntimeException cause is rethrown directly.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "isUpdating".
                Object[] params = new Object[]{"isUpdating","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Sends a key name, with the wrapped context, to setKeyNamex; this delegate does not store it.
     */
    public void setKeyName(final java.lang.String keyName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The name is passed unchanged, null included.
             tcADS.setKeyNamex(keyName, wrappedContext);
        } catch (EJBException e) {
            // Runtime causes are unwrapped; other causes leave the EJBException as it is.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setKeyName".
                Object[] params = new Object[]{"setKeyName","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the key name from getKeyNamex, passing only the wrapped context.
     */
    public java.lang.String getKeyName() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // A remote round trip on each call, because nothing is cached locally.
            return tcADS.getKeyNamex(wrappedContext);
        } catch (EJBException e) {
            // Runtime failures are rethrown as their original type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getKeyName".
                Object[] params = new Object[]{"getKeyName","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the boolean from isDeletingx, called with only the wrapped context.
     */
    public boolean isDeleting() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The flag is returned exactly as the remote bean gives it.
            return tcADS.isDeletingx(wrappedContext);
        } catch (EJBException e) {
            // A runtime failure reaches the caller directly.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "isDeleting".
                Object[] params = new Object[]{"isDeleting","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the boolean from okayToInsertx, called with only the wrapped context.
     */
    public boolean okayToInsert() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The decision comes entirely from the remote call.
            return tcADS.okayToInsertx(wrappedContext);
        } catch (EJBException e) {
            // A runtime failure is rethrown rather than turned into false.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "okayToInsert".
                Object[] params = new Object[]{"okayToInsert","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the boolean from okayToDeletex, called with only the wrapped context.
     */
    public boolean okayToDelete() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The remote boolean is returned unchanged.
            return tcADS.okayToDeletex(wrappedContext);
        } catch (EJBException e) {
            // Runtime causes are rethrown under their own type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "okayToDelete".
                Object[] params = new Object[]{"okayToDelete","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the int from getSqlOperationx, called with only the wrapped context. What each value
     * means is defined remotely.
     */
    public int getSqlOperation() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The int is returned without any mapping here.
            return tcADS.getSqlOperationx(wrappedContext);
        } catch (EJBException e) {
            // A runtime failure from the remote call reaches the caller unwrapped.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getSqlOperation".
                Object[] params = new Object[]{"getSqlOperation","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a byte array for the column through getCurrentByteArrayx, a remote method separate
     * from getByteArrayx.
     */
    public byte[] getCurrentByteArray(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The array reference is returned as received, with no copy made.
            return tcADS.getCurrentByteArrayx(columnName, wrappedContext);
        } catch (EJBException e) {
            // Runtime causes are unwrapped as in the other getters.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getCurrentByteArray".
                Object[] params = new Object[]{"getCurrentByteArray","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Writes a byte-array column through setByteArrayx, with the column name, the array and the
     * wrapped context.
     */
    public void setByteArray(final java.lang.String columnName,
                             final byte[] value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The array reference is forwarded as given, null included; this delegate neither
             // copies nor checks it.
             tcADS.setByteArrayx(columnName, value, wrappedContext);
        } catch (EJBException e) {
            // Runtime failures during the write reach the caller under their own type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setByteArray".
                Object[] params = new Object[]{"setByteArray","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a double for the column through getCurrentDoublex, separate from getDoublex.
     */
    public double getCurrentDouble(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The double is returned unchanged.
            return tcADS.getCurrentDoublex(columnName, wrappedContext);
        } catch (EJBException e) {
            // Runtime causes are rethrown directly.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getCurrentDouble".
                Object[] params = new Object[]{"getCurrentDouble","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a long for the column through getCurrentLongx, separate from getLongx.
     */
    public long getCurrentLong(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The long from the remote call is returned as is.
            return tcADS.getCurrentLongx(columnName, wrappedContext);
        } catch (EJBException e) {
            // The unwrap rule matches every other method here.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getCurrentLong".
                Object[] params = new Object[]{"getCurrentLong","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the boolean from hasColumnx, answered by the remote bean for the given column name.
     */
    public boolean hasColumn(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The delegate checks nothing locally; each answer comes from the remote call.
            return tcADS.hasColumnx(columnName, wrappedContext);
        } catch (EJBException e) {
            // A runtime failure is rethrown rather than turned into false.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "hasColumn".
                Object[] params = new Object[]{"hasColumn","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the boolean from isCurrentlyNullx for the named column, a remote method separate
     * from isNullx.
     */
    public boolean isCurrentlyNull(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The flag is returned unchanged.
            return tcADS.isCurrentlyNullx(columnName, wrappedContext);
        } catch (EJBException e) {
            // Runtime causes reach the caller under their own type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "isCurrentlyNull".
                Object[] params = new Object[]{"isCurrentlyNull","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Hands a tcDataSetData object, with the wrapped context, to loadDataSetDatax. It is the only
     * delegating method that sends a whole data object rather than a single value.
     */
    public void loadDataSetData(final tcDataSetData data) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The data object is passed as given, null included; this delegate does not inspect
             // or copy it.
             tcADS.loadDataSetDatax(data, wrappedContext);
        } catch (EJBException e) {
            // A runtime failure while loading reaches the caller directly.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "loadDataSetData".
                Object[] params = new Object[]{"loadDataSetData","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the tcDataSetData that extractDataSetDatax produces, passing only the wrapped
     * context.
     */
    public tcDataSetData extractDataSetData() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The returned object is handed back without copying.
            return tcADS.extractDataSetDatax(wrappedContext);
        } catch (EJBException e) {
            // Runtime causes are unwrapped as everywhere else here.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "extractDataSetData".
                Object[] params = new Object[]{"extractDataSetData","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Sends a source-system string, with the wrapped context, to setSourceSystemx; nothing is kept
     * locally.
     */
    public void setSourceSystem(final java.lang.String sourceSystem) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The string is forwarded unchanged.
             tcADS.setSourceSystemx(sourceSystem, wrappedContext);
        } catch (EJBException e) {
            // A runtime failure during the call reaches the caller under its own type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "setSourceSystem".
                Object[] params = new Object[]{"setSourceSystem","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the source-system string from getSourceSystemx, passing only the wrapped context.
     */
    public java.lang.String getSourceSystem() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // Read remotely on each call, since the delegate does not cache it.
            return tcADS.getSourceSystemx(wrappedContext);
        } catch (EJBException e) {
            // Runtime causes are rethrown directly.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getSourceSystem".
                Object[] params = new Object[]{"getSourceSystem","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a boolean for the column through getCurrentBooleanx, separate from getBooleanx.
     */
    public boolean getCurrentBoolean(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The boolean is returned unchanged.
            return tcADS.getCurrentBooleanx(columnName, wrappedContext);
        } catch (EJBException e) {
            // The unwrap rule matches getBoolean's.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getCurrentBoolean".
                Object[] params = new Object[]{"getCurrentBoolean","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a byte for the column through getCurrentBytex, separate from getBytex.
     */
    public byte getCurrentByte(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The byte is returned as received.
            return tcADS.getCurrentBytex(columnName, wrappedContext);
        } catch (EJBException e) {
            // Runtime causes reach the caller under their own type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getCurrentByte".
                Object[] params = new Object[]{"getCurrentByte","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a float for the column through getCurrentFloatx, separate from getFloatx.
     */
    public float getCurrentFloat(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The float is returned without conversion.
            return tcADS.getCurrentFloatx(columnName, wrappedContext);
        } catch (EJBException e) {
            // Runtime causes are unwrapped.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getCurrentFloat".
                Object[] params = new Object[]{"getCurrentFloat","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a short for the column through getCurrentShortx, separate from getShortx.
     */
    public short getCurrentShort(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The short is returned unchanged.
            return tcADS.getCurrentShortx(columnName, wrappedContext);
        } catch (EJBException e) {
            // A runtime failure is rethrown under its original type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getCurrentShort".
                Object[] params = new Object[]{"getCurrentShort","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Returns the String from getCurrentSqlTextx for the named column, a remote method separate
     * from getSqlTextx.
     */
    public java.lang.String getCurrentSqlText(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The text is returned as the remote bean gives it.
            return tcADS.getCurrentSqlTextx(columnName, wrappedContext);
        } catch (EJBException e) {
            // Runtime causes reach the caller directly.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getCurrentSqlText".
                Object[] params = new Object[]{"getCurrentSqlText","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a java.sql.Time for the column through getCurrentTimex, separate from getTimex.
     */
    public java.sql.Time getCurrentTime(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The Time object is returned without copying.
            return tcADS.getCurrentTimex(columnName, wrappedContext);
        } catch (EJBException e) {
            // Runtime causes are rethrown under their own type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getCurrentTime".
                Object[] params = new Object[]{"getCurrentTime","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Reads a java.sql.Timestamp for the column through getCurrentTimestampx, separate from
     * getTimestampx.
     */
    public java.sql.Timestamp getCurrentTimestamp(final java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            // The Timestamp is returned as received.
            return tcADS.getCurrentTimestampx(columnName, wrappedContext);
        } catch (EJBException e) {
            // The unwrap rule is the same as for getTimestamp.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "getCurrentTimestamp".
                Object[] params = new Object[]{"getCurrentTimestamp","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Passes a table name, a key name and a key value as bytes, with the wrapped context, to
     * ADS_initializex. Its signature has three lines, but the context, timing and unwrap steps are
     * the same as in the other methods.
     */
    public void ADS_initialize(final java.lang.String tableName,
                               final java.lang.String keyName,
                               final byte[] keyValue) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try{
            wrappedContext = ContextManager.wrapContext();
        }catch(Exception e){
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
             // The three arguments go through in declaration order, followed by the context
             // string; none is checked or copied here.
             tcADS.ADS_initializex(tableName, keyName, keyValue, wrappedContext);
        } catch (EJBException e) {
            // A runtime failure while the remote bean initializes reaches the caller as its own
            // type.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        }finally{
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)){
                Exception e = new Exception();
                StackTraceElement[] stes = e.getStackTrace();
                StackTraceElement uiSTE = null;
                for (int i = 0; i < stes.length && uiSTE == null; i++) {
                    if (stes[i].getClassName().contains(".ui."))
                        uiSTE = stes[i];
                }
                // Uses the label "ADS_initialize", distinct from the two-argument initialize
                // above.
                Object[] params = new Object[]{"ADS_initialize","tcADS",(uiSTE!=null?uiSTE.getClassName():"NON-UI Class"),(uiSTE!=null?uiSTE.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - startTime)};
                logger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",params);
            }
        }
    }

    /**
     * Replaces the remote reference that every delegating method uses. It is the only way to make
     * a delegate built with the no-argument constructor usable, and it can also swap the reference
     * on a looked-up delegate. No null check is done, so passing null leaves the delegate failing
     * on its next call.
     */
    public void settcADS(tcADSExtended bean) {
        this.tcADS = bean;
    }

    /**
     * Custom deserialization hook. defaultReadObject restores the non-transient state, which here
     * is none, and the transient remote reference is then set again from the Spring bean named
     * "tcADSEJB". It is not the JNDI lookup the constructor used, so a deserialized delegate may
     * point at a different reference than the one it was serialized with.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Without this line the field would stay null after deserialization, and the first
        // delegating call would throw a NullPointerException.
        tcADS = SpringBeanFactory.getBean("tcADSEJB", tcADSExtended.class);
    }


}
