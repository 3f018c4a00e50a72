/*
 * Forwards each tcSDK call from a client to a remote tcSDKExtended bean, adding a wrapped caller
 * context and optional timing logs. The bean reference comes from the JndiTemplate constructor,
 * from settcSDK after the no-arg constructor, or from the bean factory after deserialization, and
 * each delegating method needs it to be set. Each delegating method works the same way. It makes
 * sure a client context exists and wraps that context into a String. It calls the matching remote
 * method whose name ends in x, with that String as the last argument, and unwraps EJBException. In
 * finally it logs the elapsed time and the nearest calling class with .ui. in its name, when FINE
 * logging is enabled.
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
 * Serializable, but the one instance field is transient, so an instance writes no state of its
 * own; readObject supplies the bean reference again on the receiving side.
 */
public class tcSDKDelegate implements tcSDK, Serializable {

    /**
     * Remote bean that every delegating method forwards to. It is transient because a bean
     * reference is not written with the object. It is null after the no-arg constructor until
     * settcSDK runs. A call made in that state gets a NullPointerException at the remote call,
     * after the context steps have run and before finally logs the call.
     */
    private transient tcSDKExtended tcSDK;

    /**
     * Leaves tcSDK null, so the caller must pass a reference through settcSDK before any
     * delegating method is used. The throws clause is declared, but this body throws nothing.
     */
    public tcSDKDelegate() throws NoSuchServiceException {
    }

