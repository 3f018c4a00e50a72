/*
 * Forwards each call on the tcACT interface to the matching x-suffixed method of a remote
 * tcACTExtended bean, adding the caller's client context as a final String argument that
 * ContextManager.wrapContext produces. The bean reference lives in one transient field. The
 * JndiTemplate constructor fills it by JNDI lookup, settcACT sets it directly, and readObject
 * fetches it again from the Spring bean factory after deserialization; the no-argument constructor
 * leaves it null, so one of those three must run before any forwarding call. Every forwarding
 * method runs the same steps in the same order: make sure a client context exists, wrap it, start
 * a clock, call the bean, rethrow a RuntimeException cause in place of its EJBException wrapper,
 * and finally, only when FINE is enabled, record the elapsed milliseconds against the nearest
 * caller frame whose class name contains ".ui.". Arguments and results pass between caller and
 * bean without any conversion here.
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
 * Forwards each call to the tcACT bean together with the wrapped client context,
 * and logs the call time and the first UI caller at FINE level.
 */
public class tcACTDelegate implements tcACT, Serializable {

    /**
	 * @param tcACT the tcACT to set
	 */
	public void settcACT(tcACTExtended tcACT) {
		// Replaces the one reference that every forwarding method reads. Nothing here checks the
		// argument, so a null passed in stays until the next set or deserialization. Because the
		// field is transient, a reference set this way is not carried through serialization.
		this.tcACT = tcACT;
	}

	/**
	 * Shared by all forwarding methods of this instance and never reassigned by them. Being
	 * transient, default serialization skips it, which is why readObject has to look the bean up
	 * again. Nothing in this class synchronizes access to it, so concurrent calls on one delegate
	 * all reach the same bean.
	 */
	private transient tcACTExtended tcACT;
    
    /**
     * Leaves tcACT null, so settcACT or deserialization has to supply the bean before any
     * forwarding call. Otherwise the call on the field throws NullPointerException, and the
     * finally block of that method still runs its logging.
     */
    public tcACTDelegate() throws NoSuchServiceException {
    }

