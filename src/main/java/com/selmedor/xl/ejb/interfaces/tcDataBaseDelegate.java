/*
 * Adapts a remote tcDataBaseExtended reference to the tcDataBase interface. Each interface method
 * calls the matching x-suffixed remote method with the same arguments plus one trailing String,
 * the caller's platform context as produced by ContextManager.wrapContext. The only shared state
 * is that reference: the JndiTemplate constructor looks it up, settcDataBase injects it, and
 * readObject fetches it again from the Spring bean registry after deserialization. The no-argument
 * constructor leaves it null, so one of those three must run before the first forwarding call.
 * Every forwarding body keeps one order: ensure a context exists, wrap it, start the clock, make
 * the remote call, replace an EJBException that has a runtime cause with that cause, and emit the
 * timing record in finally.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Client-side delegate that forwards each call to the remote tcDataBase bean together with
 * the wrapped client context, and logs the call duration and the calling UI frame at FINE level.
 */
public class tcDataBaseDelegate implements tcDataBase, Serializable {

    /**
     * Remote reference used by every forwarding method, and the only instance field. It is
     * transient, so serialization writes nothing for it and readObject has to supply it again on
     * the receiving side. Inside the method bodies the simple name tcDataBase means this field,
     * not the interface of the same name, because Java resolves an ambiguous simple name to a
     * variable before a type; tcDataBase.closex(...) is therefore an instance call. While the
     * field is null, a forwarding call still sets up and wraps the context, then throws
     * NullPointerException at the remote call, and its finally block still logs.
     */
    private transient tcDataBaseExtended tcDataBase;



    /**
     * Builds a delegate with no remote reference. Use it only together with settcDataBase, called
     * before any forwarding method. Otherwise the first such call reaches the remote call with a
     * null field and throws NullPointerException, which the EJBException handler does not catch.
     */
    public tcDataBaseDelegate() throws NoSuchServiceException {

    }



    /**
     * Fills the reference by a JNDI lookup through the given template, choosing both the lookup
     * name and the conversion step from the platform check. Only NamingException is caught, and it
     * is rethrown as NoSuchServiceException with the naming error as cause, so an absent or
     * mistyped binding reaches the caller as a single service-level exception type. A null
     * jndiTemplate, or a ClassCastException from narrowing, is not caught and leaves the
     * constructor unchanged.
     */
    public tcDataBaseDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {



        try {
            // The two branches use different JNDI names. The WebSphere branch looks up the bare
            // interface name and needs an explicit narrow; the other branch uses the longer name
            // containing # and a typed lookup. Editing one name has no effect on the other branch.
            if (OIMPlatformFactory.isWebSphere()) {
                Object result = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcDataBaseRemote");
                // PortableRemoteObject.narrow converts the raw lookup result into an object of the
                // requested interface; over RMI-IIOP that result may be a generic stub that a
                // plain cast would reject. The cast afterwards only restates the type. If the
                // object cannot be narrowed, narrow throws ClassCastException, which bypasses the
                // NamingException handler.
                tcDataBase = (tcDataBaseExtended) PortableRemoteObject.narrow(
                                                      result,
                                                      tcDataBaseExtended.class);
            } else {
                // Spring's JndiTemplate.lookup(name, type) checks the bound object against
                // tcDataBaseExtended and reports a mismatch as a NamingException subclass. An
                // object of the wrong type therefore ends in the same NoSuchServiceException as a
                // name that is not bound at all.
                tcDataBase =
                        jndiTemplate
                        .lookup("ejb.stateful.tcDataBase#com.selmedor.xl.ejb.interfaces.tcDataBaseRemote",
                                tcDataBaseExtended.class);

            }
        } catch (NamingException ne) {
            // The NamingException is kept as the cause, so whoever catches NoSuchServiceException
            // can still see which lookup failed and why.
            throw new NoSuchServiceException(ne);
        }



    }