    /**
     * Fills tcSDK by a JNDI lookup through the given template, choosing the JNDI name and the way
     * the result is cast by the platform check below.
     */
    public tcSDKDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        super();
        try {
            // On this platform the lookup returns a remote stub under the plain interface name.
            // The stub goes through PortableRemoteObject.narrow before the cast. If it does not
            // fit, narrow throws ClassCastException, which this catch does not handle, so it
            // reaches the caller unwrapped.
            if (OIMPlatformFactory.isWebSphere()) {
                Object remoteObj = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcSDKRemote");
                this.tcSDK = (tcSDKExtended) PortableRemoteObject.narrow(remoteObj, tcSDKExtended.class);
            } else {
                // On other platforms the name has the ejb.stateful.tcSDK# prefix before the
                // interface name. This Spring lookup overload takes the required type, so the
                // result arrives already typed as tcSDKExtended. A type mismatch is reported as a
                // NamingException subclass and handled by the catch below.
                this.tcSDK = jndiTemplate.lookup("ejb.stateful.tcSDK#com.selmedor.xl.ejb.interfaces.tcSDKRemote", tcSDKExtended.class);
            }
        } catch (NamingException e) {
            // Any naming failure from either branch becomes NoSuchServiceException with the
            // original as its cause, so callers see one failure type on every platform, and no
            // half-built delegate escapes the constructor.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Returns the boolean that getBooleanx gives for columnName. This method is the model for all
     * the delegating methods below: make sure a context exists, wrap it, start the timer, call the
     * bean, unwrap container exceptions, and log in finally. The later methods repeat these steps
     * and differ only in the remote method, its arguments and the name written to the log.
     */
    @Override
    public boolean getBoolean(String columnName) {
        
        // getContext is read on every call, and nothing about the context is cached in this
        // object. If it returns null, a client context is installed first so that wrapContext
        // below has something to wrap. A context that already exists is left untouched.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        // Starts as null and stays null if wrapping fails. In that case the remote call is still
        // made, with a null context String, rather than being cancelled.
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            // A wrapping failure is only printed to standard error. It does not reach the caller
            // and does not stop the call that follows.
            e.printStackTrace();
        }
        // The timer starts after the context work, so the logged TIME covers the remote call alone
        // and not the setup above.
        long start = System.currentTimeMillis();
        try {
            // The value comes straight from the bean. Because the return sits inside try, finally
            // still runs and logs before the caller receives the value.
            return tcSDK.getBooleanx(columnName,cwrap);
        } catch (EJBException ejbx) {
            // A container EJBException whose cause is a RuntimeException is replaced by that
            // cause, so callers catch the same unchecked exception the bean raised. Any other
            // EJBException, including one with a null cause or a checked cause, is rethrown as it
            // is. Exceptions of other types do not enter this catch and pass through unchanged.
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            // Runs after a return and after a throw, so failed calls are timed and logged too.
            // getLogger is called by name each time and returns the same registered logger, so no
            // field is needed to hold it.
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk and the log arguments below cost time and allocations, so all of them
            // are skipped unless FINE is enabled for this logger.
            if (perflogger.isLoggable(Level.FINE)) {
                
                // This exception is created only to read the current call stack and is never
                // thrown.
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                // Frame 0 is this method itself, and its class name has no .ui. segment, so the
                // scan stops at the nearest caller whose class name contains .ui. The uiElement ==
                // null test ends the loop at the first match. Example: frames
                // tcSDKDelegate.getBoolean, a.svc.Loader.read and a.ui.Form.load yield the
                // a.ui.Form frame, with method load.
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // When no frame matches, both names fall back to fixed NON-UI texts, so the log
                // line always has a value in each of its four name slots.
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                // The array fills {0} to {4} in order: this method's name as a literal, the
                // literal tcSDK, the UI class, the UI method and the elapsed milliseconds.
                // Example: a start of 1000 and an end of 1042 give TIME:[42]. The literal must be
                // edited by hand if the method is renamed or copied.
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getBoolean","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the byte that getBytex gives for columnName. The value is handed back with no
     * conversion or range check on this side.
     */
    @Override
    public byte getByte(String columnName) {
        
        // The same presence check as in every method. It runs on each call, so a context installed
        // or cleared between calls is seen here.
        if(ContextManager.getContext() == null) {            
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return tcSDK.getBytex(columnName,cwrap);
        } catch (EJBException ejbx) {
            // Example: if the bean throws IllegalArgumentException and the container wraps it in
            // an EJBException, the caller of getByte receives the IllegalArgumentException itself,
            // not the wrapper.
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getByte","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Returns the short that getShortx gives for columnName, with no widening or check on this
     * side.
     */
    @Override
    public short getShort(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            // wrapContext turns the current context into the String that each remote x method
            // takes as its last argument. If it throws, cwrap keeps its null.
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return tcSDK.getShortx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            // Reached whether getShortx returned or threw, so the log line also records the time
            // spent on a failed call.
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getShort","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the int that getIntx gives for columnName, unchanged.
     */
    @Override
    public int getInt(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read just before the try, so the elapsed time includes the network and bean work for
        // getIntx but none of the context setup above.
        long start = System.currentTimeMillis();
        try {
            return tcSDK.getIntx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // Without a .ui. frame on the stack, for example when getInt is called from a
                // batch or service thread, the log shows NON-UI Class and NON-UI Method.
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getInt","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the long that getLongx gives for columnName. No narrowing happens here, so all 64
     * bits reach the caller as the bean sent them.
     */
    @Override
    public long getLong(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return tcSDK.getLongx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            // The level test guards the whole block, so with FINE off the only cost left in
            // finally is the logger lookup.
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                // A linear pass over the frames that stops at the first match. With no match it
                // visits every frame once and leaves uiElement null.
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getLong","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the float that getFloatx gives for columnName, with no conversion here.
     */
    @Override
    public float getFloat(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // A return inside try with a finally: the float is computed first, then finally logs,
            // then the value reaches the caller.
            return tcSDK.getFloatx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                // When a formatter applies MessageFormat to this pattern, the Long in {4} is
                // rendered as a number, so 1234 ms may appear as 1,234 in locales that group
                // digits.
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getFloat","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the double that getDoublex gives for columnName. The value is not rounded or checked
     * here.
     */
    @Override
    public double getDouble(String columnName) {
        
        // Installs a client context only when none is present, so the client context setter is
        // called at most once per delegating call.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return tcSDK.getDoublex(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                // The stack trace is captured at this point, inside finally, so frame 0 is
                // getDouble and the frames above it are its callers.
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getDouble","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Forwards to savex and returns its boolean as it comes. What true or false means is decided
     * by the bean.
     */
    @Override
    public boolean save() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // An error inside the bean reaches the caller as an exception from the catch below,
            // not as a false return. The boolean only carries what savex itself returned.
            return tcSDK.savex(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                // Logged under the literal save. Keep this in step with the method name so the
                // entries can be told apart from those of delete and the other boolean calls.
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"save","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Passes columnName, the flag and the wrapped context to setBooleanx. Nothing is returned, so the only
     * sign of failure is an exception, unwrapped as described on getBoolean.
     */
    @Override
    public void setBoolean(String columnName, boolean value) {
        
        // Makes sure a context exists before wrapping it, as in the other delegating methods.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The method returns nothing, so the TIME logged for it measures only the round trip of
        // setBooleanx.
        long start = System.currentTimeMillis();
        try {
            tcSDK.setBooleanx(columnName, value, cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            // Also runs when setBooleanx throws, so a failed write still produces a timing entry
            // before the exception reaches the caller.
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setBoolean","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Passes columnName and the byte to setBytex in that order, followed by the wrapped context.
     */
    @Override
    public void setByte(String columnName, byte value) {
        
        // The context is checked per call, so a setter used first in a fresh caller still gets a
        // context installed before the write.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // No value comes back. The write counts as done once setBytex returns without
            // throwing.
            tcSDK.setBytex(columnName, value, cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // The fallback texts keep the message well formed when no .ui. class called this
                // setter.
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setByte","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Passes columnName and value to setDoublex, followed by the wrapped context; the value is not checked or
     * converted here.
     */
    @Override
    public void setDouble(String columnName, double value) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timer starts here, after wrapping, so a slow or failing wrapContext does not add to
        // the logged time.
        long start = System.currentTimeMillis();
        try {
            tcSDK.setDoublex(columnName, value, cwrap);
        } catch (EJBException ejbx) {
            // Only an unchecked cause is unwrapped. If the container wraps a checked exception,
            // the caller still sees the EJBException that carries it.
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setDouble","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Passes columnName and value to setFloatx, followed by the wrapped context; the float is not widened or
     * checked on this side.
     */
    @Override
    public void setFloat(String columnName, float value) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        // If wrapping throws, setFloatx still runs, with a null context String.
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            tcSDK.setFloatx(columnName, value, cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                // The first literal names this method in the log, so a copied block must get its
                // own name here, or its timings are filed under the wrong call.
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setFloat","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Passes columnName and i to setIntx, followed by the wrapped context.
     */
    @Override
    public void setInt(String columnName, int value) {
        
        // Same context step as in the other setters. The int argument takes no part in it.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            tcSDK.setIntx(columnName, value, cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                // This copy counts with i1 instead of i. The counter is local to the loop and does
                // not change how frames are scanned.
                for (int i1 = 0; i1 < elements.length && uiElement == null; i1++) {
                    if (elements[i1].getClassName().contains(".ui.")) {
                        uiElement = elements[i1];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setInt","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Passes columnName and value to setLongx, followed by the wrapped context.
     */
    @Override
    public void setLong(String columnName, long value) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Elapsed time is taken from the system clock in milliseconds. A clock change during the
        // call can make the logged value wrong or even negative.
        long start = System.currentTimeMillis();
        try {
            tcSDK.setLongx(columnName, value, cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                // The first frame whose class name contains .ui. wins. Deeper UI frames further up
                // the stack are not reported.
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setLong","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Passes columnName and the short to setShortx, followed by the wrapped context.
     */
    @Override
    public void setShort(String columnName, short value) {
        
        // A context created here by the client context setter stays in place after the call, since
        // this method does not remove it.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            tcSDK.setShortx(columnName, value, cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                // Building the exception fills in its stack trace. This happens only under the
                // FINE check above, so calls with FINE off pay nothing for it.
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setShort","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Forwards to deletex with only the wrapped context and returns its boolean as it comes. The
     * row to delete is whatever the bean already holds.
     */
    @Override
    public boolean delete() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timed from just before deletex, so the logged time is the delete round trip only.
        long start = System.currentTimeMillis();
        try {
            return tcSDK.deletex(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                // Logged under the literal delete, together with the UI caller found above.
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"delete","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Passes key and the byte array to initializex, followed by the wrapped context. A null or empty
     * array is forwarded as is; this method adds no check.
     */
    @Override
    public void initialize(String key, byte rowVersion[]) {
        
        // As elsewhere, a context is made available before initialization, so initializex always
        // receives the result of a wrap attempt.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The arguments go in the order key, rowVersion, wrapped context, which is the order
            // initializex takes.
            tcSDK.initializex(key,rowVersion,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                // The elapsed time is computed only inside the log call, so with FINE off the end
                // time is never read.
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"initialize","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Passes columnName and the Timestamp to setTimestampx, followed by the wrapped context; a null
     * Timestamp is forwarded without a check.
     */
    @Override
    public void setTimestamp(String columnName, Timestamp value) {
        
        // The context step runs even when value is null, since no argument is looked at before the
        // remote call.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            tcSDK.setTimestampx(columnName, value, cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            // Logs setTimestamp whether the write succeeded or threw.
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setTimestamp","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the String that getStringx gives for columnName. A null from the bean is returned as
     * null, and no default is put in its place.
     */
    @Override
    public String getString(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Runtime errors from the bean come back unwrapped through the catch below, so a
            // missing column reaches the caller as the bean's own exception type.
            return tcSDK.getStringx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // The caller's class and method are taken from the first .ui. frame, or the NON-UI
                // texts are used when none exists.
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getString","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the java.sql.Date (the import, not java.util.Date) that getDatex gives for
     * columnName, or null if the bean returns null.
     */
    @Override
    public Date getDate(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The Date object is handed to the caller as it arrives from the remote call, with no
            // copy made here.
            return tcSDK.getDatex(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getDate","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the java.sql.Time that getTimex gives for columnName, as it arrives.
     */
    @Override
    public Time getTime(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return tcSDK.getTimex(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                // Walks the captured frames from this method outward toward the caller.
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getTime","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Passes columnName and the Time to setTimex, followed by the wrapped context; a null Time is forwarded
     * without a check.
     */
    @Override
    public void setTime(String columnName, Time value) {
        
        // The context check does not depend on value, so a null Time still triggers a context
        // setup if none exists.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Argument order is columnName, value, wrapped context, which matches setTimex.
            tcSDK.setTimex(columnName, value, cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setTime","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the java.sql.Timestamp that getTimestampx gives for columnName, as it arrives.
     */
    @Override
    public Timestamp getTimestamp(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return tcSDK.getTimestampx(columnName,cwrap);
        } catch (EJBException ejbx) {
            // A RuntimeException cause is thrown in place of the wrapper. Any other EJBException,
            // whatever its cause, goes out as it is.
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getTimestamp","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Passes columnName and the java.sql.Date to setDatex, followed by the wrapped context; a null Date is
     * forwarded without a check.
     */
    @Override
    public void setDate(String columnName, Date value) {
        
        // A context is made available first, as in each setter.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            tcSDK.setDatex(columnName, value, cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                // The array is created only when FINE is on, and its Long box is made only then.
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setDate","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the tcError array from getErrorsx with no copy or check here. Whether it can be null
     * or empty is up to the bean.
     */
    @Override
    public tcError[] getErrors() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return tcSDK.getErrorsx(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                // The stack is captured only for the log, and the exception is discarded after its
                // frames are read.
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getErrors","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Passes columnName and value to setStringx in that order, followed by the wrapped context. Both are
     * Strings, so swapping them would still compile; keep the order columnName, value.
     */
    @Override
    public void setString(String columnName, String value) {
        
        // Ensures a context, as in the other setters, before the two strings are forwarded.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            tcSDK.setStringx(columnName, value, cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            // Logs setString with the UI caller and the elapsed time, even when setStringx throws.
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setString","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the byte array from getByteArrayx for columnName. A null or empty array reaches the
     * caller as it came.
     */
    @Override
    public byte[] getByteArray(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The array reference from the remote call is returned directly, so this class keeps
            // no copy of it.
            return tcSDK.getByteArrayx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getByteArray","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Passes columnName and the flag to setNullx, followed by the wrapped context.
     */
    @Override
    public void setNull(String columnName, boolean isNull) {
        
        // Same per-call context check. The isNull flag is not looked at here.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Passes the flag through as it is. Setting or clearing the null state is left
            // entirely to setNullx.
            tcSDK.setNullx(columnName, isNull, cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setNull","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the answer of isNullx for columnName, unchanged.
     */
    @Override
    public boolean isNull(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return tcSDK.isNullx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                // Stops at the first .ui. frame. If several UI classes are on the stack, only the
                // innermost is logged.
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"isNull","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the int code from getDataTypex for columnName. The codes are defined by the bean and
     * are not interpreted here.
     */
    @Override
    public int getDataType(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return tcSDK.getDataTypex(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                // Logged as getDataType, separately from getInt, because each block names its own
                // method.
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getDataType","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the java.sql.Date that getCurrentDatex gives for columnName, as it arrives.
     */
    @Override
    public Date getCurrentDate(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The lookup is handled entirely by getCurrentDatex. This method only adds the wrapped
            // context.
            return tcSDK.getCurrentDatex(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentDate","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the String that getSqlTextx gives for columnName, as it arrives.
     */
    @Override
    public String getSqlText(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The text is returned with no trimming or escaping on this side.
            return tcSDK.getSqlTextx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getSqlText","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the tcError array from getRejectionsx, with no copy or filter here.
     */
    @Override
    public tcError[] getRejections() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // A separate remote call from getErrors. The two arrays are not merged or compared in
            // this class.
            return tcSDK.getRejectionsx(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getRejections","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Forwards tableName to setTableNamex, followed by the wrapped context; tableName is not checked here.
     */
    @Override
    public void setTableName(String tableName) {
        
        // A context is made available before the table name is forwarded.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The name is sent as given, and a null or empty name is not stopped here.
            tcSDK.setTableNamex(tableName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setTableName","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the name that getTableNamex reports. Nothing is cached locally, so each call makes a
     * remote round trip.
     */
    @Override
    public String getTableName() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Each call goes to the bean again, so a name set through setTableName is read back
            // from there and not from this object.
            return tcSDK.getTableNamex(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getTableName","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the boolean from okayToUpdatex unchanged.
     */
    @Override
    public boolean okayToUpdate() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Only the wrapped context is sent. The bean answers from its own state.
            return tcSDK.okayToUpdatex(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"okayToUpdate","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the boolean from hasErrorx unchanged. This class keeps no error state of its own.
     */
    @Override
    public boolean hasError() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Like getErrors, this asks the bean directly, so the answer reflects the bean's state
            // at the moment of the call.
            return tcSDK.hasErrorx(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"hasError","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the String from getCurrentStringx for columnName, as it arrives.
     */
    @Override
    public String getCurrentString(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The value is fetched on every call and never cached here.
            return tcSDK.getCurrentStringx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentString","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the int from getCurrentIntx for columnName, unchanged.
     */
    @Override
    public int getCurrentInt(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // A primitive return, so the only way for the bean to signal a failure here is an
            // exception.
            return tcSDK.getCurrentIntx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentInt","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the boolean from isInsertingx unchanged.
     */
    @Override
    public boolean isInserting() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Asks the bean each time, since this object does not track which operation is under
            // way.
            return tcSDK.isInsertingx(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"isInserting","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the boolean from isUpdatingx unchanged.
     */
    @Override
    public boolean isUpdating() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Only the wrapped context is sent. The state being checked lives in the bean.
            return tcSDK.isUpdatingx(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"isUpdating","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Forwards keyName to setKeyNamex, followed by the wrapped context; keyName is not checked here.
     */
    @Override
    public void setKeyName(String keyName) {
        
        // A context is ensured before the key name is forwarded.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // keyName is passed as given. The bean decides how to handle an unknown or null name.
            tcSDK.setKeyNamex(keyName, cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setKeyName","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the key name from getKeyNamex, fetched remotely on each call.
     */
    @Override
    public String getKeyName() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Not cached, so every read of the key name costs a remote round trip.
            return tcSDK.getKeyNamex(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getKeyName","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the boolean from isDeletingx unchanged.
     */
    @Override
    public boolean isDeleting() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The answer comes from the bean and is not derived from any earlier delete call made
            // through this object.
            return tcSDK.isDeletingx(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"isDeleting","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the boolean from okayToInsertx unchanged.
     */
    @Override
    public boolean okayToInsert() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Only the wrapped context is passed. The bean applies its own checks.
            return tcSDK.okayToInsertx(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"okayToInsert","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the boolean from okayToDeletex unchanged.
     */
    @Override
    public boolean okayToDelete() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // A false result is returned normally, not thrown. Exceptions arise only from the call
            // failing.
            return tcSDK.okayToDeletex(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"okayToDelete","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the int code from getSqlOperationx. The meaning of each code is defined by the bean.
     */
    @Override
    public int getSqlOperation() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The code is passed through with no mapping to names on this side.
            return tcSDK.getSqlOperationx(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getSqlOperation","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the byte array from getCurrentByteArrayx for columnName, or null if the bean returns
     * null.
     */
    @Override
    public byte[] getCurrentByteArray(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The array reference is returned as obtained, and no copy is kept here.
            return tcSDK.getCurrentByteArrayx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentByteArray","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Passes columnName and the byte array to setByteArrayx, followed by the wrapped context; null and
     * empty arrays are forwarded without a check.
     */
    @Override
    public void setByteArray(String columnName, byte value[]) {
        
        // A context is ensured before the array is forwarded.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The arguments go in the order columnName, value, wrapped context.
            tcSDK.setByteArrayx(columnName, value, cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setByteArray","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the double from getCurrentDoublex for columnName, unchanged.
     */
    @Override
    public double getCurrentDouble(String columnName) {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // No rounding or conversion is applied here.
            return tcSDK.getCurrentDoublex(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentDouble","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the long from getCurrentLongx for columnName, unchanged.
     */
    @Override
    public long getCurrentLong(String columnName) {
               
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The full long comes back, since this method does no narrowing.
            return tcSDK.getCurrentLongx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentLong","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Forwards to hasColumnx and returns its answer unchanged; columnName is not checked here.
     */
    @Override
    public boolean hasColumn(String columnName) {
        
        // A context is ensured before the column check is forwarded.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return tcSDK.hasColumnx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                // Logs hasColumn even when the answer is false, since finally runs for every
                // outcome.
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"hasColumn","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the boolean from isCurrentlyNullx for columnName, unchanged.
     */
    @Override
    public boolean isCurrentlyNull(String columnName) {
               
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Checked remotely on each call, with no local null tracking.
            return tcSDK.isCurrentlyNullx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"isCurrentlyNull","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Sends a tcDataSetData to the bean through loadDataSetDatax. The object is passed as given,
     * and null is not rejected here.
     */
    @Override
    public void loadDataSetData(tcDataSetData data) {
                
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The argument order is data, then wrapped context. Nothing is returned, so a failure
            // shows only as an exception.
            tcSDK.loadDataSetDatax(data,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"loadDataSetData","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the tcDataSetData that extractDataSetDatax produces, as it arrives.
     */
    @Override
    public tcDataSetData extractDataSetData() {
                
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The result is handed back with no copy. Its contents are whatever the bean put in
            // them.
            return tcSDK.extractDataSetDatax(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"extractDataSetData","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Forwards sourceSystem to setSourceSystemx, followed by the wrapped context.
     */
    @Override
    public void setSourceSystem(String sourceSystem) {
        
        // A context is ensured before the source system is forwarded.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // sourceSystem is passed as given, with no check of null or empty values here.
            tcSDK.setSourceSystemx(sourceSystem,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setSourceSystem","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the source system string from getSourceSystemx, fetched on each call.
     */
    @Override
    public String getSourceSystem() {
        
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Not cached, so a value set through setSourceSystem is read back from the bean.
            return tcSDK.getSourceSystemx(cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getSourceSystem","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the boolean from getCurrentBooleanx for columnName, unchanged.
     */
    @Override
    public boolean getCurrentBoolean(String columnName) {
                
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // A primitive result: failures can reach the caller only as exceptions.
            return tcSDK.getCurrentBooleanx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentBoolean","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the byte from getCurrentBytex for columnName, unchanged.
     */
    @Override
    public byte getCurrentByte(String columnName) {
               
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // No conversion or range check is applied to the byte here.
            return tcSDK.getCurrentBytex(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentByte","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the float from getCurrentFloatx for columnName, unchanged.
     */
    @Override
    public float getCurrentFloat(String columnName) {
               
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The float is returned as received, without widening.
            return tcSDK.getCurrentFloatx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentFloat","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the short from getCurrentShortx for columnName, unchanged.
     */
    @Override
    public short getCurrentShort(String columnName) {
                
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // No widening or check is applied here.
            return tcSDK.getCurrentShortx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentShort","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the String from getCurrentSqlTextx for columnName, as it arrives.
     */
    @Override
    public String getCurrentSqlText(String columnName) {
               
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The text is returned unchanged, and null stays null.
            return tcSDK.getCurrentSqlTextx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentSqlText","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the java.sql.Time from getCurrentTimex for columnName, as it arrives.
     */
    @Override
    public Time getCurrentTime(String columnName) {
               
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Fetched remotely on each call, with no local copy.
            return tcSDK.getCurrentTimex(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentTime","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Returns the java.sql.Timestamp from getCurrentTimestampx for columnName, as it arrives.
     */
    @Override
    public Timestamp getCurrentTimestamp(String columnName) {
               
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Fetched on each call and returned with no copy.
            return tcSDK.getCurrentTimestampx(columnName,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; i++) {
                    if (elements[i].getClassName().contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentTimestamp","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }

    /**
     * Forwards the int and the String to createNewVersionx in that order, followed by the wrapped
     * context.
     */
    @Override
    public void createNewVersion(int i, String s) {
               
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String cwrap = null;
        try {
            cwrap = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // i and s are passed through without checks. Their meaning is left to the bean.
            tcSDK.createNewVersionx(i, s,cwrap);
        } catch (EJBException ejbx) {
            if (ejbx.getCause() instanceof RuntimeException)
                throw ((RuntimeException)ejbx.getCause());
            else
                throw ejbx;
        }
        finally {
            Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
            if (perflogger.isLoggable(Level.FINE)) {
                
                Exception exp = new Exception();
                StackTraceElement[] elements = exp.getStackTrace();
                StackTraceElement uiElement = null;
                // The counter is named i1 because the parameter i is in scope here, and Java does
                // not allow a local variable to redeclare a method parameter.
                for (int i1 = 0; i1 < elements.length && uiElement == null; i1++) {
                    if (elements[i1].getClassName().contains(".ui.")) {
                        uiElement = elements[i1];
                    }
                }
                String clzName = uiElement != null ? uiElement.getClassName() : "NON-UI Class";
                String methodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method";
                perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"createNewVersion","tcSDK",clzName,methodName,new Long(System.currentTimeMillis() - start)});
            }
           
        }
    }
    
    /**
     * Sets the bean that all delegating methods use, replacing any earlier one. This is the way to
     * make an instance from the no-arg constructor usable. The reference is stored as given, and a
     * null leaves the delegate unusable.
     */
    public void settcSDK(tcSDKExtended tcSDKExt){
        tcSDK = tcSDKExt;
    }
        
    // The remote reference is transient; re-acquire it from the bean factory after deserialization.
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Restores the default fields first, to keep the stream in order. Since tcSDK is
        // transient, it comes back null at this point.
        in.defaultReadObject();
        // A fresh reference is taken from the bean factory under the name tcSDKEJB, whether the
        // object was first built through JNDI or through settcSDK.
        tcSDK = SpringBeanFactory.getBean("tcSDKEJB",tcSDKExtended.class);
    }    
}
