/*
 * Serializable client-side proxy that implements tcSEC by forwarding each call to a tcSECExtended
 * bean, adding a wrapped platform context string as the final argument. The bean comes from one of
 * three places: a JNDI lookup in the second constructor, injection through settcSEC, or the Spring
 * bean factory in readObject after deserialization, because the field that holds it is transient.
 * Every forwarding method runs the same steps in the same order: make sure a context exists, wrap
 * it, start a timer, call the bean, unwrap unchecked causes of EJBException, and in finally log
 * the elapsed time at FINE together with the innermost calling frame from a UI package. The bean
 * field is the only state the methods share.
 */
package com.selmedor.xl.ejb.interfaces;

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
 * Declared Serializable, but its only field is transient, so the stream carries no bean reference;
 * readObject supplies a new one from the bean factory, and a deserialized copy talks to whatever
 * bean the factory returns at that moment.
 */
public class tcSECDelegate implements tcSEC, Serializable {

	/**
	 * Target of every forwarding method, and none of them checks it for null. It must be set by
	 * the JNDI constructor, settcSEC or readObject before the first call; otherwise the call
	 * throws a NullPointerException inside the try, which the EJBException handler does not catch.
	 * It is transient and is left out of serialization.
	 */
	private transient tcSECExtended tcSEC;

	/**
	 * Leaves the bean unset, so a caller using this constructor must call settcSEC before any
	 * forwarding method. The declared NoSuchServiceException cannot arise from this body, which
	 * only calls the Object constructor.
	 */
	public tcSECDelegate() throws NoSuchServiceException {
		super();
	}

	/**
	 * Resolves the remote bean from JNDI while the object is being built, with the lookup style
	 * chosen by platform, so a failed lookup shows up here and not on the first forwarded call.
	 */
	public tcSECDelegate(final JndiTemplate jndiTemplate) throws NoSuchServiceException {
		super();
		// Only NamingException is converted below. A ClassCastException from narrow or from the
		// cast on the WebSphere path propagates as it is. On the other path a wrong type is
		// reported by Spring's typed lookup as a TypeMismatchNamingException, which is a
		// NamingException and so is converted as well.
		try{
			// On WebSphere the lookup yields an RMI-IIOP stub, which has to pass through
			// PortableRemoteObject.narrow before it is cast; a plain Java cast on such a stub is
			// not guaranteed to succeed.
			if(	OIMPlatformFactory.isWebSphere()) {
				// Looks up by the fully qualified remote interface name alone, with no bean-name
				// prefix.
				Object o = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcSECRemote");
				// narrow checks the stub against tcSECExtended and can return a different object
				// than it was given; the explicit cast is still needed because narrow is declared
				// to return Object.
				this.tcSEC = (tcSECExtended) PortableRemoteObject.narrow(o, tcSECExtended.class);
			} else {
				// The name is built only from constants: the bean name, a '#', and the remote
				// interface name, giving
				// ejb.stateful.tcSEC#com.selmedor.xl.ejb.interfaces.tcSECRemote. The two-argument
				// lookup also checks that the result is of type tcSECExtended.
				this.tcSEC = jndiTemplate.lookup("ejb.stateful.tcSEC"+"#"+"com.selmedor.xl.ejb.interfaces.tcSECRemote", tcSECExtended.class);
			}
		}catch (NamingException x) {
			// Rethrows the naming failure as the service exception this constructor declares,
			// passing the original exception to it.
			throw new NoSuchServiceException(x);
		}
	}

