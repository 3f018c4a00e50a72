/*
 * Implements tcRAV by forwarding each public data method to a remote tcRAVExtended reference held
 * in one transient field, calling the remote method of the same name with an x suffix and an extra
 * wrapped context string as the last argument. Each forwarding method first makes sure the thread
 * has a client context, serializes it with ContextManager.wrapContext, times the remote call,
 * rethrows the RuntimeException cause of an EJBException in its place, and in a finally block logs
 * the elapsed milliseconds with the first stack frame from a class whose name contains ".ui.". The
 * reference comes from a JNDI lookup in one constructor, from settcRAV, or from a Spring bean
 * lookup in readObject. The no-argument constructor sets none, so settcRAV or deserialization must
 * supply one before any forwarding call.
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
 * Has no state besides the transient remote reference, so default serialization writes no fields
 * for it and readObject rebuilds the reference on the receiving side. Not synchronized: calls from
 * several threads reach the one shared reference at the same time, and any ordering between them
 * is left to the callers.
 */
public class tcRAVDelegate implements tcRAV, Serializable {
    /**
     * Target of every forwarding call. It is transient, so the reference itself is never written;
     * readObject replaces it after deserialization. It is null after the no-argument constructor
     * until settcRAV runs. A forwarding call made while it is null fails with a
     * NullPointerException inside the try block, which is not an EJBException, so it propagates
     * unchanged after the finally block has logged it.
     */
    private transient tcRAVExtended tcRAV;

    /**
     * Creates a delegate with no remote reference; the caller must pass one to settcRAV before the
     * first forwarding call. This empty body never throws the declared NoSuchServiceException.
     */
    public tcRAVDelegate() throws NoSuchServiceException {
    }

