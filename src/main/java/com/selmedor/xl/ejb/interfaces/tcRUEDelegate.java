/*
 * Implements tcRUE by forwarding its calls (column getters and setters, save, delete and status
 * queries) to a tcRUEExtended bean, adding a wrapped context string as the last argument of each
 * bean call. The bean comes from a JNDI lookup in the JndiTemplate constructor, from settcRUE, or
 * from SpringBeanFactory under "tcRUEEJB" when an instance is deserialized, and that reference is
 * the only state the class holds. Each forwarding method makes sure ContextManager has a context,
 * wraps it, calls the matching bean method whose name ends in x, and rethrows an EJBException's
 * RuntimeException cause in place of the wrapper. A finally block then logs the call name, the
 * nearest calling frame whose class name contains ".ui." and the elapsed milliseconds to the
 * "oracle.iam.clientperf" logger when it accepts FINE. Because the no-arg constructor leaves the
 * bean null, one must be set before any forwarding method runs.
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
 * Serializable is declared, but the single field is transient, so a serialized delegate carries no
 * bean reference and readObject supplies one. In expressions such as tcRUE.getBooleanx(...) the
 * name tcRUE resolves to the field, not to the interface, because Java gives a variable precedence
 * over a type of the same name in that position.
 */
public class tcRUEDelegate implements tcRUE, Serializable {

    /**
     * The bean that every forwarding method calls. It is written only by the JndiTemplate
     * constructor, settcRUE and readObject, and no method checks it for null before dereferencing
     * it.
     */
    private transient tcRUEExtended tcRUE;

    /**
     * Leaves tcRUE null even though it declares NoSuchServiceException. Code using this
     * constructor must call settcRUE before anything else; otherwise the first forwarding call
     * throws NullPointerException at the tcRUE dereference. That exception is not an EJBException,
     * so it reaches the caller unchanged, after the perf log in finally has run.
     */
    public tcRUEDelegate()
            throws NoSuchServiceException {
    }

