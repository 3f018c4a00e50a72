/*
 * Forwards each method of the tcLKU interface that this class implements to a remote tcLKUExtended
 * object, calling its counterpart whose name ends in x with one extra trailing argument, a context
 * string. The remote reference sits in one transient field that the JNDI constructor, settcLKU or
 * deserialization fills. The no-argument constructor leaves it null, so one of those must run
 * before any forwarding call. Every forwarding method repeats one sequence: make sure a platform
 * context exists, wrap it into a string, time the remote call, unwrap an EJBException whose cause
 * is a RuntimeException, and in a finally block log a FINE timing line naming the nearest UI
 * caller frame.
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
 * Implements Serializable but keeps its only state, the remote reference, out of the serialized
 * form; readObject at the end restores it from the Spring bean factory, so a serialized instance
 * carries no handle of its own.
 */
public class tcLKUDelegate implements tcLKU, Serializable {

	/**
	 * Receives every forwarded call. Being transient, default serialization writes nothing for it,
	 * and it is null after defaultReadObject until readObject fills it. The forwarding methods
	 * read it without a null check, so a null here shows up as a NullPointerException thrown from
	 * the forwarding line, which the EJBException handler does not catch.
	 */
	private transient tcLKUExtended tcLKU;
	
    /**
     * Leaves the remote reference null, so a caller using this constructor must supply it before
     * the first forwarding call; otherwise each call wraps the context and then fails with a
     * NullPointerException.
     */
    public tcLKUDelegate() throws NoSuchServiceException {
        // the delegate is not looked up here; it is set through settcLKU or on deserialization
    }

