/*
 * Implements tcADJ on the client side by sending each call on to a remote tcADJExtended reference.
 * Each call goes to that reference's method of the same name with an x suffix, with the caller's
 * platform context, wrapped into a string, added as the last argument. Each forwarding method runs
 * the same steps in order: make sure a context exists, wrap it, note a start time, and call the
 * delegate. It then unwraps a runtime cause from any EJBException and, in a finally block, logs
 * the elapsed milliseconds and the nearest UI caller when the oracle.iam.clientperf logger is at
 * FINE. The delegate is the only state the methods share. It comes from a JNDI lookup in one
 * constructor, from settcADJ, or from the Spring bean factory when an instance is deserialized.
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
 * Because the class is Serializable, instances can be written out, but the one field is transient.
 * A deserialized copy therefore carries no delegate until readObject supplies one.
 */
public class tcADJDelegate implements tcADJ, Serializable {

	/**
	 * Receives every forwarded call. It is set by the JNDI constructor, by settcADJ or by
	 * readObject. The no-argument constructor leaves it null, so a forwarding call made before it
	 * is set fails with a NullPointerException at the delegate call.
	 */
	private transient tcADJExtended delegate;

	/**
	 * Leaves delegate null. Before any forwarding method runs, the caller must supply the
	 * reference through settcADJ, or the instance must come from deserialization, where readObject
	 * fills it.
	 */
	public tcADJDelegate() throws NoSuchServiceException {
	}