    /**
     * Resolves the remote bean through the given JndiTemplate, choosing the lookup name and
     * conversion by the result of the platform check.
     */
    public tcRAVDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // When isWebSphere() is true, the bare interface name is looked up and the result goes
            // through PortableRemoteObject.narrow, which converts a remote stub to tcRAVExtended.
            // Otherwise the name carries the ejb.stateful.tcRAV# prefix, and JndiTemplate's typed
            // lookup checks the type and casts the result directly.
            if (OIMPlatformFactory.isWebSphere())
                tcRAV = (tcRAVExtended) PortableRemoteObject.narrow(jndiTemplate.lookup(
                    "com.selmedor.xl.ejb.interfaces.tcRAVRemote"), tcRAVExtended.class);
            else
                tcRAV = jndiTemplate.lookup("ejb.stateful.tcRAV#com.selmedor.xl.ejb.interfaces.tcRAVRemote",
                    tcRAVExtended.class);
        } catch (NamingException e) {
            // A NamingException from either lookup branch is wrapped, so callers of both
            // constructors deal with the single NoSuchServiceException type.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Returns the boolean stored under columnName by forwarding it unchanged to getBooleanx. The
     * steps below are repeated in every forwarding method of this class. Only the remote method,
     * its arguments and the label in the log record differ, so a change to the pattern has to be
     * made in each copy.
     */
    public boolean getBoolean(String columnName) {

        // Checked on every call rather than once per delegate, because the context belongs to the
        // calling thread. An existing context is reused; otherwise setClientContext installs one
        // for wrapContext to serialize.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Starts as null and stays null if wrapping fails. The remote call is then still made,
        // with a null context string, rather than being aborted.
        String sContext = null;
        try {
            // Produces the String form of the current context, which every remote call in this
            // class takes as its last argument.
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            // The failure goes to standard error through printStackTrace and is not rethrown, so
            // execution continues with sContext still null.
            e.printStackTrace();
        }
        // Taken after context setup, so the logged TIME covers only the remote call and the catch
        // handling, not wrapContext. Example: a start reading of 1000 and a finally reading of
        // 1042 log TIME 42.
        long currentTime = (System.currentTimeMillis());
        try {
            // A value returned here reaches the caller only after the finally block has run; the
            // block reads no result and cannot alter it.
            return tcRAV.getBooleanx(columnName, sContext);
        } catch (EJBException e) {
            // Remote failures that arrive as an EJBException are unwrapped when their cause is a
            // RuntimeException, so the caller sees the original exception type. A null cause or a
            // checked cause fails the instanceof test, and the EJBException itself is rethrown
            // instead.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            // Runs on both the return path and the throw path, so failed calls are timed and
            // logged as well as successful ones.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // The stack capture and message building happen only when FINE is enabled for this
            // logger, so their cost is skipped at coarser levels.
            if (logger.isLoggable(Level.FINE)) {
                // Created only to read the current call stack through getStackTrace; it is never
                // thrown or logged.
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                // Scans from the innermost frame outward and stops at the first match, because the
                // loop condition ends once uicaller is set. Frame 0 is this delegate method, and
                // its class name has no ".ui." segment, so any match is a caller. Example: the
                // frames tcRAVDelegate.getBoolean, a.ui.Form.load, a.ui.App.run yield
                // a.ui.Form.load.
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    // A plain substring test: x.ui.y.Z matches, while a.uix.B and aui.B do not.
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                // Fills {0} to {4} in order: the method label, the fixed name tcRAV, the caller's
                // class and method (or the NON-UI placeholders when no frame matched) and the
                // elapsed milliseconds, computed at this moment from currentTime.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getBoolean", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the byte stored under columnName by forwarding it to getBytex, using the same
     * context, timing and exception steps as getBoolean.
     */
    public byte getByte(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // A primitive byte is returned, so the caller has no null case to handle; a missing
            // value can only surface as an exception.
            return tcRAV.getBytex(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                // The label getByte keeps these records apart from those of getCurrentByte, which
                // calls a different remote method.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getByte", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the short stored under columnName, as given by getShortx on the remote object.
     */
    public short getShort(String columnName) {

        // A thread that calls in without a context gets one installed at this point, and that
        // context remains installed after the method returns, because nothing here clears it.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // No check is made on columnName here. Whatever the remote side does with an unknown
            // name reaches the caller through the catch below or as the returned value.
            return tcRAV.getShortx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                // The labels in these log calls are string literals, not derived from the method,
                // so copying this block into a new method also needs its label edited.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getShort", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the int stored under columnName through getIntx.
     */
    public int getInt(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The time comes from System.currentTimeMillis, so TIME has that clock's resolution and
        // follows any adjustment made to the wall clock during the call.
        long currentTime = (System.currentTimeMillis());
        try {
            return tcRAV.getIntx(columnName, sContext);
        } catch (EJBException e) {
            // Only one level is unwrapped: a RuntimeException cause is thrown as it is, even if it
            // carries a cause of its own.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getInt", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the long stored under columnName through getLongx.
     */
    public long getLong(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            // wrapContext is called fresh for each request, so a context change made on the thread
            // between two calls shows up in the next remote call.
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            return tcRAV.getLongx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            // The logger is fetched by name on every call, so a level change made at run time
            // takes effect on the next call without restarting.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getLong", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the float stored under columnName through getFloatx.
     */
    public float getFloat(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // A RuntimeException thrown directly by the remote proxy, not wrapped in an
            // EJBException, skips the catch and propagates unchanged. The finally block still logs
            // it.
            return tcRAV.getFloatx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                // Example record when no UI frame is found, for a 7 ms call: API:[getFloat,tcRAV]
                // UI:[NON-UI Class,NON-UI Method] TIME:[7].
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getFloat", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the double stored under columnName through getDoublex.
     */
    public double getDouble(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // An Error thrown during the call is not caught by the EJBException clause either. It
            // passes straight through, after the finally block.
            return tcRAV.getDoublex(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                // The log formatter renders the Long elapsed time with locale grouping, so a 1234
                // ms call shows TIME:[1,234] under an English locale.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getDouble", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Asks the remote object to save through savex, passing only the context, and returns its
     * boolean result unchanged.
     */
    public boolean save() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The delegate keeps no row data of its own, so whatever savex acts on is held on the
            // remote object; nothing local changes on success or failure.
            return tcRAV.savex(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                // Because the label is a literal, renaming save without editing this string would
                // leave the records under the old name.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "save", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Sends a boolean for columnName to setBooleanx. There is no return value, so an exception is
     * the only way a failure reaches the caller.
     */
    public void setBoolean(String columnName, boolean value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The remote setters all take the column, then the value, then the context, and this
            // call keeps that order.
            tcRAV.setBooleanx(columnName, value, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                // A record is written even when the setter threw, because this block sits in
                // finally. The log alone does not tell success from failure.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setBoolean", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Sends a byte for columnName to setBytex.
     */
    public void setByte(String columnName, byte value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            // The stack trace goes to System.err, not to the performance logger, so a wrapping
            // failure does not appear in the FINE records.
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The byte is widened or converted by nothing here; it reaches setBytex exactly as
            // passed.
            tcRAV.setBytex(columnName, value, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setByte", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Sends a double for columnName to setDoublex.
     */
    public void setDouble(String columnName, double value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // This catch behaves as in the getters; a void setter has no result that the rethrow
            // could drop.
            tcRAV.setDoublex(columnName, value, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                // When no frame matches, both UI fields fall back to the NON-UI placeholders
                // rather than null, so the message array always holds five non-null entries.
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setDouble", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Sends a float for columnName to setFloatx.
     */
    public void setFloat(String columnName, float value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Elapsed time is measured from this reading, so if getContext or setClientContext is
        // slow, the delay does not appear in TIME.
        long currentTime = (System.currentTimeMillis());
        try {
            tcRAV.setFloatx(columnName, value, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                // getClassName on a StackTraceElement returns the fully qualified class name, so
                // the ".ui." test can match any package segment, not only the last one.
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setFloat", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Sends an int for columnName to setIntx.
     */
    public void setInt(String columnName, int value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // value is a primitive and cannot be null; this method forwards no null marker for the
            // column.
            tcRAV.setIntx(columnName, value, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                // The loop condition stops the scan once uicaller is set, so a deep stack with
                // many UI frames still records only the innermost one.
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setInt", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Sends a long for columnName to setLongx.
     */
    public void setLong(String columnName, long value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            // The catch takes any Exception from wrapContext, checked or runtime, so no failure of
            // context wrapping stops the call.
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            tcRAV.setLongx(columnName, value, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                // getMethodName comes from the same frame as getClassName, so the class and method
                // in UI:[...] always describe one call site.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setLong", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Sends a short for columnName to setShortx.
     */
    public void setShort(String columnName, short value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The remote call returns nothing, so there is no value to pass back; a normal return
            // means only that no exception was raised.
            tcRAV.setShortx(columnName, value, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setShort", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Asks the remote object to delete through deletex and returns its boolean result. The field
     * is left unchanged afterwards, so later calls on this delegate still reach the same remote
     * reference.
     */
    public boolean delete() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // Like save, this call passes only the context; the remote object decides what is
            // deleted.
            return tcRAV.deletex(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                // Per Java finally rules, an exception thrown inside this logging block would
                // replace the pending return value or exception.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "delete", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Forwards key and rowVersion, unchanged and without null checks, to initializex.
     */
    public void initialize(String key, byte[] rowVersion) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // rowVersion is handed over as the same array reference the caller passed in; this
            // method neither reads nor modifies its contents.
            tcRAV.initializex(key, rowVersion, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                // The record is tagged initialize, while LinkDataObj_initialize, which takes a key
                // array, logs under its own label.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "initialize", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Sends a Timestamp for columnName to setTimestampx. A null value is passed through, because
     * nothing here checks it.
     */
    public void setTimestamp(String columnName, Timestamp value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // Timestamp is java.sql.Timestamp, per the imports, so callers pass the JDBC type
            // rather than a java.util.Date.
            tcRAV.setTimestampx(columnName, value, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setTimestamp", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the String stored under columnName through getStringx. A null result from the remote
     * side is returned as null.
     */
    public String getString(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The string is returned as received; no trimming or conversion happens in the
            // delegate.
            return tcRAV.getStringx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getString", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the date stored under columnName through getDatex. The return type is java.sql.Date,
     * per the imports, not java.util.Date.
     */
    public Date getDate(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // A null Date from the remote side is returned as null.
            return tcRAV.getDatex(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getDate", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the java.sql.Time stored under columnName through getTimex.
     */
    public Time getTime(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The getter reports no null state separately; isNull is the separate call that asks
            // the remote object about nulls.
            return tcRAV.getTimex(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getTime", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Sends a java.sql.Time for columnName to setTimex, passing a null reference through
     * unchanged.
     */
    public void setTime(String columnName, Time value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // Arguments keep the column, value, context order shared by every remote setter here.
            tcRAV.setTimex(columnName, value, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setTime", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the Timestamp stored under columnName through getTimestampx.
     */
    public Timestamp getTimestamp(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The remote result goes back as received; nothing here converts time zones or
            // precision.
            return tcRAV.getTimestampx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getTimestamp", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Sends a java.sql.Date for columnName to setDatex, passing a null reference through
     * unchanged.
     */
    public void setDate(String columnName, Date value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // A failure here surfaces only as an exception, because the method is void.
            tcRAV.setDatex(columnName, value, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setDate", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the tcError array from getErrorsx, as received, including null or an empty array if
     * the remote side returns one.
     */
    public tcError[] getErrors() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // Takes only the context, so the errors reported are whatever the remote object holds
            // at the time of the call.
            return tcRAV.getErrorsx(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getErrors", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Sends a String for columnName to setStringx, passing null or an empty string through
     * unchanged.
     */
    public void setString(String columnName, String value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // No length or content checks are made here; the string goes straight into the remote
            // call.
            tcRAV.setStringx(columnName, value, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setString", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the byte array stored under columnName through getByteArrayx, as received.
     */
    public byte[] getByteArray(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The array reference from the remote call goes straight to the caller; the delegate
            // keeps no reference to it.
            return tcRAV.getByteArrayx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getByteArray", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Forwards columnName and the isNull flag to setNullx, so false is sent just as true is. No
     * value is set here beyond that flag.
     */
    public void setNull(String columnName, boolean isNull) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The parameter isNull has the same name as the isNull method; here it is the boolean
            // argument.
            tcRAV.setNullx(columnName, isNull, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setNull", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the boolean that isNullx reports for columnName.
     */
    public boolean isNull(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The answer comes from the remote object on every call; nothing is cached here, so
            // two calls can differ if the remote state changed in between.
            return tcRAV.isNullx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isNull", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the int code that getDataTypex gives for columnName. No mapping of that code to a
     * Java type is done here.
     */
    public int getDataType(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The code is returned as received, so its values follow whatever scheme the remote
            // side uses.
            return tcRAV.getDataTypex(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getDataType", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the java.sql.Date from getCurrentDatex for columnName. It differs from getDate only
     * in the remote method it calls.
     */
    public Date getCurrentDate(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The local variable currentTime here is the timing start and is unrelated to the word
            // Current in the remote method name.
            return tcRAV.getCurrentDatex(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentDate", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the String that getSqlTextx gives for columnName, passed back unchanged.
     */
    public String getSqlText(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The text is only relayed; the delegate neither runs nor inspects it.
            return tcRAV.getSqlTextx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getSqlText", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the tcError array from getRejectionsx, as received. It is a separate call from
     * getErrors and uses a separate remote method.
     */
    public tcError[] getRejections() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // Like getErrors, it takes only the context and no column.
            return tcRAV.getRejectionsx(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getRejections", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Forwards tableName to setTableNamex. A null or empty name is passed through, because nothing
     * here checks it.
     */
    public void setTableName(String tableName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The name is stored only on the remote object; getTableName reads it back through
            // another remote call.
            tcRAV.setTableNamex(tableName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setTableName", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the name from getTableNamex, which reads the remote object's value rather than any
     * copy held here.
     */
    public String getTableName() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // A null result from the remote side is returned as null.
            return tcRAV.getTableNamex(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getTableName", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the boolean from okayToUpdatex unchanged. The delegate adds no checks of its own.
     */
    public boolean okayToUpdate() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // Takes only the context, so the answer rests entirely on the remote object's current
            // state.
            return tcRAV.okayToUpdatex(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "okayToUpdate", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the boolean from hasErrorx. getErrors is the call that fetches the error list
     * itself.
     */
    public boolean hasError() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // Each call is a separate remote round trip; checking hasError before getErrors costs
            // two calls and two log records.
            return tcRAV.hasErrorx(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "hasError", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the String from getCurrentStringx for columnName. It differs from getString only in
     * the remote method called.
     */
    public String getCurrentString(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The value is returned as received, including null.
            return tcRAV.getCurrentStringx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentString", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the int from getCurrentIntx for columnName.
     */
    public int getCurrentInt(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The primitive int result means a remote null cannot reach the caller as null; it can
            // only surface as an exception.
            return tcRAV.getCurrentIntx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentInt", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the boolean from isInsertingx, relayed unchanged.
     */
    public boolean isInserting() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The state check runs remotely on each call, so the result can change between two
            // calls if another call changed the remote object.
            return tcRAV.isInsertingx(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isInserting", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the boolean from isUpdatingx, relayed unchanged.
     */
    public boolean isUpdating() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // Like isInserting, this takes only the context and caches nothing locally.
            return tcRAV.isUpdatingx(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isUpdating", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Forwards a single keyName to setKeyNamex. setKeyNames is the variant that sends an array.
     */
    public void setKeyName(String keyName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The name is stored only on the remote object; getKeyName reads it back through
            // getKeyNamex.
            tcRAV.setKeyNamex(keyName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setKeyName", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the String from getKeyNamex. The braces around the rethrow below do not change the
     * behaviour; this method handles exceptions the same way as the others.
     */
    public String getKeyName() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // A null name from the remote side is returned as null.
            return tcRAV.getKeyNamex(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
            { 
            	// The cast is guaranteed to succeed by the instanceof test just before it.
            	throw (RuntimeException) e.getCause();
            	}
            else    
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getKeyName", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the boolean from isDeletingx, relayed unchanged.
     */
    public boolean isDeleting() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // It takes only the context, like the other state checks, and adds no local check.
            return tcRAV.isDeletingx(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isDeleting", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the boolean from okayToInsertx unchanged.
     */
    public boolean okayToInsert() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The delegate adds no checks of its own; any reason for a false answer has to be read
            // from the remote object, for example through getErrors.
            return tcRAV.okayToInsertx(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "okayToInsert", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the boolean from okayToDeletex unchanged.
     */
    public boolean okayToDelete() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // This check and delete are separate remote calls, so the remote state can change
            // between them.
            return tcRAV.okayToDeletex(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "okayToDelete", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the int code from getSqlOperationx, as received.
     */
    public int getSqlOperation() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // No mapping of the code is done here, so callers compare it against the remote side's
            // own values.
            return tcRAV.getSqlOperationx(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getSqlOperation", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the byte array from getCurrentByteArrayx for columnName, as received.
     */
    public byte[] getCurrentByteArray(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // It differs from getByteArray only in the remote method it calls; both return the
            // remote array reference unchanged.
            return tcRAV.getCurrentByteArrayx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentByteArray", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Sends a byte array for columnName to setByteArrayx, passing the caller's reference, or null,
     * without copying it here.
     */
    public void setByteArray(String columnName, byte[] value) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The array's contents are not read by the delegate; only the reference is passed on.
            tcRAV.setByteArrayx(columnName, value, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setByteArray", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the double from getCurrentDoublex for columnName.
     */
    public double getCurrentDouble(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // NaN or infinite values, if the remote side returns them, pass through unchanged,
            // because nothing here tests the value.
            return tcRAV.getCurrentDoublex(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentDouble", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the long from getCurrentLongx for columnName.
     */
    public long getCurrentLong(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The long is returned as is; no range or sign check happens in the delegate.
            return tcRAV.getCurrentLongx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentLong", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the boolean that hasColumnx gives for columnName. Callers can use it before a getter
     * to test a name on the remote object.
     */
    public boolean hasColumn(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // This is a full remote round trip like the getters, so testing every column first
            // doubles the number of calls.
            return tcRAV.hasColumnx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "hasColumn", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the boolean from isCurrentlyNullx for columnName. It is a separate remote call from
     * isNull.
     */
    public boolean isCurrentlyNull(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The result is relayed unchanged and is not cached.
            return tcRAV.isCurrentlyNullx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isCurrentlyNull", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Passes a whole tcDataSetData to loadDataSetDatax in a single call rather than through one
     * setter per column.
     */
    public void loadDataSetData(tcDataSetData data) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The data object is passed as the caller's reference; the delegate does not copy or
            // inspect it.
            tcRAV.loadDataSetDatax(data, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "loadDataSetData", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the tcDataSetData that extractDataSetDatax produces, as received.
     */
    public tcDataSetData extractDataSetData() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // This is the counterpart of loadDataSetData: one call returns the whole data object
            // instead of one getter per column.
            return tcRAV.extractDataSetDatax(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "extractDataSetData", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Forwards sourceSystem to setSourceSystemx, passing null through unchanged.
     */
    public void setSourceSystem(String sourceSystem) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The value is stored only on the remote object; getSourceSystem reads it back through
            // a remote call.
            tcRAV.setSourceSystemx(sourceSystem, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setSourceSystem", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the String from getSourceSystemx as received.
     */
    public String getSourceSystem() {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // A null result from the remote side is returned as null.
            return tcRAV.getSourceSystemx(sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getSourceSystem", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the boolean from getCurrentBooleanx for columnName. It differs from getBoolean only
     * in the remote method it calls.
     */
    public boolean getCurrentBoolean(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The primitive boolean result leaves the caller no null case to handle.
            return tcRAV.getCurrentBooleanx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentBoolean", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the byte from getCurrentBytex for columnName.
     */
    public byte getCurrentByte(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The byte is returned without widening or conversion.
            return tcRAV.getCurrentBytex(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentByte", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the float from getCurrentFloatx for columnName.
     */
    public float getCurrentFloat(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The float is relayed as is; NaN is not filtered out here.
            return tcRAV.getCurrentFloatx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentFloat", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the short from getCurrentShortx for columnName.
     */
    public short getCurrentShort(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The short is returned as received from the remote call.
            return tcRAV.getCurrentShortx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentShort", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the String from getCurrentSqlTextx for columnName. It differs from getSqlText only
     * in the remote method it calls.
     */
    public String getCurrentSqlText(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The text is relayed without being run or parsed here.
            return tcRAV.getCurrentSqlTextx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentSqlText", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the java.sql.Time from getCurrentTimex for columnName.
     */
    public Time getCurrentTime(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The local currentTime holds the timing start in milliseconds and has nothing to do with
        // the Time value this method returns.
        long currentTime = (System.currentTimeMillis());
        try {
            return tcRAV.getCurrentTimex(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentTime", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Returns the java.sql.Timestamp from getCurrentTimestampx for columnName.
     */
    public Timestamp getCurrentTimestamp(String columnName) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // A null Timestamp from the remote side is returned as null.
            return tcRAV.getCurrentTimestampx(columnName, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentTimestamp", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Forwards the whole keyNames array to setKeyNamesx in one call. A null or empty array is
     * passed through, because nothing here checks it.
     */
    public void setKeyNames(String[] keyNames) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // The array reference goes to the remote call as given; the delegate does not copy or
            // read its elements.
            tcRAV.setKeyNamesx(keyNames, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setKeyNames", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Forwards the keys array and rowVersion to LinkDataObj_initializex. It is the array form of
     * initialize, which takes a single key.
     */
    public void LinkDataObj_initialize(String[] keys, byte[] rowVersion) {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String sContext = null;
        try {
            sContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = (System.currentTimeMillis());
        try {
            // Both arrays are passed through without null or length checks.
            tcRAV.LinkDataObj_initializex(keys, rowVersion, sContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e1 = new Exception();
                StackTraceElement[] array = e1.getStackTrace();
                StackTraceElement uicaller = null;
                for (int i = 0; i < array.length && uicaller == null; i++) {
                    if (array[i].getClassName().contains(".ui."))
                        uicaller = array[i];
                }
                // The label keeps the underscore form of the method name, so these records are
                // searched under LinkDataObj_initialize.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "LinkDataObj_initialize", "tcRAV", (uicaller!= null) ? uicaller.getClassName() : "NON-UI Class",
                    (uicaller!= null) ? uicaller.getMethodName() : "NON-UI Method",
                    System.currentTimeMillis() - currentTime});
            }
        }
    }

    /**
     * Replaces the remote reference with no lookup and no null check, so passing null makes later
     * forwarding calls fail with a NullPointerException. It is the way a delegate built with the
     * no-argument constructor gets its target.
     */
    public void settcRAV(tcRAVExtended ref) {
        tcRAV = ref;
    }

    /**
     * Runs during deserialization, in place of the default field restore. The transient reference
     * arrives as null, so a new one has to be obtained here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads the default serialized form first, as the stream protocol requires, before the
        // transient field is set.
        in.defaultReadObject();
        // Fetches the bean registered as tcRAVEJB from the Spring factory and types it as
        // tcRAVExtended. The deserialized delegate uses this looked-up reference, not the one the
        // sending side held, which was never written.
        tcRAV = SpringBeanFactory.getBean("tcRAVEJB", tcRAVExtended.class);
    }

}