    /**
     * Resolves the remote object through the supplied JndiTemplate at construction time, choosing
     * the JNDI name by server type. A NamingException from either path is rethrown as
     * NoSuchServiceException with the original as its cause, so callers see one checked type
     * whichever branch ran.
     */
    public tcLKUDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        Object obj = null;
        try {
        	// The branch is decided on every construction, not cached in this class, so each new
        	// instance asks the platform factory again.
        	if(OIMPlatformFactory.isWebSphere()) {
				// When isWebSphere reports true, the remote interface name alone is looked up and
				// the result goes through PortableRemoteObject.narrow, the RMI-IIOP way to turn a
				// remote stub into the requested interface. If narrowing fails it throws
				// ClassCastException, which the NamingException catch below does not convert.
				obj = PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcLKURemote"), tcLKUExtended.class);	
			} else {
				// Otherwise the combined name string is used as it stands, and the lookup overload
				// that takes a required type checks the result against tcLKUExtended; a mismatch
				// surfaces as a NamingException subtype and is therefore wrapped by the catch
				// below.
				obj = jndiTemplate.lookup("ejb.stateful.tcLKU#com.selmedor.xl.ejb.interfaces.tcLKURemote", tcLKUExtended.class);
			}
           	// Both branches leave obj typed as Object, so this cast is needed; on the typed-lookup
           	// branch it cannot fail because the lookup already checked the type.
           	this.tcLKU = (tcLKUExtended) obj;
        } catch (NamingException e) {
            // Only naming failures are converted here; runtime exceptions from either lookup path
            // propagate unchanged and leave no instance behind.
            throw new NoSuchServiceException(e);
        }
    }

	/**
	 * Reads the named column as a boolean through getBooleanx, with columnName passed on
	 * unchecked. The steps in this method are the template every other method in the class copies,
	 * so a change to context, error or timing handling has to be made in each of them.
	 */
	@Override
	public boolean getBoolean(String columnName) {
		// wrapContext needs a context to work on; when getContext returns null, setClientContext
		// is called first so the wrap below has something to serialize into the string argument.
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		// Stays null if wrapping fails; the remote call still goes ahead with a null context
		// argument instead of being aborted.
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			// A wrap failure of any Exception type, checked or unchecked, is only printed to
			// standard error; it is neither logged through the performance logger nor rethrown, so
			// the caller never sees it.
			acx.printStackTrace();
		}
		// Taken after context setup, so the logged time covers the remote call and error handling
		// but not setClientContext or wrapContext.
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			// The value computed by the remote call leaves this method only after the finally
			// block has run and logged.
			return this.tcLKU.getBooleanx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			// Unwraps the container's EJBException: if the remote side failed with a
			// RuntimeException, that exception itself is thrown so callers can catch the specific
			// type. Example: a remote IllegalStateException wrapped in EJBException reaches the
			// caller as the IllegalStateException. A null cause or a checked cause fails the
			// instanceof test, and the original EJBException is rethrown.
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			// Runs after a normal return and after each rethrow alike, so failed calls are timed
			// too. The isLoggable check keeps the stack capture and array building below from
			// running unless FINE is enabled for this logger name.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			// A fresh Exception is created only to read the current call stack; element 0 is this
			// method in this class, and later elements are its callers, nearest first.
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				// Stops at the first, that is the nearest, frame whose class name contains ".ui.";
				// frames of this class's own package do not match. Example: stack
				// [tcLKUDelegate.getBoolean, app.ui.UserForm.load, app.ui.Main.run] picks
				// UserForm.load, not Main.run.
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					// Placeholders {0} to {4} take method name, API label, UI class, UI method and
					// elapsed milliseconds in array order; with no UI frame the fixed NON-UI texts
					// fill {2} and {3}. Example: start 1000, end 1042 gives TIME:[42]. When
					// rendered through MessageFormat, larger values get locale grouping, so 1234
					// may print as 1,234.
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getBoolean", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getBytex and returns its byte as received; like every getter here it supplies no
	 * default for a missing or null column, so that outcome is decided entirely by the remote
	 * side.
	 */
	@Override
	public byte getByte(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getBytex(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					// The literal "getByte" is what tells these log lines apart from other
					// methods; when this block is copied into a new method, this label and the
					// remote call above must be changed together.
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByte", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getShortx. The context is wrapped anew on every call rather than once per
	 * instance, so two calls on the same delegate each send whatever context is current at that
	 * moment.
	 */
	@Override
	public short getShort(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getShortx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			// Only the direct cause is examined: an EJBException whose cause is another
			// EJBException, or a checked exception that itself wraps a RuntimeException, is
			// rethrown as the outer EJBException without searching further down the chain.
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getShort", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getIntx. With FINE enabled, a call reached from app.ui.Grid.refresh that took 15
	 * ms would log [PerfDebug]  API:[getInt,tcLKU]  UI:[app.ui.Grid,refresh]  TIME:[15].
	 */
	@Override
	public int getInt(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getIntx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				// The uiStack==null test in the loop condition ends the scan at the first match;
				// on an empty stack array the body never runs and uiStack stays null, which
				// selects the NON-UI texts.
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}					
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getInt", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getLongx and returns the long unchanged; the finally block only logs and cannot
	 * alter the returned value.
	 */
	@Override
	public long getLong(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		// Elapsed time is the difference of two currentTimeMillis readings, so it is wall-clock
		// time and shifts if the system clock is adjusted during the call.
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getLongx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getLong", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getFloatx. A RuntimeException thrown directly rather than wrapped in
	 * EJBException skips the catch below, propagates as is, and is still timed by the finally
	 * block.
	 */
	@Override
	public float getFloat(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getFloatx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			// Rethrowing the cause drops the EJBException wrapper from what the caller sees; the
			// cause keeps its own stack trace, but the wrapper's trace is no longer reachable from
			// the thrown object.
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getFloat", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getDoublex and hands back the double exactly as received, with no rounding or
	 * range check in this class.
	 */
	@Override
	public double getDouble(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getDoublex(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDouble", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to savex with only the context: no column data travels with this call, so whatever
	 * is saved has to come from state the remote object already holds from earlier calls through
	 * this same field. Replacing the field with settcLKU between setters and save would send save
	 * to a different object.
	 */
	@Override
	public boolean save() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.savex(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"save", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards columnName and value to setBooleanx. Since nothing is returned, a remote failure
	 * reaches the caller only as a thrown exception, never as a result value.
	 */
	@Override
	public void setBoolean(String columnName, boolean value) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setBooleanx(columnName, value, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setBoolean", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to setBytex. Setters here do no type or column checks of their own; a column of a
	 * different type or an unknown name is left for the remote side to accept or reject.
	 */
	@Override
	public void setByte(String columnName, byte value) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setBytex(columnName, value, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByte", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to setDoublex. NaN and infinities are passed along like any other double, since
	 * this method performs no validation.
	 */
	@Override
	public void setDouble(String columnName, double value) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setDoublex(columnName, value, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDouble", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to setFloatx; the float is not widened or converted here, and the remote method
	 * receives the same primitive type.
	 */
	@Override
	public void setFloat(String columnName, float value) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setFloatx(columnName, value, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setFloat", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to setIntx, logged under the label setInt; the log label is typed by hand, so it
	 * stays correct only if kept in step with the method name.
	 */
	@Override
	public void setInt(String columnName, int value) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setIntx(columnName, value, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setInt", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to setLongx. Each setter makes its own remote round trip, so setting n columns
	 * costs n calls, each separately timed and logged when FINE is on.
	 */
	@Override
	public void setLong(String columnName, long value) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setLongx(columnName, value, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setLong", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to setShortx. The order of setter calls is preserved because each call completes,
	 * including its finally block, before the method returns.
	 */
	@Override
	public void setShort(String columnName, short value) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setShortx(columnName, value, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setShort", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to deletex with only the context and returns its boolean; no key is passed here, so
	 * which record is affected depends solely on the remote object's own state.
	 */
	@Override
	public boolean delete() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.deletex(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"delete", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards key and the rowVersion array to initializex, in that order. Neither is
	 * checked, so nulls reach the remote side as nulls. LKU_initialize calls LKU_initializex, a
	 * different remote method.
	 */
	@Override
	public void initialize(String key, byte[] rowVersion) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			// The context string is appended after the two caller arguments, the same layout every
			// x method called in this class uses.
			tcLKU.initializex(key, rowVersion, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"initialize", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to setTimestampx. A null value is passed as null; it is not translated into a
	 * setNull call here.
	 */
	@Override
	public void setTimestamp(String columnName, Timestamp value) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setTimestampx(columnName, value, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTimestamp", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getStringx and returns the reference as received, with no null-to-empty
	 * conversion in this method.
	 */
	@Override
	public String getString(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getStringx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getString", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Date here is java.sql.Date from the imports, so callers receive that type rather than
	 * java.util.Date; the reference comes back from getDatex without any conversion in this class.
	 */
	@Override
	public Date getDate(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getDatex(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDate", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getTimex; Time is java.sql.Time. Its log call below is written on one line but
	 * produces the same message layout as the other methods.
	 */
	@Override
	public Time getTime(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getTimex(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTime", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to setTimex with the java.sql.Time reference unchanged; a null argument is not
	 * checked here.
	 */
	@Override
	public void setTime(String columnName, Time value) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setTimex(columnName, value, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}					
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTime", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getTimestampx and returns the java.sql.Timestamp reference as received.
	 */
	@Override
	public Timestamp getTimestamp(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getTimestampx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
				logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTimestamp", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to setDatex. The parameter is java.sql.Date, so a java.util.Date has to be
	 * converted by the caller before this method will accept it.
	 */
	@Override
	public void setDate(String columnName, Date value) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setDatex(columnName, value, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}					
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDate", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getErrorsx and returns the tcError array reference as received; this method
	 * neither copies it nor replaces null with an empty array, so callers handle both cases.
	 */
	@Override
	public tcError[] getErrors() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getErrorsx(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getErrors", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to setStringx. Empty strings and null are both passed on unchanged, leaving any
	 * distinction between them to the remote side.
	 */
	@Override
	public void setString(String columnName, String value) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setStringx(columnName, value, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setString", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getByteArrayx and returns the array reference as received; this class makes no
	 * copy, so callers must not assume exclusive ownership beyond what the remote call gives.
	 */
	@Override
	public byte[] getByteArray(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getByteArrayx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByteArray", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards the isNull flag to setNullx; this method sends no value, only the flag and the
	 * column name.
	 */
	@Override
	public void setNull(String columnName, boolean isNull) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setNullx(columnName, isNull, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setNull", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to isNullx; the answer is fetched remotely on every call, since this class caches
	 * no column state.
	 */
	@Override
	public boolean isNull(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.isNullx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isNull", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getDataTypex and returns the int exactly as reported; this class does not
	 * interpret or map the code.
	 */
	@Override
	public int getDataType(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getDataTypex(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDataType", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getCurrentDatex. The Current getters call separate remote methods from their
	 * plain counterparts, and this class does not relate one to the other.
	 */
	@Override
	public Date getCurrentDate(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getCurrentDatex(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDate", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getSqlTextx and returns the string as received; no quoting or escaping is
	 * applied here.
	 */
	@Override
	public String getSqlText(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getSqlTextx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlText", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getRejectionsx; like getErrors, the returned tcError array is passed back
	 * without copy or null replacement.
	 */
	@Override
	public tcError[] getRejections() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getRejectionsx(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getRejections", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards the table name to setTableNamex; no local copy is kept, so getTableName always asks
	 * the remote object.
	 */
	@Override
	public void setTableName(String tableName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setTableNamex(tableName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTableName", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getTableNamex. Because nothing is cached here, the result reflects whatever the
	 * remote object reports at call time.
	 */
	@Override
	public String getTableName() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getTableNamex(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTableName", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to okayToUpdatex and returns the boolean as reported; the decision is made
	 * remotely, with no local rule added.
	 */
	@Override
	public boolean okayToUpdate() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.okayToUpdatex(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToUpdate", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to hasErrorx. The check is a separate remote call from getErrors, so the two
	 * answers come from two distinct round trips.
	 */
	@Override
	public boolean hasError() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.hasErrorx(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasError", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getCurrentStringx with the column name unchecked, returning the string reference
	 * as received.
	 */
	@Override
	public String getCurrentString(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getCurrentStringx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentString", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getCurrentIntx and returns the int unchanged; a timing line for it carries the
	 * label getCurrentInt.
	 */
	@Override
	public int getCurrentInt(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getCurrentIntx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentInt", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to isInsertingx with only the context, returning the remote boolean.
	 */
	@Override
	public boolean isInserting() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.isInsertingx(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isInserting", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to isUpdatingx. Each of these state queries costs one remote call; code that checks
	 * several of them in a row pays for each.
	 */
	@Override
	public boolean isUpdating() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.isUpdatingx(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
				// Same stack scan as elsewhere; the first frame is always this delegate, so it can
				// never itself be reported as the UI caller.
				StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
				StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isUpdating", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards the key name to setKeyNamex; this delegate stores nothing, so the name lives only
	 * where the remote side keeps it.
	 */
	@Override
	public void setKeyName(String keyName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setKeyNamex(keyName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setKeyName", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getKeyNamex, asking the remote object each time; with no local cache, no stale
	 * value can be returned from this class.
	 */
	@Override
	public String getKeyName() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getKeyNamex(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getKeyName", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to isDeletingx and returns its boolean; no local state is consulted.
	 */
	@Override
	public boolean isDeleting() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.isDeletingx(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isDeleting", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to okayToInsertx. The boolean is passed straight back, and a remote failure
	 * surfaces as an exception rather than as false.
	 */
	@Override
	public boolean okayToInsert() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.okayToInsertx(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToInsert", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to okayToDeletex. As with the other okayTo methods, a thrown exception and a false
	 * result are distinct outcomes for the caller.
	 */
	@Override
	public boolean okayToDelete() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.okayToDeletex(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToDelete", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getSqlOperationx and returns the int code as reported, with no mapping in this
	 * class.
	 */
	@Override
	public int getSqlOperation() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getSqlOperationx(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlOperation", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getCurrentByteArrayx and returns the array reference, without a copy or null
	 * check in this method.
	 */
	@Override
	public byte[] getCurrentByteArray(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getCurrentByteArrayx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
				StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
				StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByteArray", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards the array reference to setByteArrayx; this method does not copy it, so what is sent
	 * is the array's content at the moment of the call.
	 */
	@Override
	public void setByteArray(String columnName, byte[] value) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.setByteArrayx(columnName, value, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByteArray", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getCurrentDoublex, returning the double unchanged.
	 */
	@Override
	public double getCurrentDouble(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getCurrentDoublex(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
				StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
				StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDouble", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getCurrentLongx; a failure is rethrown after the finally block has logged its
	 * elapsed time.
	 */
	@Override
	public long getCurrentLong(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getCurrentLongx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
				StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
				StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentLong", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to hasColumnx. Calling this before a typed getter costs an extra remote round trip,
	 * since the answer is not remembered here.
	 */
	@Override
	public boolean hasColumn(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.hasColumnx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
				StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
				StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasColumn", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to isCurrentlyNullx; it is a separate remote method from isNull, and this class
	 * does not relate the two answers.
	 */
	@Override
	public boolean isCurrentlyNull(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.isCurrentlyNullx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isCurrentlyNull", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards the whole tcDataSetData reference to loadDataSetDatax in one call; this method
	 * neither inspects nor copies it, and null is passed on.
	 */
	@Override
	public void loadDataSetData(tcDataSetData data) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.loadDataSetDatax(data, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"loadDataSetData", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to extractDataSetDatax and returns the tcDataSetData reference as received.
	 */
	@Override
	public tcDataSetData extractDataSetData() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.extractDataSetDatax(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
				StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
				StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"extractDataSetData", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}
	
	/**
	 * Forwards sourceSystem to setSourceSystemx, logged under setSourceSystem. A null value is
	 * passed on unchanged.
	 */
	@Override
	public void setSourceSystem(String sourceSystem) 
	{
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			// The context string is the second argument here, after the single caller argument,
			// consistent with the other one-argument setters.
			tcLKU.setSourceSystemx(sourceSystem, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setSourceSystem", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getSourceSystemx with only the context, returning the string as received, null
	 * included.
	 */
	@Override
	public String getSourceSystem() {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getSourceSystemx(logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
				StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
				StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSourceSystem", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}
	
	/**
	 * Forwards to getCurrentBooleanx for the named column and returns the boolean as reported.
	 */
	@Override
	public boolean getCurrentBoolean(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getCurrentBooleanx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentBoolean", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getCurrentBytex; the byte comes back unchanged.
	 */
	@Override
	public byte getCurrentByte(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getCurrentBytex(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByte", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getCurrentFloatx, returning the float with no conversion.
	 */
	@Override
	public float getCurrentFloat(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getCurrentFloatx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}					
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentFloat", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getCurrentShortx, returning the short as received.
	 */
	@Override
	public short getCurrentShort(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getCurrentShortx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}					
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentShort", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getCurrentSqlTextx; the string is returned unmodified.
	 */
	@Override
	public String getCurrentSqlText(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getCurrentSqlTextx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}					
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentSqlText", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getCurrentTimex, returning the java.sql.Time reference as received.
	 */
	@Override
	public Time getCurrentTime(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getCurrentTimex(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}					
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTime", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}

	/**
	 * Forwards to getCurrentTimestampx, returning the java.sql.Timestamp reference as received.
	 */
	@Override
	public Timestamp getCurrentTimestamp(String columnName) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			return tcLKU.getCurrentTimestampx(columnName, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}					
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTimestamp", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
	}
	
	/**
	 * Forwards keyName and the keyValue array to LKU_initializex, a remote method separate from
	 * the one initialize uses; neither argument is checked, so nulls reach the remote side as
	 * nulls.
	 */
	@Override
	public void LKU_initialize(String keyName, byte[] keyValue) {
		if (ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String logicContext = null;
		try{ 
			logicContext = ContextManager.wrapContext();
		}catch(Exception acx)	{
			acx.printStackTrace();
		}
		final long startTimeLogging = System.currentTimeMillis();
		try	{
			tcLKU.LKU_initializex(keyName, keyValue, logicContext);
		}catch(EJBException e)	{
			// Exposing the RuntimeException cause
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)	{
				throw ((RuntimeException)cause);
			} else	{
				throw e;
			}
		}finally	{
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)){
			StackTraceElement stackTraces[] = (new Exception()).getStackTrace();
			StackTraceElement uiStack = null;
				for(int i=0; i<stackTraces.length && uiStack==null; i++)	{
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStack = stackTraces[i];
					}
				}					
					logger.log(Level.FINE,
							"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"LKU_initialize", "tcLKU", uiStack!=null? uiStack.getClassName():"NON-UI Class", uiStack!=null? uiStack.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startTimeLogging)});
            }
		}
		
	}
	
	/**
	 * Replaces the remote reference used by every later call on this instance; a null argument is
	 * accepted and causes the next forwarding call to fail with a NullPointerException.
	 */
	public void settcLKU(tcLKUExtended oimLKU) {
        this.tcLKU = oimLKU;
    }

    // the transient delegate is fetched again from the Spring context after deserialization
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads the default serialized fields first, which for this class restores nothing, as the
        // only field is transient.
        in.defaultReadObject();
        // The reference comes from the bean named tcLKUEJB, not from the JNDI path the constructor
        // uses, so a deserialized instance may talk to a differently obtained object than the one
        // it was serialized with.
        this.tcLKU = SpringBeanFactory.getBean("tcLKUEJB",tcLKUExtended.class);
    }
}
