/*
 * Client-side proxy that forwards column reads and writes, row operations and status queries to a
 * remote tcRESExtended bean, adding a wrapped caller context string as the last argument of every
 * remote call. Each forwarding method runs the same steps in order: install a client context if
 * the thread has none, wrap it with ContextManager, time the remote call, rethrow a
 * RuntimeException found inside an EJBException, and, when the clientperf logger accepts FINE, log
 * the elapsed time with the nearest calling frame whose class name contains ".ui.". The remote
 * reference is the only state. It is transient and comes from the JNDI constructor, from settcRES
 * or from readObject, and it must be set before any forwarding method runs.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.IOException;
import java.io.ObjectInputStream;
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
 * Serializable so the proxy can be stored or sent along with whatever holds it. The remote
 * reference is not written out; readObject fetches a new one after deserialization.
 */
public class tcRESDelegate implements tcRES, java.io.Serializable {

    /**
     * Remote bean that every forwarding method calls. It is transient, so default serialization
     * skips it and readObject refills it. After the no-arg constructor it stays null until
     * settcRES is called, and a forwarding method called before then throws a NullPointerException
     * at the remote call. That happens after the context has already been wrapped, and the finally
     * block still logs the attempt.
     */
    private transient tcRESExtended tcRES;

    /**
     * Builds a delegate with no remote reference, so callers must supply one through settcRES
     * before any other call. Its empty body never throws the declared NoSuchServiceException.
     */
    public tcRESDelegate() throws NoSuchServiceException {
    }