	/**
	 * Forwards to getBooleanx with columnName and the wrapped context. The setup, unwrapping and timing
	 * here are the pattern every method below repeats, and each logs its own name as the API
	 * label.
	 */
	@Override
	public boolean getBoolean(java.lang.String columnName) {

                // Runs before wrapContext, which takes no arguments and so can only work from what
                // ContextManager currently holds. When a context is already present it is used as
                // is, and setClientContext is not called.
                if (ContextManager.getContext()==null)
                {  
                   ClientContextSetter.setClientContext();
                }

		// Starts as null. If wrapping fails below, the bean call still goes ahead and receives
		// null as its context argument; the call is not aborted.
		String context = null;
		try {
			// The wrapped context is a String and is passed as the last argument of the bean call.
			// A new one is built on every call; nothing is cached in this object.
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Any failure while wrapping is only printed to standard error. Execution continues to
			// the bean call with context still null.
			e.printStackTrace();
		}

		// Read after the context setup, so the logged time covers the bean call and the exception
		// handling but not the context work above it.
		long beforeTime = System.currentTimeMillis();
		try{
				// The return value is computed before the finally block runs, so the logged time
				// includes the whole remote call. If the call throws, finally still runs and the
				// timing is still logged.
				return this.tcSEC.getBooleanx(columnName, context);
		} catch (EJBException x) {
			// Unwraps one level. For example, an EJBException whose cause is an
			// IllegalArgumentException reaches the caller as that IllegalArgumentException. One
			// whose cause is null, a checked exception or an Error fails the instanceof test and
			// is rethrown as the EJBException itself.
			if (x.getCause() instanceof RuntimeException) {
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            // Fetched on every call; Logger.getLogger returns the same named logger each time,
	            // so the level test below is the only thing that decides whether the costly work
	            // runs.
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            // The stack walk and the message building run only when FINE is enabled for this
	            // logger. When it is off, this block costs one logger lookup and one level check.
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                // A new Exception is created only to capture the current call stack and is
	                // never thrown. Because it is created inside finally, element 0 is this method
	                // even when the bean call failed, and later elements are its callers, one per
	                // index.
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                // Stops at the first frame whose class name contains '.ui.', which is the
	                // innermost UI caller. For example, a frame in p.ui.Form matches, while
	                // p.uix.Form does not, because '.ui.' needs a dot on both sides. This class's
	                // own package has no such segment, so element 0 never matches.
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Placeholders {0} to {4} take, in order: the API name, the fixed label tcSEC,
                    // the UI class, the UI method, and the elapsed milliseconds. For example, a
                    // call that started at 1000 ms and finished at 1045 ms logs TIME:[45]. When no
                    // UI frame is found, slots {2} and {3} read NON-UI Class and NON-UI Method.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getBoolean","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getBytex with columnName and the context. Failures are unwrapped as in getBoolean, and
	 * the time is logged as "getByte".
	 */
	@Override
	public byte getByte(java.lang.String columnName) {

                // Must come before wrapContext. If the order were swapped, the wrapped string
                // would be built while no context is present.
                if (ContextManager.getContext()==null)
                {  
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			// Called again here even though getBoolean may have just wrapped one; each call builds
			// its own string, so a context change between calls is seen by the next call.
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The byte comes back exactly as getBytex returned it. A primitive has no null
				// case, so any failure inside getBytex can only reach the caller as an exception.
				return this.tcSEC.getBytex(columnName, context);
		} catch (EJBException x) {
			// A RuntimeException cause replaces its EJBException wrapper. The caller gets the
			// cause with its own stack trace, and the wrapper's message is not carried along.
			if (x.getCause() instanceof RuntimeException) {
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // The label getByte is a literal and is not read from the stack, so renaming
                    // this method leaves the log label unchanged unless this string is edited too.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getByte","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getShortx with columnName and the context. The primitive result is returned unchanged,
	 * and the time is logged as "getShort".
	 */
	@Override
	public short getShort(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Reached only when getContext returns null; when a context exists, this method
                   // leaves it as it is.
                   ClientContextSetter.setClientContext();
                }

		// Reset to null on each call, so no wrapped context carries over from an earlier call on
		// this object.
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// Returns the short from getShortx directly, with no range check or conversion on
				// this side.
				return this.tcSEC.getShortx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Mirrors every other method here: only a RuntimeException cause is lifted out. A
				// checked cause remains wrapped so that this method, which declares no checked
				// exceptions, can still throw it.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                // The stack capture is the costliest step of the timing block, which is why it
	                // sits inside the FINE check and not before it.
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal getShort. Slot {1} is always tcSEC in every method
                    // of this class, so log filters can rely on it.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getShort","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getIntx with columnName and the context. Unchecked causes of an EJBException surface
	 * unwrapped, and the time is logged as "getInt".
	 */
	@Override
	public int getInt(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // A context created here is not removed when the method returns, since nothing
                   // in this method clears it afterwards.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			// If wrapContext throws a checked exception, the broad catch below still handles it,
			// because it catches Exception and not only RuntimeException.
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// columnName is forwarded as received, null included; any check on it is done by
				// getIntx, not here.
				return this.tcSEC.getIntx(columnName, context);
		} catch (EJBException x) {
			// An Error or checked cause fails this test, so the EJBException itself is rethrown
			// with its cause still attached.
			if (x.getCause() instanceof RuntimeException) {
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // TIME is the difference between two currentTimeMillis readings. It is
                    // wall-clock time in milliseconds and can be distorted if the system clock is
                    // adjusted during the call.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getInt","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getLongx with columnName and the context. The time is logged as "getLong" whether the
	 * call returns or throws.
	 */
	@Override
	public long getLong(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Same precondition as every method here: a context must exist before wrapping,
                   // so one is created only when missing.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failure is printed and otherwise ignored; getLongx then receives null as its
			// context argument.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The long is returned unchanged. A failure inside getLongx can only reach the
				// caller as an exception, never as a special value.
				return this.tcSEC.getLongx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Lifting the cause out means callers of getLong see the same unchecked type that
				// getLongx raised on the bean side, not a container wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                // The stack is captured here in finally, so it begins at getLong whether the
	                // call returned or threw.
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal getLong, with the elapsed time computed at this
                    // moment, after the catch block has already run.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getLong","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getFloatx with columnName and the context. The result is returned unchanged, and the
	 * time is logged as "getFloat".
	 */
	@Override
	public float getFloat(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // The client context is set up first because the wrapping step that follows
                   // depends on it.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Only the stack trace is printed. No log record is written through perflogger for
			// this failure, so the performance log does not show it.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The float is returned as getFloatx gave it, with NaN and the infinities passed
				// through untouched.
				return this.tcSEC.getFloatx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// The cast is safe after the instanceof test. Without this branch, callers would
				// have to inspect getCause themselves to find the real failure.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                // The loop keeps the first match in array order. For example, with p.ui.Grid
	                // at index 3 and q.ui.Page at index 5, p.ui.Grid and its method are logged.
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as getFloat, with the UI class and method from the frame found above,
                    // or the NON-UI placeholders when none was found.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getFloat","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getDoublex with columnName and the context. The time is logged as "getDouble" when FINE
	 * is on.
	 */
	@Override
	public double getDouble(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Setting the context here affects only what ContextManager holds; the value
                   // used for the call is the string that wrapContext returns next.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			// Any Exception is caught, so the caller never learns that wrapping failed, apart from
			// the printed trace.
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The double is returned exactly as getDoublex produced it.
				return this.tcSEC.getDoublex(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				throw (RuntimeException) x.getCause();
			} else {
				// Rethrowing the same EJBException object keeps its stack trace and cause intact
				// for the caller.
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Called from a class whose package has no '.ui.' segment, for example a
                    // scheduled job, slots {2} and {3} read NON-UI Class and NON-UI Method.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getDouble","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to savex with the context alone, since save takes no arguments, and returns its
	 * boolean unchanged. It uses the same context setup, cause unwrapping and FINE timing as the
	 * getters, logged as save.
	 */
	@Override
	public boolean save() {

                if (ContextManager.getContext()==null)
                {  
                   // Called only when no context is present, so an existing one is not overwritten
                   // before the bean call.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// The stack trace goes to standard error; savex is still called, with a null context.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The boolean is handed back as savex returned it. What true and false mean is
				// decided by savex, and a failure it raises reaches the caller as an exception
				// instead of as a value.
				return this.tcSEC.savex(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Any unchecked failure from savex reaches the caller in its own type, not wrapped
				// in EJBException.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal save, so the timing of this call can be told apart
                    // from the getters and setters in the same log.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"save","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards columnName and value to setBooleanx. It returns nothing, so failure shows only as an
	 * exception, unwrapped as in getBoolean.
	 */
	@Override
	public void setBoolean(java.lang.String columnName, boolean value) {

                if (ContextManager.getContext()==null)
                {  
                   // The context must exist before the set is forwarded, just as for a read.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			// Wrapped once per call; repeated setBoolean calls each build their own string.
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// The call and the catch share one line. Because the method is void there is no value to
		// return, so finishing the try leads straight to finally.
		this.tcSEC.setBooleanx(columnName,value, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Failures from setBooleanx surface here as their unchecked cause; nothing is
				// returned to signal them otherwise.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Uses the same five slots as the getters even though no result is produced;
                    // only the label setBoolean differs.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setBoolean","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards columnName and value to setBytex with the context. The time is logged as "setByte".
	 */
	@Override
	public void setByte(java.lang.String columnName, byte value) {

                if (ContextManager.getContext()==null)
                {  
                   // Creates a context only when none exists, so a context that a caller set
                   // beforehand is kept.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printing is the only handling; setBytex still receives the call, with null as its
			// context.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// value is a primitive byte passed by value; columnName is passed as received. The order
		// is column, value, context, matching setBytex.
		this.tcSEC.setBytex(columnName,value, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// A RuntimeException cause is rethrown as itself, so a caller catching a specific
				// unchecked type from setBytex will see it.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under setByte whether setBytex returned normally or threw.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setByte","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards columnName and value to setDoublex with the context. The time is logged as "setDouble" even
	 * when the call throws.
	 */
	@Override
	public void setDouble(java.lang.String columnName, double value) {

                if (ContextManager.getContext()==null)
                {  
                   // Needed before wrapping, as in every forwarding method of this class.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failure while wrapping does not prevent the set; it only leaves the context
			// argument null.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// Passes the column, then value, then the context, in the order setDoublex takes them. NaN
		// and the infinities are forwarded without any check.
		this.tcSEC.setDoublex(columnName,value, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				throw (RuntimeException) x.getCause();
			} else {
				// Rethrows the wrapper unchanged when its cause is missing or not unchecked.
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal setDouble; the slot layout matches every other
                    // record this class writes.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setDouble","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards columnName and value to setFloatx with the context. Unchecked causes are rethrown unwrapped.
	 */
	@Override
	public void setFloat(java.lang.String columnName, float value) {

                if (ContextManager.getContext()==null)
                {  
                   // Runs only when getContext returns null.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; no exception reaches the caller from the wrapping step.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// value is forwarded as given, with no range or NaN check on this side.
		this.tcSEC.setFloatx(columnName,value, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				throw (RuntimeException) x.getCause();
			} else {
				// An EJBException without a RuntimeException cause reaches the caller as the same
				// EJBException object.
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                // Captured inside finally, so the frames start at setFloat even on failure.
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as setFloat when FINE is enabled; otherwise nothing is written.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setFloat","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards columnName and value to setIntx with the context. The time is logged as "setInt".
	 */
	@Override
	public void setInt(java.lang.String columnName, int value) {

                if (ContextManager.getContext()==null)
                {  
                   // Same guard as the other setters; the context must exist before it is wrapped.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			// Each call wraps the context anew, so a context replaced between two setInt calls is
			// picked up by the second.
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// The int is passed with columnName and the context to setIntx; nothing is returned, so
		// success can only be inferred from the absence of an exception.
		this.tcSEC.setIntx(columnName,value, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Unwraps to the RuntimeException cause so that callers see setIntx's own
				// unchecked failure type.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under setInt; a frame from a '.ui.' package, if present, names the
                    // screen code that made the call.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setInt","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards columnName and value to setLongx with the context. The time is logged as "setLong".
	 */
	@Override
	public void setLong(java.lang.String columnName, long value) {

                if (ContextManager.getContext()==null)
                {  
                   // Created only when missing; an existing context is left in place.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Failure is reported only on standard error; setLongx is still called.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// The full 64-bit value is passed to setLongx without narrowing.
		this.tcSEC.setLongx(columnName,value, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// After the instanceof test the cast cannot fail; the cause is thrown in place of
				// its wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as setLong with the elapsed milliseconds since beforeTime, measured
                    // after the catch block has run.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setLong","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards columnName and value to setShortx with the context. The time is logged as "setShort".
	 */
	@Override
	public void setShort(java.lang.String columnName, short value) {

                if (ContextManager.getContext()==null)
                {  
                   // Guard placed before wrapping, as in every method here.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; the call proceeds with a null context.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// The short is forwarded as received, together with columnName and the context, in that
		// order.
		this.tcSEC.setShortx(columnName,value, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Lifting the cause out keeps the failure type that setShortx produced.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal setShort.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setShort","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to deletex with the context alone and returns its boolean unchanged. Context setup,
	 * cause unwrapping and FINE timing follow the same order as in getBoolean, logged as delete.
	 */
	@Override
	public boolean delete() {

                if (ContextManager.getContext()==null)
                {  
                   // Run only when no context is present, so that the wrap below has something to
                   // work from.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure is printed; deletex still runs, with null as its context.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The boolean is passed back unchanged. Any failure deletex raises arrives as an
				// exception, not as a false result from this method.
				return this.tcSEC.deletex(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked cause is rethrown in its own type.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal delete.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"delete","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards key and the byte array rowVersion to initializex with the context. The time is logged as
	 * "initialize".
	 */
	@Override
	public void initialize(java.lang.String key, byte[] rowVersion) {

                if (ContextManager.getContext()==null)
                {  
                   // Context set up before initializex is called, as for every other forwarded
                   // call.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; initializex still receives the call.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// key and rowVersion go to initializex in that order, followed by the context. A null key
		// or rowVersion is passed along without any check here.
		this.tcSEC.initializex(key,rowVersion, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// A RuntimeException from initializex reaches the caller as itself, not wrapped.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal initialize, so the time for this call can be found
                    // separately from the per-column calls.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"initialize","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards columnName and the Timestamp value to setTimestampx with the context. value is passed as
	 * received, including null.
	 */
	@Override
	public void setTimestamp(java.lang.String columnName, java.sql.Timestamp value) {

                if (ContextManager.getContext()==null)
                {  
                   // Only when getContext returns null is a context created here.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure leaves context null and is otherwise ignored.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// Column, value and context go to setTimestampx in that order; the Timestamp reference is
		// handed over as received.
		this.tcSEC.setTimestampx(columnName,value, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Unwraps an unchecked cause and rethrows it in place of its wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as setTimestamp, with the elapsed time measured up to this point in
                    // finally.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setTimestamp","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getStringx with columnName and the context. Whatever String comes back, null included,
	 * is returned unchanged.
	 */
	@Override
	public java.lang.String getString(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping; an existing context is left as it is.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; getStringx still runs, with a null context.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The value computed here is held while finally runs and is then returned.
				return this.tcSEC.getStringx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Callers of getString see the unchecked cause from getStringx directly.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under getString.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getString","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getDatex with columnName and the context. The time is logged as "getDate".
	 */
	@Override
	public java.sql.Date getDate(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Same context precondition as the other getters.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failure here does not stop the call; context stays null.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The java.sql.Date is returned as the reference getDatex gave back, null
				// included.
				return this.tcSEC.getDatex(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Rethrows the unchecked cause in place of the EJBException.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal getDate.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getDate","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getTimex with columnName and the context. The time is logged as "getTime".
	 */
	@Override
	public java.sql.Time getTime(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Created only when absent.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Only printed; execution continues.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// Returns the java.sql.Time reference from getTimex unchanged, null included.
				return this.tcSEC.getTimex(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Unwraps a RuntimeException cause; any other cause keeps its EJBException
				// wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as getTime.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getTime","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards columnName and the Time value to setTimex with the context. The time is logged as "setTime".
	 */
	@Override
	public void setTime(java.lang.String columnName, java.sql.Time value) {

                if (ContextManager.getContext()==null)
                {  
                   // Context set up before wrapping, as in every setter here.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failure leaves context null; setTimex still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// Column, Time value and context go to setTimex in that order, with the value passed as
		// received, null included.
		this.tcSEC.setTimex(columnName,value, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked failure from setTimex surfaces as itself.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under setTime.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setTime","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getTimestampx with columnName and the context. The time is logged as "getTimestamp".
	 */
	@Override
	public java.sql.Timestamp getTimestamp(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Run only when no context exists.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; the call still proceeds.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The Timestamp reference from getTimestampx is returned as is, null included.
				return this.tcSEC.getTimestampx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Throws the unchecked cause in place of its wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as getTimestamp.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getTimestamp","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards columnName and the Date value to setDatex with the context. The time is logged as "setDate".
	 */
	@Override
	public void setDate(java.lang.String columnName, java.sql.Date value) {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping, so the date set below carries a context argument built
                   // from an existing context.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; setDatex still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// The java.sql.Date reference is passed with columnName and the context, in that order,
		// null included.
		this.tcSEC.setDatex(columnName,value, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// A RuntimeException cause is rethrown directly.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under setDate.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setDate","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getErrorsx with the context alone and returns the tcError array exactly as
	 * received, whether null, empty or filled. The timing is logged as getErrors after the same
	 * context setup and cause unwrapping as the other methods.
	 */
	@Override
	public com.selmedor.xl.orb.dataaccess.tcError[] getErrors() {

                if (ContextManager.getContext()==null)
                {  
                   // Creates a context only when none is present.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; getErrorsx is still called.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The array reference is returned without a copy being made here, so the caller
				// works with whatever array the bean call produced.
				return this.tcSEC.getErrorsx(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked failure from getErrorsx reaches the caller as itself.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal getErrors.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getErrors","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards columnName and value to setStringx with the context. The time is logged as "setString".
	 */
	@Override
	public void setString(java.lang.String columnName, java.lang.String value) {

                if (ContextManager.getContext()==null)
                {  
                   // Context precondition, the same as in every setter.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; the set still goes ahead.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// Column, String value and context are passed in that order; a null value is forwarded as
		// null, not converted.
		this.tcSEC.setStringx(columnName,value, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Rethrows the unchecked cause unwrapped.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as setString.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setString","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getByteArrayx with columnName and the context and returns the array it gives back. The
	 * time is logged as "getByteArray".
	 */
	@Override
	public byte[] getByteArray(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; getByteArrayx is still called.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// No copy of the array is made here; the reference from getByteArrayx is what the
				// caller receives, null included.
				return this.tcSEC.getByteArrayx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked cause is lifted out of the EJBException.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under getByteArray.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getByteArray","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards columnName and the boolean isNull to setNullx with the context. The time is logged as
	 * "setNull".
	 */
	@Override
	public void setNull(java.lang.String columnName, boolean isNull) {

                if (ContextManager.getContext()==null)
                {  
                   // A context is created only when getContext returns null.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failure leaves context null; setNullx still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// isNull is a plain boolean flag forwarded with the column and the context; which value
		// means what is decided by setNullx.
		this.tcSEC.setNullx(columnName,isNull, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Throws the unchecked cause in place of the wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as setNull.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setNull","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to isNullx with columnName and the context. The time is logged as "isNull".
	 */
	@Override
	public boolean isNull(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Same context precondition as every other method here.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; isNullx still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// Returns isNullx's boolean unchanged.
				return this.tcSEC.isNullx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked failure from isNullx reaches the caller as itself.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal isNull.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"isNull","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getDataTypex with columnName and the context. The int is returned as received, and the
	 * time is logged as "getDataType".
	 */
	@Override
	public int getDataType(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Created only when no context exists.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Only printed; the call continues with a null context.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The int code is returned exactly as getDataTypex gave it; no mapping is done on
				// this side.
				return this.tcSEC.getDataTypex(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Lifts a RuntimeException cause out of its wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as getDataType.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getDataType","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getCurrentDatex with columnName and the context. The time is logged as
	 * "getCurrentDate".
	 */
	@Override
	public java.sql.Date getCurrentDate(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failure is printed and otherwise ignored.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The Date from getCurrentDatex is returned as received, null included.
				return this.tcSEC.getCurrentDatex(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Rethrows the unchecked cause directly.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under getCurrentDate, a label distinct from getDate, so the two calls
                    // are timed separately.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentDate","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getSqlTextx with columnName and the context. The time is logged as "getSqlText".
	 */
	@Override
	public java.lang.String getSqlText(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Context created only when missing.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; getSqlTextx still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The String from getSqlTextx is returned unchanged, null included.
				return this.tcSEC.getSqlTextx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked cause reaches the caller in its own type.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as getSqlText.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getSqlText","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getRejectionsx with the context alone and returns the tcError array as received,
	 * null or empty included. It follows the same steps as getErrors but calls a different bean
	 * method and logs under getRejections.
	 */
	@Override
	public com.selmedor.xl.orb.dataaccess.tcError[] getRejections() {

                if (ContextManager.getContext()==null)
                {  
                   // A context is created only when none exists.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; getRejectionsx is still called.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The array reference is passed straight back without a copy being made here.
				return this.tcSEC.getRejectionsx(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Rethrows an unchecked cause in place of its wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal getRejections.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getRejections","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards tableName to setTableNamex with the context. The time is logged as "setTableName".
	 */
	@Override
	public void setTableName(java.lang.String tableName) {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping, as in every setter.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; setTableNamex still runs, with a null context.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// Only the table name and the context are passed; a null tableName is forwarded as null.
		this.tcSEC.setTableNamex(tableName, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked failure from setTableNamex surfaces as itself.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as setTableName.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setTableName","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getTableNamex with the context alone and returns the String unchanged, null
	 * included. Context setup, cause unwrapping and FINE timing are as in the other methods,
	 * logged as getTableName.
	 */
	@Override
	public java.lang.String getTableName() {

                if (ContextManager.getContext()==null)
                {  
                   // Created only when getContext returns null.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; the call proceeds.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// Whatever getTableNamex returns is passed back without any change or check.
				return this.tcSEC.getTableNamex(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Lifts an unchecked cause out of the EJBException.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under getTableName.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getTableName","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to okayToUpdatex with the context alone and returns its boolean unchanged. It uses
	 * the same context, unwrapping and timing steps as the other methods, logged as okayToUpdate.
	 */
	@Override
	public boolean okayToUpdate() {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; okayToUpdatex still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The boolean is passed back as received; what it means is decided by
				// okayToUpdatex.
				return this.tcSEC.okayToUpdatex(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked failure reaches the caller as itself.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal okayToUpdate.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"okayToUpdate","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to hasErrorx with the context alone and returns its boolean unchanged, with the
	 * same setup, unwrapping and timing as the other methods, logged as hasError.
	 */
	@Override
	public boolean hasError() {

                if (ContextManager.getContext()==null)
                {  
                   // A context is created only when none is present.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; the call continues.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// Returns hasErrorx's boolean directly; nothing here reads getErrors to work it
				// out.
				return this.tcSEC.hasErrorx(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Throws the unchecked cause in place of its wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as hasError.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"hasError","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getCurrentStringx with columnName and the context. The time is logged as
	 * "getCurrentString".
	 */
	@Override
	public java.lang.String getCurrentString(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failure leaves context null; getCurrentStringx still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The String from getCurrentStringx is returned unchanged, null included.
				return this.tcSEC.getCurrentStringx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Lifts an unchecked cause out of the EJBException.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under getCurrentString, separately from getString.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentString","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getCurrentIntx with columnName and the context. The time is logged as "getCurrentInt".
	 */
	@Override
	public int getCurrentInt(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Created only when missing.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// Returns the int from getCurrentIntx exactly as given.
				return this.tcSEC.getCurrentIntx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked cause reaches the caller in its own type.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as getCurrentInt.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentInt","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to isInsertingx with the context alone and returns its boolean unchanged. It
	 * follows the same setup, unwrapping and timing steps as the other methods, logged as
	 * isInserting.
	 */
	@Override
	public boolean isInserting() {

                if (ContextManager.getContext()==null)
                {  
                   // Run only when no context exists.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; isInsertingx still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The boolean from isInsertingx is returned without change.
				return this.tcSEC.isInsertingx(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Throws the unchecked cause directly.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal isInserting.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"isInserting","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to isUpdatingx with the context alone and returns its boolean unchanged. It uses
	 * the same steps as the other methods, logged as isUpdating.
	 */
	@Override
	public boolean isUpdating() {

                if (ContextManager.getContext()==null)
                {  
                   // A context is created only when none is present.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; the call continues with a null context.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The boolean is passed back as isUpdatingx returned it.
				return this.tcSEC.isUpdatingx(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Lifts an unchecked cause out of its wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as isUpdating.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"isUpdating","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards keyName to setKeyNamex with the context. The time is logged as "setKeyName".
	 */
	@Override
	public void setKeyName(java.lang.String keyName) {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; setKeyNamex still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// Only keyName and the context are passed; a null keyName is forwarded as null.
		this.tcSEC.setKeyNamex(keyName, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked failure surfaces as itself.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under setKeyName.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setKeyName","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getKeyNamex with the context alone and returns the String unchanged, null
	 * included. Setup, unwrapping and timing are as in the other methods, logged as getKeyName.
	 */
	@Override
	public java.lang.String getKeyName() {

                if (ContextManager.getContext()==null)
                {  
                   // Created only when missing.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The String from getKeyNamex is returned unchanged; nothing here compares it with
				// the value passed to setKeyName.
				return this.tcSEC.getKeyNamex(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Throws the unchecked cause in place of the EJBException.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as getKeyName.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getKeyName","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to isDeletingx with the context alone and returns its boolean unchanged, with the
	 * same steps as the other methods, logged as isDeleting.
	 */
	@Override
	public boolean isDeleting() {

                if (ContextManager.getContext()==null)
                {  
                   // A context is created only when none exists.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; isDeletingx still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The boolean from isDeletingx is returned as received.
				return this.tcSEC.isDeletingx(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked cause reaches the caller directly.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal isDeleting.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"isDeleting","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to okayToInsertx with the context alone and returns its boolean unchanged. It
	 * follows the same setup, unwrapping and timing as the other methods, logged as okayToInsert.
	 */
	@Override
	public boolean okayToInsert() {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; the call proceeds.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The boolean is passed back as okayToInsertx returned it.
				return this.tcSEC.okayToInsertx(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Lifts an unchecked cause out of its wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as okayToInsert.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"okayToInsert","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to okayToDeletex with the context alone and returns its boolean unchanged, with the
	 * same steps as the other methods, logged as okayToDelete.
	 */
	@Override
	public boolean okayToDelete() {

                if (ContextManager.getContext()==null)
                {  
                   // Created only when getContext returns null.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; okayToDeletex still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// Returns the boolean from okayToDeletex without change.
				return this.tcSEC.okayToDeletex(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Throws the unchecked cause in place of its wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal okayToDelete.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"okayToDelete","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getSqlOperationx with the context alone and returns the int exactly as received;
	 * no mapping of the code is done here. Setup, unwrapping and timing are as in the other
	 * methods, logged as getSqlOperation.
	 */
	@Override
	public int getSqlOperation() {

                if (ContextManager.getContext()==null)
                {  
                   // A context is created only when none is present.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The int code is returned unchanged.
				return this.tcSEC.getSqlOperationx(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked failure reaches the caller as itself.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as getSqlOperation.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getSqlOperation","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getCurrentByteArrayx with columnName and the context. The time is logged as
	 * "getCurrentByteArray".
	 */
	@Override
	public byte[] getCurrentByteArray(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; getCurrentByteArrayx still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The array reference from getCurrentByteArrayx is returned without a copy being
				// made here, null included.
				return this.tcSEC.getCurrentByteArrayx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Lifts an unchecked cause out of the EJBException.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under getCurrentByteArray, separately from getByteArray.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentByteArray","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards columnName and the byte array value to setByteArrayx with the context. The time is logged as
	 * "setByteArray".
	 */
	@Override
	public void setByteArray(java.lang.String columnName, byte[] value) {

                if (ContextManager.getContext()==null)
                {  
                   // Created only when missing.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; the set still goes ahead.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// The array reference is handed to setByteArrayx as given, null included; no copy is made
		// here.
		this.tcSEC.setByteArrayx(columnName,value, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Rethrows the unchecked cause directly.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as setByteArray.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setByteArray","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getCurrentDoublex with columnName and the context. The time is logged as
	 * "getCurrentDouble".
	 */
	@Override
	public double getCurrentDouble(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The double from getCurrentDoublex is returned unchanged, NaN included.
				return this.tcSEC.getCurrentDoublex(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked cause surfaces in its own type.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under getCurrentDouble.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentDouble","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getCurrentLongx with columnName and the context. The time is logged as
	 * "getCurrentLong".
	 */
	@Override
	public long getCurrentLong(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // A context is created only when none exists.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; the call continues.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// Returns the long from getCurrentLongx as received.
				return this.tcSEC.getCurrentLongx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Throws the unchecked cause in place of its wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as getCurrentLong.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentLong","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to hasColumnx with columnName and the context. The time is logged as "hasColumn".
	 */
	@Override
	public boolean hasColumn(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Created only when getContext returns null.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; hasColumnx still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The boolean from hasColumnx is returned unchanged; columnName is passed as
				// received, null included.
				return this.tcSEC.hasColumnx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Lifts an unchecked cause out of the EJBException.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under the literal hasColumn.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"hasColumn","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to isCurrentlyNullx with columnName and the context. The time is logged as
	 * "isCurrentlyNull".
	 */
	@Override
	public boolean isCurrentlyNull(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// Returns isCurrentlyNullx's boolean directly; it is not derived from isNull here.
				return this.tcSEC.isCurrentlyNullx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked failure reaches the caller as itself.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as isCurrentlyNull.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"isCurrentlyNull","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards the tcDataSetData data to loadDataSetDatax with the context. The time is logged as
	 * "loadDataSetData".
	 */
	@Override
	public void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData data) {

                if (ContextManager.getContext()==null)
                {  
                   // Created only when missing.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; loadDataSetDatax still runs, with a null context.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// The tcDataSetData reference is passed with the context as received, null included;
		// nothing in it is read or checked here.
		this.tcSEC.loadDataSetDatax(data, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Throws the unchecked cause in place of the wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under loadDataSetData.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"loadDataSetData","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to extractDataSetDatax with the context alone and returns the tcDataSetData
	 * reference unchanged, null included. Setup, unwrapping and timing are as in the other
	 * methods, logged as extractDataSetData.
	 */
	@Override
	public com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData() {

                if (ContextManager.getContext()==null)
                {  
                   // A context is created only when none is present.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The object from extractDataSetDatax is passed straight back to the caller.
				return this.tcSEC.extractDataSetDatax(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Lifts an unchecked cause out of its wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as extractDataSetData.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"extractDataSetData","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards sourceSystem to setSourceSystemx with the context. The time is logged as "setSourceSystem".
	 */
	@Override
	public void setSourceSystem(java.lang.String sourceSystem) {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; setSourceSystemx still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
		// Only sourceSystem and the context are passed; a null value is forwarded as null.
		this.tcSEC.setSourceSystemx(sourceSystem, context);} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked failure surfaces as itself.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under setSourceSystem.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"setSourceSystem","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getSourceSystemx with the context alone and returns the String unchanged, null
	 * included. It follows the same steps as the other methods, logged as getSourceSystem.
	 */
	@Override
	public java.lang.String getSourceSystem() {

                if (ContextManager.getContext()==null)
                {  
                   // Created only when getContext returns null.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The String from getSourceSystemx is returned as received.
				return this.tcSEC.getSourceSystemx(context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Throws the unchecked cause directly.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as getSourceSystem.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getSourceSystem","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getCurrentBooleanx with columnName and the context. The time is logged as
	 * "getCurrentBoolean".
	 */
	@Override
	public boolean getCurrentBoolean(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // A context is created only when none exists.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; getCurrentBooleanx still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// Returns the boolean from getCurrentBooleanx unchanged.
				return this.tcSEC.getCurrentBooleanx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Lifts an unchecked cause out of the EJBException.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under getCurrentBoolean, separately from getBoolean.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentBoolean","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getCurrentBytex with columnName and the context. The time is logged as
	 * "getCurrentByte".
	 */
	@Override
	public byte getCurrentByte(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The byte from getCurrentBytex is returned as received.
				return this.tcSEC.getCurrentBytex(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked cause reaches the caller in its own type.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as getCurrentByte.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentByte","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getCurrentFloatx with columnName and the context. The time is logged as
	 * "getCurrentFloat".
	 */
	@Override
	public float getCurrentFloat(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Created only when missing.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; the call continues.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The float from getCurrentFloatx is returned unchanged, NaN included.
				return this.tcSEC.getCurrentFloatx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Throws the unchecked cause in place of its wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under getCurrentFloat.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentFloat","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getCurrentShortx with columnName and the context. The time is logged as
	 * "getCurrentShort".
	 */
	@Override
	public short getCurrentShort(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // A context is created only when none is present.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// Returns the short from getCurrentShortx without conversion.
				return this.tcSEC.getCurrentShortx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Lifts an unchecked cause out of the EJBException.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as getCurrentShort.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentShort","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getCurrentSqlTextx with columnName and the context. The time is logged as
	 * "getCurrentSqlText".
	 */
	@Override
	public java.lang.String getCurrentSqlText(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Guard before wrapping.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; getCurrentSqlTextx still runs.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The String from getCurrentSqlTextx is returned unchanged, null included.
				return this.tcSEC.getCurrentSqlTextx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// An unchecked failure surfaces as itself.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under getCurrentSqlText.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentSqlText","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getCurrentTimex with columnName and the context. The time is logged as
	 * "getCurrentTime".
	 */
	@Override
	public java.sql.Time getCurrentTime(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // Created only when getContext returns null.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// Returns the Time reference from getCurrentTimex as received, null included.
				return this.tcSEC.getCurrentTimex(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Throws the unchecked cause in place of its wrapper.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged as getCurrentTime.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentTime","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

	/**
	 * Forwards to getCurrentTimestampx with columnName and the context. The time is logged as
	 * "getCurrentTimestamp".
	 */
	@Override
	public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName) {

                if (ContextManager.getContext()==null)
                {  
                   // A context is created only when none exists.
                   ClientContextSetter.setClientContext();
                }

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed only; the call continues with a null context.
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try{
				// The Timestamp reference from getCurrentTimestampx is returned unchanged, null
				// included.
				return this.tcSEC.getCurrentTimestampx(columnName, context);
		} catch (EJBException x) {
			if (x.getCause() instanceof RuntimeException) {
				// Lifts an unchecked cause out of the EJBException.
				throw (RuntimeException) x.getCause();
			} else {
				throw x;
			}
		} finally {
	            Logger perflogger = Logger.getLogger ("oracle.iam.clientperf");
	            if (perflogger.isLoggable (Level.FINE))
	            {
	                StackTraceElement[] stes = new Exception ().getStackTrace (); 
	                StackTraceElement uiCallerSte = null;
	                for (int i = 0; i < stes.length && (uiCallerSte == null); i++)
	                    if (stes[i].getClassName().contains (".ui.")) uiCallerSte = stes[i];
                    // Logged under getCurrentTimestamp.
                    perflogger.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] {"getCurrentTimestamp","tcSEC",
                    		(uiCallerSte!=null)?uiCallerSte.getClassName ():"NON-UI Class",
                    				(uiCallerSte!=null)?uiCallerSte.getMethodName ():"NON-UI Method",new Long (System.currentTimeMillis () - beforeTime)});
	            }				      
		} 

	}

   /**
    * Replaces the bean that every forwarding method calls, with no null check; passing null makes
    * the next forwarded call throw a NullPointerException. This is the only way to supply a bean
    * after using the no-argument constructor, and the value set here is not serialized.
    */
   public void settcSEC(tcSECExtended tcSEC) {
     this.tcSEC = tcSEC;
   }

   /**
    * Serialization hook that restores the transient bean reference. Constructors of this class do
    * not run during deserialization, so without this method the field would stay null. Any
    * exception from getBean propagates out of deserialization.
    */
   private void readObject(java.io.ObjectInputStream in)
     throws java.io.IOException, ClassNotFoundException
   {
     // Must come first: the serialization contract expects defaultReadObject, or readFields,
     // before any other read in readObject.
     in.defaultReadObject();
     // Looked up by the name tcSECEJB and the type tcSECExtended. The bean returned here becomes
     // the target of every later forwarded call on the deserialized instance.
     this.tcSEC = SpringBeanFactory.getBean("tcSECEJB", tcSECExtended.class);
   }
}