    /**
     * Resolves the bean once, at construction, from the given JndiTemplate. Both the lookup name
     * and the way the result is typed depend on OIMPlatformFactory.isWebSphere(). A
     * NamingException from either branch is wrapped in NoSuchServiceException, so callers see one
     * exception type when the bean cannot be found.
     */
    public tcRUEDelegate(JndiTemplate jndiTemplate)
            throws NoSuchServiceException {

        try {
            if (OIMPlatformFactory.isWebSphere()) {
                // On this branch the untyped lookup result goes through
                // PortableRemoteObject.narrow before the cast, the standard step for turning an
                // RMI-IIOP stub into the requested interface. If narrow fails, it throws
                // ClassCastException, which the NamingException catch below does not handle, so
                // that exception leaves the constructor as is.
                this.tcRUE = (tcRUEExtended) PortableRemoteObject.narrow((jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcRUERemote")), tcRUEExtended.class);
            } else {
                // JndiTemplate's typed lookup does the type check itself, using the name prefixed
                // with "ejb.stateful.tcRUE#", so the two branches look up different JNDI names. A
                // result of the wrong type raises a NamingException subclass here, which the catch
                // below wraps just like a missing name.
                this.tcRUE = jndiTemplate.lookup("ejb.stateful.tcRUE#com.selmedor.xl.ejb.interfaces.tcRUERemote", tcRUEExtended.class);
            }
        } catch (NamingException ne) {
            throw new NoSuchServiceException(ne);
        }

    }

    /**
     * Returns the boolean that getBooleanx reports for columnName. The same steps recur in every
     * forwarding method below: context set-up, context wrapping, the bean call, unwrapping of
     * exceptions and the perf log. The step comments in this method describe them in full, and the
     * later methods note where their own call differs.
     */
    public boolean getBoolean(String columnName) {

        // A thread with no current context gets one from ClientContextSetter before the wrap. A
        // thread that already has a context keeps it, so this step never replaces a context the
        // caller set up.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // oimCtx starts as null and stays null if wrapContext throws. The exception is only
        // printed to standard error, the method carries on, and the bean then receives null as its
        // context argument instead of a wrapped context.
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        // startTime is read after the context work, so the logged TIME covers the bean call plus
        // the stack walk in finally. For a reading of 1000 ms here and 1042 ms when the log line
        // is built, the line shows TIME:[42].
        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getBooleanx(columnName, oimCtx);
        } catch (EJBException ejbe) {
            // An EJBException whose cause is a RuntimeException, for example an
            // IllegalStateException raised in the bean, is replaced by that cause, so callers
            // catch the same unchecked type a local call would give. A null cause or a checked
            // cause fails the instanceof test, and the EJBException itself is rethrown.
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // finally runs whether the bean call returns or throws, so failed calls are timed and
            // logged too. The logger is fetched by name on every call, and the stack is only
            // captured after isLoggable(Level.FINE) passes. When the logger is set above FINE, the
            // block costs one lookup and one level test.
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                // The Exception is created only to read the current call stack and is never
                // thrown. Index 0 of its trace is this method, whose package
                // com.selmedor.xl.ejb.interfaces has no ".ui." segment, so in practice the search
                // begins at the caller.
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                // The uiStack == null condition ends the loop at the first match, so the frame
                // nearest this call wins. Given frames tcRUEDelegate.getBoolean,
                // app.svc.Loader.read, app.ui.Form.load and app.ui.Main.run, the loop stops at
                // index 2 and picks app.ui.Form.load.
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    // The test is a case-sensitive substring match on the fully qualified class
                    // name. app.web.ui.Panel matches, while app.uiPanel and app.UI.Panel do not,
                    // because the dots on both sides and the lower case are required.
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                // Fills the five placeholders in order: the method label, the fixed label "tcRUE",
                // the UI class, the UI method and the elapsed milliseconds. Without a matching
                // frame, the UI slots hold fixed text, giving API:[getBoolean,tcRUE]  UI:[NON-UI
                // Class,NON-UI Method]  TIME:[42].
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getBoolean", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the byte that getBytex yields for columnName. The return statement sits inside try,
     * so the finally log is written after the bean has answered but before the caller receives the
     * byte. Its TIME therefore includes the whole bean call.
     */
    public byte getByte(String columnName) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            // Any Exception from wrapContext stops here and only its printed stack trace shows it.
            // getBytex is then still called, with null in place of the context string.
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getBytex(columnName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByte", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns getShortx's short for columnName. This class does no widening or narrowing of its
     * own; the value arrives already typed by getShortx's return type and is handed back as
     * received.
     */
    public short getShort(String columnName) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getShortx(columnName, oimCtx);
        } catch (EJBException ejbe) {
            // Trace: if getShortx fails with an EJBException that wraps a NumberFormatException,
            // this method throws that NumberFormatException. If the wrapped cause is a checked
            // exception, this method throws the EJBException unchanged.
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getShort", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the int from getIntx for columnName. columnName is not checked here, so a null or
     * unknown name reaches the bean as given, and any error the bean raises comes back through the
     * unwrap below.
     */
    public int getInt(String columnName) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        // startTime is a local variable, so calls running at the same time on one delegate each
        // time themselves. The only state they share in this class is the tcRUE reference.
        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getIntx(columnName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getInt", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns getLongx's long for columnName. A failed call returns no value; the caller gets
     * either the unwrapped RuntimeException or the original EJBException, never a default such as
     * 0.
     */
    public long getLong(String columnName) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getLongx(columnName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // getLogger runs inside finally on every call, so a level change on
            // "oracle.iam.clientperf" takes effect from the next call without any reset in this
            // class.
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getLong", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns getFloatx's float for columnName as received. The result is not inspected, so NaN or
     * an infinite value passes through to the caller like any other float.
     */
    public float getFloat(String columnName) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getFloatx(columnName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                // Building the Exception captures the full stack, and that cost is paid only
                // inside the FINE check above. At INFO level the finally block does nothing beyond
                // the logger lookup and the level test.
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getFloat", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the double getDoublex reports for columnName. Like every getter here, it wraps a new
     * context string on each call; no context string is stored or reused between calls.
     */
    public double getDouble(String columnName) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getDoublex(columnName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDouble", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the boolean savex reports. Only the context string is passed, with no column name. A
     * false result is returned as a value and is not turned into an exception here, while an
     * exception from savex leaves through the unwrap. Either way, a perf line labelled "save" is
     * written.
     */
    public boolean save() {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.savex(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"save", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Hands columnName and value to setBooleanx and returns nothing. Writes are not batched in
     * this class: each setter is its own bean call, with its own context string and its own log
     * line, so setting five columns means five bean calls.
     */
    public void setBoolean(String columnName, boolean value) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.setBooleanx(columnName, value, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setBoolean", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Passes the byte unchanged to setBytex together with columnName. This primitive parameter
     * cannot carry null, so a caller that wants a null column uses setNull instead.
     */
    public void setByte(String columnName, byte value) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.setBytex(columnName, value, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByte", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName and the double to setDoublex. An EJBException with a null or checked
     * cause is rethrown as is, so callers of this void method still learn that the call failed.
     */
    public void setDouble(String columnName, double value) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.setDoublex(columnName, value, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDouble", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards the float to setFloatx for columnName. The float is not widened to double here, so
     * which column types accept it is decided inside setFloatx.
     */
    public void setFloat(String columnName, float value) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.setFloatx(columnName, value, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setFloat", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName and the int to setIntx. The log line reads API:[setInt,tcRUE], and a
     * call made from app.ui.EditForm.apply appears in it as UI:[app.ui.EditForm,apply].
     */
    public void setInt(String columnName, int value) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.setIntx(columnName, value, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setInt", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards the long to setLongx for columnName. If ClientContextSetter set a context at the
     * top, nothing in this method clears it afterwards.
     */
    public void setLong(String columnName, long value) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.setLongx(columnName, value, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setLong", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName and the short to setShortx. A caller that holds an int must narrow it
     * first; (short) 40000 becomes -25536 before it ever reaches this method.
     */
    public void setShort(String columnName, short value) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.setShortx(columnName, value, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setShort", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the boolean deletex reports. As with save, only the context string is passed, with
     * no column. The result is returned as given, an exception leaves through the unwrap, and both
     * outcomes produce a perf line labelled "delete".
     */
    public boolean delete() {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.deletex(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"delete", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Passes key and rowVersion to initializex. Neither argument is checked, so an empty key or a
     * null rowVersion reaches the bean unchanged. RUE_initialize further down is the separate call
     * that also carries a parent key.
     */
    public void initialize(String key, byte[] rowVersion) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.initializex(key, rowVersion, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"initialize", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards a java.sql.Timestamp to setTimestampx for columnName. A null value is passed on as
     * null; setNull is the separate call that takes an explicit null flag.
     */
    public void setTimestamp(String columnName, Timestamp value) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.setTimestampx(columnName, value, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTimestamp", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns getStringx's String for columnName. A null from the bean comes back as null, because
     * this method adds no default.
     */
    public String getString(String columnName) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getStringx(columnName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getString", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the date that getDatex yields for columnName. The type is java.sql.Date, from the
     * imports, not java.util.Date, so callers receive the SQL date type directly.
     */
    public Date getDate(String columnName) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getDatex(columnName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDate", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the java.sql.Time that getTimex yields for columnName. When the bean fails with an
     * IllegalArgumentException wrapped in an EJBException, the caller sees the
     * IllegalArgumentException itself and the return is never reached.
     */
    public Time getTime(String columnName) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getTimex(columnName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTime", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards a java.sql.Time for columnName to setTimex. Nothing is checked, so null is
     * forwarded as well.
     */
    public void setTime(String columnName, Time value) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.setTimex(columnName, value, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTime", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the java.sql.Timestamp from getTimestampx for columnName as received, null included.
     */
    public Timestamp getTimestamp(String columnName) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getTimestampx(columnName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTimestamp", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards a java.sql.Date for columnName to setDatex. No check or conversion is applied
     * first.
     */
    public void setDate(String columnName, Date value) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.setDatex(columnName, value, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDate", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the tcError array that getErrorsx yields; no column is involved. A null array and an
     * empty array are both returned as they come, because this method turns neither into the
     * other.
     */
    public tcError[] getErrors() {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getErrorsx(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getErrors", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName and the String to setStringx. An empty string and null are different
     * arguments here, and each is passed on as given.
     */
    public void setString(String columnName, String value) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.setStringx(columnName, value, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setString", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the byte array that getByteArrayx yields for columnName. This method returns the
     * bean's reference directly, without inspecting or copying it.
     */
    public byte[] getByteArray(String columnName) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getByteArrayx(columnName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByteArray", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Passes the isNull flag for columnName to setNullx. A false flag is forwarded too, so
     * clearing the flag is also a bean call rather than being skipped here.
     */
    public void setNull(String columnName, boolean isNull) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.setNullx(columnName, isNull, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setNull", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns isNullx's answer for columnName. isCurrentlyNull further down calls isCurrentlyNullx
     * instead, so the two methods reach different bean methods.
     */
    public boolean isNull(String columnName) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.isNullx(columnName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isNull", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the int that getDataTypex reports for columnName, unchanged. This class attaches no
     * meaning to the number and maps nothing.
     */
    public int getDataType(String columnName) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getDataTypex(columnName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDataType", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns getCurrentDatex's java.sql.Date for columnName. This is a different bean method from
     * getDatex, which getDate above calls, and this class does not relate or compare the two
     * results.
     */
    public Date getCurrentDate(String columnName) {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getCurrentDatex(columnName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDate", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to getSqlTextx and returns its String unchanged. The log label is "getSqlText".
     */
    public String getSqlText(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
        return tcRUE.getSqlTextx(columnName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                // This label is what separates this call from the "getCurrentSqlText" lines in the
                // perf output, since both methods take the same kind of argument.
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlText", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the tcError array from getRejectionsx. This is a separate bean call from the one
     * getErrors makes; the two arrays are fetched independently and this class does not merge
     * them.
     */
    public tcError[] getRejections() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getRejectionsx(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getRejections", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards tableName to setTableNamex without checking it. Null or empty names are passed on. The log
     * label is "setTableName".
     */
    public void setTableName(String tableName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The table name reaches the bean only through this call. The delegate keeps no copy,
            // so getTableName below asks the bean again instead of returning a cached value.
            tcRUE.setTableNamex(tableName, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTableName", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns getTableNamex's String. Since the delegate stores nothing, two calls can return
     * different names if the bean's value changed between them.
     */
    public String getTableName() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getTableNamex(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTableName", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the boolean okayToUpdatex reports. Each call is a new bean call, so the answer
     * reflects the bean at that moment, not a value kept from an earlier call.
     */
    public boolean okayToUpdate() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.okayToUpdatex(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToUpdate", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Returns hasErrorx's boolean. It is a separate call from getErrors, so checking hasError and
     * then calling getErrors costs two bean calls, two context strings and two log lines.
     */
    public boolean hasError() {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.hasErrorx( oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasError", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to getCurrentStringx and returns its String unchanged. The log label is
     * "getCurrentString".
     */
    public String getCurrentString(String columnName) {
        // Threads calling this delegate at the same time share the one tcRUE reference; this class
        // adds no locking around it or around the context steps.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getCurrentStringx(columnName,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentString", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to getCurrentIntx and returns its int unchanged. On failure nothing is returned;
     * the exception reaches the caller. The log label is "getCurrentInt".
     */
    public int getCurrentInt(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // If wrapContext fails below, getCurrentIntx is still called, with null as its last
        // argument.
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getCurrentIntx(columnName,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentInt", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns isInsertingx's boolean. Together with isUpdating and isDeleting below, each answer
     * is a separate bean call, so asking all three costs three calls and writes three log lines.
     * Nothing in this class checks how the three answers relate.
     */
    public boolean isInserting() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.isInsertingx(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isInserting", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the boolean isUpdatingx reports, as received. Its log label "isUpdating" separates
     * it from the isInserting and isDeleting lines in the perf output.
     */
    public boolean isUpdating() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.isUpdatingx(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isUpdating", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards keyName to setKeyNamex without checking it. Null or empty names are passed on. The log
     * label is "setKeyName".
     */
    public void setKeyName(String keyName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The key name is not stored in the delegate; getKeyName below always reads it back
            // through getKeyNamex.
            tcRUE.setKeyNamex(keyName,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setKeyName", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns getKeyNamex's String, null included, with no caching in the delegate.
     */
    public String getKeyName() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getKeyNamex(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getKeyName", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns isDeletingx's boolean as received, from a new bean call each time.
     */
    public boolean isDeleting() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.isDeletingx(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isDeleting", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns okayToInsertx's boolean. As with okayToUpdate and okayToDelete, a false answer is
     * only a return value; this method raises nothing because of it.
     */
    public boolean okayToInsert() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.okayToInsertx(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToInsert", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the boolean okayToDeletex reports. This method calls only okayToDeletex; deletex is
     * reached only through delete above.
     */
    public boolean okayToDelete() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.okayToDeletex(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToDelete", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the int that getSqlOperationx reports, unchanged. This class attaches no meaning to
     * the number.
     */
    public int getSqlOperation() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getSqlOperationx(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlOperation", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to getCurrentByteArrayx and returns the array it yields. A null result passes
     * straight through. The log label is "getCurrentByteArray".
     */
    public byte[] getCurrentByteArray(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The array reference goes straight back from the bean call, so the perf log in
            // finally is written before the caller sees the array.
            return tcRUE.getCurrentByteArrayx(columnName,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByteArray", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName and the byte array to setByteArrayx. A null or empty array is passed on as given.
     * The log label is "setByteArray".
     */
    public void setByteArray(String columnName, byte[] value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // The argument order columnName, value, oimCtx matches every other setter in this
            // class: the context string always comes last.
            tcRUE.setByteArrayx(columnName,  value, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByteArray", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to getCurrentDoublex and returns its double unchanged. On failure nothing is
     * returned; the exception reaches the caller. The log label is "getCurrentDouble".
     */
    public double getCurrentDouble(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        // startTime is read after wrapContext, so a slow context wrap does not show up in the TIME
        // field of the "getCurrentDouble" line.
        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getCurrentDoublex(columnName,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDouble", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to getCurrentLongx and returns its long unchanged. On failure nothing is
     * returned; the exception reaches the caller. The log label is "getCurrentLong".
     */
    public long getCurrentLong(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getCurrentLongx(columnName,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                // The captured trace starts at this getCurrentLong frame, so a direct caller in a
                // ".ui." package is found at index 1.
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentLong", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to hasColumnx and returns its boolean. A failure is rethrown, not reported as
     * false. The log label is "hasColumn".
     */
    public boolean hasColumn(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // columnName is sent to the bean even for this existence test, because the delegate
            // keeps no list of columns that could answer it locally.
            return tcRUE.hasColumnx(columnName,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasColumn", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to isCurrentlyNullx and returns its boolean. A failure is rethrown, not reported
     * as false. The log label is "isCurrentlyNull".
     */
    public boolean isCurrentlyNull(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // This goes to isCurrentlyNullx, not isNullx; isNull above is the call that reaches
            // isNullx.
            return tcRUE.isCurrentlyNullx(columnName,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isCurrentlyNull", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Hands a tcDataSetData to loadDataSetDatax with the context string. The argument is not
     * checked for null. An exception from the bean leaves through the unwrap, and this method does
     * nothing about a partly completed load. extractDataSetData below is the matching call that
     * returns a tcDataSetData from extractDataSetDatax.
     */
    public void loadDataSetData(tcDataSetData data) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.loadDataSetDatax(data,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"loadDataSetData", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns the tcDataSetData that extractDataSetDatax yields, null included. The delegate keeps
     * no reference to the result.
     */
    public tcDataSetData extractDataSetData() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.extractDataSetDatax(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"extractDataSetData", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards sourceSystem to setSourceSystemx without checking it. Null or empty values are passed on. The
     * log label is "setSourceSystem".
     */
    public void setSourceSystem(String sourceSystem) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // getSourceSystem below reads the value back through getSourceSystemx, because the
            // delegate keeps no copy of it.
            tcRUE.setSourceSystemx(sourceSystem,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setSourceSystem", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Returns getSourceSystemx's String as received, with no caching or default.
     */
    public String getSourceSystem() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getSourceSystemx(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSourceSystem", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to getCurrentBooleanx and returns its boolean. A failure is rethrown, not
     * reported as false. The log label is "getCurrentBoolean".
     */
    public boolean getCurrentBoolean(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // oimCtx is declared before the try so that it stays in scope for the bean call after the
        // wrap attempt. A failed wrap leaves it null.
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getCurrentBooleanx(columnName,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentBoolean", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to getCurrentBytex and returns its byte unchanged. On failure nothing is
     * returned; the exception reaches the caller. The log label is "getCurrentByte".
     */
    public byte getCurrentByte(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getCurrentBytex(columnName,  oimCtx);
        } catch (EJBException ejbe) {
            // The RuntimeException cause is thrown with the stack trace recorded where it was
            // created, and the EJBException wrapper is dropped. Callers therefore do not see the
            // wrapper's own trace.
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByte", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to getCurrentFloatx and returns its float unchanged. On failure nothing is
     * returned; the exception reaches the caller. The log label is "getCurrentFloat".
     */
    public float getCurrentFloat(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getCurrentFloatx(columnName,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // As in every finally block here, this line is written even when getCurrentFloatx
            // throws, so failed calls appear in the perf output with their elapsed time.
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentFloat", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to getCurrentShortx and returns its short unchanged. On failure nothing is
     * returned; the exception reaches the caller. The log label is "getCurrentShort".
     */
    public short getCurrentShort(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        // With the logger set above FINE, the only extra work in finally is the getLogger lookup
        // and the isLoggable test; no Exception is created.
        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getCurrentShortx(columnName,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentShort", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to getCurrentSqlTextx and returns its String unchanged. The log label is
     * "getCurrentSqlText".
     */
    public String getCurrentSqlText(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // columnName goes to getCurrentSqlTextx, while getSqlText above sends it to
            // getSqlTextx. These are separate bean methods with separate log labels.
            return tcRUE.getCurrentSqlTextx(columnName,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentSqlText", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to getCurrentTimex and returns its Time as received. A null result passes
     * straight through. The log label is "getCurrentTime".
     */
    public Time getCurrentTime(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            // wrapContext is tried even when ClientContextSetter has just run above, so a context
            // created a moment earlier is the one that gets wrapped and sent.
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getCurrentTimex(columnName,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTime", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards columnName to getCurrentTimestampx and returns its Timestamp as received. A null result
     * passes straight through. The log label is "getCurrentTimestamp".
     */
    public Timestamp getCurrentTimestamp(String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return tcRUE.getCurrentTimestampx(columnName,  oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // Every method here logs to the same logger name, so turning on FINE for
            // "oracle.iam.clientperf" enables the perf lines for all of them at once.
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTimestamp", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Forwards both keys and the row version to RUE_initializex in the same order. Nothing is
     * checked, so nulls and empty values are passed on. The log label is "RUE_initialize".
     */
    public void RUE_initialize(String parentKey, String key, byte[] rowVersion) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            // Unlike initialize above, which calls initializex with key and rowVersion only, this
            // call puts parentKey first. Both keys are Strings, so a call site that swaps
            // parentKey and key is not caught here.
            tcRUE.RUE_initializex(parentKey,  key, rowVersion, oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"RUE_initialize", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }

    /**
     * Calls increaseSequencex with only the context string. No amount or column is passed, so how
     * far the sequence moves is decided by the bean. decreaseSequence below is the matching call
     * to decreaseSequencex.
     */
    public void increaseSequence() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            tcRUE.increaseSequencex(oimCtx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                for (int i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        uiStack = stackTraceElements[i];
                    }
                }
                clientPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"increaseSequence", "tcRUE", uiStack != null ? uiStack.getClassName() : "NON-UI Class", uiStack != null ? uiStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        
    }

    /**
     * Calls decreaseSequencex with only the context string. It goes through the same steps as the
     * other forwarding methods: context check, wrap, bean call, unwrap, and a FINE perf line
     * labelled "decreaseSequence".
     */
    public void decreaseSequence() {
        if (ContextManager.getContext() == null) {
          ClientContextSetter.setClientContext();
        }
        String oimCtx = null;
        try {
          oimCtx = ContextManager.wrapContext();
        } catch (Exception ee) {
          ee.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
          tcRUE.decreaseSequencex(oimCtx);
        } catch (EJBException ejbe) {
          if (ejbe.getCause() instanceof RuntimeException) {
            throw ((RuntimeException)ejbe.getCause());
        } else {
            throw ejbe;
        }
    } finally {
        Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");
        if (clientPerfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElements =  (new Exception()).getStackTrace();
                StackTraceElement uiStack = null;
                    for (int  i = 0; i < stackTraceElements.length && uiStack == null; i++) {
                        if (stackTraceElements[i].getClassName().contains(".ui.")) {
                            uiStack = stackTraceElements[i];
                        }
                    }
        clientPerfLogger.log(Level.FINE,
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"decreaseSequence", "tcRUE",
                             uiStack != null ? uiStack.getClassName() : "NON-UI Class",
                             uiStack != null ? uiStack.getMethodName() : "NON-UI Method",
                             new Long(System.currentTimeMillis() - startTime)});
            }
        }

    }


    /**
     * Replaces the bean reference with the given one, null included. This is how an instance built
     * by the no-arg constructor gets its bean. Every forwarding call after this reads the new
     * reference; a call already running keeps the reference it has already read, because each
     * method reads the field once at its bean call.
     */
    public void settcRUE(tcRUEExtended tcRUEExtended) {
    tcRUE = tcRUEExtended;
    }

    /**
     * Restores an instance after Java deserialization. defaultReadObject reads the non-transient
     * fields, and there are none, so tcRUE arrives null. It is then filled from SpringBeanFactory
     * under the bean name "tcRUEEJB" instead of by a JNDI lookup. Any exception getBean throws
     * propagates out of readObject and fails the deserialization.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        tcRUE = SpringBeanFactory.getBean("tcRUEEJB", tcRUEExtended.class);
    }

}