	/**
	 * Looks up the remote reference with the given template. A platform check picks between two
	 * lookup names and two styles of lookup. A NamingException from either branch is turned into
	 * NoSuchServiceException, so callers see one exception type whatever the container is.
	 */
	public tcADJDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
		try {
			// On WebSphere the lookup returns a plain object, and PortableRemoteObject.narrow, the
			// RMI-IIOP way to turn a remote stub into a given interface, must run before it is
			// used as tcADJExtended.
			if(OIMPlatformFactory.isWebSphere()) {
				Object javaObject = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcADJRemote");
				delegate = (tcADJExtended) PortableRemoteObject.narrow(javaObject, tcADJExtended.class);
			}
			else {
				// Other platforms use a single name made of two parts joined by '#', and
				// JndiTemplate's typed lookup returns the result already as tcADJExtended.
				delegate = jndiTemplate.lookup("ejb.stateful.tcADJ#com.selmedor.xl.ejb.interfaces.tcADJRemote", tcADJExtended.class);
			}
		} catch (NamingException ex) {
			// The NamingException is kept as the cause, so the name that failed and the reason
			// stay available to whoever catches NoSuchServiceException.
			throw new NoSuchServiceException(ex);
		}
	}

	/**
	 * Passes columnName unchanged to getBooleanx along with the wrapped context and returns its
	 * boolean. The log tag is getBoolean.
	 */
	@Override
	public boolean getBoolean(String columnName) {
		// A context is created only when ContextManager reports none, so a context the caller
		// already set up is kept and wrapped as it is.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		// Starts as null so that it holds a defined value even if wrapping fails. In that case the
		// delegate receives a null context string.
		String stringifiedContext = null;
		try {
			// Runs after the check above, so it wraps the context that was just set when none
			// existed before.
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap is printed and swallowed. The remote call still goes ahead instead of
			// being aborted.
			e.printStackTrace();
		}
		// Declared without a value. The return below compiles because both branches of the catch
		// throw, so result is always assigned by the time control reaches the return.
		boolean result;

		// Read after the context work, so the logged time covers the remote call plus the stack
		// walk in the finally block, but not the context setup.
		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getBooleanx(columnName, stringifiedContext);
		} catch (EJBException e) {
			// Unwraps runtime errors that arrive inside an EJBException. If getBooleanx throws an
			// IllegalArgumentException that arrives wrapped, the caller gets the
			// IllegalArgumentException itself. A null or checked cause fails instanceof, and the
			// EJBException is rethrown unchanged.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			// Runs in finally, so a failed call is logged with its elapsed time just like a
			// successful one. Any exception continues on its way after this block ends.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			// The guard keeps the stack capture and the array scan off the normal path when FINE
			// is disabled for this logger.
			if (logger.isLoggable(Level.FINE)) {
				// This exception is never thrown. It is built only to capture the current call
				// stack.
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				// Element 0 is this method in package com.selmedor.xl.ejb.interfaces, whose name
				// has no ".ui." part, so the search in effect starts at the callers. The first
				// match is the UI frame nearest the call. For example, a frame a.b.ui.Panel.onSave
				// logs as UI:[a.b.ui.Panel,onSave]. If no frame matches, the placeholders "NON-UI
				// Class" and "NON-UI Method" are logged instead.
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				// stopTime is read after the stack walk, so it is counted too. For example,
				// startTime 1000 and stopTime 1042 log TIME:[42].
				long stopTime = System.currentTimeMillis();
				// Placeholders {0} to {4} take the method tag, the fixed label tcADJ, the caller's
				// class, the caller's method and the elapsed milliseconds, for example
				// API:[getBoolean,tcADJ]  UI:[NON-UI Class,NON-UI Method]  TIME:[42].
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getBoolean", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		// Reached only after a successful remote call. Every failure has already left through the
		// catch or propagated past it.
		return result;
	}

	/**
	 * Passes columnName to getBytex with the wrapped context and returns the byte unchanged. The
	 * log tag is getByte.
	 */
	@Override
	public byte getByte(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			// printStackTrace writes to standard error and the method carries on, so getBytex then
			// receives a null context string.
			e.printStackTrace();
		}
		byte result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getBytex(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getByte", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Sends columnName and the wrapped context to getShortx and returns its short. The call is
	 * logged under the tag getShort.
	 */
	@Override
	public short getShort(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		short result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getShortx(columnName, stringifiedContext);
		} catch (EJBException e) {
			// instanceof is false for a null cause, so an EJBException with no cause is rethrown
			// as it is rather than replaced.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getShort", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Passes columnName to getIntx with the wrapped context and returns the int. The call is
	 * logged as getInt.
	 */
	@Override
	public int getInt(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		int result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getIntx(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			// The logger is looked up by name on every call, and its FINE check alone decides
			// whether anything below runs.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getInt", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Passes columnName with the wrapped context to getLongx and returns the long it gives. The
	 * log tag is getLong.
	 */
	@Override
	public long getLong(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long result;

		// Timing starts only here, after the context setup, so a slow wrapContext does not add to
		// the logged TIME.
		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getLongx(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getLong", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Passes columnName to getFloatx along with the wrapped context and returns the float. The log
	 * tag is getFloat.
	 */
	@Override
	public float getFloat(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
	
		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		float result;
	
		long startTime = System.currentTimeMillis();
	
		try {
			result = delegate.getFloatx(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();
	
				StackTraceElement caller = null;
				// The loop condition also tests caller == null, so the scan stops at the first
				// match. With frames x.ui.Form and then y.ui.Shell further out, x.ui.Form is the
				// one logged.
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];
	
				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getFloat", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	
		return result;
	}

	/**
	 * Sends columnName and the wrapped context to getDoublex and returns the double. The log tag
	 * is getDouble.
	 */
	@Override
	public double getDouble(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
	
		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		double result;
	
		long startTime = System.currentTimeMillis();
	
		try {
			// A runtime error that is not an EJBException skips the catch below and propagates as
			// it is, once the finally block has logged. One example is the NullPointerException
			// raised here while delegate is still null.
			result = delegate.getDoublex(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();
	
				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];
	
				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getDouble", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	
		return result;
	}

	/**
	 * Takes no arguments of its own. Only the wrapped context goes to savex, and the boolean it
	 * returns is passed back. The log tag is save.
	 */
	@Override
	public boolean save() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Has no initial value, but each path that skips the assignment below ends in a throw,
		// which is why the later return compiles.
		boolean result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.savex(stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "save", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Passes columnName and value unchanged to setBooleanx with the wrapped context. Nothing is
	 * returned, so the timing and the exception handling are all that surround the call. The log
	 * tag is setBoolean.
	 */
	@Override
	public void setBoolean(String columnName, boolean value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			delegate.setBooleanx(columnName, value, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			// The log line is written whether setBooleanx returned or threw. When it threw, the
			// line is written first and the exception leaves afterwards.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setBoolean", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Passes columnName and the byte value to setBytex with the wrapped context. The log tag is
	 * setByte.
	 */
	@Override
	public void setByte(String columnName, byte value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			delegate.setBytex(columnName, value, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				// The match is by substring. com.x.ui.Form counts, but com.x.gui.Form does not,
				// because '.gui.' does not contain '.ui.'.
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setByte", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Passes columnName and the double value to setDoublex along with the wrapped context. The log
	 * tag is setDouble.
	 */
	@Override
	public void setDouble(String columnName, double value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			delegate.setDoublex(columnName, value, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				// The difference stopTime - startTime fills placeholder {4} as a boxed Long. For
				// example, 2000 and 2015 give TIME:[15].
				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setDouble", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Sends columnName and the float value to setFloatx with the wrapped context. The log tag is
	 * setFloat.
	 */
	@Override
	public void setFloat(String columnName, float value) {
		// Only a missing context triggers setClientContext. An existing context is never
		// overwritten at this step.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
	
		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
	
		try {
			delegate.setFloatx(columnName, value, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();
	
				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];
	
				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setFloat", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Passes columnName and the int value to setIntx with the wrapped context. The log tag is
	 * setInt.
	 */
	@Override
	public void setInt(String columnName, int value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			delegate.setIntx(columnName, value, stringifiedContext);
		} catch (EJBException e) {
			// For example, an IllegalStateException from setIntx that arrives wrapped in an
			// EJBException reaches the caller of setInt as the IllegalStateException itself.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setInt", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Passes columnName and the long value to setLongx with the wrapped context. The log tag is
	 * setLong.
	 */
	@Override
	public void setLong(String columnName, long value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			delegate.setLongx(columnName, value, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				// Created only to read the call stack, and never thrown. The whole block is
				// skipped unless FINE is enabled.
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setLong", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Passes columnName and the short value to setShortx with the wrapped context. The call is
	 * logged as setShort.
	 */
	@Override
	public void setShort(String columnName, short value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			// A failed wrap leaves stringifiedContext null, and that null is what setShortx
			// receives.
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			delegate.setShortx(columnName, value, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setShort", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Sends only the wrapped context to deletex and returns the boolean it yields. The log tag is
	 * delete.
	 */
	@Override
	public boolean delete() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Left unassigned for now. Any path that skips the assignment ends in a throw, so the
		// return at the end compiles.
		boolean result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.deletex(stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "delete", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Forwards the condition and rowVersion to initializex as given. Neither is checked here, so
	 * null or empty arrays reach the delegate untouched. The log tag is "initialize".
	 */
	@Override
	public void initialize(String key, byte[] rowVersion) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			delegate.initializex(key, rowVersion, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				// The tag initialize differs from the ADJ_initialize tag used further down, so the
				// two calls can be told apart in the performance log.
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "initialize", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Passes columnName and the Timestamp to setTimestampx with the wrapped context. The reference
	 * is passed on without a null check. The log tag is setTimestamp.
	 */
	@Override
	public void setTimestamp(String columnName, Timestamp value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			delegate.setTimestampx(columnName, value, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				// Read after the stack scan. For example, startTime 3000 and stopTime 3120 log
				// TIME:[120], which covers both the remote call and the scan above.
				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setTimestamp", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Returns what getStringx gives for columnName under the wrapped context. A null result
	 * reaches the caller unchanged. The log tag is getString.
	 */
	@Override
	public String getString(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getStringx(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			// Entered on both success and failure. On failure result is never read, because the
			// exception leaves once this block ends.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getString", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the java.sql.Date that getDatex gives for columnName, null included, without
	 * conversion. The log tag is getDate.
	 */
	@Override
	public Date getDate(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Date result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getDatex(columnName, stringifiedContext);
		} catch (EJBException e) {
			// Only EJBException is unwrapped. Any other exception type from getDatex travels up
			// untouched.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getDate", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the java.sql.Time from getTimex for columnName as it is. The log tag is getTime.
	 */
	@Override
	public Time getTime(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Time result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getTimex(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				// If no class name on the stack contains '.ui.', caller stays null and the log
				// shows NON-UI Class and NON-UI Method.
				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getTime", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Passes columnName and the Time value to setTimex with the wrapped context. The log tag is
	 * setTime.
	 */
	@Override
	public void setTime(String columnName, Time value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Started after wrapContext, so the context setup falls outside the measured time.
		long startTime = System.currentTimeMillis();

		try {
			delegate.setTimex(columnName, value, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setTime", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Returns the Timestamp that getTimestampx yields for columnName, unchanged. The log tag is
	 * getTimestamp.
	 */
	@Override
	public Timestamp getTimestamp(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Timestamp result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getTimestampx(columnName, stringifiedContext);
		} catch (EJBException e) {
			// When the cause is an Error or a checked exception rather than a RuntimeException,
			// the EJBException itself is rethrown.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getTimestamp", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Passes columnName and the java.sql.Date to setDatex with the wrapped context. The log tag is
	 * setDate.
	 */
	@Override
	public void setDate(String columnName, Date value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			// The failure is only printed to standard error. Nothing here reports it to the caller
			// of setDate.
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			delegate.setDatex(columnName, value, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setDate", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Passes only the wrapped context to getErrorsx and returns its tcError array as received,
	 * with no check for null or length. The log tag is getErrors.
	 */
	@Override
	public tcError[] getErrors() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		tcError[] result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getErrorsx(stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				// The scan runs from the innermost frame outward, so the UI frame nearest this
				// call wins over any further out.
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getErrors", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Passes columnName and the String value to setStringx with the wrapped context. A null value
	 * is passed through without a check. The log tag is setString.
	 */
	@Override
	public void setString(String columnName, String value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			// An unchecked exception from setStringx that is not an EJBException bypasses the
			// catch below and reaches the caller as it is.
			delegate.setStringx(columnName, value, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setString", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Returns the byte array from getByteArrayx for columnName, with no check for null or length.
	 * The log tag is getByteArray.
	 */
	@Override
	public byte[] getByteArray(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Whatever reference getByteArrayx returns, null included, is what the caller gets.
		byte[] result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getByteArrayx(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getByteArray", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Passes columnName and the isNull flag to setNullx with the wrapped context. Both true and
	 * false are sent, so the flag is not filtered here. The log tag is setNull.
	 */
	@Override
	public void setNull(String columnName, boolean isNull) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			delegate.setNullx(columnName, isNull, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				// Built only when FINE logging is on. Its stack trace is the only source of the
				// caller frame.
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setNull", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Returns the boolean that isNullx gives for columnName under the wrapped context. The log tag
	 * is isNull.
	 */
	@Override
	public boolean isNull(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean result;

		// The clock starts after the context work, so only the remote call and the logging scan
		// are measured.
		long startTime = System.currentTimeMillis();

		try {
			result = delegate.isNullx(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "isNull", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the int code that getDataTypex gives for columnName. Its meaning is set by the
	 * remote side, and it is passed back without mapping. The log tag is getDataType.
	 */
	@Override
	public int getDataType(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		int result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getDataTypex(columnName, stringifiedContext);
		} catch (EJBException e) {
			// A cause that is null or not a RuntimeException leaves the EJBException to be
			// rethrown as it is.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getDataType", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the Date that getCurrentDatex gives for columnName, unchanged. This is a separate
	 * remote call from getDatex. The log tag is getCurrentDate.
	 */
	@Override
	public Date getCurrentDate(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Date result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getCurrentDatex(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			// Runs after both success and failure, so failed getCurrentDatex calls show up in the
			// timing log too.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentDate", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the String from getSqlTextx for columnName as received. The log tag is getSqlText.
	 */
	@Override
	public String getSqlText(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			// The call is not aborted. getSqlTextx then receives a null context string.
			e.printStackTrace();
		}
		String result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getSqlTextx(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getSqlText", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Passes only the wrapped context to getRejectionsx and returns its tcError array as it is. It
	 * has the same shape as getErrors but uses a separate remote method and the log tag
	 * getRejections.
	 */
	@Override
	public tcError[] getRejections() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		tcError[] result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getRejectionsx(stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				// The test is a substring check on the fully qualified class name, so a package
				// segment named ui anywhere in the name qualifies.
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getRejections", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Passes tableName to setTableNamex with the wrapped context. The value is not checked here.
	 * The log tag is setTableName.
	 */
	@Override
	public void setTableName(String tableName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			// Exceptions other than EJBException from setTableNamex skip the catch below and
			// propagate unchanged after logging.
			delegate.setTableNamex(tableName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setTableName", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Returns the String from getTableNamex, which is called with only the wrapped context. The
	 * log tag is getTableName.
	 */
	@Override
	public String getTableName() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Has no initial value. The rethrowing catch ensures it is assigned before the return.
		String result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getTableNamex(stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getTableName", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the boolean from okayToUpdatex, which is called with only the wrapped context. The
	 * log tag is okayToUpdate.
	 */
	@Override
	public boolean okayToUpdate() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.okayToUpdatex(stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			// Reached on both success and failure, so a throwing okayToUpdatex is still timed and
			// logged.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "okayToUpdate", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the boolean from hasErrorx, which is given only the wrapped context. The log tag is
	 * hasError.
	 */
	@Override
	public boolean hasError() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean result;

		// Measures from here to the end of the stack scan in the finally block.
		long startTime = System.currentTimeMillis();

		try {
			result = delegate.hasErrorx(stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "hasError", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the String that getCurrentStringx gives for columnName, null included. This is a
	 * separate remote call from getStringx. The log tag is getCurrentString.
	 */
	@Override
	public String getCurrentString(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getCurrentStringx(columnName, stringifiedContext);
		} catch (EJBException e) {
			// A runtime cause is rethrown in place of its EJBException wrapper. Anything else
			// keeps the wrapper.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentString", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the int from getCurrentIntx for columnName. The log tag is getCurrentInt.
	 */
	@Override
	public int getCurrentInt(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		int result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getCurrentIntx(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			// Fetched by name on each call, so whether the block runs depends on this logger's
			// FINE level at that moment, and changing the level at run time takes effect on the
			// next call.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentInt", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the boolean from isInsertingx, which is given only the wrapped context. The log tag
	 * is isInserting.
	 */
	@Override
	public boolean isInserting() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			// The wrap failure is printed, and isInsertingx is still called, with a null context
			// string.
			e.printStackTrace();
		}
		boolean result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.isInsertingx(stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "isInserting", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the boolean from isUpdatingx, called with only the wrapped context. The log tag is
	 * isUpdating.
	 */
	@Override
	public boolean isUpdating() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.isUpdatingx(stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				// Stops at the first frame whose class name has '.ui.' in it. Frames further out
				// are never examined.
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "isUpdating", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Passes keyName to setKeyNamex with the wrapped context. The log tag is setKeyName.
	 */
	@Override
	public void setKeyName(String keyName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			delegate.setKeyNamex(keyName, stringifiedContext);
		} catch (EJBException e) {
			// For example, an IllegalArgumentException that setKeyNamex raises and that arrives
			// wrapped in an EJBException is thrown to the caller unwrapped.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setKeyName", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Returns the String from getKeyNamex, which is given only the wrapped context. The log tag is
	 * getKeyName.
	 */
	@Override
	public String getKeyName() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Assigned only by the delegate call. Every other path throws before the return.
		String result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getKeyNamex(stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getKeyName", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the boolean from isDeletingx, called with only the wrapped context. The log tag is
	 * isDeleting.
	 */
	@Override
	public boolean isDeleting() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.isDeletingx(stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				// For example, a startTime of 7000 with a stopTime of 7004 logs TIME:[4].
				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "isDeleting", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the boolean from okayToInsertx, which is given only the wrapped context. The log tag
	 * is okayToInsert.
	 */
	@Override
	public boolean okayToInsert() {
		// Ensures a context exists before wrapping. An existing context is left as it is.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.okayToInsertx(stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "okayToInsert", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the boolean from okayToDeletex, called with only the wrapped context. The log tag is
	 * okayToDelete.
	 */
	@Override
	public boolean okayToDelete() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.okayToDeletex(stringifiedContext);
		} catch (EJBException e) {
			// A checked cause, or no cause at all, means the EJBException is rethrown unchanged.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "okayToDelete", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the int code from getSqlOperationx, which is given only the wrapped context. The
	 * code is passed back without mapping. The log tag is getSqlOperation.
	 */
	@Override
	public int getSqlOperation() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		int result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getSqlOperationx(stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				// Only class names are tested. Method names play no part in choosing the caller
				// frame.
				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getSqlOperation", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the byte array from getCurrentByteArrayx for columnName as received. The log tag is
	 * getCurrentByteArray.
	 */
	@Override
	public byte[] getCurrentByteArray(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		byte[] result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getCurrentByteArrayx(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			// Runs whether or not getCurrentByteArrayx threw, so failures are timed too.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentByteArray", "tcADJ",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Passes columnName and the byte array reference to setByteArrayx with the wrapped context.
	 * Neither null nor length is checked here. The log tag is setByteArray.
	 */
	@Override
	public void setByteArray(String columnName, byte[] value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			// Printed and ignored. setByteArrayx is then called with a null context string.
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			delegate.setByteArrayx(columnName, value, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setByteArray", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Returns the double from getCurrentDoublex for columnName. The log tag is getCurrentDouble.
	 */
	@Override
	public double getCurrentDouble(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
	
		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		double result;
	
		long startTime = System.currentTimeMillis();
	
		try {
			// Exceptions from getCurrentDoublex that are not EJBException bypass the catch and
			// reach the caller unchanged.
			result = delegate.getCurrentDoublex(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();
	
				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];
	
				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentDouble", "tcADJ",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	
		return result;
	}

	/**
	 * Returns the long from getCurrentLongx for columnName. The log tag is getCurrentLong.
	 */
	@Override
	public long getCurrentLong(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
	
		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long result;
	
		// The clock starts after the context setup, so the wrap cost is not part of TIME.
		long startTime = System.currentTimeMillis();
	
		try {
			result = delegate.getCurrentLongx(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();
	
				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];
	
				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCurrentLong", "tcADJ",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	
		return result;
	}

	/**
	 * Returns the boolean from hasColumnx for columnName. Nothing here inspects the name, so any
	 * check happens on the remote side. The log tag is hasColumn.
	 */
	@Override
	public boolean hasColumn(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
	
		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean result;
	
		long startTime = System.currentTimeMillis();
	
		try {
			result = delegate.hasColumnx(columnName, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();
	
				StackTraceElement caller = null;
				// The nearest frame whose class name contains '.ui.' is taken. With none, the
				// placeholders are logged.
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];
	
				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "hasColumn", "tcADJ",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	
		return result;
	}

	/**
	 * Returns the boolean from isCurrentlyNullx for columnName. The log tag is isCurrentlyNull.
	 */
	@Override
	public boolean isCurrentlyNull(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String stringifiedContext = null;
        try {
            stringifiedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Assigned only on success. The catch rethrows on every path, so the return always sees a
        // value.
        boolean result;

        long startTime = System.currentTimeMillis();

        try {
            result = delegate.isCurrentlyNullx(columnName, stringifiedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception exception = new Exception();
                StackTraceElement[] elements = exception.getStackTrace();

                StackTraceElement caller = null;
                for (int i = 0; i < elements.length && caller == null; i++)
                    if (elements[i].getClassName().contains(".ui."))
                        caller = elements[i];

                long stopTime = System.currentTimeMillis();
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "isCurrentlyNull", "tcADJ",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(stopTime - startTime) });
            }
        }

        return result;
	}

	/**
	 * Passes the tcDataSetData argument to loadDataSetDatax with the wrapped context. The argument
	 * is not checked or altered here. The log tag is loadDataSetData.
	 */
	@Override
	public void loadDataSetData(tcDataSetData data) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
	
		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
	
		try {
			delegate.loadDataSetDatax(data, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			// Entered whether loadDataSetDatax returned or threw, so both outcomes appear in the
			// timing log.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();
	
				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];
	
				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "loadDataSetData", "tcADJ",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Returns the tcDataSetData that extractDataSetDatax yields, null included, given only the
	 * wrapped context. The log tag is extractDataSetData.
	 */
	@Override
	public tcDataSetData extractDataSetData() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
	
		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		tcDataSetData result;
	
		long startTime = System.currentTimeMillis();
	
		try {
			result = delegate.extractDataSetDatax(stringifiedContext);
		} catch (EJBException e) {
			// The cause replaces the wrapper only when it is a RuntimeException. Otherwise the
			// EJBException itself is thrown.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();
	
				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];
	
				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "extractDataSetData", "tcADJ",
								caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	
		return result;
	}

	/**
	 * Passes sourceSystem to setSourceSystemx with the wrapped context. The value is not checked
	 * here. The log tag is setSourceSystem.
	 */
	@Override
	public void setSourceSystem(String sourceSystem) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			// The call continues after the trace is printed, so setSourceSystemx receives a null
			// context string.
			e.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			delegate.setSourceSystemx(sourceSystem, stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "setSourceSystem", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}
	}

	/**
	 * Returns the String from getSourceSystemx, which is given only the wrapped context. The log
	 * tag is getSourceSystem.
	 */
	@Override
	public String getSourceSystem() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String stringifiedContext = null;
		try {
			stringifiedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String result;

		long startTime = System.currentTimeMillis();

		try {
			result = delegate.getSourceSystemx(stringifiedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			// Runs on both success and failure. Nothing happens here unless FINE is enabled.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				Exception exception = new Exception();
				StackTraceElement[] elements = exception.getStackTrace();

				StackTraceElement caller = null;
				for (int i = 0; i < elements.length && caller == null; i++)
					if (elements[i].getClassName().contains(".ui."))
						caller = elements[i];

				long stopTime = System.currentTimeMillis();
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getSourceSystem", "tcADJ", caller != null ? caller.getClassName() : "NON-UI Class",
								caller != null ? caller.getMethodName() : "NON-UI Method",
								new Long(stopTime - startTime) });
			}
		}

		return result;
	}

	/**
	 * Returns the boolean from getCurrentBooleanx for columnName. This is a separate remote call
	 * from getBooleanx. The log tag is getCurrentBoolean.
	 */
	@Override
	public boolean getCurrentBoolean(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String stringifiedContext = null;
        try {
            stringifiedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean result;

        long startTime = System.currentTimeMillis();

        try {
            result = delegate.getCurrentBooleanx(columnName, stringifiedContext);
        } catch (EJBException e) {
            // For example, a NullPointerException wrapped in an EJBException is thrown to the
            // caller as the NullPointerException itself.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception exception = new Exception();
                StackTraceElement[] elements = exception.getStackTrace();

                StackTraceElement caller = null;
                for (int i = 0; i < elements.length && caller == null; i++)
                    if (elements[i].getClassName().contains(".ui."))
                        caller = elements[i];

                long stopTime = System.currentTimeMillis();
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getCurrentBoolean", "tcADJ",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(stopTime - startTime) });
            }
        }

        return result;
	}

	/**
	 * Returns the byte from getCurrentBytex for columnName. The log tag is getCurrentByte.
	 */
	@Override
	public byte getCurrentByte(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String stringifiedContext = null;
        try {
            stringifiedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte result;

        // Started after wrapContext, so context setup is not part of the measured time.
        long startTime = System.currentTimeMillis();

        try {
            result = delegate.getCurrentBytex(columnName, stringifiedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception exception = new Exception();
                StackTraceElement[] elements = exception.getStackTrace();

                StackTraceElement caller = null;
                for (int i = 0; i < elements.length && caller == null; i++)
                    if (elements[i].getClassName().contains(".ui."))
                        caller = elements[i];

                long stopTime = System.currentTimeMillis();
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getCurrentByte", "tcADJ",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(stopTime - startTime) });
            }
        }

        return result;
	}

	/**
	 * Returns the float from getCurrentFloatx for columnName. The log tag is getCurrentFloat.
	 */
	@Override
	public float getCurrentFloat(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String stringifiedContext = null;
        try {
            stringifiedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        float result;

        long startTime = System.currentTimeMillis();

        try {
            result = delegate.getCurrentFloatx(columnName, stringifiedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception exception = new Exception();
                StackTraceElement[] elements = exception.getStackTrace();

                StackTraceElement caller = null;
                // Once a match is found the loop ends, and that frame supplies both the class and
                // the method shown in the log.
                for (int i = 0; i < elements.length && caller == null; i++)
                    if (elements[i].getClassName().contains(".ui."))
                        caller = elements[i];

                long stopTime = System.currentTimeMillis();
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getCurrentFloat", "tcADJ",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(stopTime - startTime) });
            }
        }

        return result;
	}

	/**
	 * Returns the short from getCurrentShortx for columnName. The log tag is getCurrentShort.
	 */
	@Override
	public short getCurrentShort(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String stringifiedContext = null;
        try {
            stringifiedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Has no initial value. It is definitely assigned because the catch never completes
        // normally.
        short result;

        long startTime = System.currentTimeMillis();

        try {
            result = delegate.getCurrentShortx(columnName, stringifiedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception exception = new Exception();
                StackTraceElement[] elements = exception.getStackTrace();

                StackTraceElement caller = null;
                for (int i = 0; i < elements.length && caller == null; i++)
                    if (elements[i].getClassName().contains(".ui."))
                        caller = elements[i];

                long stopTime = System.currentTimeMillis();
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getCurrentShort", "tcADJ",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(stopTime - startTime) });
            }
        }

        return result;
	}

	/**
	 * Returns the String from getCurrentSqlTextx for columnName, null included. The log tag is
	 * getCurrentSqlText.
	 */
	@Override
	public String getCurrentSqlText(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String stringifiedContext = null;
        try {
            stringifiedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result;

        long startTime = System.currentTimeMillis();

        try {
            result = delegate.getCurrentSqlTextx(columnName, stringifiedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            // Runs after success and failure alike, so a throwing getCurrentSqlTextx is still
            // logged before its exception leaves.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception exception = new Exception();
                StackTraceElement[] elements = exception.getStackTrace();

                StackTraceElement caller = null;
                for (int i = 0; i < elements.length && caller == null; i++)
                    if (elements[i].getClassName().contains(".ui."))
                        caller = elements[i];

                long stopTime = System.currentTimeMillis();
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getCurrentSqlText", "tcADJ",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(stopTime - startTime) });
            }
        }

        return result;
	}

	/**
	 * Returns the Time from getCurrentTimex for columnName, unchanged. The log tag is
	 * getCurrentTime.
	 */
	@Override
	public Time getCurrentTime(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String stringifiedContext = null;
        try {
            stringifiedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Time result;

        long startTime = System.currentTimeMillis();

        try {
            // An exception of another type thrown here skips the EJBException handling and
            // propagates after logging.
            result = delegate.getCurrentTimex(columnName, stringifiedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception exception = new Exception();
                StackTraceElement[] elements = exception.getStackTrace();

                StackTraceElement caller = null;
                for (int i = 0; i < elements.length && caller == null; i++)
                    if (elements[i].getClassName().contains(".ui."))
                        caller = elements[i];

                long stopTime = System.currentTimeMillis();
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getCurrentTime", "tcADJ",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(stopTime - startTime) });
            }
        }

        return result;
	}

	/**
	 * Returns the Timestamp from getCurrentTimestampx for columnName, unchanged. The log tag is
	 * getCurrentTimestamp.
	 */
	@Override
    public Timestamp getCurrentTimestamp(String columnName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String stringifiedContext = null;
        try {
            stringifiedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Timestamp result;

        long startTime = System.currentTimeMillis();

        try {
            result = delegate.getCurrentTimestampx(columnName, stringifiedContext);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception exception = new Exception();
                StackTraceElement[] elements = exception.getStackTrace();

                StackTraceElement caller = null;
                for (int i = 0; i < elements.length && caller == null; i++)
                    if (elements[i].getClassName().contains(".ui."))
                        caller = elements[i];

                // For example, startTime 9000 and stopTime 9250 log TIME:[250], which includes the
                // stack scan just done.
                long stopTime = System.currentTimeMillis();
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getCurrentTimestamp", "tcADJ",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(stopTime - startTime) });
            }
        }

        return result;
    }

	/**
	 * Passes condition, offset and value, in that order, to ADJ_initializex, with the wrapped
	 * context as a fourth argument. Nothing is checked here. The log tag is ADJ_initialize.
	 */
	@Override
	public void ADJ_initialize(String condition, String offset, byte[] value) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String stringifiedContext = null;
        try {
            stringifiedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();

        try {
            delegate.ADJ_initializex(condition, offset, value, stringifiedContext);
        } catch (EJBException e) {
            // A runtime cause is unwrapped. A null or checked cause leaves the EJBException to be
            // rethrown.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception exception = new Exception();
                StackTraceElement[] elements = exception.getStackTrace();

                StackTraceElement caller = null;
                for (int i = 0; i < elements.length && caller == null; i++)
                    if (elements[i].getClassName().contains(".ui."))
                        caller = elements[i];

                long stopTime = System.currentTimeMillis();
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "ADJ_initialize", "tcADJ",
                                caller != null ? caller.getClassName() : "NON-UI Class",
                                caller != null ? caller.getMethodName() : "NON-UI Method",
                                new Long(stopTime - startTime) });
            }
        }
	}

	/**
	 * Replaces the delegate outright, with no null check, and every later forwarding call goes to
	 * the new reference. Needed after the no-argument constructor, which leaves delegate unset.
	 */
	public void settcADJ(tcADJExtended tcADJRef) {
		this.delegate = tcADJRef;
	}

	/**
	 * Java serialization calls this hook instead of the default field restore, so it must call
	 * defaultReadObject itself before setting the delegate.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Must come first so the stream is read in the order the default serialized form expects.
		in.defaultReadObject();
		// The remote reference is transient, so it is fetched again after deserialization.
		delegate = SpringBeanFactory.getBean("tcADJEJB", tcADJExtended.class);
	}
}