    /**
     * Returns the String from getURLx for the current context. There is no throws clause, so only
     * unchecked exceptions reach the caller. Every other forwarding method repeats this body step
     * for step and changes only the remote method, its arguments and the name in the log record,
     * so the step comments below apply to all of them.
     */
    public String getURL() {
        // ClientContextSetter.setClientContext() is called only when ContextManager reports no
        // current context. An existing context is left untouched, and in either case wrapContext
        // on the next lines has a context to work with.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Starts as null so that, if wrapping fails, the remote call still runs and receives null
        // as its last argument.
        String clientContext = null;
        try {
            // wrapContext turns the current context into the String appended as the final argument
            // of every x-suffixed call. The remote side receives the caller's context only through
            // this value.
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            // Any exception from wrapping, checked or unchecked, is only printed to standard
            // error. The method carries on, and clientContext stays null for the remote call
            // below.
            e.printStackTrace();
        }

        // The clock starts after the context work, so the TIME figure leaves out context setup and
        // wrapping. It counts the remote call plus the logging work done before the subtraction in
        // finally.
        long startTime = System.currentTimeMillis();
        // Fills placeholder {1} of the log record. It is the same literal in every method, so only
        // {0} tells the methods apart in the log.
        String targetName = "tcDataBase";

        try {
            // The return value is computed first, then the finally block runs its logging, and
            // only then does the caller receive the value. The elapsed time therefore covers the
            // whole remote round trip.
            return tcDataBase.getURLx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            // instanceof is false for a null cause, so an EJBException without a cause falls
            // through to the rethrow below instead of failing here.
            if (ejbException.getCause() instanceof RuntimeException) {
                // Throws the runtime exception the container carried as cause. A caller catching,
                // for example, IllegalStateException then sees that type rather than the
                // EJBException wrapper.
                throw (RuntimeException) ejbException.getCause();
            }
            // When the cause is a checked exception, an Error, or absent, the wrapper is rethrown
            // unchanged. Checked exceptions declared by the method never enter this handler, since
            // only EJBException is caught.
            throw ejbException;
        } finally {
            // This block runs on normal return and on every exception. Logger.getLogger returns
            // the same named logger on each call, so looking it up per call creates nothing new,
            // and all methods share that one logger name.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // The guard keeps the stack capture and the argument array off the normal path. With
            // FINE disabled, the finally block costs one level check.
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                // A new Exception is created only to read the current thread's stack and is never
                // thrown. Element 0 is this method's own frame, and higher indexes are its
                // callers, moving outward. Some JVMs may omit frames from getStackTrace, and then
                // a UI caller can be missed and the NON-UI fallbacks appear.
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                // The loop condition also tests uiFrame == null, so the loop stops at the first
                // match. The nearest caller frame in a ui package wins over any frames further
                // out.
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    // A frame counts when its fully qualified class name contains .ui as an inner
                    // package segment. For example, com.example.ui.LoginForm matches.
                    // com.example.build.Tool does not, because build has no dot directly before
                    // its ui letters. A top-level ui.Form does not either, because there is no dot
                    // before ui. The delegate's own package has no such segment, so its own frame
                    // never matches.
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                // Fills {0} with the literal method name, {1} with targetName, {2} and {3} with
                // the found frame's class and method (or the NON-UI fallbacks), and {4} with the
                // elapsed milliseconds. For example, a start at 1000 and a read at 1042 give
                // TIME:[42]. The standard formatters pass the long to MessageFormat, which prints
                // 1234 as 1,234 in a locale that groups digits.
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getURL",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }


    }

    /**
     * Forwards to closex with only the wrapped context and returns nothing. tcDataAccessException
     * is written with its fully qualified name here, but it is the same class as the imported one
     * used in other signatures, so both spellings mean one exception type.
     */
    public void close() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            // A tcDataAccessException thrown by closex is not caught by the EJBException handler.
            // It leaves the method as declared, after the finally block has logged the call with
            // its elapsed time.
            tcDataBase.closex(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "close",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }


    }

