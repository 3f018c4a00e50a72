/*
 * Client-side implementation of tcSTA that forwards each interface call to a remote tcSTAExtended
 * bean. Each call goes to the bean method of the same name with an x suffix, with a wrapped
 * context string added as the last argument. The bean reference comes from one of three places: a
 * JNDI lookup in one constructor, settcSTA after the no-argument constructor, or a Spring bean
 * lookup when an instance is deserialized. Each interface method follows the same steps: make sure
 * a client context exists, wrap it, time the remote call, unwrap a RuntimeException cause from any
 * EJBException, and in a finally block log the elapsed time and first UI caller to the
 * oracle.iam.clientperf logger at FINE. The class holds no state apart from the bean reference, so
 * every value read or written passes straight through to the bean.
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
 * Serializable so the delegate can be stored or sent between tiers. Its only field is transient,
 * so nothing of it is written out, and readObject restores the bean link on the receiving side.
 */
public class tcSTADelegate implements tcSTA, Serializable {
	
	/**
	 * Remote bean that receives every forwarded call. It is skipped by serialization and set again
	 * in readObject. After the no-argument constructor it is null until settcSTA is called. A
	 * method called before that fails with a NullPointerException at the forwarding line. By then
	 * the context has already been prepared, and the finally block still logs. The
	 * NullPointerException is not an EJBException, so it reaches the caller unchanged.
	 */
	private transient tcSTAExtended tcSTA;

	/**
	 * Leaves the bean reference unset, so callers must call settcSTA before any interface method.
	 */
	public tcSTADelegate() throws NoSuchServiceException {
	
	}

