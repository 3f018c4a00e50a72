/*
 * Implements tcMST on the client side by forwarding every call to a tcMSTExtended remote bean held
 * in a transient field, with the wrapped caller context added as a final string argument. The bean
 * can come from three places: a JNDI lookup in the JndiTemplate constructor, settcMST, or, after
 * deserialization, the Spring bean named tcMSTEJB fetched in readObject. The no-argument
 * constructor leaves the bean unset, so one of these paths must run before any interface method is
 * called. Each interface method follows the same sequence. It makes sure a client context exists,
 * wraps it into a string, times the remote call, unwraps runtime causes from EJBException, and in
 * a finally block logs the elapsed time and the nearest UI caller at FINE level.
 */
package com.selmedor.xl.ejb.interfaces;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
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
 * The transient remote reference is the only instance field, so the serialized form of a delegate
 * holds no field data; readObject reattaches the bean after reading.
 */
public class tcMSTDelegate implements tcMST, Serializable {

    /**
     * Remote bean that receives each forwarded call. Because it is transient, Java serialization
     * skips it, and a deserialized delegate sees null here until readObject refills it. With the
     * no-argument constructor it also stays null until settcMST is called. Any interface method
     * called before then throws NullPointerException at its forwarding line, which the
     * EJBException handler does not catch.
     */
    private transient tcMSTExtended tcMST;

    /**
     * Builds a delegate with no remote bean. settcMST or deserialization must supply one before
     * any interface method is used.
     */
    public tcMSTDelegate() throws NoSuchServiceException {
    }