    /**
     * Returns the boolean from isOpenx for the current context. The delegate does not track open
     * or closed state itself, so the answer comes only from the remote side, even right after
     * close.
     */
    public boolean isOpen() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            // Because the result is a primitive boolean, a call that completes yields true or
            // false. Any failure reaches the caller as an exception, never as a default value.
            return tcDataBase.isOpenx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "isOpen",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }


    }

    /**
     * Passes message, inserts, group and locale to getErrorx in that order, followed by the
     * wrapped context, and returns the tcError unchanged. The two arrays are passed as references;
     * the delegate neither reads nor checks them, so null arrays or null elements go to the remote
     * call unchanged.
     */
    public com.selmedor.xl.orb.dataaccess.tcError getError(String message, String[] inserts,
                                                           String[] group, String locale) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            // With FINE enabled and a call coming from com.example.ui.ErrorPanel.show that takes
            // 15 ms, the record reads [PerfDebug]  API:[getError,tcDataBase]
            // UI:[com.example.ui.ErrorPanel,show]  TIME:[15]. No argument values appear in it.
            return tcDataBase.getErrorx(message, inserts, group, locale, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getError",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }


    }

    /**
     * Forwards keyfield and the dataset object to getRowCountx and returns the int. The delegate
     * does no counting and does not look inside dataset, so the count depends entirely on what the
     * remote method does with these two values.
     */
    public int getRowCount(String keyfield,
                           com.selmedor.xl.orb.dataaccess.tcDataSetData dataset) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            // Called from a class outside any ui package, such as a scheduled job, the record
            // shows UI:[NON-UI Class,NON-UI Method], because the scan reaches the end of the stack
            // with uiFrame still null.
            return tcDataBase.getRowCountx(keyfield, dataset, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getRowCount",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Passes turnOff unchanged to startTransactionx. The delegate keeps no record that a
     * transaction was started; isTransaction and isUserTransaction below ask the remote side
     * instead of reading anything from this object.
     */
    public void startTransaction(boolean turnOff) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            tcDataBase.startTransactionx(turnOff, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "startTransaction",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }
    }

    /**
     * Returns the String from getUserx. Both tcDataAccessException and tcDataSetException are
     * declared, and this method is one of several that can surface the second type as well as the
     * first.
     */
    public String getUser() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException,
            tcDataSetException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            // Neither declared checked exception is caught. Each reaches the caller unchanged,
            // after the finally block has timed and logged the failed call.
            return tcDataBase.getUserx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getUser",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Returns the String from getDatabaseProductNamex, sending nothing but the context. Nothing is
     * cached, so two calls make two remote round trips and produce two log records when FINE is
     * on.
     */
    public String getDatabaseProductName() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            // A null String from the remote method is returned as null; the delegate supplies no
            // fallback text.
            return tcDataBase.getDatabaseProductNamex(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getDatabaseProductName",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards userId and locale, in that order, to getChallengeValuesForUserx and returns the
     * String array it produces. The delegate returns the same array reference it received, without
     * copying or filtering it.
     */
    public String[] getChallengeValuesForUser(String userId,
                                              String locale) throws tcDataAccessException,
            tcDataSetException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            // userId and locale are both Strings, so the compiler cannot catch them being swapped;
            // call sites must keep user before locale.
            return tcDataBase.getChallengeValuesForUserx(userId, locale, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getChallengeValuesForUser",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Sends tableName and then columnName to getColumnCodex and returns the String result. Both
     * parameters are Strings, so swapping them still compiles; call sites must keep the table
     * first and the column second.
     */
    public String getColumnCode(String tableName,
                                String columnName) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getColumnCodex(tableName, columnName, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getColumnCode",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Returns the String from getUserLoginx for the current context. With no throws clause, a
     * remote failure reaches the caller only as an unchecked exception: either the runtime cause
     * unwrapped from an EJBException, or the EJBException itself.
     */
    public String getUserLogin() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getUserLoginx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getUserLogin",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Calls removeInstancex with just the context and returns nothing. No checked exception is
     * declared, so a failure surfaces only as a runtime exception.
     */
    public void removeInstance() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            // The field is not cleared after this call, so later forwarding calls on this delegate
            // still go to the same remote reference.
            tcDataBase.removeInstancex(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "removeInstance",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Passes stmtName to readStatementx and returns the tcDataSetData unchanged. The delegate does
     * not parse or check stmtName, so an empty or null value is forwarded unchanged.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readStatement(String stmtName) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.readStatementx(stmtName, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "readStatement",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards stmtName, rowCount and rowStart, in exactly that order, to readPartialStatementx.
     * Both ints are passed without validation, so zero or negative values reach the remote call as
     * given. This method takes the count before the start.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readPartialStatement(String stmtName,
                                                                             int rowCount, int rowStart) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            // The two ints go to the remote method in the same positions they arrived in; the
            // delegate neither clamps nor swaps them.
            return tcDataBase.readPartialStatementx(stmtName, rowCount, rowStart, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "readPartialStatement",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Takes the same arguments in the same order as readPartialStatement (stmtName, rowCount,
     * rowStart) but routes them to readEncryptedStatementx. Its log record carries
     * readEncryptedStatement in {0}, so the two calls can be told apart in the timing output.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readEncryptedStatement(String stmtName,
                                                                               int rowCount,
                                                                               int rowStart) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.readEncryptedStatementx(stmtName, rowCount, rowStart, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "readEncryptedStatement",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards keyField, the constraints dataset, rowCount, rowStart and BLOBMode, in that order,
     * to readDatax, and returns the resulting tcDataSetData. BLOBMode is an int passed on without
     * any range check, so whatever value the caller supplies reaches readDatax unchanged.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readData(String keyField,
                                                                 com.selmedor.xl.orb.dataaccess.tcDataSetData constraints,
                                                                 int rowCount, int rowStart,
                                                                 int BLOBMode) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.readDatax(keyField, constraints, rowCount, rowStart, BLOBMode,
                                        clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "readData",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Passes stmtName to writeStatementx and returns its int. The delegate adds nothing to that
     * number, and on failure it neither waits nor retries; the exception simply propagates after
     * logging.
     */
    public int writeStatement(String stmtName) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.writeStatementx(stmtName, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "writeStatement",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Passes the apply flag to setApplicationModex. There is no throws clause, so failures show up
     * only as runtime exceptions, and nothing about the chosen mode is remembered locally.
     */
    public void setApplicationMode(boolean apply) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            tcDataBase.setApplicationModex(apply, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "setApplicationMode",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards userLogin, newPassword, questions, answers and newPasswordSalt, in that order, then
     * the context, and returns the remote boolean. None of these values appear in the log record,
     * which holds only the method name, target, caller frame and time, so the password and salt do
     * not reach the performance log from here.
     */
    public boolean resetForgottenPassword(String userLogin, String newPassword, String[] questions,
                                          String[] answers,
                                          String newPasswordSalt) throws tcDataAccessException,
            tcDataSetException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            // questions and answers are paired only by position in the remote call; the delegate
            // does not compare their lengths or check either array for null.
            return tcDataBase.resetForgottenPasswordx(userLogin, newPassword, questions, answers,
                                                      newPasswordSalt, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "resetForgottenPassword",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards lookupType and modifier to getLookupDatax and returns the tcMapping array
     * unchanged. A null modifier is passed on as null; the delegate supplies no default.
     */
    public com.selmedor.xl.orb.dataobj.tcMapping[] getLookupData(String lookupType,
                                                                 String modifier) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getLookupDatax(lookupType, modifier, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getLookupData",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Sends category and then property to getPropertyValuex and returns the String. There is no
     * local cache, so repeated lookups of the same pair each make a separate remote call and log
     * record.
     */
    public String getPropertyValue(String category,
                                   String property) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getPropertyValuex(category, property, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getPropertyValue",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards source to getFormManagementMetaDataXMLx and returns the String result untouched.
     * The delegate does not parse it as XML or check its form.
     */
    public String getFormManagementMetaDataXML(String source) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getFormManagementMetaDataXMLx(source, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getFormManagementMetaDataXML",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Passes only locale to getSystemChallengesx and returns the String array. Unlike
     * getChallengeValuesForUser, no user id is sent, so the result depends only on locale and the
     * wrapped context.
     */
    public String[] getSystemChallenges(String locale) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getSystemChallengesx(locale, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getSystemChallenges",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards rushUserId, oldPswd, swPswd, question and answer, in that order, to
     * changePasswordForUserx and returns nothing. tcDataSetException and tcDataAccessException
     * propagate unchanged, and only the method name, not the values, enters the log.
     */
    public void changePasswordForUser(String rushUserId, String oldPswd, String swPswd,
                                      String question,
                                      String answer) throws tcDataAccessException,
            tcDataSetException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            // All five arguments are Strings, so the compiler cannot catch a swapped pair such as
            // oldPswd and swPswd; call sites must keep this exact order.
            tcDataBase.changePasswordForUserx(rushUserId, oldPswd, swPswd, question, answer,
                                              clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "changePasswordForUser",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards userId, language, question and the tcMapping array answers to
     * setChallengeValuesForUserx. The array is passed as a single reference, and an empty or null
     * array goes on without a local check.
     */
    public void setChallengeValuesForUser(String userId, String language, String question,
                                          com.selmedor.xl.orb.dataobj.tcMapping[] answers) throws tcDataAccessException,
            tcDataSetException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            tcDataBase.setChallengeValuesForUserx(userId, language, question, answers, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "setChallengeValuesForUser",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Returns the String from getDatabaseProductVersionx. It is independent of
     * getDatabaseProductName and getDatabaseName: each of the three makes its own remote call and
     * writes its own log record.
     */
    public String getDatabaseProductVersion() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getDatabaseProductVersionx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getDatabaseProductVersion",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Returns the boolean from isConsoleAppicationx. The literal placed in {0} matches the method
     * name character for character, so a log search must use that exact spelling.
     */
    public boolean isConsoleAppication() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.isConsoleAppicationx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "isConsoleAppication",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards instName to registerInstancex. This object keeps nothing about the registered name;
     * getInstanceId below asks the remote side again.
     */
    public void registerInstance(String instName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            tcDataBase.registerInstancex(instName, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "registerInstance",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Returns the String from getInstanceIdx. It is fetched fresh on every call and never stored
     * in the delegate.
     */
    public String getInstanceId() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getInstanceIdx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getInstanceId",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Returns the String from getRepositoryIdx. Like the other no-argument getters, it sends only
     * the wrapped context and declares no checked exception.
     */
    public String getRepositoryId() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getRepositoryIdx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getRepositoryId",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Passes driverName to addDriverx. The delegate loads no class and registers nothing locally;
     * the name is only forwarded.
     */
    public void addDriver(String driverName) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            tcDataBase.addDriverx(driverName, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "addDriver",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Calls commitTransactionx with only the context. The method returns nothing, so the outcome
     * is reported solely through exceptions: a tcDataAccessException passes straight through, and
     * an EJBException with a runtime cause is unwrapped.
     */
    public void commitTransaction() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            tcDataBase.commitTransactionx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "commitTransaction",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Calls rollbackTransactionx with only the context. It follows the same failure rules as
     * commitTransaction, and the finally block logs the call whether or not the rollback
     * completed.
     */
    public void rollbackTransaction() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            tcDataBase.rollbackTransactionx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "rollbackTransaction",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Returns the remote boolean from isTransactionx. The answer reflects state held behind the
     * reference, not anything this delegate recorded during startTransaction.
     */
    public boolean isTransaction() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.isTransactionx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "isTransaction",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Returns the boolean from isUserTransactionx. It is a separate remote query from
     * isTransaction and costs its own round trip and log record.
     */
    public boolean isUserTransaction() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.isUserTransactionx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "isUserTransaction",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards catalog, schema, table and the types array, in that order, to getTablesx and
     * returns the tcDataSetData. The three narrower variants below leave out catalog, types, or
     * both, and each calls its own remote method rather than this one with nulls.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData getTables(String catalog, String schema,
                                                                  String table,
                                                                  String[] types) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getTablesx(catalog, schema, table, types, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getTables",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Sends catalog, schema and table to getPrimaryKeysx and returns the tcDataSetData it
     * produces. The delegate passes null parts on unchanged.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData getPrimaryKeys(String catalog, String schema,
                                                                       String table) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getPrimaryKeysx(catalog, schema, table, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getPrimaryKeys",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Leaves out the catalog: schema, table and types go to getTablesWithoutCatalogx, a distinct
     * remote method. Calling getTables with a null catalog is therefore not the same remote call.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData getTablesWithoutCatalog(String schema,
                                                                                String table,
                                                                                String[] types) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getTablesWithoutCatalogx(schema, table, types, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getTablesWithoutCatalog",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Sends catalog, schema and table to getTablesWithoutTypesx; no types array is sent at all.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData getTablesWithoutTypes(String catalog,
                                                                              String schema,
                                                                              String table) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getTablesWithoutTypesx(catalog, schema, table, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getTablesWithoutTypes",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Sends only schema and table to getTablesWithoutCatalogOrTypesx, the table query with the
     * fewest arguments.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData getTablesWithoutCatalogOrTypes(String schema,
                                                                                       String table) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getTablesWithoutCatalogOrTypesx(schema, table, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getTablesWithoutCatalogOrTypes",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards catalog, schema, table and columnSpec, in that order, to getColumnsx and returns
     * the tcDataSetData. columnSpec is passed without any check on its form.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData getColumns(String catalog, String schema,
                                                                   String table,
                                                                   String columnSpec) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getColumnsx(catalog, schema, table, columnSpec, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                // The elapsed value is read while the argument array is built, after the stack
                // scan. With FINE enabled, the figure therefore includes the time spent capturing
                // and searching the stack, not only the remote call.
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getColumns",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Leaves out the catalog and sends schema, table and columnSpec to getColumnsWithoutCatalogx,
     * a separate remote method from getColumnsx.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData getColumnsWithoutCatalog(String schema,
                                                                                 String table,
                                                                                 String columnSpec) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getColumnsWithoutCatalogx(schema, table, columnSpec, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getColumnsWithoutCatalog",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Sends catalog, schema and table to getExportedKeysx. getImportedKeys below takes the same
     * three arguments but calls getImportedKeysx instead.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData getExportedKeys(String catalog,
                                                                        String schema,
                                                                        String table) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getExportedKeysx(catalog, schema, table, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getExportedKeys",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Sends catalog, schema and table to getImportedKeysx and returns its tcDataSetData unchanged.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData getImportedKeys(String catalog,
                                                                        String schema,
                                                                        String table) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getImportedKeysx(catalog, schema, table, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getImportedKeys",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Returns the long from getServerTimex. The local System.currentTimeMillis readings feed only
     * the log record; the returned value comes solely from the remote call.
     */
    public long getServerTime() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            // A long cannot be null, so a completed call yields a number; any failure surfaces as
            // an exception after logging.
            return tcDataBase.getServerTimex(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getServerTime",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Returns the String from getTimeZoneIdx. The delegate neither turns it into a TimeZone nor
     * checks it.
     */
    public String getTimeZoneId() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getTimeZoneIdx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getTimeZoneId",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Calls createBufferx with only the context. createBuffer, addToBuffer and commitBuffer are
     * three separate remote calls, and this object keeps no state between them.
     */
    public void createBuffer() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            tcDataBase.createBufferx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "createBuffer",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards one stmt to addToBufferx per call, so adding n statements costs n remote round
     * trips and, with FINE enabled, n log records.
     */
    public void addToBuffer(String stmt) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            tcDataBase.addToBufferx(stmt, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "addToBuffer",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Returns the int from commitBufferx. The delegate enforces no order among createBuffer,
     * addToBuffer and commitBuffer; it forwards each call as it arrives.
     */
    public int commitBuffer() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.commitBufferx(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "commitBuffer",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Passes the commit flag to setAutoCommitx. Nothing is cached, so later queries such as
     * isTransaction reflect only what the remote side reports.
     */
    public void setAutoCommit(boolean commit) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            tcDataBase.setAutoCommitx(commit, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "setAutoCommit",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards query, colIndex and the blob byte array to updateBlobx. The array is passed as
     * given, with no length or null check, and its contents never enter the log record.
     */
    public void updateBlob(String query, int colIndex,
                           byte[] blob) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            tcDataBase.updateBlobx(query, colIndex, blob, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "updateBlob",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards query, colIndex and the String asciis to updateClobx. As with updateBlob, none of
     * the three is checked, and colIndex is sent exactly as the caller supplied it.
     */
    public void updateClob(String query, int colIndex,
                           String asciis) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            tcDataBase.updateClobx(query, colIndex, asciis, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "updateClob",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards procCall and the three raw HashMaps resultCols, params and paramTypes, in that
     * order, to readStoredProcedurex. The maps are passed as the caller's references; the delegate
     * neither reads nor fills them.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readStoredProcedure(String procCall,
                                                                            HashMap resultCols,
                                                                            HashMap params,
                                                                            HashMap paramTypes) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.readStoredProcedurex(procCall, resultCols, params, paramTypes,
                                                   clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "readStoredProcedure",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Overload that takes BLOBMode as its first argument and calls the readStoredProcedurex
     * overload that also takes BLOBMode first, followed by the same four arguments as the other
     * overload.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readStoredProcedure(int BLOBMode,
                                                                            String procCall,
                                                                            HashMap resultCols,
                                                                            HashMap params,
                                                                            HashMap paramTypes) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.readStoredProcedurex(BLOBMode, procCall, resultCols, params,
                                                   paramTypes, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                // {0} is readStoredProcedure for both overloads, so the timing log cannot tell the
                // BLOBMode variant from the other. The same applies to the paired overloads of
                // readPartialStoredProcedure, readPreparedStatement, readPartialPreparedStatement
                // and writePreparedStatement.
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "readStoredProcedure",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards procCall, resultCols, params, rowCount, rowStart and paramTypes, in that order.
     * Here paramTypes comes last, after the two row ints, whereas in readStoredProcedure it
     * follows params directly.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readPartialStoredProcedure(String procCall,
                                                                                   HashMap resultCols,
                                                                                   HashMap params,
                                                                                   int rowCount,
                                                                                   int rowStart,
                                                                                   HashMap paramTypes) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.readPartialStoredProcedurex(procCall, resultCols, params, rowCount,
                                                          rowStart, paramTypes, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "readPartialStoredProcedure",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * BLOBMode variant: the same six arguments, preceded by BLOBMode, are passed to the BLOBMode
     * overload of readPartialStoredProcedurex.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readPartialStoredProcedure(int BLOBMode,
                                                                                   String procCall,
                                                                                   HashMap resultCols,
                                                                                   HashMap params,
                                                                                   int rowCount,
                                                                                   int rowStart,
                                                                                   HashMap paramTypes) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.readPartialStoredProcedurex(BLOBMode, procCall, resultCols, params,
                                                          rowCount, rowStart, paramTypes, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "readPartialStoredProcedure",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards query and the raw HashMap prepStateInfo to readPreparedStatementx and returns the
     * tcDataSetData. The delegate does not look inside the map.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readPreparedStatement(String query,
                                                                              HashMap prepStateInfo)
            throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.readPreparedStatementx(query, prepStateInfo, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "readPreparedStatement",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * BLOBMode overload: passes BLOBMode, query and prepStateInfo, in that order, to the BLOBMode
     * variant of readPreparedStatementx.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readPreparedStatement(int BLOBMode,
                                                                              String query,
                                                                              HashMap prepStateInfo)
            throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.readPreparedStatementx(BLOBMode, query, prepStateInfo, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "readPreparedStatement",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Takes rowStart before rowCount and forwards them in that order, the reverse of
     * readPartialStatement and readPartialStoredProcedure. The delegate does not reorder them, so
     * callers moving between these families must swap the two ints themselves.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readPartialPreparedStatement(String query,
                                                                                     HashMap prepStateInfo,
                                                                                     int rowStart,
                                                                                     int rowCount)
            throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            // For start 20 and count 10, this method is called with (query, map, 20, 10), while
            // readPartialStatement takes (stmtName, 10, 20).
            return tcDataBase.readPartialPreparedStatementx(query, prepStateInfo, rowStart,
                                                            rowCount, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "readPartialPreparedStatement",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * BLOBMode overload. It keeps the rowStart-then-rowCount order and passes everything to the
     * BLOBMode variant of readPartialPreparedStatementx.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readPartialPreparedStatement(int BLOBMode,
                                                                                     String query,
                                                                                     HashMap prepStateInfo,
                                                                                     int rowStart,
                                                                                     int rowCount)
            throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.readPartialPreparedStatementx(BLOBMode, query, prepStateInfo,
                                                            rowStart, rowCount, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "readPartialPreparedStatement",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Forwards query, prepStateInfo and the colTypes int array to writePreparedStatementx and
     * returns its int. The delegate does not check that colTypes matches the entries in
     * prepStateInfo.
     */
    public int writePreparedStatement(String query, HashMap prepStateInfo,
                                      int[] colTypes) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.writePreparedStatementx(query, prepStateInfo, colTypes, clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "writePreparedStatement",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * BLOBMode overload: forwards BLOBMode, query, prepStateInfo and colTypes, in that order, to
     * the matching writePreparedStatementx overload and returns its int.
     */
    public int writePreparedStatement(int BLOBMode, String query, HashMap prepStateInfo,
                                      int[] colTypes) throws tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.writePreparedStatementx(BLOBMode, query, prepStateInfo, colTypes,
                                                      clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "writePreparedStatement",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Returns the String from getDatabaseNamex. It is the last method built on the same template
     * as getURL.
     */
    public String getDatabaseName() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String clientContext = null;
        try {
            clientContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        String targetName = "tcDataBase";

        try {
            return tcDataBase.getDatabaseNamex(clientContext);
        } catch (javax.ejb.EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement uiFrame =null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int frameIndex = 0; frameIndex < stackTrace.length && uiFrame == null; frameIndex++) {
                    if (stackTrace[frameIndex].getClassName().contains(".ui.")) {
                        uiFrame = stackTrace[frameIndex];
                    }
                }
                perfLogger.log(
                        Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getDatabaseName",targetName, (uiFrame != null ? uiFrame.getClassName() : "NON-UI Class"),
                                                  (uiFrame != null ?
                                                   uiFrame.getMethodName() :
                                                   "NON-UI Method"),
                                                  System.currentTimeMillis() - startTime });
            }
        }

    }

    /**
     * Replaces the remote reference outright, without a null check, and every later forwarding
     * call uses the new reference. This is the only way to supply a reference to an object made
     * with the no-argument constructor, and it also overrides a reference found by JNDI.
     */
    public void settcDataBase(tcDataBaseExtended tcDataBase) {
        this.tcDataBase = tcDataBase;
    }

    /**
     * Deserialization hook called by ObjectInputStream. Because the field is transient, the stream
     * carries no reference, so after the default state is read the bean named tcDataBaseEJB is
     * fetched from SpringBeanFactory. The reference after deserialization can therefore come from
     * a different source than the one the object had when it was written, whether that was a JNDI
     * lookup or settcDataBase.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException,
            IOException {
        // defaultReadObject runs first, so the stream is consumed in the same order the default
        // serialized form was written, even though no non-transient instance field is declared.
        in.defaultReadObject();
        //Initialize the tcDataBase
        tcDataBase =
                SpringBeanFactory.getBean("tcDataBaseEJB", tcDataBaseExtended.class);

    }
}