    /**
     * Finds the remote bean through the given JndiTemplate. The JNDI name and the way the result
     * is converted both depend on OIMPlatformFactory.isWebSphere(). A NamingException from either
     * lookup is rethrown as NoSuchServiceException, so callers handle one failure type when the
     * bean cannot be reached.
     */
    public tcRESDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // On this branch the lookup can return an RMI-IIOP stub, which a plain cast cannot
            // handle, so PortableRemoteObject.narrow converts it to tcRESExtended. A stub that
            // does not support the interface makes narrow throw ClassCastException, which is not
            // caught here and reaches the caller directly.
            if (OIMPlatformFactory.isWebSphere()) {
                Object obj = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcRESRemote");
                tcRES = (tcRESExtended) PortableRemoteObject.narrow(obj, tcRESExtended.class);
            } else {
                // On the other branch a different JNDI name is used, and the typed JndiTemplate
                // lookup checks the result's type. Spring reports a result of the wrong type as a
                // NamingException subtype, so that case also ends up in the catch below.
                tcRES = jndiTemplate.lookup("ejb.stateful.tcRES#com.selmedor.xl.ejb.interfaces.tcRESRemote", tcRESExtended.class);
            }
        } catch (NamingException e) {
            // The NamingException is kept as the cause, so its message and stack trace stay
            // available through getCause on the thrown NoSuchServiceException.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Returns the boolean that getBooleanx reports for the named column. This method shows the
     * sequence every forwarding method below repeats: context setup, context wrapping, a timed
     * remote call, exception unwrapping and optional performance logging. When the remote call
     * throws, no value is returned, but the finally block still logs the attempt.
     */
    public boolean getBoolean(java.lang.String columnName) {
        // ContextManager.wrapContext below needs a context on the current thread. If none is
        // present, ClientContextSetter installs one first. A context that is already present is
        // left alone, so callers that set their own context keep it.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Named param1 because it becomes the second argument of the remote call, after
        // columnName. Other methods name it param0, param2 or param3, matching the position it
        // takes in their calls.
        java.lang.String param1 = null;
        try {
            // A wrapping failure does not stop the call. The stack trace is printed, param1 stays
            // null, and the remote call still goes ahead with a null context string.
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Taken after the context is wrapped, so the logged time covers the remote call and the
        // exception handling but not the context setup. With startTime at 1000 and the clock in
        // finally at 1042, TIME shows 42 milliseconds.
        long startTime = System.currentTimeMillis();
        try {
            // columnName is not checked here. A null or unknown name goes to the remote call
            // exactly as the caller gave it.
            return tcRES.getBooleanx(columnName, param1);
        } catch (EJBException e) {
            // If the EJBException carries a RuntimeException as its cause, that cause is thrown
            // instead, so callers can catch its own type. An EJBException with no cause, or with a
            // checked exception as its cause, fails the instanceof test and is rethrown as it is.
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            // Runs on success and on failure alike, so every call attempt is timed.
            // Logger.getLogger returns the same named logger on each call, so this lookup adds no
            // new state.
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            // The whole block below, including the stack capture, is skipped unless FINE is
            // enabled for the clientperf logger. In normal runs this level check is the only
            // logging cost.
            if (log.isLoggable(Level.FINE)) {
                // A new Exception is created only to read the current call stack and is never
                // thrown. Frame 0 is this method in tcRESDelegate, whose package name has no
                // ".ui." segment, so that frame can never be chosen.
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                // The loop stops at the first match, so the frame closest to this call wins. For
                // the stack tcRESDelegate.getBoolean, com.example.svc.Helper.read,
                // com.example.ui.Panel.refresh, invoker becomes Panel.refresh. A package named
                // com.example.uikit does not match, because the dot after "ui" is required.
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                // The message uses MessageFormat placeholders. {0} and {1} hold this method's name
                // and the fixed tag tcRES, {2} and {3} hold the UI frame or the NON-UI fallbacks,
                // and {4} holds the elapsed milliseconds. The standard java.util.logging
                // formatters apply MessageFormat, so a Long of 1234 prints as 1,234 in an English
                // locale because of number grouping.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getBoolean", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the byte that getBytex reports for the named column. The steps are the same as in
     * getBoolean, with the wrapped context again passed as the second remote argument.
     */
    public byte getByte(java.lang.String columnName)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        // A primitive return value cannot be null. If getBytex fails, the caller gets an exception
        // instead of a default such as 0.
        try {
            return tcRES.getBytex(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getByte", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the short that getShortx reports for the named column. Context setup, timing,
     * unwrapping and logging work as in getBoolean.
     */
    public short getShort(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            // When wrapContext throws, the printed stack trace is the only sign of it. The remote
            // call then receives a null context, and its behaviour in that case is decided on the
            // remote side.
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcRES.getShortx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getShort", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the int that getIntx reports for the named column, following the same steps as
     * getBoolean.
     */
    public int getInt(java.lang.String columnName)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // System.currentTimeMillis reads the wall clock. If the system clock is set back during a
        // call, the logged difference can come out negative.
        long startTime = System.currentTimeMillis();
        try {
            return tcRES.getIntx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getInt", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the long that getLongx reports for the named column, following the same steps as
     * getBoolean.
     */
    public long getLong(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcRES.getLongx(columnName, param1);
        } catch (EJBException e) {
            // An IllegalArgumentException that arrives as the cause of an EJBException leaves this
            // method as a plain IllegalArgumentException, so a caller's catch for that type works
            // the same as for a local call.
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getLong", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the float that getFloatx reports for the named column, following the same steps as
     * getBoolean.
     */
    public float getFloat(java.lang.String columnName)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcRES.getFloatx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            // The logger name is fixed, so FINE output for every method here is switched on or off
            // together by configuring the single clientperf logger.
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getFloat", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the double that getDoublex reports for the named column, following the same steps as
     * getBoolean.
     */
    public double getDouble(java.lang.String columnName)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcRES.getDoublex(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                // When no frame matches, the fallbacks fill {2} and {3}, so a call from a batch
                // job logs UI:[NON-UI Class,NON-UI Method].
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getDouble", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Forwards to savex and returns its boolean as received. There is no column argument, so the
     * wrapped context is the only remote argument and is named param0.
     */
    public boolean save()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // This method adds nothing to the result. Whatever savex returns, true or false,
            // reaches the caller unchanged.
            return tcRES.savex(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "save", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends a boolean for the named column to setBooleanx. The context comes after columnName and
     * value, so it is named param2.
     */
    public void setBoolean(java.lang.String columnName, boolean value)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param2 = null;
        try {
            param2 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The method returns nothing, so the absence of an exception is the only outcome the
        // caller sees. The timing and log entry are still produced in finally.
        long startTime = System.currentTimeMillis();
        try {
            tcRES.setBooleanx(columnName, value, param2);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setBoolean", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends a byte for the named column to setBytex, with the wrapped context as the third
     * argument.
     */
    public void setByte(java.lang.String columnName, byte value)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param2 = null;
        try {
            param2 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The value is passed through without any range check or conversion here. Any byte
            // from -128 to 127 reaches the remote call as given.
            tcRES.setBytex(columnName, value, param2);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setByte", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends a double for the named column to setDoublex, with the wrapped context as the third
     * argument.
     */
    public void setDouble(java.lang.String columnName, double value)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param2 = null;
        try {
            param2 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Special doubles such as NaN or infinity are not filtered here and go to the remote
            // call as given.
            tcRES.setDoublex(columnName, value, param2);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setDouble", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends a float for the named column to setFloatx, with the wrapped context as the third
     * argument.
     */
    public void setFloat(java.lang.String columnName, float value)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param2 = null;
        try {
            param2 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after wrapping, like every other method here. For a 15 ms remote call preceded by a
        // slow context setup, TIME shows only about 15.
        long startTime = System.currentTimeMillis();
        try {
            tcRES.setFloatx(columnName, value, param2);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setFloat", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends an int for the named column to setIntx, with the wrapped context as the third
     * argument.
     */
    public void setInt(java.lang.String columnName, int value)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param2 = null;
        try {
            param2 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            tcRES.setIntx(columnName, value, param2);
        } catch (EJBException e) {
            // Rethrowing the cause drops the EJBException wrapper. The original exception's own
            // stack trace is kept, but the wrapper's trace is lost.
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setInt", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends a long for the named column to setLongx, with the wrapped context as the third
     * argument.
     */
    public void setLong(java.lang.String columnName, long value)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param2 = null;
        try {
            param2 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            tcRES.setLongx(columnName, value, param2);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            // With FINE off, no stack trace is captured and no message array is built, so this
            // method costs little more than the remote call.
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setLong", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends a short for the named column to setShortx, with the wrapped context as the third
     * argument.
     */
    public void setShort(java.lang.String columnName, short value)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param2 = null;
        try {
            param2 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The short is passed unchanged. Callers holding an int must narrow it themselves
            // before calling; for example, 40000 narrows to -25536.
            tcRES.setShortx(columnName, value, param2);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setShort", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Forwards to deletex and returns its boolean as received. The wrapped context is the only
     * remote argument, so it is named param0.
     */
    public boolean delete()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The result is not interpreted here. A false from deletex is returned, not turned
            // into an exception.
            return tcRES.deletex(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "delete", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Forwards the key and row version bytes to initializex, with the wrapped context as the third
     * argument.
     */
    public void initialize(java.lang.String key, byte[] rowVersion)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param2 = null;
        try {
            param2 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Neither key nor rowVersion is checked or copied here. Both reach initializex as
            // given, including null.
            tcRES.initializex(key, rowVersion, param2);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "initialize", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends a java.sql.Timestamp for the named column to setTimestampx, with the wrapped context
     * as the third argument.
     */
    public void setTimestamp(java.lang.String columnName, java.sql.Timestamp value)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param2 = null;
        try {
            param2 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A null Timestamp is passed on as null. This method does not call setNull for that
            // case.
            tcRES.setTimestampx(columnName, value, param2);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setTimestamp", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the String that getStringx reports for the named column. The reference is returned
     * as received, so null reaches the caller as null.
     */
    public java.lang.String getString(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // As with every object-returning method here, no default replaces a null result.
            return tcRES.getStringx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getString", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the java.sql.Date that getDatex reports for the named column, passed back as
     * received.
     */
    public java.sql.Date getDate(java.lang.String columnName)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timing covers the whole remote round trip, including transferring the Date result.
        long startTime = System.currentTimeMillis();
        try {
            return tcRES.getDatex(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getDate", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the java.sql.Time that getTimex reports for the named column, passed back as
     * received.
     */
    public java.sql.Time getTime(java.lang.String columnName)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcRES.getTimex(columnName, param1);
        } catch (EJBException e) {
            // getCause is read once for the test and again for the throw. Both reads return the
            // same cause, because the exception is not changed in between.
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getTime", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends a java.sql.Time for the named column to setTimex, with the wrapped context as the
     * third argument.
     */
    public void setTime(java.lang.String columnName, java.sql.Time value)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param2 = null;
        try {
            param2 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The value is not converted to another date type here, so the remote side receives
            // the same java.sql.Time type the caller supplied.
            tcRES.setTimex(columnName, value, param2);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setTime", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the java.sql.Timestamp that getTimestampx reports for the named column, passed back
     * as received.
     */
    public java.sql.Timestamp getTimestamp(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Callers that need a Date or a Time from a timestamp column must convert it
            // themselves; this method only returns what the remote call gives.
            return tcRES.getTimestampx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getTimestamp", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends a java.sql.Date for the named column to setDatex, with the wrapped context as the
     * third argument.
     */
    public void setDate(java.lang.String columnName, java.sql.Date value)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param2 = null;
        try {
            param2 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The order of the arguments is fixed: column name, value, then context. Moving the
            // context to another position would not match the remote signature.
            tcRES.setDatex(columnName, value, param2);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setDate", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the tcError array that getErrorsx reports. There is no column argument, so the
     * context is param0.
     */
    public tcError[] getErrors()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The array is returned as received, whether it is empty, null or filled. No filtering
            // or sorting happens here.
            return tcRES.getErrorsx(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getErrors", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends a String for the named column to setStringx, with the wrapped context as the third
     * argument.
     */
    public void setString(java.lang.String columnName, java.lang.String value)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param2 = null;
        try {
            param2 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Neither empty strings nor null are treated specially here. Both are passed on
            // exactly as the caller gave them.
            tcRES.setStringx(columnName, value, param2);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setString", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the byte array that getByteArrayx reports for the named column, passed back as
     * received.
     */
    public byte[] getByteArray(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The array can be large. The timing includes transferring it, so big values show up
            // as longer TIME entries.
            return tcRES.getByteArrayx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getByteArray", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends the null flag for the named column to setNullx, with the wrapped context as the third
     * argument.
     */
    public void setNull(java.lang.String columnName, boolean isNull)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param2 = null;
        try {
            param2 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Both true and false are forwarded, so this one method can mark a column as null or
            // clear that mark, depending on what setNullx does with the flag.
            tcRES.setNullx(columnName, isNull, param2);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setNull", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the boolean that isNullx reports for the named column.
     */
    public boolean isNull(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Under the same column name, this forwards to a different remote method from
            // isCurrentlyNull. The two are not interchangeable here.
            return tcRES.isNullx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "isNull", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the int code that getDataTypex reports for the named column. The meaning of the
     * codes is defined on the remote side.
     */
    public int getDataType(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The int is returned without mapping to any local constant, so callers compare it
            // against whatever codes the remote side uses.
            return tcRES.getDataTypex(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getDataType", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the java.sql.Date that getCurrentDatex reports for the named column, passed back as
     * received.
     */
    public java.sql.Date getCurrentDate(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // getCurrentDatex is a separate remote method from getDatex. This proxy does not fall
            // back from one to the other.
            return tcRES.getCurrentDatex(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getCurrentDate", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the String that getSqlTextx reports for the named column, passed back as received.
     */
    public java.lang.String getSqlText(java.lang.String columnName)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The text is not parsed or escaped here. Callers get the remote result unchanged.
            return tcRES.getSqlTextx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getSqlText", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the tcError array that getRejectionsx reports. The context is the only remote
     * argument, so it is param0.
     */
    public tcError[] getRejections()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // This array comes from a different remote method from the one getErrors uses, so
            // callers wanting both must make two calls, each with its own context wrapping and its
            // own log entry.
            return tcRES.getRejectionsx(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getRejections", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends the table name to setTableNamex, with the wrapped context as the second argument.
     */
    public void setTableName(java.lang.String tableName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The name is stored on the remote side, not in this proxy. A later getTableName makes
            // another remote call rather than reading a local field.
            tcRES.setTableNamex(tableName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setTableName", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the String that getTableNamex reports, with the context as param0.
     */
    public java.lang.String getTableName()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // No local cache exists, so each call costs a full round trip plus, when FINE is on, a
            // stack capture.
            return tcRES.getTableNamex(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getTableName", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the boolean that okayToUpdatex reports, with the context as the only remote
     * argument.
     */
    public boolean okayToUpdate()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The answer is not kept. Calling okayToUpdate twice makes two remote calls and may
            // give two different answers if the remote state changes in between.
            return tcRES.okayToUpdatex(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "okayToUpdate", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the boolean that hasErrorx reports. Like every other query here, it is a remote
     * call, not a check of local state.
     */
    public boolean hasError()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // hasError and getErrors reach two separate remote methods. This proxy does nothing to
            // keep their results consistent with each other.
            return tcRES.hasErrorx(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "hasError", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the String that getCurrentStringx reports for the named column, passed back as
     * received.
     */
    public java.lang.String getCurrentString(java.lang.String columnName)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // getStringx and getCurrentStringx are distinct remote calls. This proxy passes the
            // same context to both and adds no logic of its own.
            return tcRES.getCurrentStringx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getCurrentString", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the int that getCurrentIntx reports for the named column. A remote failure arrives
     * as an exception, since an int cannot be null.
     */
    public int getCurrentInt(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The name logged for this call is the literal getCurrentInt, not the remote name
            // getCurrentIntx. Log searches must use the local method names.
            return tcRES.getCurrentIntx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getCurrentInt", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the boolean that isInsertingx reports, with the context as param0.
     */
    public boolean isInserting()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // When FINE is on, every status query like this one writes its own log line, so
            // frequent polling can produce many PerfDebug entries.
            return tcRES.isInsertingx(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "isInserting", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the boolean that isUpdatingx reports, with the context as param0.
     */
    public boolean isUpdating()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The call shape here, with no column argument, a boolean result and the context
            // alone, is the same as for isInserting and isDeleting; only the remote method
            // differs.
            return tcRES.isUpdatingx(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "isUpdating", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends the key name to setKeyNamex, with the wrapped context as the second argument.
     */
    public void setKeyName(java.lang.String keyName)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The key name is forwarded as given, including null or an empty string. This proxy
            // does not check it against any column list.
            tcRES.setKeyNamex(keyName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setKeyName", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the String that getKeyNamex reports, with the context as param0.
     */
    public java.lang.String getKeyName()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // No value set earlier through setKeyName is remembered here. The result always comes
            // from the remote call.
            return tcRES.getKeyNamex(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getKeyName", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the boolean that isDeletingx reports, with the context as param0.
     */
    public boolean isDeleting()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // An EJBException whose cause is an Error rather than a RuntimeException is rethrown
            // as the EJBException itself, because Error fails the instanceof test.
            return tcRES.isDeletingx(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "isDeleting", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the boolean that okayToInsertx reports, with the context as param0.
     */
    public boolean okayToInsert()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Only EJBException is unwrapped here. A remote failure that reaches the client as
            // another runtime exception type passes through unchanged.
            return tcRES.okayToInsertx(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "okayToInsert", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the boolean that okayToDeletex reports, with the context as param0.
     */
    public boolean okayToDelete()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The check and a later delete call are separate round trips. The proxy holds no lock
            // between them.
            return tcRES.okayToDeletex(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "okayToDelete", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the int that getSqlOperationx reports. The meaning of the codes is defined on the
     * remote side, not here.
     */
    public int getSqlOperation()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The context is the only remote argument. Because a new wrapping is made for each
            // call, a context change on the thread between calls is picked up.
            return tcRES.getSqlOperationx(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getSqlOperation", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the byte array that getCurrentByteArrayx reports for the named column, passed back
     * as received.
     */
    public byte[] getCurrentByteArray(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A null or empty array from the remote call reaches the caller as it is. This proxy
            // supplies no empty default.
            return tcRES.getCurrentByteArrayx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getCurrentByteArray", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends a byte array for the named column to setByteArrayx, with the wrapped context as the
     * third argument.
     */
    public void setByteArray(java.lang.String columnName, byte[] value)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param2 = null;
        try {
            param2 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The array is handed to the remote call without any length check. An empty array and
            // a null array are both forwarded.
            tcRES.setByteArrayx(columnName, value, param2);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setByteArray", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the double that getCurrentDoublex reports for the named column. A remote failure
     * arrives as an exception rather than as a NaN result.
     */
    public double getCurrentDouble(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The result is not rounded or converted here. A value such as 0.1 keeps the exact
            // double the remote call returned.
            return tcRES.getCurrentDoublex(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getCurrentDouble", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the long that getCurrentLongx reports for the named column, following the same steps
     * as getBoolean.
     */
    public long getCurrentLong(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcRES.getCurrentLongx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            // Even a failed call is logged. An exception thrown within 3 ms still produces a line
            // with TIME:[3] before it propagates.
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getCurrentLong", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the boolean that hasColumnx reports for the given name. No local list of columns is
     * kept, so each check is a remote call.
     */
    public boolean hasColumn(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Checking hasColumn before a getter costs two round trips, each with its own context
            // wrapping and its own log line when FINE is on.
            return tcRES.hasColumnx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "hasColumn", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the boolean that isCurrentlyNullx reports for the named column.
     */
    public boolean isCurrentlyNull(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // This is a distinct remote method from isNullx. The same column name can give
            // different answers from the two.
            return tcRES.isCurrentlyNullx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "isCurrentlyNull", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends a tcDataSetData object to loadDataSetDatax, with the wrapped context as the second
     * argument.
     */
    public void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData data)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The data object is handed over as given. This proxy keeps no reference to it after
            // the call.
            tcRES.loadDataSetDatax(data, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "loadDataSetData", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the tcDataSetData that extractDataSetDatax reports, with the context as param0.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The returned object is passed back as received, and null reaches the caller as null.
            return tcRES.extractDataSetDatax(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "extractDataSetData", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sends the source system name to setSourceSystemx, with the wrapped context as the second
     * argument.
     */
    public void setSourceSystem(java.lang.String sourceSystem)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The name is not stored locally, so getSourceSystem must ask the remote bean again to
            // read it.
            tcRES.setSourceSystemx(sourceSystem, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "setSourceSystem", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the String that getSourceSystemx reports, with the context as param0.
     */
    public java.lang.String getSourceSystem()  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param0 = null;
        try {
            param0 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Whatever the remote side holds is returned, whether or not setSourceSystem was
            // called through this proxy.
            return tcRES.getSourceSystemx(param0);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getSourceSystem", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the boolean that getCurrentBooleanx reports for the named column.
     */
    public boolean getCurrentBoolean(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // This is a separate remote method from getBooleanx. The proxy sends both the same
            // column name and the same kind of context string.
            return tcRES.getCurrentBooleanx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getCurrentBoolean", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the byte that getCurrentBytex reports for the named column. Range and conversion are
     * handled remotely, and no narrowing happens here.
     */
    public byte getCurrentByte(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Like every primitive getter here, a remote failure leaves by exception, so the
            // caller never receives a made-up default byte.
            return tcRES.getCurrentBytex(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getCurrentByte", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the float that getCurrentFloatx reports for the named column, following the same
     * steps as getBoolean.
     */
    public float getCurrentFloat(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The float is returned as received. For example, 1.1f keeps its float precision and
            // is not widened to a double.
            return tcRES.getCurrentFloatx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getCurrentFloat", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the short that getCurrentShortx reports for the named column, following the same
     * steps as getBoolean.
     */
    public short getCurrentShort(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            return tcRES.getCurrentShortx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            // The logger is looked up by name inside finally, so a level change made while the
            // program runs takes effect on the very next call.
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getCurrentShort", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the String that getCurrentSqlTextx reports for the named column, passed back as
     * received.
     */
    public java.lang.String getCurrentSqlText(java.lang.String columnName)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // No check is done on columnName before forwarding, so a null name produces whatever
            // the remote method does for null.
            return tcRES.getCurrentSqlTextx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getCurrentSqlText", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the java.sql.Time that getCurrentTimex reports for the named column, passed back as
     * received.
     */
    public java.sql.Time getCurrentTime(java.lang.String columnName)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // A null Time from the remote call reaches the caller as null. This method does not
            // replace it with a default.
            return tcRES.getCurrentTimex(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getCurrentTime", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Returns the java.sql.Timestamp that getCurrentTimestampx reports for the named column,
     * passed back as received.
     */
    public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param1 = null;
        try {
            param1 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Only the remote call and the exception mapping are timed. The FINE stack scan that
            // follows runs after the end time is read, so it is not counted.
            return tcRES.getCurrentTimestampx(columnName, param1);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "getCurrentTimestamp", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Forwards three arguments to RES_initializex, and the wrapped context follows them as the
     * fourth, which is why it is named param3.
     */
    public void RES_initialize(java.lang.String param0, java.lang.String param1, byte[] param2)  {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        java.lang.String param3 = null;
        try {
            param3 = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // The arguments keep their order and are not checked here, so param0, param1 and
            // param2 reach the remote call exactly as passed, including null.
            tcRES.RES_initializex(param0, param1, param2, param3);
        } catch (EJBException e) {
            if (e.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = (new Exception()).getStackTrace();
                StackTraceElement invoker = null;
                for (int i = 0; i < elements.length && invoker == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        invoker = elements[i];
                    }
                }
                // The logged API name is RES_initialize. This keeps its calls apart in the log
                // from those of initialize, which takes two arguments.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] { 
                    "RES_initialize", 
                    "tcRES", 
                        (invoker != null) ? invoker.getClassName() : "NON-UI Class", 
                        (invoker != null) ? invoker.getMethodName() : "NON-UI Method", 
                    new Long(System.currentTimeMillis() - startTime) 
                });
            }
        }
    }

    /**
     * Sets the remote bean directly, bypassing JNDI. This is how a delegate made with the no-arg
     * constructor becomes usable. Passing null makes later forwarding calls fail with a
     * NullPointerException. The reference is not written out on serialization and is replaced by
     * readObject.
     */
    public void settcRES(tcRESExtended tcRES) {
        this.tcRES = tcRES;
    }

    /**
     * Custom deserialization hook, called by ObjectInputStream. It restores the non-transient
     * fields and then fetches a new remote reference, because the transient one is never written.
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {

        // Must run before any other read so the stream's default field data is consumed in the
        // expected order.
        in.defaultReadObject();

        // Takes the bean named tcRESEJB from SpringBeanFactory instead of repeating the JNDI
        // lookup, so a deserialized delegate uses whatever that bean factory provides, not the
        // reference the original instance held.
        tcRES = SpringBeanFactory.getBean("tcRESEJB", tcRESExtended.class);
    }

}