    /**
     * Binds the delegate to a remote bean found through the given JndiTemplate, using a different
     * JNDI name and lookup style on WebSphere than elsewhere. A NamingException from either lookup
     * is turned into NoSuchServiceException, so callers handle one exception type when the bean
     * cannot be found.
     */
    public tcMSTDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // The platform check decides both the JNDI name and whether the result must go through
            // PortableRemoteObject.narrow before use.
            if (OIMPlatformFactory.isWebSphere()) {
                // narrow converts the looked-up object into a tcMSTExtended reference. If it
                // cannot, narrow throws ClassCastException, which is not a NamingException, so
                // that failure leaves the constructor without being turned into
                // NoSuchServiceException.
                tcMST = (tcMSTExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcMSTRemote"), tcMSTExtended.class);
            } else {
                // The name is the bean name and the remote interface name joined by "#", giving
                // "ejb.stateful.tcMST#com.selmedor.xl.ejb.interfaces.tcMSTRemote". The
                // required-type form of JndiTemplate.lookup checks that the result is a
                // tcMSTExtended and reports a mismatch as a NamingException subclass. A wrong type
                // therefore lands in the catch below, and the cast cannot fail.
                tcMST = jndiTemplate.lookup(("ejb.stateful.tcMST") + "#" + ("com.selmedor.xl.ejb.interfaces.tcMSTRemote"), tcMSTExtended.class);
            }
        } catch (NamingException e) {
            // The NamingException is kept as the cause, so the JNDI name that failed and the root
            // reason stay visible to whoever catches NoSuchServiceException.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Reads a boolean column by forwarding columnName and the wrapped context string to
     * getBooleanx on the remote bean and returning that result. Every other interface method below
     * repeats this same body around a different remote call.
     */
    @Override
    public boolean getBoolean(java.lang.String columnName) {
        // A client context is set up only when none is current, so a context the caller already
        // established is kept. This has to happen before wrapContext, which turns the current
        // context into the string sent along with the call.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Starting at null keeps the variable definitely assigned for the remote call, as Java
        // requires, even when wrapContext throws.
        String oimReq = null;
        // A failure while wrapping is caught and printed to standard error, and the remote call
        // still goes ahead with oimReq null.
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        // The clock starts after the context work, so TIME covers the remote call plus the stack
        // scan done in the finally block.
        long begin_82 = System.currentTimeMillis();
        // Only EJBException is caught. If its cause is a RuntimeException, that cause is thrown on
        // its own: an IllegalStateException raised remotely and wrapped reaches the caller as
        // IllegalStateException. A checked cause, or no cause at all, leaves the EJBException
        // itself to be rethrown.
        try {
            return tcMST.getBooleanx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            // The finally block runs whether the call returned or threw, so failed calls are timed
            // and logged as well.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // Nothing below runs unless FINE is loggable on the logger named
            // oracle.iam.clientperf, so the stack capture costs nothing at the usual levels.
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                // The Exception is never thrown. It only records the current call stack, whose
                // element 0 is this method's own frame.
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                // The loop test also requires stack_elm to be null, so scanning stops at the first
                // frame whose class name contains .ui. and the nearest UI caller wins. With frames
                // [tcMSTDelegate.getBoolean, app.ui.Form.refresh, app.ui.Shell.run] it picks
                // app.ui.Form.refresh at index 1.
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                // The array fills {0} to {4} in order: the literal method name, the literal tcMST,
                // the UI frame's class and method (or the NON-UI fallbacks), and the elapsed
                // milliseconds. A call whose clock started at 1000 and is logged at 1045 prints
                // TIME:[45].
                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getBoolean",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_82)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getBytex and returns the byte as received.
     * Nothing here checks the column name or converts the value.
     */
    @Override
    public byte getByte(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_83 = System.currentTimeMillis();
        try {
            return tcMST.getBytex(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    // contains matches the text anywhere in the class name but needs the dots on
                    // both sides. com.app.ui.Grid matches, while com.app.uix.Grid and a top-level
                    // ui.Grid do not.
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getByte",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_83)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getShortx and returns the short unchanged.
     * Failures surface through the same EJBException unwrapping as the other accessors.
     */
    @Override
    public short getShort(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_84 = System.currentTimeMillis();
        try {
            return tcMST.getShortx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                // When no frame matches, every element is visited once and stack_elm stays null,
                // which selects the NON-UI fallbacks in the log call.
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getShort",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_84)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getIntx and returns the int unchanged. A null
     * columnName is passed on as is, since nothing here checks it.
     */
    @Override
    public int getInt(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        // Because begin is taken after wrapContext, a slow context wrap does not show up in the
        // logged time; only the remote round trip and the logging work do.
        long begin_85 = System.currentTimeMillis();
        try {
            return tcMST.getIntx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getInt",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_85)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getLongx and returns the long as received.
     */
    @Override
    public long getLong(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_86 = System.currentTimeMillis();
        try {
            return tcMST.getLongx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // isLoggable uses the effective level, so setting FINE on a parent logger such as
            // oracle.iam turns this output on too. With the root logger left at its default INFO,
            // nothing is written.
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getLong",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_86)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getFloatx and returns the float unchanged.
     */
    @Override
    public float getFloat(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_87 = System.currentTimeMillis();
        try {
            return tcMST.getFloatx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                // This Exception is built inside the finally block, so it records the caller chain
                // at logging time rather than the point where a remote failure arose. The UI frame
                // found is the same either way, because the delegate frame is still on top.
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getFloat",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_87)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getDoublex and returns the double as received.
     */
    @Override
    public double getDouble(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_88 = System.currentTimeMillis();
        try {
            // If tcMST was never set, this line throws NullPointerException. That is not an
            // EJBException, so it passes the catch untouched while the finally block still logs
            // the attempt.
            return tcMST.getDoublex(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getDouble",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_88)});
            }
        }
    }

    /**
     * Forwards only the context string to savex and returns its boolean; unlike the column
     * accessors, it carries no column name.
     */
    @Override
    public boolean save() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_89 = System.currentTimeMillis();
        try {
            // A RuntimeException other than EJBException propagates unchanged, since the handler
            // catches EJBException alone.
            return tcMST.savex(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"save",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_89)});
            }
        }
    }

    /**
     * Forwards columnName, value and the context string to setBooleanx. Nothing is returned, so an
     * exception is the only feedback the caller gets.
     */
    @Override
    public void setBoolean(java.lang.String columnName, 
                           boolean value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_90 = System.currentTimeMillis();
        try {
            tcMST.setBooleanx(columnName,value,oimReq);
            // Returning from inside try still passes through the finally block, so void setters
            // are timed and logged just like getters.
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setBoolean",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_90)});
            }
        }

    }

    /**
     * Forwards columnName, the byte value and the context string to setBytex.
     */
    @Override
    public void setByte(java.lang.String columnName, 
                        byte value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        // If wrapping fails at this point, the value is still sent, with a null context string in
        // place of the caller's wrapped context.
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_91 = System.currentTimeMillis();
        try {
            tcMST.setBytex(columnName,value,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setByte",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_91)});
            }
        }

    }

    /**
     * Forwards columnName, the double value and the context string to setDoublex.
     */
    @Override
    public void setDouble(java.lang.String columnName, 
                          double value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_92 = System.currentTimeMillis();
        try {
            tcMST.setDoublex(columnName,value,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            // getLogger hands back the logger already registered under this name and creates it
            // only on first use, so looking it up on each call does not pile up loggers.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setDouble",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_92)});
            }
        }

    }

    /**
     * Forwards columnName, the float value and the context string to setFloatx.
     */
    @Override
    public void setFloat(java.lang.String columnName, 
                         float value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_93 = System.currentTimeMillis();
        // EJBException is itself a RuntimeException. So when the cause is another EJBException,
        // that inner one is thrown as it is, without a second round of unwrapping.
        try {
            tcMST.setFloatx(columnName,value,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setFloat",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_93)});
            }
        }

    }

    /**
     * Forwards columnName, the int value and the context string to setIntx.
     */
    @Override
    public void setInt(java.lang.String columnName, 
                       int value) {
        // getContext is checked on every call rather than once per delegate, so a context cleared
        // between two calls is set up again before the next remote call.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_94 = System.currentTimeMillis();
        try {
            tcMST.setIntx(columnName,value,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setInt",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_94)});
            }
        }

    }

    /**
     * Forwards columnName, the long value and the context string to setLongx.
     */
    @Override
    public void setLong(java.lang.String columnName, 
                        long value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_95 = System.currentTimeMillis();
        try {
            tcMST.setLongx(columnName,value,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                // When the standard formatter fills the placeholders, the boxed elapsed time is
                // formatted as a number for the default locale. A call taking 1234 ms therefore
                // prints with grouping, such as TIME:[1,234] in an English locale.
                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setLong",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_95)});
            }
        }

    }

    /**
     * Forwards columnName, the short value and the context string to setShortx.
     */
    @Override
    public void setShort(java.lang.String columnName, 
                         short value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_96 = System.currentTimeMillis();
        try {
            tcMST.setShortx(columnName,value,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    // Nested and anonymous classes keep their package in the name, so a frame from
                    // com.app.ui.Form$1 still counts as a UI frame.
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setShort",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_96)});
            }
        }

    }

    /**
     * Forwards only the context string to deletex and returns its boolean unchanged.
     */
    @Override
    public boolean delete() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_97 = System.currentTimeMillis();
        try {
            return tcMST.deletex(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                // For a caller whose package path has no .ui. segment, the scan ends empty and the
                // entry shows NON-UI Class and NON-UI Method.
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"delete",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_97)});
            }
        }
    }

    /**
     * Forwards key, rowVersion and the context string to initializex. Neither argument is checked
     * or changed here, so a null key or an empty array is forwarded as given.
     */
    @Override
    public void initialize(java.lang.String key, 
                           byte[] rowVersion) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_98 = System.currentTimeMillis();
        // As in every forwarded call, the context string goes last, after this method's own
        // arguments in their declared order.
        try {
            tcMST.initializex(key,rowVersion,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"initialize",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_98)});
            }
        }

    }

    /**
     * Forwards columnName, the Timestamp and the context string to setTimestampx.
     */
    @Override
    public void setTimestamp(java.lang.String columnName, 
                             java.sql.Timestamp value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_99 = System.currentTimeMillis();
        try {
            // A null Timestamp is forwarded unchanged; this method has no separate null path of
            // its own.
            tcMST.setTimestampx(columnName,value,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setTimestamp",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_99)});
            }
        }

    }

    /**
     * Forwards columnName and the context string to getStringx and returns the reference it gets
     * back, null included, so callers must be ready for a null string.
     */
    @Override
    public String getString(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_100 = System.currentTimeMillis();
        try {
            return tcMST.getStringx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                // getStackTrace may return a zero-length array when frames are unavailable. The
                // loop then does not run and the entry falls back to NON-UI.
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getString",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_100)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getDatex and returns the java.sql.Date
     * reference received, which may be null.
     */
    @Override
    public java.sql.Date getDate(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        // begin is a local of this call, so overlapping calls on one delegate each measure only
        // their own elapsed time.
        long begin_101 = System.currentTimeMillis();
        try {
            return tcMST.getDatex(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getDate",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_101)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getTimex and returns the java.sql.Time
     * reference received.
     */
    @Override
    public java.sql.Time getTime(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_102 = System.currentTimeMillis();
        try {
            return tcMST.getTimex(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                // The name written as {0} is the literal getTime, not read from the stack, so the
                // log keeps that label until the literal is edited along with any rename.
                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getTime",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_102)});
            }
        }
    }

    /**
     * Forwards columnName, the Time value and the context string to setTimex.
     */
    @Override
    public void setTime(java.lang.String columnName, 
                        java.sql.Time value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_103 = System.currentTimeMillis();
        try {
            tcMST.setTimex(columnName,value,oimReq);
            // The caller sees a normal return only if the finally block also completes, because an
            // exception thrown while logging would replace that return.
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setTime",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_103)});
            }
        }

    }

    /**
     * Forwards columnName and the context string to getTimestampx and returns the Timestamp
     * reference received.
     */
    @Override
    public java.sql.Timestamp getTimestamp(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_104 = System.currentTimeMillis();
        try {
            // Elapsed time comes from wall-clock milliseconds, so it only has the resolution of
            // the system clock, and a very fast call can log TIME:[0].
            return tcMST.getTimestampx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getTimestamp",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_104)});
            }
        }
    }

    /**
     * Forwards columnName, the Date value and the context string to setDatex.
     */
    @Override
    public void setDate(java.lang.String columnName, 
                        java.sql.Date value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_105 = System.currentTimeMillis();
        try {
            // If the remote side throws with a RuntimeException cause, that cause replaces the
            // EJBException, so the caller never sees the container's wrapper or its message.
            tcMST.setDatex(columnName,value,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setDate",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_105)});
            }
        }

    }

    /**
     * Passes only the context string to getErrorsx and returns the tcError array as received, so
     * an empty array, a null or a populated array all reach the caller unchanged.
     */
    @Override
    public com.selmedor.xl.orb.dataaccess.tcError[] getErrors() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_106 = System.currentTimeMillis();
        try {
            return tcMST.getErrorsx(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                // The second field is the literal tcMST in this entry, so entries from this
                // delegate can be picked out by API:[name,tcMST].
                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getErrors",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_106)});
            }
        }
    }

    /**
     * Forwards columnName, the String value and the context string to setStringx; a null value is
     * forwarded as is.
     */
    @Override
    public void setString(java.lang.String columnName, 
                          java.lang.String value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        // The span between begin and the log call includes the stack scan, so with FINE on, TIME
        // is a little larger than the remote round trip itself.
        long begin_107 = System.currentTimeMillis();
        try {
            tcMST.setStringx(columnName,value,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setString",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_107)});
            }
        }

    }

    /**
     * Forwards columnName and the context string to getByteArrayx and returns the byte array
     * reference it receives.
     */
    @Override
    public byte[] getByteArray(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_108 = System.currentTimeMillis();
        try {
            return tcMST.getByteArrayx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                // Only the first match is kept, because the loop condition checks stack_elm before
                // each step. Deeper .ui. frames are ignored even if they belong to the screen that
                // started the work.
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getByteArray",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_108)});
            }
        }
    }

    /**
     * Forwards columnName, the isNull flag and the context string to setNullx; the flag travels as
     * a plain boolean, so true and false alike go to the remote side.
     */
    @Override
    public void setNull(java.lang.String columnName, 
                        boolean isNull) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_109 = System.currentTimeMillis();
        try {
            // When the cause is not a RuntimeException, the original EJBException object is
            // rethrown, so its own stack trace and getCause remain available to the caller.
            tcMST.setNullx(columnName,isNull,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setNull",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_109)});
            }
        }

    }

    /**
     * Forwards columnName and the context string to isNullx and returns the boolean unchanged.
     */
    @Override
    public boolean isNull(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            // Setting the client context happens before the clock starts, so even a call that
            // first creates the context is timed only from after that setup.
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_110 = System.currentTimeMillis();
        try {
            return tcMST.isNullx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"isNull",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_110)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getDataTypex and returns the int code as
     * received; no mapping of that code happens here.
     */
    @Override
    public int getDataType(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_111 = System.currentTimeMillis();
        try {
            return tcMST.getDataTypex(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                // For a call made straight from a UI class, the match is at index 1, the direct
                // caller. Each extra non-UI layer in between pushes the match one index deeper.
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getDataType",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_111)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getCurrentDatex and returns the Date reference
     * received.
     */
    @Override
    public java.sql.Date getCurrentDate(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        // The catch around wrapContext takes every Exception type, so a wrapping failure of any
        // kind leaves only a printed stack trace behind and never stops the call.
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_112 = System.currentTimeMillis();
        try {
            return tcMST.getCurrentDatex(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getCurrentDate",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_112)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getSqlTextx and returns the string it
     * receives.
     */
    @Override
    public java.lang.String getSqlText(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_113 = System.currentTimeMillis();
        try {
            return tcMST.getSqlTextx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                // Both UI fields test stack_elm separately with the same condition, so they are
                // either both taken from the found frame or both set to the NON-UI texts, never
                // mixed.
                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getSqlText",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_113)});
            }
        }
    }

    /**
     * Passes only the context string to getRejectionsx and returns the tcError array as received.
     * It has the same shape as getErrors but goes to a separate remote method.
     */
    @Override
    public com.selmedor.xl.orb.dataaccess.tcError[] getRejections() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        // begin is read before the try, so if the remote call throws at once, the logged time
        // still spans from here to the log call.
        long begin_114 = System.currentTimeMillis();
        try {
            return tcMST.getRejectionsx(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getRejections",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_114)});
            }
        }
    }

    /**
     * Forwards tableName and the context string to setTableNamex; the name is sent as given, with
     * no trimming or null check.
     */
    @Override
    public void setTableName(java.lang.String tableName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_115 = System.currentTimeMillis();
        try {
            tcMST.setTableNamex(tableName,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // When FINE is off, the finally block only fetches the logger and tests its level, so
            // the added cost per call stays small.
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setTableName",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_115)});
            }
        }

    }

    /**
     * Passes only the context string to getTableNamex and returns the string received.
     */
    @Override
    public java.lang.String getTableName() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_116 = System.currentTimeMillis();
        try {
            return tcMST.getTableNamex(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                // The delegate's own package has no .ui. segment, so its frame at index 0 never
                // matches and the scan moves on to the callers.
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getTableName",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_116)});
            }
        }
    }

    /**
     * Passes only the context string to okayToUpdatex and returns the boolean it gets back.
     */
    @Override
    public boolean okayToUpdate() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_117 = System.currentTimeMillis();
        try {
            // The boolean is not cached locally, so each call makes a fresh remote round trip.
            return tcMST.okayToUpdatex(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"okayToUpdate",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_117)});
            }
        }
    }

    /**
     * Passes only the context string to hasErrorx and returns its boolean. It is a separate remote
     * call from getErrors, so the two answers come from two round trips.
     */
    @Override
    public boolean hasError() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_118 = System.currentTimeMillis();
        try {
            return tcMST.hasErrorx(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            // The logger is fetched per call rather than held in a field; the only field is the
            // transient bean reference, so logging adds nothing to the serialized form.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"hasError",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_118)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getCurrentStringx and returns the string
     * received, null included.
     */
    @Override
    public java.lang.String getCurrentString(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_119 = System.currentTimeMillis();
        try {
            return tcMST.getCurrentStringx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                // With FINE on, a call from app.ui.Form.load that took 12 ms logs
                // API:[getCurrentString,tcMST]  UI:[app.ui.Form,load]  TIME:[12].
                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getCurrentString",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_119)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getCurrentIntx and returns the int unchanged.
     */
    @Override
    public int getCurrentInt(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_120 = System.currentTimeMillis();
        try {
            // No default is substituted here: whatever int the remote method returns, or the
            // exception it throws, reaches the caller.
            return tcMST.getCurrentIntx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getCurrentInt",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_120)});
            }
        }
    }

    /**
     * Passes only the context string to isInsertingx and returns the boolean unchanged.
     */
    @Override
    public boolean isInserting() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_121 = System.currentTimeMillis();
        try {
            // Like every forwarded call, this one depends on tcMST having been set by the JNDI
            // constructor, settcMST or readObject.
            return tcMST.isInsertingx(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"isInserting",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_121)});
            }
        }
    }