	/**
	 * Looks up the remote bean through the given JndiTemplate, choosing the JNDI name and lookup
	 * style by application server. A NamingException from either branch is rethrown as
	 * NoSuchServiceException with the original as cause, so callers only have to handle one
	 * failure type when the bean cannot be found.
	 */
	public tcSTADelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
		try {
			// The branch decides both the JNDI name and how the result is converted to
			// tcSTAExtended. The two names differ, so a change to the bean's binding must be made
			// in both strings.
			if (OIMPlatformFactory.isWebSphere()) {
				// On WebSphere the raw lookup result is passed through
				// PortableRemoteObject.narrow, the RMI-IIOP way to turn a looked-up remote stub
				// into the wanted interface, because a plain cast is not enough for such stubs.
				tcSTA = (tcSTAExtended) PortableRemoteObject.narrow(
						jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcSTARemote"),
						tcSTAExtended.class);
			} else {
				// On other servers the name has the form path#interface, and JndiTemplate checks
				// the result type itself. A result of the wrong type raises a NamingException
				// subtype, which the catch below also converts.
				tcSTA = jndiTemplate.lookup(
						"ejb.stateful.tcSTA#com.selmedor.xl.ejb.interfaces.tcSTARemote", tcSTAExtended.class);
			}
		} catch (NamingException e) {
			// Wraps the lookup failure so that the original NamingException stays reachable as the
			// cause.
			throw new NoSuchServiceException(e);
		}
	}

	/**
	 * Reads a boolean for the named column through getBooleanx. The steps here are copied into
	 * every interface method below, so a change to context handling, exception unwrapping or
	 * timing has to be repeated in each copy to keep them consistent.
	 */
	@Override
	public boolean getBoolean(String columnName) {
		// The client context is installed only when none is present, so an existing context is
		// left untouched and repeated calls do not reset it.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// Starts as null so that if wrapping fails the remote call still goes ahead, with a null
		// context string, instead of aborting the method.
		String jcontext = null;

		try {
			// Turns the current context into the string form that the bean receives as the last
			// argument of every forwarded call.
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failure while wrapping is only printed to standard error, and it is not rethrown.
			// jcontext stays null and the method carries on to the remote call.
			e.printStackTrace();
		}

		// Start time in milliseconds for the timing log. It is taken after the context work, so
		// the logged time covers the remote call and the stack scan in the finally block, but not
		// the wrapping.
		long stime = System.currentTimeMillis();

		// Left unassigned on purpose. The later return compiles because every path through the
		// catch ends in a throw, so result is definitely assigned whenever control reaches the
		// return.
		boolean result;
		try {
			// Forwards the column name unchanged, with no null or empty check here, together with
			// the wrapped context.
			result = this.tcSTA.getBooleanx(columnName, jcontext);
		} catch (EJBException ex) {
			// Unpacks container-wrapped failures. When the cause is a RuntimeException, that cause
			// is thrown itself, so callers see the bean's own runtime error rather than the
			// EJBException around it.
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			// A checked cause or a null cause leaves the EJBException to be rethrown as it is.
			// Runtime exceptions that are not EJBExceptions skip this catch entirely and propagate
			// unchanged.
			throw ex;
		} finally {
			// Runs after both success and failure, so failed calls are timed and logged just like
			// successful ones. Logger.getLogger returns the same named logger each time, so
			// looking it up here on every call creates no new loggers.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			// Capturing a stack trace is costly, so it happens only when FINE is enabled for this
			// logger. Otherwise the finally block does nothing beyond the level check.
			if (logger.isLoggable(Level.FINE)) {
				// report the first UI caller found on the stack
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				// Stays null when no frame matches. The null then selects the NON-UI Class and
				// NON-UI Method placeholders in the log line.
				StackTraceElement element = null;

				// Scans from the innermost frame outward and stops at the first match, because the
				// loop also requires element to still be null. Frame 0 is this delegate method,
				// whose class name has no .ui. segment, so it never matches. Example: frames
				// [tcSTADelegate.getBoolean, x.ui.UserForm.load, x.ui.Page.show] give element =
				// UserForm.load, not Page.show.
				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				// Placeholders are filled in array order: {0} is the method label, {1} the fixed
				// label tcSTA, {2} and {3} the UI class and method, and {4} the elapsed
				// milliseconds, computed at this point. Example: stime 1000 and a current time of
				// 1042 with no UI frame logs UI:[NON-UI Class,NON-UI Method] TIME:[42].
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getBoolean", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		// Reached only when the remote call returned normally. A thrown exception leaves the
		// method from the catch, after the finally block has logged.
		return result;
	}

	/**
	 * Reads a byte for the column through getBytex, with the same context, timing and exception
	 * handling as getBoolean. The log label is the literal getByte and must be edited by hand if
	 * the method is renamed.
	 */
	@Override
	public byte getByte(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;

		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Timing starts after the context has been wrapped, as in each forwarding method.
		long stime = System.currentTimeMillis();

		byte result;
		try {
			// The byte value comes back from the bean as it is, with no conversion or range check
			// in the delegate.
			result = this.tcSTA.getBytex(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getByte", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a short for the column through getShortx. The value is returned exactly as the bean
	 * produced it, and failures follow the EJBException unwrapping rule described in getBoolean.
	 */
	@Override
	public short getShort(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;

		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		short result;
		try {
			// The column name is passed through unchanged, so an unknown or null name is left for
			// the bean to handle.
			result = this.tcSTA.getShortx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getShort", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads an int for the column through getIntx. Apart from the result type and the log label
	 * getInt, it is the same sequence as getBoolean.
	 */
	@Override
	public int getInt(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;

		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		int result;
		try {
			// The primitive result is returned as it is. If the bean fails, the caller gets an
			// exception, never a default value from the delegate.
			result = this.tcSTA.getIntx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getInt", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a long for the column through getLongx. The finally block logs even when this call
	 * throws, so failed reads also show up in the timing output.
	 */
	@Override
	public long getLong(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;

		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		long result;
		try {
			// The remote result is held in a local long until after the finally block has logged.
			result = this.tcSTA.getLongx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getLong", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a float for the column through getFloatx, with context preparation, timing and
	 * exception unwrapping as in getBoolean.
	 */
	@Override
	public float getFloat(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;

		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		float result;
		try {
			// No rounding or conversion happens here; the float is whatever the bean sent back.
			result = this.tcSTA.getFloatx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getFloat", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a double for the column through getDoublex. The structure is the same as the other
	 * getters, with the log label getDouble.
	 */
	@Override
	public double getDouble(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		double result;
		try {
			// The bean's double result is forwarded as it is.
			result = this.tcSTA.getDoublex(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getDouble", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Asks the bean to save through savex and returns the boolean it reports, unchanged. No column
	 * argument is needed, so only the wrapped context is sent.
	 */
	@Override
	public boolean save() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long stime = System.currentTimeMillis();

		boolean result;
		try {
			// The delegate does not check getErrors or hasError after this call, so callers who
			// need failure details must ask for them separately.
			result = this.tcSTA.savex(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "save", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Sends a boolean value for the column through setBooleanx. Nothing is returned, so the method
	 * has no result variable, and a failure shows only as an exception.
	 */
	@Override
	public void setBoolean(String columnName, boolean value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();
		try {
			// Both the column name and the value go to the bean as given, with no checking in the
			// delegate.
			this.tcSTA.setBooleanx(columnName, value, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setBoolean", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Sends a byte value for the column through setBytex. Any byte from -128 to 127 is forwarded
	 * unchanged, because no range check happens here.
	 */
	@Override
	public void setByte(String columnName, byte value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();
		try {
			// A failure from the bean is unwrapped by the same rule as in getBoolean before it
			// reaches the caller.
			this.tcSTA.setBytex(columnName, value, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setByte", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Sends a double value for the column through setDoublex. Special values such as NaN are
	 * passed on as they are, because the delegate does not inspect the value.
	 */
	@Override
	public void setDouble(String columnName, double value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long stime = System.currentTimeMillis();

		try {
			// The context string may be null here if wrapping failed above.
			this.tcSTA.setDoublex(columnName, value, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setDouble", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Sends a float value for the column through setFloatx, with the same context, timing and
	 * exception handling as the other setters.
	 */
	@Override
	public void setFloat(String columnName, float value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();
		try {
			// The value is forwarded as given, with no widening or conversion in the delegate.
			this.tcSTA.setFloatx(columnName, value, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setFloat", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Sends an int value for the column through setIntx. The log entry labelled setInt is written
	 * whether or not the call succeeds.
	 */
	@Override
	public void setInt(String columnName, int value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;

		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();
		try {
			// Only the column name, the value and the context string are sent; the delegate keeps
			// no copy of the value.
			this.tcSTA.setIntx(columnName, value, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setInt", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Sends a long value for the column through setLongx, following the same forwarding steps as
	 * setInt.
	 */
	@Override
	public void setLong(String columnName, long value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		try {
			// The long is passed through unchanged, so its full 64-bit range reaches the bean.
			this.tcSTA.setLongx(columnName, value, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setLong", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Sends a short value for the column through setShortx, with the same structure as the other
	 * primitive setters.
	 */
	@Override
	public void setShort(String columnName, short value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;

		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();
		try {
			// A short value from -32768 to 32767 is forwarded as it is, with no range check here.
			this.tcSTA.setShortx(columnName, value, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setShort", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Asks the bean to delete through deletex and returns the boolean it reports. Like save, it
	 * takes no column and sends only the context.
	 */
	@Override
	public boolean delete() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		boolean result;
		try {
			// The boolean is passed back without interpretation, and the delegate adds no
			// follow-up check of its own.
			result = this.tcSTA.deletex(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "delete", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Passes a key and a row-version byte array to the bean through initializex, with no checks on
	 * either one in the delegate.
	 */
	@Override
	public void initialize(String key, byte[] rowVersion) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		try {
			// The byte array reference is handed to the remote call as it is, and a null array is
			// forwarded as null.
			this.tcSTA.initializex(key, rowVersion, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "initialize", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Sends a java.sql.Timestamp for the column through setTimestampx. A null value is forwarded
	 * as null, because no null check is made here.
	 */
	@Override
	public void setTimestamp(String columnName, Timestamp value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();
		try {
			// The Timestamp object is passed unchanged to the bean, together with the wrapped
			// context.
			this.tcSTA.setTimestampx(columnName, value, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setTimestamp", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Reads a String for the column through getStringx and returns it as received, which may be
	 * null if the bean returns null.
	 */
	@Override
	public String getString(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		String result;
		try {
			// The same exception unwrapping applies here as in every other method: a runtime cause
			// is thrown, and anything else comes back as the EJBException.
			result = this.tcSTA.getStringx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getString", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a java.sql.Date for the column through getDatex and returns the object the bean sent
	 * back, with no null check.
	 */
	@Override
	public Date getDate(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		Date result;
		try {
			// The result type is java.sql.Date, from the import, not java.util.Date.
			result = this.tcSTA.getDatex(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getDate", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a java.sql.Time for the column through getTimex, following the same forwarding and
	 * logging steps as getDate.
	 */
	@Override
	public Time getTime(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long stime = System.currentTimeMillis();

		Time result;
		try {
			// The Time value is returned as it is.
			result = this.tcSTA.getTimex(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getTime", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Sends a java.sql.Time for the column through setTimex. As with the other object setters,
	 * null passes straight through.
	 */
	@Override
	public void setTime(String columnName, Time value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();
		try {
			// Column name, value and context string are forwarded in that order.
			this.tcSTA.setTimex(columnName, value, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setTime", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Reads a java.sql.Timestamp for the column through getTimestampx and returns it without
	 * change.
	 */
	@Override
	public Timestamp getTimestamp(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		Timestamp result;
		try {
			// Any EJBException raised here is unpacked before it reaches the caller, so callers
			// catch the underlying runtime type.
			result = this.tcSTA.getTimestampx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getTimestamp", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Sends a java.sql.Date for the column through setDatex, with no null or range check in the
	 * delegate.
	 */
	@Override
	public void setDate(String columnName, Date value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		try {
			// The Date is forwarded together with the wrapped context, and nothing is returned.
			this.tcSTA.setDatex(columnName, value, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setDate", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Fetches the bean's tcError array through getErrorsx. The array is returned as received, with
	 * no null or empty check, so callers must handle both cases themselves.
	 */
	@Override
	public tcError[] getErrors() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		tcError[] result;
		try {
			// Only the context is sent, because this call has no column argument.
			result = this.tcSTA.getErrorsx(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getErrors", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Sends a String value for the column through setStringx. Empty and null strings are forwarded
	 * as they are, because the delegate does no validation.
	 */
	@Override
	public void setString(String columnName, String value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		try {
			// The string is handed to the bean as given.
			this.tcSTA.setStringx(columnName, value, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setString", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Reads a byte array for the column through getByteArrayx and returns the array reference
	 * received from the remote call.
	 */
	@Override
	public byte[] getByteArray(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		byte[] result;
		try {
			// The array is returned to the caller with no length or null check.
			result = this.tcSTA.getByteArrayx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getByteArray", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Forwards a null flag for the column through setNullx. Both true and false are sent as given;
	 * the delegate does not decide what either value means.
	 */
	@Override
	public void setNull(String columnName, boolean isNull) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		try {
			// The flag parameter is named isNull, the same as the isNull method below. That is
			// legal Java, because the method names a parameter and not a call.
			this.tcSTA.setNullx(columnName, isNull, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setNull", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Asks the bean, through isNullx, whether the column holds a null, and returns its boolean
	 * unchanged.
	 */
	@Override
	public boolean isNull(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		boolean result;
		try {
			// The boolean answer is returned only after the finally block has logged.
			result = this.tcSTA.isNullx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "isNull", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Fetches an int data-type code for the column through getDataTypex. The delegate returns the
	 * code as it is and does not interpret it.
	 */
	@Override
	public int getDataType(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		int result;
		try {
			// The int is passed back unchanged, so callers must compare it with whatever codes the
			// bean defines.
			result = this.tcSTA.getDataTypex(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getDataType", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a java.sql.Date through getCurrentDatex, a separate bean method from getDatex that
	 * uses the same forwarding pattern.
	 */
	@Override
	public Date getCurrentDate(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		Date result;
		try {
			// The result is returned exactly as the bean produced it.
			result = this.tcSTA.getCurrentDatex(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentDate", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Fetches a String for the column through getSqlTextx and returns it as received.
	 */
	@Override
	public String getSqlText(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long stime = System.currentTimeMillis();

		String result;
		try {
			// Timing starts before this call, so the logged time includes the round trip to the
			// bean.
			result = this.tcSTA.getSqlTextx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getSqlText", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Fetches a second tcError array, through getRejectionsx. It is separate from getErrors, and
	 * it too is returned with no null or empty check.
	 */
	@Override
	public tcError[] getRejections() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		tcError[] result;
		try {
			// Only the wrapped context is sent to the bean.
			result = this.tcSTA.getRejectionsx(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getRejections", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Sends a table name to the bean through setTableNamex. The delegate keeps no copy of it, so
	 * getTableName always asks the bean again.
	 */
	@Override
	public void setTableName(String tableName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		try {
			// The name is forwarded without trimming or validation.
			this.tcSTA.setTableNamex(tableName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setTableName", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Asks the bean for the table name through getTableNamex. The delegate caches nothing, so
	 * every call is a remote round trip.
	 */
	@Override
	public String getTableName() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		String result;
		try {
			// The String result may be null if the bean returns null; it is not checked here.
			result = this.tcSTA.getTableNamex(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getTableName", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Asks the bean through okayToUpdatex and returns its boolean. The delegate adds no logic of
	 * its own around the decision.
	 */
	@Override
	public boolean okayToUpdate() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		boolean result;
		try {
			// No column argument is needed; the context string alone is sent.
			result = this.tcSTA.okayToUpdatex(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "okayToUpdate", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Asks the bean through hasErrorx and returns its boolean. The delegate does not compare this
	 * with the length of getErrors.
	 */
	@Override
	public boolean hasError() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		boolean result;
		try {
			// The boolean is passed back unchanged after the timing log.
			result = this.tcSTA.hasErrorx(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "hasError", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a String through getCurrentStringx, which is separate from getStringx, and returns it
	 * as received.
	 */
	@Override
	public String getCurrentString(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		String result;
		try {
			// The column name is forwarded unchanged, with the wrapped context.
			result = this.tcSTA.getCurrentStringx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentString", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads an int through getCurrentIntx, with the same handling as getInt apart from the bean
	 * method called and the log label.
	 */
	@Override
	public int getCurrentInt(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long stime = System.currentTimeMillis();

		int result;
		try {
			// The int result is returned without conversion.
			result = this.tcSTA.getCurrentIntx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentInt", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Asks the bean through isInsertingx and returns its boolean unchanged.
	 */
	@Override
	public boolean isInserting() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		boolean result;
		try {
			// Only the context string is passed, because this query has no parameters.
			result = this.tcSTA.isInsertingx(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "isInserting", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Asks the bean through isUpdatingx and returns its boolean, with the same structure as
	 * isInserting.
	 */
	@Override
	public boolean isUpdating() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		boolean result;
		try {
			// The answer comes from the bean on every call; nothing is cached in the delegate.
			result = this.tcSTA.isUpdatingx(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "isUpdating", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Sends a key name to the bean through setKeyNamex. As with setTableName, the delegate keeps
	 * no local copy.
	 */
	@Override
	public void setKeyName(String keyName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		try {
			// The key name is forwarded as given, so a null or empty name reaches the bean.
			this.tcSTA.setKeyNamex(keyName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setKeyName", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Asks the bean for the key name through getKeyNamex and returns what it reports.
	 */
	@Override
	public String getKeyName() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		String result;
		try {
			// The String result is not checked for null before it is returned.
			result = this.tcSTA.getKeyNamex(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getKeyName", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Asks the bean through isDeletingx and returns its boolean, in the same pattern as
	 * isInserting and isUpdating.
	 */
	@Override
	public boolean isDeleting() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long stime = System.currentTimeMillis();

		boolean result;
		try {
			// The result is held only until the finally block has logged.
			result = this.tcSTA.isDeletingx(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "isDeleting", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Asks the bean through okayToInsertx and returns its boolean, with the same handling as
	 * okayToUpdate.
	 */
	@Override
	public boolean okayToInsert() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long stime = System.currentTimeMillis();

		boolean result;
		try {
			// The context string is the only argument sent.
			result = this.tcSTA.okayToInsertx(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "okayToInsert", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Asks the bean through okayToDeletex and returns its boolean, in the same pattern as the
	 * other okayTo methods.
	 */
	@Override
	public boolean okayToDelete() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		boolean result;
		try {
			// The delegate does not call this before delete, so callers who need the check must
			// call it themselves.
			result = this.tcSTA.okayToDeletex(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "okayToDelete", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Fetches an int operation code through getSqlOperationx and returns it without interpreting
	 * the value.
	 */
	@Override
	public int getSqlOperation() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		int result;
		try {
			// The int is passed back unchanged.
			result = this.tcSTA.getSqlOperationx(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getSqlOperation", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a byte array through getCurrentByteArrayx. Unlike the other getters, it returns from
	 * inside the try block.
	 */
	@Override
	public byte[] getCurrentByteArray(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		byte[] result;
		try {
			result = this.tcSTA.getCurrentByteArrayx(columnName, jcontext);
			// Returning inside the try still runs the finally block before the array reaches the
			// caller, so successful calls are logged just as they are in the methods that return
			// after the block.
			return result;
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentByteArray", "tcSTA",
								element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}
	}

	/**
	 * Sends a byte array for the column through setByteArrayx. A null or empty array is forwarded
	 * as it is.
	 */
	@Override
	public void setByteArray(String columnName, byte[] value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();
		try {
			// The array reference goes to the remote call without a length check.
			this.tcSTA.setByteArrayx(columnName, value, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setByteArray", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Reads a double through getCurrentDoublex, with the same handling as getDouble apart from the
	 * bean method called.
	 */
	@Override
	public double getCurrentDouble(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		double result;
		try {
			// The double is returned as received.
			result = this.tcSTA.getCurrentDoublex(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentDouble", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a long through getCurrentLongx and returns it unchanged.
	 */
	@Override
	public long getCurrentLong(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		long result;
		try {
			// Any EJBException here is unpacked by the same rule as elsewhere.
			result = this.tcSTA.getCurrentLongx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentLong", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Asks the bean through hasColumnx whether the named column exists, and returns its boolean.
	 * Callers can use it before the typed getters, but the delegate does not do so itself.
	 */
	@Override
	public boolean hasColumn(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long stime = System.currentTimeMillis();

		boolean result;
		try {
			// The column name is forwarded unchanged, and the bean makes the decision.
			result = this.tcSTA.hasColumnx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "hasColumn", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Asks the bean through isCurrentlyNullx about the column and returns its boolean. It is a
	 * separate bean method from isNullx.
	 */
	@Override
	public boolean isCurrentlyNull(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long stime = System.currentTimeMillis();

		boolean result;
		try {
			// The boolean comes back as the bean reports it.
			result = this.tcSTA.isCurrentlyNullx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "isCurrentlyNull", "tcSTA",
								element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Hands a tcDataSetData object to the bean through loadDataSetDatax. Nothing is returned, and
	 * a null argument is forwarded as null.
	 */
	@Override
	public void loadDataSetData(tcDataSetData data) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		try {
			// The data object is passed as given, and the delegate keeps no reference to it.
			this.tcSTA.loadDataSetDatax(data, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "loadDataSetData", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Asks the bean for a tcDataSetData through extractDataSetDatax and returns it as received.
	 */
	@Override
	public tcDataSetData extractDataSetData() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		tcDataSetData result;
		try {
			// The result is not checked for null here.
			result = this.tcSTA.extractDataSetDatax(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "extractDataSetData", "tcSTA",
								element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Sends a source-system string to the bean through setSourceSystemx, with no validation in the
	 * delegate.
	 */
	@Override
	public void setSourceSystem(String sourceSystem) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		try {
			// The string is forwarded with the context, and nothing is stored locally.
			this.tcSTA.setSourceSystemx(sourceSystem, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setSourceSystem", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

	}

	/**
	 * Asks the bean for the source-system string through getSourceSystemx. Every call is a remote
	 * round trip.
	 */
	@Override
	public String getSourceSystem() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		String result;
		try {
			// The result is returned as the bean reports it.
			result = this.tcSTA.getSourceSystemx(jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getSourceSystem", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a boolean through getCurrentBooleanx, with the same handling as getBoolean apart from
	 * the bean method called and the log label.
	 */
	@Override
	public boolean getCurrentBoolean(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		boolean result;
		try {
			// The boolean is returned without change.
			result = this.tcSTA.getCurrentBooleanx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentBoolean", "tcSTA",
								element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a byte through getCurrentBytex and returns it without conversion.
	 */
	@Override
	public byte getCurrentByte(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		byte result;
		try {
			// Failures are unpacked by the shared EJBException rule.
			result = this.tcSTA.getCurrentBytex(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentByte", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a float through getCurrentFloatx and returns it as received.
	 */
	@Override
	public float getCurrentFloat(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		float result;
		try {
			// No rounding happens in the delegate.
			result = this.tcSTA.getCurrentFloatx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentFloat", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a short through getCurrentShortx, in the same pattern as the other getCurrent methods.
	 */
	@Override
	public short getCurrentShort(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String jcontext = null;
		try {
			jcontext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long stime = System.currentTimeMillis();

		short result;
		try {
			// The short value is returned unchanged.
			result = this.tcSTA.getCurrentShortx(columnName, jcontext);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}

			throw ex;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				StackTraceElement element = null;

				for (int i = 0; i < stackTrace.length && element == null; ++i) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						element = stackTrace[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentShort", "tcSTA", element != null ? element.getClassName() : "NON-UI Class",
								element != null ? element.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - stime) });
			}

		}

		return result;
	}

	/**
	 * Reads a String through getCurrentSqlTextx. The catch here uses an explicit else, but it
	 * behaves the same way: a runtime cause is thrown, otherwise the EJBException itself.
	 */
	@Override
	public String getCurrentSqlText(String columnName){
		if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
		}
		String jcontext = null;
        try {
            jcontext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long stime = System.currentTimeMillis();

        String result;
        try {
           // The column name and context are forwarded, and the String result is returned as
           // received.
           result = this.tcSTA.getCurrentSqlTextx(columnName, jcontext);
        } catch (EJBException ex) {
           if (ex.getCause() instanceof RuntimeException) {
              throw (RuntimeException)ex.getCause();
           } else {
              throw ex;
           }
        } finally {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if (logger.isLoggable(Level.FINE)) {
              StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
              StackTraceElement element = null;

              for(int i = 0; i < stackTrace.length && element == null; ++i) {
                 if (stackTrace[i].getClassName().contains(".ui.")) {
                    element = stackTrace[i];
                 }
              }

              // Writes the same timing line format as the other methods, with the label
              // getCurrentSqlText.
              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentSqlText", "tcSTA", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - stime)});
           }

        }

        return result;
	}

	/**
	 * Reads a java.sql.Time through getCurrentTimex, with the same if/else form of the catch as
	 * getCurrentSqlText.
	 */
	@Override
	public Time getCurrentTime(String columnName){
		if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
		}
		String jcontext = null;
        try {
            jcontext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long stime = System.currentTimeMillis();

        Time result;
        try {
           // The Time object is returned as the bean sent it.
           result = this.tcSTA.getCurrentTimex(columnName, jcontext);
        } catch (EJBException ex) {
           if (ex.getCause() instanceof RuntimeException) {
              throw (RuntimeException)ex.getCause();
           } else {
              throw ex;
           }
        } finally {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if (logger.isLoggable(Level.FINE)) {
              StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
              StackTraceElement element = null;

              for(int i = 0; i < stackTrace.length && element == null; ++i) {
                 if (stackTrace[i].getClassName().contains(".ui.")) {
                    element = stackTrace[i];
                 }
              }

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTime", "tcSTA", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - stime)});
           }

        }

        return result;
	}

	/**
	 * Reads a java.sql.Timestamp through getCurrentTimestampx, with the same forwarding and
	 * logging steps as the other getCurrent methods.
	 */
	@Override
	public Timestamp getCurrentTimestamp(String columnName)  {
		if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
		String jcontext = null;
        try {
            jcontext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long stime = System.currentTimeMillis();

        Timestamp result;
        try {
           // The Timestamp is returned unchanged, and it may be null if the bean returns null.
           result = this.tcSTA.getCurrentTimestampx(columnName, jcontext);
        } catch (EJBException ex) {
           if (ex.getCause() instanceof RuntimeException) {
              throw (RuntimeException)ex.getCause();
           } else {
              throw ex;
           }
        } finally {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if (logger.isLoggable(Level.FINE)) {
              StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
              StackTraceElement element = null;

              for(int i = 0; i < stackTrace.length && element == null; ++i) {
                 if (stackTrace[i].getClassName().contains(".ui.")) {
                    element = stackTrace[i];
                 }
              }

              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTimestamp", "tcSTA", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - stime)});
           }

        }

        return result;
	}

	/**
	 * Sets the bean that every forwarding method calls. It is required after the no-argument
	 * constructor. Passing null makes the next forwarded call fail at the bean call. The value is
	 * not serialized, so deserialization replaces it with the Spring bean.
	 */
	public void settcSTA(tcSTAExtended tcSTA) {
		this.tcSTA = tcSTA;
	}
	
	/**
	 * Hook that Java serialization calls by name during deserialization. It must stay private,
	 * with exactly this signature, to be picked up.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Reads the default serialized fields first, as the serialization protocol requires before
		// any custom steps. The only field is transient, so this restores nothing by itself.
		in.defaultReadObject();
		// the bean reference is transient, so look it up again after deserialization
		this.tcSTA = SpringBeanFactory.getBean("tcSTAEJB",
				tcSTAExtended.class);
	}
}