    /**
     * Looks the bean up through the given JndiTemplate, under one of two names chosen by platform,
     * so the delegate is ready for calls as soon as this returns.
     */
    public tcACTDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
    	try {
			// When OIMPlatformFactory reports WebSphere, the looked-up object goes through
			// PortableRemoteObject.narrow, the RMI-IIOP way to convert a remote reference, instead
			// of relying on a plain cast. Other platforms use Spring's typed lookup below.
			if (OIMPlatformFactory.isWebSphere()){
				// The name on this branch is the remote interface's fully qualified class name,
				// with nothing added.
				Object obj = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcACTRemote");
				// narrow throws ClassCastException when the object can't be converted to
				// tcACTExtended. That exception is not caught here, so it leaves the constructor
				// as it is, unlike naming failures.
				tcACT = (tcACTExtended) PortableRemoteObject.narrow(obj,tcACTExtended.class);
			} else {
				// Spring's typed lookup takes a name that carries the interface name after a '#'
				// and returns the result typed as tcACTExtended. Spring reports a type mismatch as
				// a NamingException subclass, so that case also lands in the catch below.
				tcACT = jndiTemplate.lookup("ejb.stateful.tcACT#com.selmedor.xl.ejb.interfaces.tcACTRemote", tcACTExtended.class);
			}
		} catch (NamingException e) {
			// Any NamingException from either branch, such as an unbound name, is rethrown as
			// NoSuchServiceException with the original as its cause, so callers handle one checked
			// type.
			throw new NoSuchServiceException(e);
		}
	}
    
	/**
	 * Reads a boolean column through the bean's getBooleanx, passing the wrapped context. The
	 * steps below are the template for every other forwarding method in this class; they differ
	 * only in the bean method called and the label logged.
	 */
	public boolean getBoolean(String columnName) {
		 // When ContextManager reports no current context, setClientContext creates one so that
		 // wrapContext below has something to serialize; an existing context is left as it is.
		 // setClientContext sits outside any try, so if it throws, the method fails before any
		 // timing or logging.
		 if (ContextManager.getContext() == null) {
	        	ClientContextSetter.setClientContext();
	        }
	        // Declared outside the try so the bean call can use it. It stays null if wrapping
	        // fails.
	        String ctx = null;
	        try{
	        	// The bean receives the context only as this String, always appended as the last
	        	// argument of its x method. It is rebuilt on every call, so a context change
	        	// between two calls is picked up by the second.
	        	ctx = ContextManager.wrapContext();
	        } catch(Exception e){
	        	// A wrap failure of any Exception type, checked or runtime, is printed to standard
	        	// error and not rethrown. The bean call still runs, with ctx null.
	        	e.printStackTrace();
	        }
	        // Taken after wrapping, so TIME leaves out context setup. It does include the bean
	        // call and the exception handling, and also the stack capture and scan in the finally
	        // block, because the subtraction is evaluated last when the log arguments are built.
	        long time = System.currentTimeMillis();
	        try {
	                // The return value is computed first; the finally block runs next, and only
	                // then does the caller get the value. The finally block neither returns nor
	                // assigns, so it can't change the result.
	                return tcACT.getBooleanx(columnName, ctx);
	        } catch (EJBException e) {
	                // When the EJBException's cause is a RuntimeException, that cause is thrown in
	                // its place. For example, an IllegalArgumentException raised in the bean and
	                // wrapped this way reaches the caller as IllegalArgumentException, carrying
	                // its own stack trace rather than the wrapper's.
	                if (e.getCause() instanceof RuntimeException) {
	                        throw (RuntimeException) e.getCause();
	                }
	                // With a null cause or a checked one, the instanceof test is false and the
	                // EJBException itself propagates. An exception that is not an EJBException
	                // never enters this catch and passes through untouched.
	                throw e;
	        } finally {
	                // Fetched on every call. Logger.getLogger returns the same registered logger
	                // for the same name, so this is a lookup, not a new logger each time.
	                Logger logger = Logger.getLogger("oracle.iam.clientperf");
	                // When FINE is off, nothing below runs, so the stack capture costs time only
	                // while performance logging is enabled. The block runs whether the bean call
	                // returned or threw.
	                if (logger.isLoggable(Level.FINE)) {
	                        // Created only to read the current stack; it is never thrown.
	                        Exception ex = new Exception();
	                        // Element 0 is this delegate method itself, element 1 its caller, and
	                        // so on outward. The trace starts in the finally block, so frames from
	                        // inside the bean call are already gone.
	                        StackTraceElement[] stelems = ex.getStackTrace();
	                        int count = 0;
	                        StackTraceElement uistel = null;
	                        // Stops at the first match or after the last frame. uistel stays null
	                        // when no frame matches, and also when the array is empty, which a JVM
	                        // is allowed to return.
	                        while (count < stelems.length && uistel == null) {
	                                // A substring test on the fully qualified class name:
	                                // a.b.ui.EditForm and its inner class a.b.ui.EditForm$1 match,
	                                // while a.b.uikit.Form and a class named a.b.ui, with no
	                                // trailing dot, do not. The delegate's own frame at index 0
	                                // never matches, because its package has no .ui. segment.
	                                if (stelems[count].getClassName().contains(".ui.")) {
	                                        uistel = stelems[count];
	                                }
	                                count++;
	                        }
	                        // Example: a start of 1000 and an end of 1042, with nearest match
	                        // a.b.ui.EditForm.onOk, give "[PerfDebug]  API:[getBoolean,tcACT]
	                        // UI:[a.b.ui.EditForm,onOk]  TIME:[42]". With no match, the UI pair
	                        // reads NON-UI Class, NON-UI Method. A formatter that applies
	                        // MessageFormat to the parameters may group large values, so 1500 can
	                        // appear as 1,500.
	                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getBoolean","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
	                }
	        }
	}

	/**
	 * Returns the byte that getBytex gives for columnName, inside the same context, timing and
	 * logging steps as getBoolean; only the bean method and the label getByte differ.
	 */
	public byte getByte(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	// If this print happens, ctx is still null when getBytex runs a few lines down; the
        	// column name is passed either way.
        	e.printStackTrace();
        }
        long time = System.currentTimeMillis();
        try {
                return tcACT.getBytex(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getByte","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Forwards columnName to getShortx and returns the short it gives. columnName is not checked
	 * here, so a null or unknown name is handled however the bean handles it.
	 */
	public short getShort(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        long time = System.currentTimeMillis();
        try {
                return tcACT.getShortx(columnName, ctx);
        } catch (EJBException e) {
                // If a NullPointerException thrown inside the bean arrives wrapped in an
                // EJBException, the caller of getShort sees the NullPointerException, not the
                // wrapper.
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getShort","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the int that getIntx gives for columnName.
	 */
	public int getInt(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        // Example: if wrapContext took 5 ms and getIntx took 30 ms, TIME shows about 30 plus the
        // stack scan, not 35, because the clock starts only here.
        long time = System.currentTimeMillis();
        try {
                return tcACT.getIntx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getInt","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Forwards to getLongx. The long comes back as received, and the logging in the finally block
	 * is done before the caller receives it.
	 */
	public long getLong(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        long time = System.currentTimeMillis();
        try {
                return tcACT.getLongx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                // Reached even when getLongx threw. After logging, the exception chosen by the
                // catch, or one that bypassed it, continues to the caller.
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getLong","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the float that getFloatx gives for columnName.
	 */
	public float getFloat(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getFloatx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        // Filling a stack trace is comparatively costly, which is why it sits
                        // behind the FINE check. With logging off, this method adds only the
                        // context steps and one clock read around the remote call.
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getFloat","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the double that getDoublex gives for columnName; nothing here rounds or inspects it.
	 */
	public double getDouble(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getDoublex(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        // Example: for frames [tcACTDelegate.getDouble, a.b.svc.Loader.load,
                        // a.b.ui.Grid.refresh], counts 0 and 1 miss and count 2 matches. The log
                        // shows a.b.ui.Grid,refresh even though Loader is the direct caller.
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getDouble","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Asks the bean to save through savex, passing only the wrapped context, and returns the
	 * boolean that savex reports; what true or false means is up to the bean.
	 */
	public boolean save() {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.savex(ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                // With a checked cause inside the EJBException, or none at all, the wrapper is
                // what the caller of save sees.
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"save","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Passes columnName and value to setBooleanx. No result comes back, so success shows only as
	 * the absence of an exception.
	 */
	public void setBoolean(String columnName, boolean value) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // Arguments travel in the order column, value, context, the shape every setter in
                // this class uses.
                tcACT.setBooleanx(columnName, value, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setBoolean","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Sends a byte value for columnName through setBytex.
	 */
	public void setByte(String columnName, byte value) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        // Start instant for the setByte entry; even a void call gets a TIME entry when FINE is on.
        long time = System.currentTimeMillis();
        try {
                tcACT.setBytex(columnName, value, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setByte","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Sends a double value for columnName through setDoublex.
	 */
	public void setDouble(String columnName, double value) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                tcACT.setDoublex(columnName, value, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                // If setDoublex throws, the catch first picks which exception to throw, this block
                // then logs, and after that the chosen exception leaves the method.
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setDouble","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Sends a float value for columnName through setFloatx.
	 */
	public void setFloat(String columnName, float value) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                tcACT.setFloatx(columnName, value, ctx);
        } catch (EJBException e) {
                // An EJBException whose cause is checked is rethrown unchanged. Callers of
                // setFloat may therefore see either an unwrapped runtime type or EJBException
                // itself.
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setFloat","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Sends an int value for columnName through setIntx.
	 */
	public void setInt(String columnName, int value) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                tcACT.setIntx(columnName, value, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        // This Exception is built after setIntx has returned or thrown, so its
                        // trace begins at setInt and holds only this method and its callers.
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setInt","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Sends a long value for columnName through setLongx.
	 */
	public void setLong(String columnName, long value) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                tcACT.setLongx(columnName, value, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        // Example: with a caller in a.b.ui.Wizard.next and 8 ms elapsed, this
                        // records API:[setLong,tcACT] UI:[a.b.ui.Wizard,next] TIME:[8].
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setLong","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Sends a short value for columnName through setShortx.
	 */
	public void setShort(String columnName, short value) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	// The catch is on Exception, so checked and runtime failures from wrapContext are both
        	// absorbed here. An Error is not, and would leave the method before the bean call.
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                tcACT.setShortx(columnName, value, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setShort","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Calls deletex with the context alone and returns its boolean. Like save, it takes no column
	 * argument.
	 */
	public boolean delete() {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // The meaning of the returned flag is decided by deletex; this method adds no
                // check of its own.
                return tcACT.deletex(ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"delete","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Passes key and the rowVersion byte array to initializex, followed by the context. Neither
	 * argument is checked here, and a null for either is forwarded as null.
	 */
	public void initialize(String key, byte[] rowVersion) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                tcACT.initializex(key, rowVersion, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                // Logged under the label initialize, so its timing can be told apart from the
                // getter and setter calls made later on the same delegate.
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"initialize","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Sends a java.sql.Timestamp for columnName through setTimestampx; a null value is forwarded
	 * as null.
	 */
	public void setTimestamp(String columnName, Timestamp value) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // The Timestamp reference goes to the bean exactly as the caller passed it.
                tcACT.setTimestampx(columnName, value, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setTimestamp","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the String that getStringx gives for columnName; a null result reaches the caller as
	 * null.
	 */
	public String getString(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getStringx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                // FINE is a threshold: a logger set to FINER or FINEST also enters this block,
                // while one set to CONFIG or higher skips it.
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getString","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the value from getDatex typed as java.sql.Date, per the import, not java.util.Date.
	 */
	public Date getDate(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getDatex(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                // Every method in this class logs under the same fixed logger name, so one level
                // setting turns timing on or off for all of them together.
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getDate","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the java.sql.Time that getTimex gives for columnName.
	 */
	public Time getTime(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        // The local named time holds the start instant in milliseconds and has nothing to do with
        // the java.sql.Time value being fetched.
        long time = System.currentTimeMillis();
        try {
                return tcACT.getTimex(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getTime","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Sends a java.sql.Time for columnName through setTimex.
	 */
	public void setTime(String columnName, Time value) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        // Here the start instant is kept in timex, and the log line below subtracts that same
        // variable; only the name differs from the other methods.
        long timex = System.currentTimeMillis();
        try {
                tcACT.setTimex(columnName, value, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setTime","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - timex)});
                }
        }
	}

	/**
	 * Returns the java.sql.Timestamp that getTimestampx gives for columnName.
	 */
	public Timestamp getTimestamp(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getTimestampx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        // Each pass looks at one frame. With a 40-frame stack and no UI frame, the
                        // loop runs 40 times and ends with count equal to stelems.length and
                        // uistel null.
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getTimestamp","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Sends a java.sql.Date for columnName through setDatex.
	 */
	public void setDate(String columnName, Date value) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // The parameter is the SQL subclass, so a plain java.util.Date has to be converted
                // by the caller before it can be passed.
                tcACT.setDatex(columnName, value, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setDate","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the tcError array that getErrorsx gives, using only the context. The array is
	 * returned as received, whether null, empty or filled.
	 */
	public tcError[] getErrors() {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getErrorsx(ctx);
        } catch (EJBException e) {
                // EJBException is itself a RuntimeException. If its cause is another EJBException,
                // that inner wrapper is what gets thrown, since only one level is unwrapped.
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getErrors","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Sends a String for columnName through setStringx; null and empty strings are forwarded as
	 * given.
	 */
	public void setString(String columnName, String value) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                tcACT.setStringx(columnName, value, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                // The logger lookup sits in finally, so even a setString that fails produces a
                // timing line when FINE is on.
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setString","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the byte array that getByteArrayx gives for columnName; the caller gets the same
	 * reference this method received.
	 */
	public byte[] getByteArray(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getByteArrayx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        // The five parameters line up with placeholders {0} to {4} by position.
                        // Reordering the array without changing the pattern would put values in
                        // the wrong slots.
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getByteArray","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Passes columnName and the isNull flag to setNullx. isNull below is a separate remote call,
	 * not a reader of this flag on the client side.
	 */
	public void setNull(String columnName, boolean isNull) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                 // Nothing here links the flag to the column's value; what setNullx does with true
                 // versus false is up to the bean.
                 tcACT.setNullx(columnName, isNull, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setNull","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Asks isNullx whether columnName is null and returns its boolean.
	 */
	public boolean isNull(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // Each query is one remote round trip: checking several columns costs one call,
                // one context wrap and, with FINE on, one log line per column.
                return tcACT.isNullx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"isNull","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the int type code that getDataTypex reports for columnName; what each code means is
	 * defined by the bean.
	 */
	public int getDataType(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getDataTypex(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                // The log record carries the label getDataType and the constant tcACT, so entries
                // from this class can be filtered by the second field.
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getDataType","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the java.sql.Date that getCurrentDatex gives. The getCurrent methods are a second
	 * family beside the plain getters, and each one is its own bean method.
	 */
	public Date getCurrentDate(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getCurrentDatex(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                // A call that finishes within the clock's granularity can log TIME:[0], since both
                // readings are whole milliseconds.
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentDate","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the String that getSqlTextx gives for columnName.
	 */
	public String getSqlText(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // columnName goes through as given; any lookup by name happens inside the bean.
                return tcACT.getSqlTextx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getSqlText","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the tcError array from getRejectionsx. It is a separate bean call from getErrors and
	 * logs under its own label.
	 */
	public tcError[] getRejections() {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getRejectionsx(ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        // With no UI frame found, the two ternaries fall back together, because
                        // both test the same uistel; the line then shows UI:[NON-UI Class,NON-UI
                        // Method].
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getRejections","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Method to Set the Table Name
	 * @param tableName
	 */
	public void setTableName(String tableName) {
		// Forwards tableName to setTableNamex; this is the only setter that takes a name and no
		// value.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // tableName is passed first and the context last, the same ordering as the column
                // setters.
                tcACT.setTableNamex(tableName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setTableName","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Method to Get the Table Name of ACT
	 * @return String
	 */
	public String getTableName() {
		// Returns the String from getTableNamex. Nothing is cached here, so every call is a new
		// remote round trip.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // A null result is returned as null; no default name is supplied.
                return tcACT.getTableNamex(ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getTableName","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Method to indicate if it is OK for update
	 * @return boolean
	 */
	public boolean okayToUpdate() {
		// Returns the boolean from okayToUpdatex, with the context as the only argument.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.okayToUpdatex(ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"okayToUpdate","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Method to indicate if ACT has Error
	 * @return boolean
	 */
	public boolean hasError() {
		// Returns the boolean from hasErrorx. It is a separate remote call from getErrors, which
		// fetches the error array itself.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.hasErrorx(ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"hasError","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the String from getCurrentStringx for columnName. It is separate from getString,
	 * which calls getStringx.
	 */
	public String getCurrentString(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // The value goes back without trimming or null replacement.
                return tcACT.getCurrentStringx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentString","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the int from getCurrentIntx for columnName.
	 */
	public int getCurrentInt(String columnName) {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getCurrentIntx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                // The stack is captured from inside getCurrentInt, so the scan starts at this
                // frame; the first frame that can match is the caller.
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentInt","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the boolean from isInsertingx, with the context as the only argument.
	 */
	public boolean isInserting() {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.isInsertingx(ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"isInserting","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the boolean from isUpdatingx, with the context as the only argument.
	 */
	public boolean isUpdating() {
		 if (ContextManager.getContext() == null) {
	        	ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try{
	        	ctx = ContextManager.wrapContext();
	        } catch(Exception e){
	        	e.printStackTrace();
	        }
	        
	        long time = System.currentTimeMillis();
	        try {
	                // A runtime failure in isUpdatingx that arrives as an EJBException cause
	                // reaches the caller in its original type.
	                return tcACT.isUpdatingx(ctx);
	        } catch (EJBException e) {
	                if (e.getCause() instanceof RuntimeException) {
	                        throw (RuntimeException) e.getCause();
	                }
	                throw e;
	        } finally {
	                Logger logger = Logger.getLogger("oracle.iam.clientperf");
	                if (logger.isLoggable(Level.FINE)) {
	                        Exception ex = new Exception();
	                        StackTraceElement[] stelems = ex.getStackTrace();
	                        int count = 0;
	                        StackTraceElement uistel = null;
	                        while (count < stelems.length && uistel == null) {
	                                if (stelems[count].getClassName().contains(".ui.")) {
	                                        uistel = stelems[count];
	                                }
	                                count++;
	                        }
	                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"isUpdating","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
	                }
	        }
	}

	/**
	 * Method to Set the Key Column Name
	 * @param keyName
	 */
	public void setKeyName(String keyName) {
		// Forwards keyName to setKeyNamex, followed by the context.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                tcACT.setKeyNamex(keyName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setKeyName","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Method to Get the Key Column Name of ACT
	 * @return String
	 */
	public String getKeyName() {
		// Returns the String from getKeyNamex; every call is a remote round trip.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getKeyNamex(ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getKeyName","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the boolean from isDeletingx, with the context as the only argument.
	 */
	public boolean isDeleting() {
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // If ctx is null because wrapping failed, it is still passed here; whatever
                // follows from that is decided by the bean.
                return tcACT.isDeletingx(ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"isDeleting","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Indicate need for Insertion on the database
	 * @return boolean
	 */
	public boolean okayToInsert() {
		// Returns the boolean from okayToInsertx, with the context as the only argument.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.okayToInsertx(ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"okayToInsert","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Indicate need for deletion on the database
	 * @return boolean
	 */
	public boolean okayToDelete() {
		// Returns the boolean from okayToDeletex, with the context as the only argument.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // As with the other boolean queries, only a returned value or a thrown exception
                // comes back; there is no error code to inspect.
                return tcACT.okayToDeletex(ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"okayToDelete","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * This method returns the sql operation of the action points.
	 *
	 * @return an int reflecting the action points operation.
	 */
	public int getSqlOperation() {
		// Returns the int from getSqlOperationx; what each value means is defined by the bean.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // The int is returned as received, and the finally block logs under
                // getSqlOperation before the caller sees it.
                return tcACT.getSqlOperationx(ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getSqlOperation","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * This method returns the current byte array at a specified column in the
	 * action points record.
	 *
	 * @param columnName
	 * @return byte[]
	 */
	public byte[] getCurrentByteArray(String columnName) {
		// Returns the byte array from getCurrentByteArrayx for columnName. It is separate from
		// getByteArray, which calls getByteArrayx.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getCurrentByteArrayx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                // An Error thrown by the bean skips the EJBException catch, but this block still
                // runs before the Error propagates.
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentByteArray","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * This method sets a byte array at a specified position in the action
	 * points.
	 *
	 * @param columnName
	 * @param value
	 */
	public void setByteArray(String columnName, byte[] value) {
		// Sends a byte array for columnName through setByteArrayx. The reference the caller passed
		// is what goes in, including null.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // Arguments keep the column, value, context order used by the other setters.
                tcACT.setByteArrayx(columnName, value, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setByteArray","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * This method returns the current double value at a specified column in
	 * the action points record.
	 *
	 * @param columnName
	 * @return double
	 */
	public double getCurrentDouble(String columnName) {
		// Returns the double from getCurrentDoublex for columnName.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getCurrentDoublex(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                // Skipping this block means no Exception object, no stack array and no boxed Long
                // are created for this call.
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentDouble","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * This method returns the current long value at a specified column in the
	 * action points record.
	 *
	 * @param columnName
	 * @return long
	 */
	public long getCurrentLong(String columnName) {
		// Returns the long from getCurrentLongx for columnName.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getCurrentLongx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        // The elapsed value is boxed into a Long so it can sit in the Object array
                        // as {4}.
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentLong","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * This method indicates if the action points table has a specified column.
	 *
	 * @param columnName
	 * @return boolean to reflect the result.
	 */
	public boolean hasColumn(String columnName) {
		// Asks hasColumnx whether columnName exists and returns its boolean; a null name is
		// forwarded as null.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // Each check is a remote call, so probing many columns means one call per name.
                return tcACT.hasColumnx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"hasColumn","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * This method indicates if the current value is null at a specified column
	 * name of the action points record.
	 *
	 * @param columnName
	 * @return boolean
	 */
	public boolean isCurrentlyNull(String columnName) {
		// Returns the boolean from isCurrentlyNullx for columnName. It is separate from isNull,
		// which calls isNullx.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // The boolean passes back as received; the finally block cannot alter it.
                return tcACT.isCurrentlyNullx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"isCurrentlyNull","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * This method reads the contents of a tcDataSetData data object into the
	 * act.
	 *
	 * @param data
	 */
	public void loadDataSetData(tcDataSetData data) {
		// Hands the tcDataSetData object to loadDataSetDatax together with the context; the object
		// itself is neither checked nor read here.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // If data is null, it is forwarded as null; any handling of that is inside the
                // bean.
                tcACT.loadDataSetDatax(data, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"loadDataSetData","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Utility method to assist in getting the act data into a tcDataSetData object.
	 *
	 * @return tcDataSetData object corresponding to the act data.
	 */
	public tcDataSetData extractDataSetData() {
		 // Returns the tcDataSetData that extractDataSetDatax produces from the context call; a
		 // null result reaches the caller as null.
		 if (ContextManager.getContext() == null) {
	        	ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try{
	        	ctx = ContextManager.wrapContext();
	        } catch(Exception e){
	        	e.printStackTrace();
	        }
	        
	        long time = System.currentTimeMillis();
	        try {
	                // Together with loadDataSetData this forms a pair of bean calls, each logged
	                // under its own label.
	                return tcACT.extractDataSetDatax(ctx);
	        } catch (EJBException e) {
	                if (e.getCause() instanceof RuntimeException) {
	                        throw (RuntimeException) e.getCause();
	                }
	                throw e;
	        } finally {
	                Logger logger = Logger.getLogger("oracle.iam.clientperf");
	                if (logger.isLoggable(Level.FINE)) {
	                        Exception ex = new Exception();
	                        StackTraceElement[] stelems = ex.getStackTrace();
	                        int count = 0;
	                        StackTraceElement uistel = null;
	                        while (count < stelems.length && uistel == null) {
	                                if (stelems[count].getClassName().contains(".ui.")) {
	                                        uistel = stelems[count];
	                                }
	                                count++;
	                        }
	                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"extractDataSetData","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
	                }
	        }
	}

	/**
	 * This method sets the source system.
	 *
	 * @param sourceSystem
	 */
	public void setSourceSystem(String sourceSystem) {
		 // Forwards sourceSystem to setSourceSystemx, followed by the context.
		 if (ContextManager.getContext() == null) {
	        	ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try{
	        	ctx = ContextManager.wrapContext();
	        } catch(Exception e){
	        	e.printStackTrace();
	        }
	        
	        long time = System.currentTimeMillis();
	        try {
	                // No value comes back; getSourceSystem below makes its own round trip to read
	                // the value.
	                tcACT.setSourceSystemx(sourceSystem, ctx);
	        } catch (EJBException e) {
	                if (e.getCause() instanceof RuntimeException) {
	                        throw (RuntimeException) e.getCause();
	                }
	                throw e;
	        } finally {
	                Logger logger = Logger.getLogger("oracle.iam.clientperf");
	                if (logger.isLoggable(Level.FINE)) {
	                        Exception ex = new Exception();
	                        StackTraceElement[] stelems = ex.getStackTrace();
	                        int count = 0;
	                        StackTraceElement uistel = null;
	                        while (count < stelems.length && uistel == null) {
	                                if (stelems[count].getClassName().contains(".ui.")) {
	                                        uistel = stelems[count];
	                                }
	                                count++;
	                        }
	                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setSourceSystem","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
	                }
	        }
	}

	/**
	 * This method returns the current source system.
	 *
	 * @return String containing the name of the source system.
	 */
	public String getSourceSystem() {
		// Returns the String from getSourceSystemx, with the context as the only argument.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getSourceSystemx(ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getSourceSystem","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Returns the boolean from getCurrentBooleanx for columnName. It is separate from getBoolean,
	 * which calls getBooleanx.
	 */
	public boolean getCurrentBoolean(String columnName) {
		 if (ContextManager.getContext() == null) {
	        	ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try{
	        	ctx = ContextManager.wrapContext();
	        } catch(Exception e){
	        	e.printStackTrace();
	        }
	        
	        long time = System.currentTimeMillis();
	        try {
	                // Here the column name and the context travel together as the two arguments of
	                // the bean method.
	                return tcACT.getCurrentBooleanx(columnName,ctx);
	        } catch (EJBException e) {
	                if (e.getCause() instanceof RuntimeException) {
	                        throw (RuntimeException) e.getCause();
	                }
	                throw e;
	        } finally {
	                Logger logger = Logger.getLogger("oracle.iam.clientperf");
	                if (logger.isLoggable(Level.FINE)) {
	                        Exception ex = new Exception();
	                        StackTraceElement[] stelems = ex.getStackTrace();
	                        int count = 0;
	                        StackTraceElement uistel = null;
	                        while (count < stelems.length && uistel == null) {
	                                if (stelems[count].getClassName().contains(".ui.")) {
	                                        uistel = stelems[count];
	                                }
	                                count++;
	                        }
	                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentBoolean","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
	                }
	        }
	}

	/**
	 * This method returns the current byte value at a specified column in the
	 * action points record.
	 *
	 * @param columnName
	 * @return byte
	 */
	public byte getCurrentByte(String columnName) {
		// Returns the byte from getCurrentBytex for columnName.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getCurrentBytex(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                // The check happens once per call, so changing the level at runtime takes effect
                // on the very next call.
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentByte","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * This method returns the current float value at a specified column in the
	 * action points record.
	 *
	 * @param columnName
	 * @return float
	 */
	public float getCurrentFloat(String columnName) {
		// Returns the float from getCurrentFloatx for columnName.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                // The float is returned as received, with no conversion or rounding here.
                return tcACT.getCurrentFloatx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentFloat","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * This method returns the current short value at a specified column in the
	 * action points record.
	 *
	 * @param columnName
	 * @return short
	 */
	public short getCurrentShort(String columnName) {
		 // Returns the short from getCurrentShortx for columnName.
		 if (ContextManager.getContext() == null) {
	        	ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try{
	        	ctx = ContextManager.wrapContext();
	        } catch(Exception e){
	        	e.printStackTrace();
	        }
	        
	        long time = System.currentTimeMillis();
	        try {
	                return tcACT.getCurrentShortx(columnName, ctx);
	        } catch (EJBException e) {
	                if (e.getCause() instanceof RuntimeException) {
	                        throw (RuntimeException) e.getCause();
	                }
	                throw e;
	        } finally {
	                Logger logger = Logger.getLogger("oracle.iam.clientperf");
	                if (logger.isLoggable(Level.FINE)) {
	                        Exception ex = new Exception();
	                        StackTraceElement[] stelems = ex.getStackTrace();
	                        int count = 0;
	                        StackTraceElement uistel = null;
	                        while (count < stelems.length && uistel == null) {
	                                if (stelems[count].getClassName().contains(".ui.")) {
	                                        uistel = stelems[count];
	                                }
	                                count++;
	                        }
	                        // The log label is getCurrentShort, not getShort, so the two families
	                        // show up apart in the log.
	                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentShort","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
	                }
	        }
	}

	/**
	 * This method returns the current sql text at a specified column in the
	 * action points record.
	 *
	 * @param columnName
	 * @return String
	 */
	public String getCurrentSqlText(String columnName) {
		 // Returns the String from getCurrentSqlTextx for columnName. It is separate from
		 // getSqlText, which calls getSqlTextx.
		 if (ContextManager.getContext() == null) {
	        	ClientContextSetter.setClientContext();
	        }
	        String ctx = null;
	        try{
	        	ctx = ContextManager.wrapContext();
	        } catch(Exception e){
	        	e.printStackTrace();
	        }
	        
	        long time = System.currentTimeMillis();
	        try {
	                // A null result is passed back as null.
	                return tcACT.getCurrentSqlTextx(columnName, ctx);
	        } catch (EJBException e) {
	                if (e.getCause() instanceof RuntimeException) {
	                        throw (RuntimeException) e.getCause();
	                }
	                throw e;
	        } finally {
	                Logger logger = Logger.getLogger("oracle.iam.clientperf");
	                if (logger.isLoggable(Level.FINE)) {
	                        Exception ex = new Exception();
	                        StackTraceElement[] stelems = ex.getStackTrace();
	                        int count = 0;
	                        StackTraceElement uistel = null;
	                        while (count < stelems.length && uistel == null) {
	                                if (stelems[count].getClassName().contains(".ui.")) {
	                                        uistel = stelems[count];
	                                }
	                                count++;
	                        }
	                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentSqlText","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
	                }
	        }
	}

	/**
	 * This method returns the current time value at a specified column in the
	 * action points record.
	 *
	 * @param columnName
	 * @return Time
	 */
	public Time getCurrentTime(String columnName) {
		// Returns the java.sql.Time from getCurrentTimex for columnName.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        // The local time is the start instant in milliseconds; it is unrelated to the Time value
        // this method returns.
        long time = System.currentTimeMillis();
        try {
                return tcACT.getCurrentTimex(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentTime","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * This method returns the current timestamp value at a specified column in
	 * the action points record.
	 *
	 * @param columnName
	 * @return Timestamp
	 */
	public Timestamp getCurrentTimestamp(String columnName) {
		// Returns the java.sql.Timestamp from getCurrentTimestampx for columnName.
		if (ContextManager.getContext() == null) {
        	ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try{
        	ctx = ContextManager.wrapContext();
        } catch(Exception e){
        	e.printStackTrace();
        }
        
        long time = System.currentTimeMillis();
        try {
                return tcACT.getCurrentTimestampx(columnName, ctx);
        } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                }
                throw e;
        } finally {
                // This is the last of the forwarding methods. It logs like the rest, with the
                // label getCurrentTimestamp and the shared logger name.
                Logger logger = Logger.getLogger("oracle.iam.clientperf");
                if (logger.isLoggable(Level.FINE)) {
                        Exception ex = new Exception();
                        StackTraceElement[] stelems = ex.getStackTrace();
                        int count = 0;
                        StackTraceElement uistel = null;
                        while (count < stelems.length && uistel == null) {
                                if (stelems[count].getClassName().contains(".ui.")) {
                                        uistel = stelems[count];
                                }
                                count++;
                        }
                        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getCurrentTimestamp","tcACT",uistel!=null?uistel.getClassName():"NON-UI Class",uistel!=null?uistel.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - time)});
                }
        }
	}

	/**
	 * Custom deserialization hook. The transient bean reference is never written, so this method
	 * must supply a fresh one, or every forwarding call on the copy would hit a null field.
	 */
	private void readObject(ObjectInputStream in)
	throws IOException,
	ClassNotFoundException {
		// Restores whatever default serialization wrote. tcACT is transient, so it is still null
		// after this step.
		in.defaultReadObject();
		// Fetches the bean registered in the Spring bean factory as tcACTEJB, typed as
		// tcACTExtended. The copy therefore uses that bean rather than whatever reference the
		// original held, whether it came from the JNDI constructor or from settcACT.
		tcACT = SpringBeanFactory.getBean("tcACTEJB",tcACTExtended.class);	
	}
}
