/*
 * Forwards every call of the tcUGP interface to a remote tcUGPExtended bean. Each call goes to the
 * bean method of the same name with an "x" suffix, which takes one extra argument, a context
 * string. Each public forwarding method runs the same fixed sequence: make sure a client context
 * exists, wrap it into that string, note the start time, call the bean, and turn an EJBException
 * with a runtime cause back into that cause. A finally block then logs the elapsed time with the
 * nearest caller whose class name contains ".ui.". The only shared state is the transient bean
 * reference, which the JndiTemplate constructor, settcUGP or readObject must fill before any
 * forwarding call. Nothing is cached or checked on this side, and arguments and results pass
 * through unchanged.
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
 * The class is Serializable but its bean field is transient, so a serialized copy carries no bean
 * reference and readObject fetches one on the receiving side. Every public method except settcUGP
 * forwards to that field, so an instance can be used only after the field is filled.
 */
public class tcUGPDelegate implements tcUGP, Serializable
 {  
	/**
	 * The remote bean every forwarding method calls; it is not written out during serialization.
	 * The no-argument constructor leaves it null, and the forwarding methods dereference it
	 * without a check. A call made before it is set therefore throws NullPointerException from
	 * inside the try. That exception is not an EJBException, so it passes out unchanged, and the
	 * finally block still runs its timing log.
	 */
	private transient tcUGPExtended tcUGP;

    /**
     * Performs no lookup, so the bean reference is still null when this returns and settcUGP has
     * to be called before any forwarding method. The declared NoSuchServiceException is not thrown
     * by this body.
     */
    public tcUGPDelegate() throws NoSuchServiceException {
    }
    
    /**
     * Looks the bean up once, at construction, through the given JndiTemplate and keeps the result
     * for the life of the instance. A NamingException from either lookup path ends construction
     * with a NoSuchServiceException built around it.
     */
    public tcUGPDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // The platform check picks one of two lookup styles, each with its own binding name
            // and conversion, so a change to the bean's binding has to be reflected in both
            // branches.
            if (OIMPlatformFactory.isWebSphere()) {
                // On this branch the bean is bound under the bare remote interface name, and the
                // untyped lookup hands back a plain Object.
                Object object = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcUGPRemote");
                // PortableRemoteObject.narrow is the RMI-IIOP way to turn a looked-up remote
                // object into an interface type, because a plain Java cast can fail on an IIOP
                // stub. narrow throws ClassCastException when the object cannot be converted, and
                // this block does not catch it.
                tcUGP = (tcUGPExtended)PortableRemoteObject.narrow(object, tcUGPExtended.class);
            } else {
                // On other servers the binding name joins "ejb.stateful.tcUGP" and the interface
                // name with "#". The typed JndiTemplate lookup checks the result against
                // tcUGPExtended itself and reports a type mismatch as a NamingException subtype,
                // so a mismatch lands in the same catch block as a missing name.
                tcUGP = jndiTemplate.lookup("ejb.stateful.tcUGP#com.selmedor.xl.ejb.interfaces.tcUGPRemote",
                        tcUGPExtended.class);
            }
        } catch (NamingException exception) {
            // The naming failure is passed into NoSuchServiceException rather than dropped, so
            // callers only have to handle one exception type for a failed lookup.
            throw new NoSuchServiceException(exception);
        }
    }

    /**
     * Returns the boolean the bean gives for columnName through getBooleanx. Every other
     * forwarding method copies this body. Only the bean method, its arguments, the return handling
     * and the log label differ, so a change to the sequence has to be repeated in each copy.
     */
    public boolean getBoolean(String columnName) {
        // Starts as null and stays null if wrapping fails below, in which case the bean receives
        // null as its context argument.
        String lContext = null;
        // A client context is set up only when none is current, so a context that is already in
        // place is reused rather than replaced.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // wrapContext runs after the check above, so in the usual case there is a context to wrap.
        // Wrapping turns that context into the String that travels with the remote call.
        try {
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            // The failure is printed to standard error and swallowed. The call still goes ahead,
            // with lContext left at null.
            exception.printStackTrace();
        }
        // The clock starts after the context work, so the logged time covers the bean call and the
        // exception handling but not the context set-up.
        long lStartTime = System.currentTimeMillis();
        try {
            // The bean's result is computed before the finally block runs, and that block does not
            // touch it, so the caller gets exactly what getBooleanx returned.
            return tcUGP.getBooleanx(columnName, lContext);
        } catch (EJBException exception) {
            // An EJBException whose cause is a RuntimeException is replaced by that cause, so an
            // IllegalArgumentException raised in the bean reaches the caller as an
            // IllegalArgumentException, not wrapped. When the cause is a checked exception, an
            // Error or null, instanceof is false and the EJBException itself is rethrown.
            // Exceptions of other types never enter this block and pass straight out.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            // Logger.getLogger returns the same named logger on each call, so this costs a lookup,
            // not a new object. Because the logger is read on every call, a level change to
            // "oracle.iam.clientperf" takes effect from the next call on.
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            // All of the stack work sits behind this check, so with FINE not loggable the finally
            // block adds only the logger lookup and the level test.
            if (lLogger.isLoggable(Level.FINE)) {
                // The Exception is created only to capture the current stack and is never thrown.
                // Frame 0 is this method, whose class name holds no ".ui.", so the search below
                // moves outward through the callers.
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                // The loop condition stops at the first match, so the nearest UI caller wins. A
                // class named a.b.ui.Form matches; a.b.uitools.Form does not, because the text
                // must be "ui" with a dot on each side.
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        // Only the first match is kept; UI frames further out on the stack are
                        // ignored.
                        lStackElement = lStackElements[i];                                           
                    }
                // The array order fixes the placeholders: {0} is the method label and {1} the
                // constant "tcUGP". {2} and {3} are the UI caller's class and method, or the
                // NON-UI texts when the loop found none, and {4} is the elapsed milliseconds. The
                // label is a string literal, so renaming the method does not change it.
                Object[] lLogParams = new Object[]{"getBoolean", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                // With no UI caller and 42 ms elapsed, the message reads "[PerfDebug]
                // API:[getBoolean,tcUGP]  UI:[NON-UI Class,NON-UI Method]  TIME:[42]". When a
                // formatter fills the placeholders through MessageFormat, {4} is formatted as a
                // number, so 1234 ms shows as 1,234 in an English locale.
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Reads a byte for columnName. The steps and exception rules are the same as in
     * getBoolean; a primitive result cannot be null here.
     */
    public byte getByte(String columnName) {
        // Null until wrapping succeeds; a failed wrap below leaves it null for the bean call.
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The byte comes back as the bean sent it, in the range -128 to 127, with no widening
            // or range check here.
            return tcUGP.getBytex(columnName, lContext);
        } catch (EJBException exception) {
            // Only a runtime cause is unwrapped. For example, an EJBException caused by a
            // NullPointerException inside the bean surfaces here as that NullPointerException.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // "getByte" is the text logged as {0}; it has to be kept matching this method by
                // hand.
                Object[] lLogParams = new Object[]{"getByte", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Reads a short for columnName through getShortx. The context, unwrapping and timing steps
     * are the same as in getBoolean.
     */
    public short getShort(String columnName) {
        String lContext = null;
        // The context check runs on each call rather than once in a constructor, so each call
        // works with whatever context is current when it runs.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // A short from the bean is returned as is; any value from -32768 to 32767 reaches the
            // caller unchanged.
            return tcUGP.getShortx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            // When FINE is not loggable, nothing past this test runs, so the stack capture adds no
            // cost in normal operation.
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
               // The elapsed time is read here, inside the finally block, after the bean call has
               // returned or thrown, so a failing call is timed as well.
               Object[] lLogParams = new Object[]{"getShort", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Reads an int for columnName through getIntx. The same step order as getBoolean applies,
     * and the result is returned unchanged.
     */
    public int getInt(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // Any Exception from wrapContext is caught, runtime ones included, so a context
            // problem does not stop the call at this point.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // If the start is read as 5000 ms and the finally block reads 5015 ms, the log shows
        // TIME:[15].
        long lStartTime = System.currentTimeMillis();
        try {
            // The int is returned without change; the finally block runs only after this value is
            // fixed.
            return tcUGP.getIntx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                // If no frame's class name contains ".ui.", the loop runs to the end of the array
                // and lStackElement stays null, which selects the NON-UI texts.
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                Object[] lLogParams = new Object[]{"getInt", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Reads a long for columnName through getLongx. The context, unwrapping and timing steps
     * are the same as in getBoolean.
     */
    public long getLong(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // wrapContext is called even when the check above has just created a context, so a
            // newly set context is wrapped the same way as an existing one.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The full 64-bit range of the bean's long passes through unchanged.
            return tcUGP.getLongx(columnName, lContext);
        } catch (EJBException exception) {
            // An EJBException built without a cause has getCause() equal to null, and null
            // instanceof RuntimeException is false, so that EJBException is rethrown as is.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
              // The label "getLong" fills {0}; the second entry, "tcUGP", is the same text in
              // every method.
              Object[] lLogParams = new Object[]{"getLong", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Reads a float for columnName through getFloatx. The same steps as getBoolean apply; the
     * value is returned as the bean sent it.
     */
    public float getFloat(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The returned String is opaque to this class, which only passes it on as the last
            // bean argument.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // NaN and infinite values from the bean pass through, since nothing here compares or
            // converts the float.
            return tcUGP.getFloatx(columnName, lContext);
        } catch (EJBException exception) {
            // The cause is rethrown with its own stack trace; this block adds no frames or message
            // to it.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                // A new Exception is made on every logged call. Its frames start at getFloat and
                // run outward to the entry point of the calling thread.
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                Object[] lLogParams = new Object[]{"getFloat", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Reads a double for columnName through getDoublex. The context, unwrapping and timing
     * steps are the same as in getBoolean.
     */
    public double getDouble(String columnName) {
        String lContext = null;
        // When no context is current, ClientContextSetter.setClientContext() supplies one before
        // anything is wrapped. This step runs before timing starts.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The double is returned exactly as received, so NaN stays NaN and -0.0 stays -0.0.
            return tcUGP.getDoublex(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            // The logger is looked up inside the finally block, so it is consulted even when
            // getDoublex threw.
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // When no UI frame is found, {2} and {3} both fall back to the NON-UI texts, so
                // each log line has all five fields filled.
                Object[] lLogParams = new Object[]{"getDouble", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the boolean from savex. This class gives true and false no meaning of its own and
     * does not retry, so a runtime exception thrown by the bean reaches the caller unwrapped
     * rather than as a false result.
     */
    public boolean save() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // wrapContext is called on every call and its result is not stored in a field, so no
            // context string is reused between calls.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The result is fixed before the finally block runs; logging cannot alter it.
            return tcUGP.savex(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                // On a save, the stack capture records which UI class and method asked for it,
                // when one is on the stack.
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
               // "save" is the label used for {0}.
               Object[] lLogParams = new Object[]{"save", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Sends a boolean for columnName to the bean. Nothing is returned, so a bean-side runtime
     * failure reaches the caller only as a thrown exception.
     */
    public void setBoolean(String columnName, boolean value) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // Wrapping happens before timing starts, so a slow wrap does not show up in TIME.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // No result is expected. Once setBooleanx returns, the try block ends and the finally
            // block logs.
            tcUGP.setBooleanx(columnName, value, lContext);
        } catch (EJBException exception) {
            // For a void call this unwrapping is the only way a bean-side error shows. Without it,
            // a caller would have to catch EJBException and read its cause to see the bean's own
            // runtime exception.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // Only the label, the caller and the time are logged; the column name and the
                // value being set are not.
                Object[] lLogParams = new Object[]{"setBoolean", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Sends a byte for columnName through setBytex. The steps are the same as getBoolean, and
     * there is no return value to check.
     */
    public void setByte(String columnName, byte value) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            // The context check comes first in every method, so the bean never receives a call
            // made before the client context step.
            ClientContextSetter.setClientContext();
        }
        try {
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The byte is passed by value, so nothing the bean does can change the caller's
            // variable.
            tcUGP.setBytex(columnName, value, lContext);
        } catch (EJBException exception) {
            // An EJBException whose cause is, say, an IllegalStateException is rethrown as that
            // IllegalStateException; one whose cause is an IOException is rethrown still wrapped.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // "setByte" is the literal for {0}; copying this block to a new method needs this
                // text changed to match.
                Object[] lLogParams = new Object[]{"setByte", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Sends a double for columnName through setDoublex. The value is passed unchanged, with
     * the same context and exception steps as getBoolean.
     */
    public void setDouble(String columnName, double value) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            // The client context is set up before wrapping, so wrapContext has a context to work
            // on whenever no context was current.
            ClientContextSetter.setClientContext();
        }
        try {
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The double goes to setDoublex as given; NaN and infinities are not filtered here.
            tcUGP.setDoublex(columnName, value, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                // The captured stack includes this method's own frame at index 0, which the ".ui."
                // search skips because of its package name.
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // With a UI caller a.b.ui.Form.onSave found, {2} is "a.b.ui.Form" and {3} is
                // "onSave".
                Object[] lLogParams = new Object[]{"setDouble", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Sends a float for columnName through setFloatx. The value is passed unchanged, with the
     * same context and exception steps as getBoolean.
     */
    public void setFloat(String columnName, float value) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            // The set-up call runs only on the branch where getContext() returned null; with a
            // context present it is skipped entirely.
            ClientContextSetter.setClientContext();
        }
        try {
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The float is handed on without rounding or conversion.
            tcUGP.setFloatx(columnName, value, lContext);
        } catch (EJBException exception) {
            // Only RuntimeException causes are unwrapped here; an Error as cause does not match
            // instanceof RuntimeException, so the EJBException goes out unchanged.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // "setFloat" fills {0} in the log record for this call.
                Object[] lLogParams = new Object[]{"setFloat", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Sends an int for columnName through setIntx. The value is passed unchanged, with the
     * same context and exception steps as getBoolean.
     */
    public void setInt(String columnName, int value) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            // This branch is the only place a context is created here; every later step in the
            // method works with whatever context is current after it.
            ClientContextSetter.setClientContext();
        }
        try {
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The int value is passed unchanged; zero and negative numbers get no special
            // treatment on this side.
            tcUGP.setIntx(columnName, value, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            // The finally block runs whether setIntx returned or threw, so even failed calls leave
            // a timing line when FINE is enabled.
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // The elapsed time is boxed into a Long because the log parameters are an Object
                // array.
                Object[] lLogParams = new Object[]{"setInt", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Sends a long for columnName through setLongx. The value is passed unchanged, with the
     * same context and exception steps as getBoolean.
     */
    public void setLong(String columnName, long value) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // wrapContext can throw a checked Exception, which is why the call sits in its own
            // try. Its failure is kept apart from the bean call's exception handling.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The full long range goes to the bean, with no narrowing on this side.
            tcUGP.setLongx(columnName, value, lContext);
        } catch (EJBException exception) {
            // A runtime cause is thrown in place of its wrapper, so callers of setLong catch the
            // bean's own exception type.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
               // The label for this call is "setLong"; "tcUGP" in {1} names the interface, not the
               // method.
               Object[] lLogParams = new Object[]{"setLong", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Sends a short for columnName through setShortx. The value is passed unchanged, with the
     * same context and exception steps as getBoolean.
     */
    public void setShort(String columnName, short value) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            // An existing context is left as it is; only a missing one is created.
            ClientContextSetter.setClientContext();
        }
        try {
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The short goes to setShortx by value, so the full range -32768 to 32767 is accepted
            // here.
            tcUGP.setShortx(columnName, value, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                // The loop scans outward from this method and stops at the first class name
                // containing ".ui.".
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // "setShort" is the {0} label here.
                Object[] lLogParams = new Object[]{"setShort", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns deletex's boolean as received. Apart from the context it sends the bean no argument,
     * so nothing in this call names what is to be deleted.
     */
    public boolean delete() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context string is produced per call; a failure here still lets deletex run with
            // null.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // A true or false from the bean is returned before the finally block logs; the log
            // record does not include the result.
            return tcUGP.deletex(lContext);
        } catch (EJBException exception) {
            // A runtime exception raised by the bean during the delete reaches the caller as
            // itself, not inside an EJBException.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
               // "delete" is the label written to {0}.
               Object[] lLogParams = new Object[]{"delete", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Passes key and the rowVersion array to the bean unchanged, with no null or length
     * check here. All later get and set calls operate on whatever bean state this call sets up.
     */
    public void initialize(String key, byte rowVersion[]) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            // The context step runs before initializex just as it does for every other call;
            // initialize gets no special set-up here.
            ClientContextSetter.setClientContext();
        }
        try {
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();        
        try {
            // key and the rowVersion array reference go straight to initializex; this method
            // neither inspects nor copies the array.
            tcUGP.initializex(key, rowVersion, lContext);
        } catch (EJBException exception) {
            // If initializex fails with a runtime cause, that cause is what the caller sees, and
            // nothing on this side records that initialization failed.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
               // "initialize" is logged as {0}; the key is not written to the log.
               Object[] lLogParams = new Object[]{"initialize", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Sends a Timestamp for columnName. A null value is passed to the bean as is, since this
     * method does no check of its own.
     */
    public void setTimestamp(String columnName, Timestamp value) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            // When a context is already current, this branch is skipped and the existing context
            // is wrapped below.
            ClientContextSetter.setClientContext();
        }
        try {
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The Timestamp reference is handed to setTimestampx as received, and this method does
            // not change it.
            tcUGP.setTimestampx(columnName, value, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        // Only the first matching frame is kept; the loop condition ends the scan
                        // once lStackElement is set.
                        lStackElement = lStackElements[i];                                           
                    }
               // "setTimestamp" fills {0}; the timestamp value itself is not logged.
               Object[] lLogParams = new Object[]{"setTimestamp", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the bean's String for columnName, including null if the bean returns null. The
     * steps are the same as in getBoolean.
     */
    public String getString(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // A failure inside wrapContext is only printed; getString still runs with a null
            // context.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The bean's String is returned directly, with no trimming or defaulting on this side.
            return tcUGP.getStringx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            // With FINE off, the finally block ends here, so the remote result leaves with no
            // stack work done.
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // "getString" is the {0} label; the returned text is not logged.
                Object[] lLogParams = new Object[]{"getString", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the bean's java.sql.Date for columnName unchanged, including null. The context
     * and exception steps are the same as in getBoolean.
     */
    public Date getDate(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The wrapped context is a String built for this call only and is not kept after the
            // method ends.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The Date object from the bean is handed back to the caller; this method adds no copy
            // of its own.
            return tcUGP.getDatex(columnName, lContext);
        } catch (EJBException exception) {
            // A runtime cause is rethrown without its EJBException, so a caller's catch for that
            // runtime type still works.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // "getDate" is written as {0} in the timing line.
                Object[] lLogParams = new Object[]{"getDate", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the bean's java.sql.Time for columnName unchanged, including null. The context
     * and exception steps are the same as in getBoolean.
     */
    public Time getTime(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context string is wrapped per call, so two calls in a row each send their own
            // freshly wrapped string.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The Time from getTimex is returned without conversion to another date type.
            return tcUGP.getTimex(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                // The stack is captured only after isLoggable has passed, so this allocation
                // happens only while FINE logging is on.
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
              // "getTime" fills {0}.
              Object[] lLogParams = new Object[]{"getTime", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Sends a java.sql.Time for columnName through setTimex. A null value is passed through
     * with no check here.
     */
    public void setTime(String columnName, Time value) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // If wrapping throws, the Time value is still sent, together with a null context.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // setTimex gets the Time reference as passed by the caller.
            tcUGP.setTimex(columnName, value, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                // The search reads class names only; method names matter for the chosen frame's
                // {3} but play no part in matching.
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // "setTime" is the label for this call's log line.
                Object[] lLogParams = new Object[]{"setTime", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the bean's Timestamp for columnName unchanged, including null. The context and
     * exception steps are the same as in getBoolean.
     */
    public Timestamp getTimestamp(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The same context step as in the other methods runs here before the clock starts.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The Timestamp from getTimestampx is returned as it arrived.
            return tcUGP.getTimestampx(columnName, lContext);
        } catch (EJBException exception) {
            // For an EJBException that wraps a RuntimeException, the wrapper is dropped and the
            // runtime exception itself is thrown to the caller.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // "getTimestamp" is the {0} label in the log.
                Object[] lLogParams = new Object[]{"getTimestamp", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Sends a java.sql.Date for columnName through setDatex. A null value is passed through
     * with no check here.
     */
    public void setDate(String columnName, Date value) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // wrapContext is called after any context set-up above, so a context created in this
            // same call is the one wrapped.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The Date reference is forwarded to setDatex with no conversion.
            tcUGP.setDatex(columnName, value, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                // If two UI classes are on the stack, the one nearer to this method is logged.
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // "setDate" fills {0} in the timing line.
                Object[] lLogParams = new Object[]{"setDate", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the tcError array from getErrorsx exactly as received, with no copy, no null check
     * and no empty-array default added here. It takes no column argument and asks the bean only
     * for its current error list.
     */
    public tcError[] getErrors() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // Failure to wrap is printed and ignored, and getErrorsx is called with a null context
            // in that case.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The array reference returned by the bean is what the caller receives.
            return tcUGP.getErrorsx(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
               // "getErrors" is the label; the number of errors is not logged.
               Object[] lLogParams = new Object[]{"getErrors", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Sends a String for columnName through setStringx. Null and empty strings are passed to
     * the bean unchanged.
     */
    public void setString(String columnName, String value) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // wrapContext's result is local to this call and is not shared with other methods.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // columnName and value are forwarded together in one call to setStringx.
            tcUGP.setStringx(columnName, value, lContext);
        } catch (EJBException exception) {
            // Only a RuntimeException cause is unwrapped, so checked causes still arrive wrapped
            // in the EJBException.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
               // "setString" fills {0}; the string value does not appear in the log.
               Object[] lLogParams = new Object[]{"setString", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the bean's byte array for columnName as received. This method does not copy it
     * or check it for null.
     */
    public byte[] getByteArray(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // This wrap step is identical in every method, so the bean receives a context argument
            // in the same form on each call.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // Whatever array getByteArrayx returns, including a zero-length one, goes back to the
            // caller.
            return tcUGP.getByteArrayx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                // The Exception built here exists only to read its stack and is discarded after
                // the loop.
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // "getByteArray" is the {0} label.
                Object[] lLogParams = new Object[]{"getByteArray", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Forwards isNull unchanged. How the bean tells true from false apart is decided on the
     * bean side, not here.
     */
    public void setNull(String columnName, boolean isNull) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // A null lContext after a failed wrap is passed to setNullx just as a valid one would
            // be.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // columnName and the boolean flag go to setNullx in the order the bean method takes
            // them, with the context last.
            tcUGP.setNullx(columnName, isNull, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                // The loop stops as soon as a UI frame is found, so its cost grows with the
                // distance to the nearest UI caller.
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // "setNull" is the label written for this call.
                Object[] lLogParams = new Object[]{"setNull", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Asks the bean whether columnName is null and returns its answer unchanged. The context
     * and exception steps are the same as in getBoolean.
     */
    public boolean isNull(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context is wrapped before the clock starts, so TIME covers only the bean query.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The bean's boolean answer is returned directly; true and false are passed on without
            // interpretation.
            return tcUGP.isNullx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                // When the loop finds no ".ui." frame, the NON-UI texts are logged in its place.
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
              // "isNull" is the {0} label.
              Object[] lLogParams = new Object[]{"isNull", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the bean's int type code for columnName unchanged. This method gives the number
     * no meaning of its own.
     */
    public int getDataType(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // wrapContext may throw a checked exception; it is caught here so that the context
            // step cannot end getDataType early.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The int code returned by getDataTypex reaches the caller as is.
            return tcUGP.getDataTypex(columnName, lContext);
        } catch (EJBException exception) {
            // A runtime cause from the bean is thrown directly, which lets callers catch it
            // without referring to EJBException.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
              // "getDataType" fills {0}.
              Object[] lLogParams = new Object[]{"getDataType", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Reads the Date for columnName through getCurrentDatex. It is kept separate from getDate
     * because the bean exposes two distinct calls.
     */
    public Date getCurrentDate(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // Wrapping is repeated for this call instead of reusing a string from an earlier call.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The Date comes from getCurrentDatex, not getDatex, so the two getters reach
            // different bean methods.
            return tcUGP.getCurrentDatex(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                // The search starts at index 0, which is always this method's own frame.
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
             // "getCurrentDate" is the {0} label, distinct from "getDate", so the two calls show
             // apart in the log.
             Object[] lLogParams = new Object[]{"getCurrentDate", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the bean's String for columnName through getSqlTextx, including null. The steps
     * are the same as in getBoolean.
     */
    public String getSqlText(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // A failed wrap leaves lContext null for getSqlTextx as well.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The String from getSqlTextx is returned without parsing or checking on this side.
            return tcUGP.getSqlTextx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                // Stack capture happens inside finally, so even a call that threw can name its UI
                // caller.
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
              // "getSqlText" fills {0}.
              Object[] lLogParams = new Object[]{"getSqlText", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the tcError array from getRejectionsx as received. It calls a different bean method
     * from getErrors, and this class does not combine the two lists.
     */
    public tcError[] getRejections() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context string is created per call.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The array reference from the bean is handed straight back.
            return tcUGP.getRejectionsx(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                 // "getRejections" is logged as {0}.
                 Object[] lLogParams = new Object[]{"getRejections", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Passes tableName to the bean unchanged. Later calls through this reference work against
     * whatever the bean makes of it.
     */
    public void setTableName(String tableName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // wrapContext is called after any set-up above, so a context created in this same call
            // is the one wrapped.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // tableName is the only data argument forwarded to setTableNamex, followed by the
            // context.
            tcUGP.setTableNamex(tableName, lContext);
        } catch (EJBException exception) {
            // A RuntimeException cause replaces its EJBException, so a bean-side runtime exception
            // about the table surfaces as that exception.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                  // "setTableName" fills {0}; the table name is not logged.
                  Object[] lLogParams = new Object[]{"setTableName", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Reads the table name back through getTableNamex; this class keeps no copy of what
     * setTableName sent.
     */
    public String getTableName() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context step runs even for this read-only query.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The String from the bean is returned as is, null included.
            return tcUGP.getTableNamex(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                  // "getTableName" is the {0} label.
                  Object[] lLogParams = new Object[]{"getTableName", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the boolean from okayToUpdatex without interpreting it; the decision is made on the
     * bean side and this method only passes it on.
     */
    public boolean okayToUpdate() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // A wrap failure does not stop the check; okayToUpdatex runs with a null context.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The bean's answer is fixed before the finally block logs.
            return tcUGP.okayToUpdatex(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                 // "okayToUpdate" fills {0}.
                 Object[] lLogParams = new Object[]{"okayToUpdate", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the boolean from hasErrorx. It asks a separate bean method from getErrors, so this
     * class does not derive one answer from the other.
     */
    public boolean hasError() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // Wrapping is per call, as in every method here.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The answer from hasErrorx is returned untouched.
            return tcUGP.hasErrorx(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // "hasError" is the label for this query.
                Object[] lLogParams = new Object[]{"hasError", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Reads a String for columnName through getCurrentStringx, a separate bean call from
     * getString. Null results pass through.
     */
    public String getCurrentString(String columnName) {
        // The context check runs before wrapping, as in each forwarding method.
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The String from getCurrentStringx goes back to the caller unchanged.
            return tcUGP.getCurrentStringx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                // The first class name containing ".ui." ends the loop.
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
          // "getCurrentString" fills {0}, so it is logged apart from "getString".
          Object[] lLogParams = new Object[]{"getCurrentString", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Reads an int for columnName through getCurrentIntx, a separate bean call from getInt.
     * The steps are the same as in getBoolean.
     */
    public int getCurrentInt(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // A failed wrap is printed and the call goes on.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The int from getCurrentIntx is returned with no conversion.
            return tcUGP.getCurrentIntx(columnName, lContext);
        } catch (EJBException exception) {
            // A runtime exception raised by the bean reaches the caller unwrapped.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
          // "getCurrentInt" is the {0} label.
          Object[] lLogParams = new Object[]{"getCurrentInt", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the boolean from isInsertingx as received. It takes no arguments besides the
     * context, so this class does not record the answer.
     */
    public boolean isInserting() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context is wrapped freshly for this query.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The value is returned before any logging happens in the finally block.
            return tcUGP.isInsertingx(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                // "isInserting" fills {0}.
                Object[] lLogParams = new Object[]{"isInserting", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the boolean from isUpdatingx unchanged; this class keeps no flag of its own to
     * compare it with.
     */
    public boolean isUpdating() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // A wrap failure leaves lContext null for isUpdatingx.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The answer goes back to the caller directly.
            return tcUGP.isUpdatingx(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
               // "isUpdating" is the {0} label.
               Object[] lLogParams = new Object[]{"isUpdating", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Passes keyName to the bean unchanged. Null and empty names are not rejected here.
     */
    public void setKeyName(String keyName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // wrapContext runs on each call; no wrapped string is cached between setKeyName and
            // getKeyName.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // keyName and the context are the only arguments sent to setKeyNamex.
            tcUGP.setKeyNamex(keyName, lContext);
        } catch (EJBException exception) {
            // Only a runtime cause is unwrapped; any other cause leaves the EJBException as the
            // thrown object.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
                 // "setKeyName" fills {0}; the key name is not logged.
                 Object[] lLogParams = new Object[]{"setKeyName", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Reads the key name back through getKeyNamex; this class keeps no local copy of what
     * setKeyName sent.
     */
    public String getKeyName() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The same wrap step as everywhere else precedes the bean call.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The String from the bean is returned as is.
            return tcUGP.getKeyNamex(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
               // "getKeyName" is the {0} label.
               Object[] lLogParams = new Object[]{"getKeyName", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the boolean from isDeletingx unchanged, asking the bean each time rather than
     * tracking delete calls here.
     */
    public boolean isDeleting() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context is wrapped before the clock starts.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The bean's answer is returned without change.
            return tcUGP.isDeletingx(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
             // "isDeleting" fills {0}.
             Object[] lLogParams = new Object[]{"isDeleting", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the boolean from okayToInsertx as received; this class adds no check of its own.
     */
    public boolean okayToInsert() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // A failed wrap still lets the check run with a null context.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The answer is fixed before the finally block runs.
            return tcUGP.okayToInsertx(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
               // "okayToInsert" is the {0} label.
               Object[] lLogParams = new Object[]{"okayToInsert", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the boolean from okayToDeletex as received. This method does not call delete or
     * change anything on its own.
     */
    public boolean okayToDelete() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // Wrapping happens per call, so this query sends its own context string.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The result is passed back unchanged.
            return tcUGP.okayToDeletex(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
            // "okayToDelete" fills {0}.
            Object[] lLogParams = new Object[]{"okayToDelete", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }

    /**
     * Returns the int from getSqlOperationx unchanged; this class gives the number no meaning and
     * maps it to nothing.
     */
    public int getSqlOperation() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // A failure here is printed and the bean is called with a null context.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The int code reaches the caller exactly as the bean sent it.
            return tcUGP.getSqlOperationx(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
             // "getSqlOperation" is the {0} label.
             Object[] lLogParams = new Object[]{"getSqlOperation", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Returns the byte array from getCurrentByteArrayx, a separate bean call from getByteArray.
     * The array goes back as received, with no copy or null check here.
     */
    public byte[] getCurrentByteArray(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context string is built for this call only.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The returned array reference is what the caller gets; a change the caller makes to
            // it is not sent back to the bean.
            return tcUGP.getCurrentByteArrayx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
           // "getCurrentByteArray" fills {0}.
           Object[] lLogParams = new Object[]{"getCurrentByteArray", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Sends value for columnName to the bean as is. Null and zero-length arrays are not
     * rejected here.
     */
    public void setByteArray(String columnName, byte value[]) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // If wrapping fails, the byte array is still sent to the bean, with a null context.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The array reference goes to setByteArrayx as passed; this method makes no copy
            // first.
            tcUGP.setByteArrayx(columnName, value, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                // The loop ends at the first ".ui." frame or at the end of the stack, whichever
                // comes first.
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
           // "setByteArray" is the {0} label; the array contents and length are not logged.
           Object[] lLogParams = new Object[]{"setByteArray", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Returns the double from getCurrentDoublex, a separate bean call from getDouble. NaN and
     * infinities pass through unchanged.
     */
    public double getCurrentDouble(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context is wrapped per call.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The double is returned exactly as received.
            return tcUGP.getCurrentDoublex(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
            // "getCurrentDouble" fills {0}.
            Object[] lLogParams = new Object[]{"getCurrentDouble", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Returns the long from getCurrentLongx, a separate bean call from getLong, with the full
     * 64-bit range passed through.
     */
    public long getCurrentLong(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // A failed wrap leaves lContext null for the bean call.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The value is returned without narrowing.
            return tcUGP.getCurrentLongx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
             // "getCurrentLong" is the {0} label.
             Object[] lLogParams = new Object[]{"getCurrentLong", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Asks the bean whether columnName exists and returns its answer. The name is passed
     * unchanged, including null.
     */
    public boolean hasColumn(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context step runs before the column check is sent to the bean.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The bean decides whether the column exists; this class holds no column list of its
            // own.
            return tcUGP.hasColumnx(columnName, lContext);
        } catch (EJBException exception) {
            // A runtime cause is rethrown bare, so a bean-side runtime exception reaches the
            // caller under its own type.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
          // "hasColumn" fills {0}.
          Object[] lLogParams = new Object[]{"hasColumn", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Returns the boolean from isCurrentlyNullx, a separate bean call from isNullx; this class
     * does not relate the two answers.
     */
    public boolean isCurrentlyNull(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context string is wrapped fresh for this call.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The bean's answer is returned unchanged.
            return tcUGP.isCurrentlyNullx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
         // "isCurrentlyNull" is the {0} label.
         Object[] lLogParams = new Object[]{"isCurrentlyNull", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Hands a whole tcDataSetData object to loadDataSetDatax in one call instead of many
     * per-column setter calls. This method neither reads nor checks the object.
     */
    public void loadDataSetData(tcDataSetData data) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // If wrapping fails, the data is still sent with a null context.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The data reference is forwarded as passed by the caller.
            tcUGP.loadDataSetDatax(data, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
     // "loadDataSetData" fills {0}; the size of the data is not logged.
     Object[] lLogParams = new Object[]{"loadDataSetData", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Returns the tcDataSetData from extractDataSetDatax as received, the read-side counterpart of
     * loadDataSetData in a single call. This method does not look inside the result.
     */
    public tcDataSetData extractDataSetData() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context is wrapped before the bean is asked for its data.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The returned object goes straight back to the caller.
            return tcUGP.extractDataSetDatax(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
      // "extractDataSetData" is the {0} label.
      Object[] lLogParams = new Object[]{"extractDataSetData", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Passes sourceSystem to the bean unchanged. Null and empty values are not rejected here.
     */
    public void setSourceSystem(String sourceSystem) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // Wrapping runs per call, as in all forwarding methods.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // sourceSystem and the context are the only arguments sent.
            tcUGP.setSourceSystemx(sourceSystem, lContext);
        } catch (EJBException exception) {
            // Only a runtime cause is unwrapped; anything else leaves the EJBException as the
            // thrown object.
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
    // "setSourceSystem" fills {0}; the value is not logged.
    Object[] lLogParams = new Object[]{"setSourceSystem", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Reads the source system back through getSourceSystemx; this class keeps no local copy of
     * what setSourceSystem sent.
     */
    public String getSourceSystem() {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // A failed wrap is printed and the call continues.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The String from the bean is returned as is.
            return tcUGP.getSourceSystemx(lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
     // "getSourceSystem" is the {0} label.
     Object[] lLogParams = new Object[]{"getSourceSystem", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Returns the boolean from getCurrentBooleanx, a separate bean call from getBooleanx,
     * unchanged.
     */
    public boolean getCurrentBoolean(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context is wrapped for this call only.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The value is fixed before logging in the finally block.
            return tcUGP.getCurrentBooleanx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
         // "getCurrentBoolean" fills {0}.
         Object[] lLogParams = new Object[]{"getCurrentBoolean", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Returns the byte from getCurrentBytex, a separate bean call from getBytex, with no range
     * check here.
     */
    public byte getCurrentByte(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // A wrap failure leaves lContext null for the bean call.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The byte is returned as received.
            return tcUGP.getCurrentBytex(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
       // "getCurrentByte" is the {0} label.
       Object[] lLogParams = new Object[]{"getCurrentByte", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Returns the float from getCurrentFloatx, a separate bean call from getFloatx. NaN and
     * infinities pass through.
     */
    public float getCurrentFloat(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context string is built per call.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The float is returned without conversion.
            return tcUGP.getCurrentFloatx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
        // "getCurrentFloat" fills {0}.
        Object[] lLogParams = new Object[]{"getCurrentFloat", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Returns the short from getCurrentShortx, a separate bean call from getShortx, unchanged.
     */
    public short getCurrentShort(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // Wrapping runs before the clock starts.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The short is returned exactly as the bean sent it.
            return tcUGP.getCurrentShortx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
         // "getCurrentShort" is the {0} label.
         Object[] lLogParams = new Object[]{"getCurrentShort", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Returns the String from getCurrentSqlTextx, a separate bean call from getSqlTextx, without
     * parsing or checking it.
     */
    public String getCurrentSqlText(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // A failed wrap still lets the query run, with a null context.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The String goes back to the caller as received.
            return tcUGP.getCurrentSqlTextx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
         // "getCurrentSqlText" fills {0}.
         Object[] lLogParams = new Object[]{"getCurrentSqlText", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Returns the Time from getCurrentTimex, a separate bean call from getTimex, as received.
     */
    public Time getCurrentTime(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // The context is wrapped fresh for this call.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();        
        try {
            // The Time reference from the bean is returned directly.
            return tcUGP.getCurrentTimex(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
         // "getCurrentTime" is the {0} label.
         Object[] lLogParams = new Object[]{"getCurrentTime", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Returns the Timestamp from getCurrentTimestampx, a separate bean call from getTimestampx, as
     * received.
     */
    public Timestamp getCurrentTimestamp(String columnName) {
        String lContext = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        try {
            // A wrap failure is printed and the call continues with a null context.
            lContext = ContextManager.wrapContext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long lStartTime = System.currentTimeMillis();
        try {
            // The Timestamp is returned without conversion.
            return tcUGP.getCurrentTimestampx(columnName, lContext);
        } catch (EJBException exception) {
            if (exception.getCause() instanceof RuntimeException)
                throw ((RuntimeException)exception.getCause());
            else
                throw exception;
        } finally {
            Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
            if (lLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] lStackElements = new Exception().getStackTrace();
                StackTraceElement lStackElement = null;
                for (int i = 0; (i < lStackElements.length) && (lStackElement == null); i++)
                    if (lStackElements[i].getClassName().contains(".ui.")) {
                        lStackElement = lStackElements[i];                                           
                    }
         // "getCurrentTimestamp" fills {0}.
         Object[] lLogParams = new Object[]{"getCurrentTimestamp", "tcUGP", (lStackElement != null ? lStackElement.getClassName() : "NON-UI Class" ), (lStackElement != null ? lStackElement.getMethodName() : "NON-UI Method" ), 
                    new Long(System.currentTimeMillis() - lStartTime)};
                lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", lLogParams
                        );
            }
        }
    }
    
    /**
     * Replaces the bean reference that every later forwarding call uses, with no check. Passing
     * null returns the instance to the state the no-argument constructor leaves it in, where any
     * forwarding call throws NullPointerException.
     */
    public void settcUGP(tcUGPExtended tcUGP) {
		// The parameter has the same name as the field, so "this." is needed to assign the field
		// rather than the parameter.
		this.tcUGP = tcUGP;
	}
    
    /**
     * Java serialization calls this when an instance is read back. The transient bean reference is
     * not carried over from the serialized instance; after this runs it holds whatever
     * SpringBeanFactory returns for the name "tcUGPEJB".
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Reads the default serialized fields before the lookup, so the stream keeps its default
        // format. The transient bean field is skipped by this read and stays null until the lookup
        // assigns it.
        in.defaultReadObject();
        
        // The bean reference is transient, so it is looked up again after deserialization
        tcUGP = SpringBeanFactory.getBean("tcUGPEJB", tcUGPExtended.class);
    }
}