    /**
     * Passes only the context string to isUpdatingx and returns the boolean unchanged.
     */
    @Override
    public boolean isUpdating() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // oimReq holds the string form of the context, not the context object, and that string is
        // what is handed to the remote bean.
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_122 = System.currentTimeMillis();
        try {
            return tcMST.isUpdatingx(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"isUpdating",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_122)});
            }
        }
    }

    /**
     * Forwards keyName and the context string to setKeyNamex. This is the single-name form;
     * setKeyNames takes an array.
     */
    @Override
    public void setKeyName(java.lang.String keyName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_123 = System.currentTimeMillis();
        try {
            // The name goes to the remote side exactly as given; an empty or null name is not
            // rejected here.
            tcMST.setKeyNamex(keyName,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setKeyName",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_123)});
            }
        }

    }

    /**
     * Passes only the context string to getKeyNamex and returns the string received.
     */
    @Override
    public String getKeyName() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        // TIME runs from here to the log call in finally. A call started at 2000 whose result
        // arrives at 2005 and is logged at 2006 prints TIME:[6].
        long begin_124 = System.currentTimeMillis();
        try {
            return tcMST.getKeyNamex(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getKeyName",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_124)});
            }
        }
    }

    /**
     * Passes only the context string to isDeletingx and returns the boolean unchanged.
     */
    @Override
    public boolean isDeleting() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_125 = System.currentTimeMillis();
        try {
            return tcMST.isDeletingx(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                // The recorded stack is taken inside isDeleting itself, so frame 0 names
                // isDeleting in tcMSTDelegate and frame 1 is whoever called it.
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"isDeleting",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_125)});
            }
        }
    }

    /**
     * Passes only the context string to okayToInsertx and returns the boolean it gets back.
     */
    @Override
    public boolean okayToInsert() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_126 = System.currentTimeMillis();
        try {
            // A remote RuntimeException cause reaches the caller directly, so catch blocks written
            // for that exception type work without unwrapping EJBException.
            return tcMST.okayToInsertx(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"okayToInsert",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_126)});
            }
        }
    }

    /**
     * Passes only the context string to okayToDeletex and returns the boolean it gets back.
     */
    @Override
    public boolean okayToDelete() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_127 = System.currentTimeMillis();
        try {
            return tcMST.okayToDeletex(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            // The finally block works only on its own locals and reads begin, so the logging
            // cannot change oimReq or the result being returned.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"okayToDelete",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_127)});
            }
        }
    }

    /**
     * Passes only the context string to getSqlOperationx and returns the int code unchanged; no
     * translation of the code happens here.
     */
    @Override
    public int getSqlOperation() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_128 = System.currentTimeMillis();
        try {
            return tcMST.getSqlOperationx(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                // The bound i < stack.length keeps the scan inside the array, so even an empty
                // stack ends the loop without an index error.
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getSqlOperation",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_128)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getCurrentByteArrayx and returns the array
     * reference received, which may be null.
     */
    @Override
    public byte[] getCurrentByteArray(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_129 = System.currentTimeMillis();
        try {
            // The array is passed straight back; this delegate keeps no reference to it after
            // returning.
            return tcMST.getCurrentByteArrayx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getCurrentByteArray",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_129)});
            }
        }
    }

    /**
     * Forwards columnName, the byte array and the context string to setByteArrayx.
     */
    @Override
    public void setByteArray(java.lang.String columnName, 
                             byte[] value) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_130 = System.currentTimeMillis();
        try {
            // The array is handed on without inspection; a null or zero-length array goes to the
            // remote method as given.
            tcMST.setByteArrayx(columnName,value,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setByteArray",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_130)});
            }
        }

    }

    /**
     * Forwards columnName and the context string to getCurrentDoublex and returns the double
     * unchanged.
     */
    @Override
    public double getCurrentDouble(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_131 = System.currentTimeMillis();
        try {
            return tcMST.getCurrentDoublex(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            // The logger name is fixed, so all these timing entries share one logger and one level
            // setting.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getCurrentDouble",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_131)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getCurrentLongx and returns the long
     * unchanged.
     */
    @Override
    public long getCurrentLong(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        // Each call takes its own start time, so two calls in a row log separate times rather than
        // a running total.
        long begin_132 = System.currentTimeMillis();
        try {
            return tcMST.getCurrentLongx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getCurrentLong",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_132)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to hasColumnx and returns its boolean. Even this
     * check is a remote round trip, since the delegate holds no column list.
     */
    @Override
    public boolean hasColumn(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_133 = System.currentTimeMillis();
        try {
            return tcMST.hasColumnx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                // Any non-UI frames between the delegate and the UI code are passed over in order
                // until the first frame with .ui. in its class name.
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"hasColumn",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_133)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to isCurrentlyNullx and returns its boolean.
     */
    @Override
    public boolean isCurrentlyNull(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_134 = System.currentTimeMillis();
        try {
            // A remote failure is not turned into a false result here; it surfaces as an
            // exception.
            return tcMST.isCurrentlyNullx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"isCurrentlyNull",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_134)});
            }
        }
    }

    /**
     * Forwards the tcDataSetData object and the context string to loadDataSetDatax; the object is
     * passed on without inspection.
     */
    @Override
    public void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData data) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_135 = System.currentTimeMillis();
        try {
            // Nothing from the data is kept locally, so a later extractDataSetData has to ask the
            // remote bean again.
            tcMST.loadDataSetDatax(data,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"loadDataSetData",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_135)});
            }
        }

    }

    /**
     * Passes only the context string to extractDataSetDatax and returns the tcDataSetData it
     * receives.
     */
    @Override
    public com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_136 = System.currentTimeMillis();
        try {
            return tcMST.extractDataSetDatax(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            // The finally work runs after the result is produced but before the caller receives
            // it, so with FINE on the caller also waits for the stack scan.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"extractDataSetData",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_136)});
            }
        }
    }

    /**
     * Forwards sourceSystem and the context string to setSourceSystemx.
     */
    @Override
    public void setSourceSystem(java.lang.String sourceSystem) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_137 = System.currentTimeMillis();
        try {
            // A null sourceSystem is sent on as is; there is no check before the remote call.
            tcMST.setSourceSystemx(sourceSystem,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setSourceSystem",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_137)});
            }
        }

    }

    /**
     * Passes only the context string to getSourceSystemx and returns the string received. Nothing
     * is cached, so a value set through setSourceSystem is read back from the remote bean.
     */
    @Override
    public java.lang.String getSourceSystem() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_138 = System.currentTimeMillis();
        try {
            return tcMST.getSourceSystemx(oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getSourceSystem",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_138)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getCurrentBooleanx and returns the boolean
     * unchanged.
     */
    @Override
    public boolean getCurrentBoolean(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_139 = System.currentTimeMillis();
        try {
            return tcMST.getCurrentBooleanx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                // For a call with no UI frame taking 3 ms, the entry reads
                // API:[getCurrentBoolean,tcMST]  UI:[NON-UI Class,NON-UI Method]  TIME:[3].
                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getCurrentBoolean",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_139)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getCurrentBytex and returns the byte
     * unchanged.
     */
    @Override
    public byte getCurrentByte(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_140 = System.currentTimeMillis();
        try {
            // A primitive byte result cannot be null, so the only other outcome for the caller is
            // an exception.
            return tcMST.getCurrentBytex(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getCurrentByte",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_140)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getCurrentFloatx and returns the float
     * unchanged.
     */
    @Override
    public float getCurrentFloat(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_141 = System.currentTimeMillis();
        try {
            return tcMST.getCurrentFloatx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                // The scan's cost grows with stack depth, but that matters only when FINE is on,
                // because the capture sits inside the isLoggable guard.
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getCurrentFloat",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_141)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getCurrentShortx and returns the short
     * unchanged.
     */
    @Override
    public short getCurrentShort(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_142 = System.currentTimeMillis();
        try {
            // The short comes straight from the remote result, with no widening or range check in
            // this delegate.
            return tcMST.getCurrentShortx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getCurrentShort",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_142)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getCurrentSqlTextx and returns the string
     * received.
     */
    @Override
    public String getCurrentSqlText(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_143 = System.currentTimeMillis();
        try {
            // As with getSqlText, the string is returned untouched; this delegate never builds or
            // edits SQL text itself.
            return tcMST.getCurrentSqlTextx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getCurrentSqlText",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_143)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getCurrentTimex and returns the Time reference
     * received.
     */
    @Override
    public java.sql.Time getCurrentTime(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_144 = System.currentTimeMillis();
        try {
            // The Time reference goes back to the caller as received, null included.
            return tcMST.getCurrentTimex(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getCurrentTime",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_144)});
            }
        }
    }

    /**
     * Forwards columnName and the context string to getCurrentTimestampx and returns the Timestamp
     * reference received.
     */
    @Override
    public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        // Elapsed time is the difference of two millisecond readings; for readings of 5000 at the
        // start and 5250 at the log call, the entry shows TIME:[250].
        long begin_145 = System.currentTimeMillis();
        try {
            return tcMST.getCurrentTimestampx(columnName,oimReq);
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"getCurrentTimestamp",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_145)});
            }
        }
    }

    /**
     * Forwards the keyNames array and the context string to setKeyNamesx. This is the array form;
     * setKeyName takes a single name.
     */
    @Override
    public void setKeyNames(String[] keyNames) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_146 = System.currentTimeMillis();
        try {
            // An empty array or null is forwarded unchanged; the delegate adds no rule about how
            // many names are allowed.
            tcMST.setKeyNamesx(keyNames,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"setKeyNames",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_146)});
            }
        }

    }

    /**
     * Forwards the keys array, rowVersion and the context string to LinkDataObj_initializex. It
     * has the same argument shape as initialize, but with an array of keys in place of one key.
     */
    @Override
    public void LinkDataObj_initialize(java.lang.String[] keys, 
                                       byte[] rowVersion) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimReq = null;
        try {
            oimReq = ContextManager.wrapContext();
        } catch (Exception e) { e.printStackTrace();}
        long begin_147 = System.currentTimeMillis();
        try {
            tcMST.LinkDataObj_initializex(keys,rowVersion,oimReq);
            return;
        } catch (EJBException e) { if (e.getCause() instanceof RuntimeException) { throw (RuntimeException)e.getCause(); } else { throw e; } } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(java.util.logging.Level.FINE)) {
                StackTraceElement[] stack = (new Exception()).getStackTrace();
                StackTraceElement stack_elm = null;
                for (int i = 0; i < stack.length && stack_elm == null; i++) {
                    if (stack[i].getClassName().contains(".ui."))
                        stack_elm = stack[i];
                }

                // The label logged is the exact method name LinkDataObj_initialize, underscore
                // included, so log filters must match it as written.
                logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object [] {"LinkDataObj_initialize",
                                      "tcMST",
                                      stack_elm != null ? stack_elm.getClassName() : "NON-UI Class",
                                      stack_elm != null ? stack_elm.getMethodName() : "NON-UI Method",
                                      new Long(System.currentTimeMillis() - begin_147)});
            }
        }

    }

    /**
     * Injects the remote bean directly, the path used with the no-argument constructor. There is
     * no null check: passing null puts the delegate back in the state where every forwarded call
     * throws NullPointerException. A later deserialization replaces whatever was set here with the
     * Spring bean.
     */
    public void settcMST(tcMSTExtended tcMST) {
        this.tcMST = tcMST;
    }

    /**
     * Runs during Java deserialization in place of the default restore. The bean reference is
     * replaced whatever it was before serialization, so a delegate built through the JNDI
     * constructor comes back bound to the Spring-provided bean instead.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The default field data is read first, before anything else touches the stream, as the
        // serialization protocol expects of a custom readObject.
        in.defaultReadObject();
        // transient field is not de-serialized. Locate proxy from Spring and set it.
        tcMST = SpringBeanFactory.getBean("tcMSTEJB",tcMSTExtended.class);
    }

}
