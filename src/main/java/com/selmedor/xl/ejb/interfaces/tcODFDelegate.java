package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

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
 * Serialization writes no field of this class, since its only field is transient; readObject then
 * fills that field in from a new source.
 */
public class tcODFDelegate implements tcODF, Serializable {

	/**
	 * The single target of all forwarding calls. The JNDI constructor, settcODF and readObject set
	 * it; the no-argument constructor leaves it null, so one of those must run before any
	 * forwarding method is used.
	 */
	private transient tcODFExtended tcODF;
	
	/**
	 * Creates a delegate with no remote reference; a caller has to supply one through settcODF
	 * before calling any forwarding method.
	 */
	public tcODFDelegate() throws NoSuchServiceException {
		super();
	}

	/**
	 * Looks up the remote reference through the given JndiTemplate, choosing the JNDI name and the
	 * conversion step by platform.
	 */
	public tcODFDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        super();
        try {
			// On WebSphere the raw lookup result is narrowed to tcODFExtended with
			// PortableRemoteObject, the step RMI-IIOP stubs need before a cast, and the lookup
			// uses the bare remote interface name.
			if (OIMPlatformFactory.isWebSphere()) {
				tcODF = (tcODFExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcODFRemote"), tcODFExtended.class);
			} else {
				// On other platforms a typed lookup is used on a name that joins a bean name and
				// the remote interface with #. Spring's typed lookup reports a wrong type as a
				// NamingException subclass, so that case also lands in the catch below.
				tcODF = jndiTemplate.lookup("ejb.stateful.tcODF#com.selmedor.xl.ejb.interfaces.tcODFRemote", tcODFExtended.class);
			}
		} catch (NamingException e) {
			// Any naming failure, including a name that is not bound, reaches the caller as
			// NoSuchServiceException with the NamingException kept as its cause.
			throw new NoSuchServiceException(e);
		}

	}
	/**
	 * Returns the remote getBooleanx result for columnName. This method shows the sequence every
	 * forwarding method below repeats:
	 */
	public boolean getBoolean(String columnName) {
		// These three locals are read only in the finally block. start is given its real value
		// just before the remote call, so context setup is not counted in the logged time.
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		// A context is created only when getContext returns null; an existing one is reused as it
		// is. This check has to come before wrapContext so that there is a context to wrap.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		// ctx stays null if wrapping throws. It is passed as the last argument of the remote call,
		// the position ctx takes in every remote call in this class.
		String ctx = null;
		
		try {
			// wrapContext turns the current context into the string that travels with the call. An
			// exception here is printed but not rethrown, so the remote call below still runs,
			// with ctx null.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		// Timing starts here, after context setup. The end time is read inside the log call, after
		// the stack walk, so the walk is counted: start 1000, return at 1040 and walk done at 1043
		// give TIME:[43].
		start = System.currentTimeMillis();

		try {
			// The value to return is fixed before the finally block runs; the logging there cannot
			// change it.
			return tcODF.getBooleanx(columnName, ctx);
		} catch (EJBException e) {
			// Only EJBException is caught. When its cause is a RuntimeException, that cause is
			// thrown instead, so callers see the original exception type rather than the wrapper.
			// A null cause fails the instanceof test, and then the EJBException itself is
			// rethrown.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				// Any other runtime exception from the remote call never enters this catch and
				// passes out unchanged, but the finally block still logs the call.
				throw e;
			}
		} finally {
			// The finally block runs after a normal return and after any exception, so every call
			// is timed. The logger is looked up by name on each call rather than kept in a field.
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			// The stack is captured and searched only when FINE is enabled for the clientperf
			// logger. With FINE off, a call costs just this level check.
			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				// A new Exception records the current stack. Frame 0 is this delegate method,
				// whose package has no .ui. segment, so the search can never stop on it.
				classmethod = (new Exception()).getStackTrace();
				// Searches outward for the first frame whose class name contains .ui., so the
				// nearest match wins. With frames [tcODFDelegate, com.a.Helper, com.a.ui.Form,
				// com.a.ui.Main] the loop stops at i = 2.
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				// When no frame matches, i ends equal to the array length. Setting it to -1 makes
				// the log write NON-UI Class and NON-UI Method instead of indexing past the end:
				// with 6 frames and no match, i becomes 6 and then -1.
				if (i==classmethod.length) {
					i=-1;
				}
				// The pattern is filled with {0} the API method name, {1} the fixed label tcODF,
				// {2} and {3} the UI caller's class and method, and {4} the elapsed milliseconds.
				// For example: API:[getBoolean,tcODF]  UI:[com.a.ui.Form,submit]  TIME:[43].
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getBoolean", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getBytex result for columnName, following the getBoolean sequence. A primitive
	 * return means there is no fallback value: the caller gets the remote value or an exception.
	 */
	public byte getByte(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		// As in getBoolean, a context is created only when none exists; an existing one is reused
		// and wrapped below.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// getBytex takes the column name and the wrapped context string; the byte it returns
			// is passed back unchanged.
			return tcODF.getBytex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				// No .ui. frame was found. With a stack of 7 frames the loop ends at i = 7, which
				// is reset to -1 so the log prints the NON-UI labels.
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getByte", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getShortx result for columnName, following the getBoolean sequence. A failure
	 * surfaces as an exception, never as a default of 0.
	 */
	public short getShort(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			// If wrapping throws here, the trace is printed and getShortx below is still called,
			// with null as its context argument.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The short from getShortx is returned as it is; no range check or conversion happens
			// on this side.
			return tcODF.getShortx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			// This runs whether getShortx returned or threw, so a failed call is timed and logged
			// like a successful one.
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getShort", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getIntx result for columnName, following the getBoolean sequence. The log line
	 * names getInt, so the timing can be told apart from getCurrentInt.
	 */
	public int getInt(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		// The clock starts after context setup, so a slow setClientContext does not show up in the
		// logged time for getInt.
		start = System.currentTimeMillis();

		try {
			// columnName and ctx go to getIntx, and its int is returned directly.
			return tcODF.getIntx(columnName, ctx);
		} catch (EJBException e) {
			// If the container wraps, say, an IllegalArgumentException in an EJBException, the
			// caller receives the IllegalArgumentException itself.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getInt", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getLongx result for columnName, following the getBoolean sequence.
	 */
	public long getLong(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// getLongx gets the column name and the wrapped context; the long it returns is passed
			// back directly.
			return tcODF.getLongx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			// The logger is fetched inside finally, so the same timing code covers both the return
			// path and the throw path.
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				// A call made from com.a.ui.Grid.load that takes 12 ms logs as API:[getLong,tcODF]
				// UI:[com.a.ui.Grid,load]  TIME:[12].
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getLong", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getFloatx result for columnName, following the getBoolean sequence.
	 */
	public float getFloat(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The float from getFloatx is returned with no conversion.
			return tcODF.getFloatx(columnName, ctx);
		} catch (EJBException e) {
			// A cause that is not a RuntimeException, such as a checked exception, leaves the
			// EJBException to be rethrown as it is.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			// With FINE disabled the stack is never captured, so the cost of the walk is paid only
			// while performance debugging is turned on.
			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getFloat", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getDoublex result for columnName, following the getBoolean sequence.
	 */
	public double getDouble(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// getDoublex receives columnName and ctx; its double is returned unchanged.
			return tcODF.getDoublex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				// The stack is captured inside finally, after the remote call has ended, so it
				// shows this method's local callers.
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getDouble", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the boolean from savex, which takes only the wrapped context. Follows the getBoolean
	 * sequence; the result is not checked here.
	 */
	public boolean save() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			// ctx is the only argument savex receives, so any caller state it needs must come
			// through the wrapped context.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The boolean from savex is returned as received; a false result causes no exception
			// on this side.
			return tcODF.savex(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				// The call is logged under the name save with the tcODF label, with the same
				// UI-frame search as the other methods.
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"save", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards columnName and value to setBooleanx as one remote call. Nothing is returned, but the
	 * timing line is still written in finally, including when the call throws.
	 */
	public void setBoolean(String columnName, boolean value) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// setBooleanx is given the column name, the value and ctx. It returns nothing, so
			// success is simply a normal return.
			tcODF.setBooleanx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				// A runtime cause is rethrown here, so a failing setBoolean reaches the caller as
				// that runtime exception and not as EJBException.
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setBoolean", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards columnName and value to setBytex as one remote call, following the getBoolean sequence.
	 */
	public void setByte(String columnName, byte value) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// Column name, byte value and ctx go to setBytex; the value is not checked on this
			// side.
			tcODF.setBytex(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				// With no .ui. caller, i equals the stack length at this point and is reset to -1
				// for the NON-UI labels.
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setByte", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards columnName and value to setDoublex as one remote call, following the getBoolean sequence.
	 */
	public void setDouble(String columnName, double value) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// setDoublex receives the double exactly as passed, with ctx appended.
			tcODF.setDoublex(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				// An EJBException without a runtime cause leaves here unchanged; the finally block
				// still logs before it propagates.
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setDouble", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards columnName and value to setFloatx as one remote call, following the getBoolean sequence.
	 */
	public void setFloat(String columnName, float value) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// setFloatx receives the float exactly as passed, with ctx last.
			tcODF.setFloatx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				// The search stops at the first class name containing .ui.; a class such as
				// com.a.uix.Form does not match, because a dot must follow ui.
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setFloat", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards columnName and value to setIntx as one remote call, following the getBoolean sequence.
	 */
	public void setInt(String columnName, int value) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// setIntx gets the column name, the int value and ctx; nothing comes back.
			tcODF.setIntx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				// Logged as setInt; the UI fields name the nearest .ui. caller frame, or the
				// NON-UI labels when there is none.
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setInt", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards columnName and value to setLongx as one remote call, following the getBoolean sequence.
	 */
	public void setLong(String columnName, long value) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The long value goes to setLongx unchanged, followed by ctx.
			tcODF.setLongx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				// When i reaches the array length, no UI frame exists: a stack of 5 frames with no
				// match gives i = 5, then -1.
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setLong", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards columnName and value to setShortx as one remote call, following the getBoolean sequence.
	 */
	public void setShort(String columnName, short value) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// setShortx receives the short unchanged together with ctx.
			tcODF.setShortx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			// Runs after setShortx returns or throws, so a failed write still produces a timing
			// line when FINE is on.
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setShort", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the boolean from deletex, which takes only the wrapped context, and follows the
	 * getBoolean sequence.
	 */
	public boolean delete() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// deletex takes only ctx; its boolean result is returned as received, and a false
			// value raises nothing here.
			return tcODF.deletex(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				// Logged under delete, so its timing can be told apart from save in the clientperf
				// output.
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"delete", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards key and the byte array rowVersion to initializex unchanged. A null array is passed
	 * through as null, and no length check is made here.
	 */
	public void initialize(String key, byte[] rowVersion) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// key and rowVersion come first and ctx last, in that order.
			tcODF.initializex(key, rowVersion, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				// Logged as initialize; a slow initializex call shows up here as a large TIME
				// value.
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"initialize", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards columnName and the Timestamp value to setTimestampx unchanged. A null Timestamp is passed
	 * through as null.
	 */
	public void setTimestamp(String columnName, Timestamp value) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// setTimestampx gets the Timestamp reference as passed; no conversion to another date
			// type happens on this side.
			tcODF.setTimestampx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setTimestamp", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getStringx result for columnName as received, which may be null.
	 */
	public String getString(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The String from getStringx goes straight back to the caller; a null is not replaced
			// by an empty string.
			return tcODF.getStringx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				// The stack search runs only at FINE level and only after getStringx has finished.
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getString", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the java.sql.Date from getDatex for columnName as received.
	 */
	public Date getDate(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The java.sql.Date from getDatex is returned as received, with no time zone
			// adjustment here.
			return tcODF.getDatex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getDate", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the java.sql.Time from getTimex for columnName as received.
	 */
	public Time getTime(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The java.sql.Time from getTimex is returned without change.
			return tcODF.getTimex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getTime", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards columnName and the Time value to setTimex unchanged, following the getBoolean sequence.
	 */
	public void setTime(String columnName, Time value) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// setTimex receives the Time reference and ctx; a null Time is forwarded as null.
			tcODF.setTimex(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setTime", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the Timestamp from getTimestampx for columnName as received.
	 */
	public Timestamp getTimestamp(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The Timestamp from getTimestampx is returned as received; a null result is passed
			// through.
			return tcODF.getTimestampx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getTimestamp", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards columnName and the java.sql.Date value to setDatex unchanged, following the getBoolean
	 * sequence.
	 */
	public void setDate(String columnName, Date value) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// setDatex gets the java.sql.Date reference unchanged, with ctx last.
			tcODF.setDatex(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setDate", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the tcError array from getErrorsx, which takes only the wrapped context. The array
	 * is returned as received, so an empty array or null reaches the caller as it is.
	 */
	public tcError[] getErrors() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// getErrorsx needs no column name; ctx is its only argument.
			return tcODF.getErrorsx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				// Logged under getErrors; the TIME value covers the remote call and, at FINE
				// level, the stack walk.
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getErrors", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards columnName and value to setStringx unchanged. A null value is sent as null, not converted.
	 */
	public void setString(String columnName, String value) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// setStringx receives columnName, the String value and ctx, in that order.
			tcODF.setStringx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setString", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the byte array from getByteArrayx for columnName as received.
	 */
	public byte[] getByteArray(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The byte array from getByteArrayx is returned as received; its length is not
			// checked.
			return tcODF.getByteArrayx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getByteArray", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards columnName and the boolean flag to setNullx. The flag is passed as given, and its meaning
	 * is left to the remote side.
	 */
	public void setNull(String columnName, boolean isNull) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// columnName and the isNull flag go to setNullx followed by ctx.
			tcODF.setNullx(columnName, isNull, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setNull", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote isNullx result for columnName, following the getBoolean sequence.
	 */
	public boolean isNull(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The boolean from isNullx is returned directly; there is no local cache, so each
			// check costs a remote call.
			return tcODF.isNullx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"isNull", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the int from getDataTypex for columnName unchanged. No mapping to a Java type happens
	 * here.
	 */
	public int getDataType(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The int from getDataTypex is returned as received.
			return tcODF.getDataTypex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getDataType", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the java.sql.Date from getCurrentDatex for columnName. It is a separate remote call from
	 * getDate and logged under its own name.
	 */
	public Date getCurrentDate(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The java.sql.Date from getCurrentDatex is returned as received.
			return tcODF.getCurrentDatex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getCurrentDate", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the string from getSqlTextx for columnName as received.
	 */
	public String getSqlText(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The String from getSqlTextx is returned unchanged; null passes through.
			return tcODF.getSqlTextx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getSqlText", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the tcError array from getRejectionsx, which takes only the wrapped context, and
	 * follows the getBoolean sequence.
	 */
	public tcError[] getRejections() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The array is returned as received and is not merged with the result of getErrors;
			// the two are separate remote calls.
			return tcODF.getRejectionsx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getRejections", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards tableName to setTableNamex, following the getBoolean sequence.
	 */
	public void setTableName(String tableName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// tableName and ctx are the two arguments setTableNamex receives; nothing comes back.
			tcODF.setTableNamex(tableName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setTableName", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the String from getTableNamex, which takes only the wrapped context, and follows the
	 * getBoolean sequence.
	 */
	public String getTableName() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The table name comes from the remote side on each call; this delegate keeps no copy
			// of the value given to setTableName.
			return tcODF.getTableNamex(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getTableName", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the boolean from okayToUpdatex, which takes only the wrapped context, and follows
	 * the getBoolean sequence.
	 */
	public boolean okayToUpdate() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The result is returned as received and is not combined with any other check on this
			// side.
			return tcODF.okayToUpdatex(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"okayToUpdate", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the boolean from hasErrorx, which takes only the wrapped context, and follows the
	 * getBoolean sequence.
	 */
	public boolean hasError() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// hasErrorx is its own remote call; it does not look at any array fetched earlier
			// through getErrors.
			return tcODF.hasErrorx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"hasError", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getCurrentStringx result for columnName. It is logged under getCurrentString,
	 * separately from getString.
	 */
	public String getCurrentString(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The String from getCurrentStringx is returned unchanged, with null passed through.
			return tcODF.getCurrentStringx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getCurrentString", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getCurrentIntx result for columnName, following the getBoolean sequence.
	 */
	public int getCurrentInt(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The int from getCurrentIntx is returned as received.
			return tcODF.getCurrentIntx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getCurrentInt", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the boolean from isInsertingx, which takes only the wrapped context, and follows the
	 * getBoolean sequence.
	 */
	public boolean isInserting() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The flag is read remotely on each call; nothing is cached between calls.
			return tcODF.isInsertingx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"isInserting", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the boolean from isUpdatingx, which takes only the wrapped context, and follows the
	 * getBoolean sequence.
	 */
	public boolean isUpdating() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The result is returned directly; any EJBException with a runtime cause is unwrapped
			// by the catch below.
			return tcODF.isUpdatingx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"isUpdating", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards keyName to setKeyNamex, following the getBoolean sequence.
	 */
	public void setKeyName(String keyName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// keyName and ctx go to setKeyNamex; nothing is stored locally.
			tcODF.setKeyNamex(keyName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setKeyName", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the String from getKeyNamex, which takes only the wrapped context, and follows the
	 * getBoolean sequence.
	 */
	public String getKeyName() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The key name is read remotely each time, not from a value stored by setKeyName.
			return tcODF.getKeyNamex(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getKeyName", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the boolean from isDeletingx, which takes only the wrapped context, and follows the
	 * getBoolean sequence.
	 */
	public boolean isDeleting() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The flag from isDeletingx is returned as received.
			return tcODF.isDeletingx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"isDeleting", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the boolean from okayToInsertx, which takes only the wrapped context, and follows
	 * the getBoolean sequence.
	 */
	public boolean okayToInsert() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The boolean is returned as received; a false value raises nothing on this side.
			return tcODF.okayToInsertx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"okayToInsert", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the boolean from okayToDeletex, which takes only the wrapped context, and follows
	 * the getBoolean sequence.
	 */
	public boolean okayToDelete() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The result is returned as received, with the usual unwrapping of a runtime cause if
			// the call fails.
			return tcODF.okayToDeletex(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"okayToDelete", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the int from getSqlOperationx, which takes only the wrapped context, and follows the
	 * getBoolean sequence. The number is passed through without being interpreted here.
	 */
	public int getSqlOperation() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The int is returned as received; no mapping to constants happens in this class.
			return tcODF.getSqlOperationx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getSqlOperation", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the byte array from getCurrentByteArrayx for columnName as received.
	 */
	public byte[] getCurrentByteArray(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The byte array from getCurrentByteArrayx is returned as received.
			return tcODF.getCurrentByteArrayx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getCurrentByteArray", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards columnName and the byte array value to setByteArrayx unchanged. A null array is sent as
	 * null.
	 */
	public void setByteArray(String columnName, byte[] value) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// setByteArrayx gets columnName, the array reference and ctx; no length check is made.
			tcODF.setByteArrayx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setByteArray", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getCurrentDoublex result for columnName, following the getBoolean sequence.
	 */
	public double getCurrentDouble(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The double from getCurrentDoublex is returned unchanged.
			return tcODF.getCurrentDoublex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getCurrentDouble", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getCurrentLongx result for columnName, following the getBoolean sequence.
	 */
	public long getCurrentLong(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The long from getCurrentLongx is returned unchanged.
			return tcODF.getCurrentLongx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getCurrentLong", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote hasColumnx result for columnName. Each check is its own remote call.
	 */
	public boolean hasColumn(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The boolean from hasColumnx is returned directly; no list of columns is kept on this
			// side.
			return tcODF.hasColumnx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"hasColumn", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote isCurrentlyNullx result for columnName. It is logged separately from isNull.
	 */
	public boolean isCurrentlyNull(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The boolean from isCurrentlyNullx is returned as received.
			return tcODF.isCurrentlyNullx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"isCurrentlyNull", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards data to loadDataSetDatax with the wrapped context and follows the getBoolean
	 * sequence. The object is passed as given, null included, and nothing is returned.
	 */
	public void loadDataSetData(tcDataSetData data) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// data and ctx are the only two arguments; a null data reference is not checked here.
			tcODF.loadDataSetDatax(data, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"loadDataSetData", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the tcDataSetData from extractDataSetDatax, which takes only the wrapped context,
	 * and follows the getBoolean sequence.
	 */
	public tcDataSetData extractDataSetData() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The object from extractDataSetDatax is returned as received, null included.
			return tcODF.extractDataSetDatax(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"extractDataSetData", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Forwards sourceSystem to setSourceSystemx, following the getBoolean sequence.
	 */
	public void setSourceSystem(String sourceSystem) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// sourceSystem and ctx go to setSourceSystemx; no local copy is kept.
			tcODF.setSourceSystemx(sourceSystem, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"setSourceSystem", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the String from getSourceSystemx, which takes only the wrapped context, and follows
	 * the getBoolean sequence.
	 */
	public String getSourceSystem() {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The value is read remotely each time, not from a value stored by setSourceSystem.
			return tcODF.getSourceSystemx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getSourceSystem", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getCurrentBooleanx result for columnName, following the getBoolean sequence.
	 */
	public boolean getCurrentBoolean(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The boolean from getCurrentBooleanx is returned as received.
			return tcODF.getCurrentBooleanx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getCurrentBoolean", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getCurrentBytex result for columnName, following the getBoolean sequence.
	 */
	public byte getCurrentByte(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The byte from getCurrentBytex is returned unchanged.
			return tcODF.getCurrentBytex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getCurrentByte", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getCurrentFloatx result for columnName, following the getBoolean sequence.
	 */
	public float getCurrentFloat(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The float from getCurrentFloatx is returned unchanged.
			return tcODF.getCurrentFloatx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getCurrentFloat", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the remote getCurrentShortx result for columnName, following the getBoolean sequence.
	 */
	public short getCurrentShort(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The short from getCurrentShortx is returned unchanged.
			return tcODF.getCurrentShortx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getCurrentShort", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the string from getCurrentSqlTextx for columnName as received.
	 */
	public String getCurrentSqlText(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The String from getCurrentSqlTextx is returned as received, null included.
			return tcODF.getCurrentSqlTextx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getCurrentSqlText", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the Time from getCurrentTimex for columnName as received.
	 */
	public Time getCurrentTime(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The Time from getCurrentTimex is returned as received.
			return tcODF.getCurrentTimex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getCurrentTime", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Returns the Timestamp from getCurrentTimestampx for columnName as received.
	 */
	public Timestamp getCurrentTimestamp(String columnName) {
		long start = 0L;
		java.util.logging.Logger logger = null;
		StackTraceElement classmethod[] = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		
		String ctx = null;
		
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace(); 
		}
        
		start = System.currentTimeMillis();

		try {
			// The Timestamp from getCurrentTimestampx is returned as received.
			return tcODF.getCurrentTimestampx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			} else {
				throw e;
			}
		} finally {
			logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");

			if (logger.isLoggable(java.util.logging.Level.FINE)) {
				int i;
				classmethod = (new Exception()).getStackTrace();
				for(i=0; i<classmethod.length; i++) {
					if (classmethod[i].getClassName().contains(".ui.")) {
						break;
					}
				}
				if (i==classmethod.length) {
					i=-1;
				}
				// Logged under getCurrentTimestamp; a call from com.a.ui.View.show taking 8 ms
				// logs TIME:[8] with UI:[com.a.ui.View,show].
				logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ 
						"getCurrentTimestamp", 
						"tcODF", 
						(i==-1)?"NON-UI Class":classmethod[i].getClassName(), 
						(i==-1)?"NON-UI Method":classmethod[i].getMethodName(), 
						Long.valueOf(System.currentTimeMillis() - start)});
			}
		}
	}
	
	/**
	 * Replaces the remote reference that all later forwarding calls use, and is the way to make a
	 * delegate built with the no-argument constructor usable. No null check is made.
	 */
	public void settcODF(tcODFExtended tcODF) {
		this.tcODF = tcODF;
	}
	
	/**
	 * Called by Java serialization when a delegate is read back. The new reference comes from the
	 * Spring bean factory, not from the JNDI names the constructor uses.
	 */
	private void readObject(ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
		// Reads the stream's default field data first, as a custom readObject must. This leaves
		// the transient field null until the assignment that follows.
		in.defaultReadObject();
		// the remote reference is transient, so it is looked up again after deserialization
		tcODF = SpringBeanFactory.getBean("tcODFEJB", tcODFExtended.class);
	}
}
