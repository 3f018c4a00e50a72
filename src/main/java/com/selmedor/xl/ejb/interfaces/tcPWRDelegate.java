/*
 * Client-side delegate that sends each tcPWR operation to a remote tcPWRExtended bean. It calls
 * the matching x-suffixed remote method and adds the caller's wrapped platform context as an extra
 * last argument. Every public method other than the constructors and settcPWR runs the same
 * sequence. It makes sure a client context exists, wraps it into a string, calls the remote
 * method, and unwraps an EJBException to its runtime cause when it has one. A finally block then
 * optionally logs the elapsed time and the nearest caller frame from a class whose name contains
 * ".ui.". The only state is the transient proxy field, set by the JndiTemplate constructor, by
 * settcPWR, or by readObject after deserialization.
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
 * Implements tcPWR by delegation and Serializable so instances can be passed by value. Only the
 * class itself crosses the wire, because the proxy field is rebuilt on the receiving side.
 */
public class tcPWRDelegate implements tcPWR, Serializable {
	/**
	 * Remote proxy behind every delegated call. It is transient, so Java serialization skips it,
	 * and readObject must fetch a replacement. After the no-arg constructor it stays null until
	 * settcPWR runs, so callers of that constructor must inject a proxy before using any
	 * delegating method.
	 */
	private transient tcPWRExtended tcPWR;

	/**
	 * Leaves the proxy unset. The object is usable only after settcPWR supplies one.
	 */
	public tcPWRDelegate() throws NoSuchServiceException {
	}

	/**
	 * Resolves the remote bean through the given JndiTemplate at construction time, so a failed
	 * lookup surfaces here rather than on the first data call.
	 */
	public tcPWRDelegate(JndiTemplate jndiTemplate)
			throws NoSuchServiceException {
		try {
			// There are two lookup paths. When OIMPlatformFactory.isWebSphere() is true, the raw
			// lookup result is narrowed with PortableRemoteObject, as RMI-IIOP stubs require
			// before a cast. Otherwise JndiTemplate's typed lookup returns an object already
			// checked against tcPWRExtended.
			if (OIMPlatformFactory.isWebSphere()) {
				// PortableRemoteObject.narrow signals a type mismatch with ClassCastException, not
				// NamingException, so on this branch that case escapes the catch below
				// unconverted.
				Object tcPWRHome = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcPWRRemote");
				tcPWR = (tcPWRExtended) PortableRemoteObject.narrow(tcPWRHome,
						tcPWRExtended.class);
			} else {
				// This branch uses a different JNDI name from the other one, so changing how the
				// bean is bound for one container means editing only that branch's string.
				tcPWR = jndiTemplate.lookup(
						"ejb.stateful.tcPWR#com.selmedor.xl.ejb.interfaces.tcPWRRemote",
						tcPWRExtended.class);
			}
		} catch (NamingException e) {
			// Any naming failure is rethrown as NoSuchServiceException with the original exception
			// kept as its cause. This includes the NamingException subclass Spring's typed lookup
			// raises on a type mismatch.
			throw new NoSuchServiceException(e);
		}
	}

	/**
	 * Reads a boolean column through the remote getBooleanx. The steps in this method are repeated
	 * by every delegating method below, which differ only in the remote call and the API name they
	 * log.
	 */
	public boolean getBoolean(String columnName) {

		// A client context is created on demand, and only when none is current, so an existing
		// context is reused rather than replaced.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		// Starts as null so that, if wrapping fails, the remote call still goes ahead, carrying a
		// null context string.
		String context = null;
		try {
			// Turns the current context into the string passed as the last argument of the remote
			// call. It is redone on every call, so each remote call carries the context as it
			// stands at that moment.
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			// Wrapping errors are printed to standard error and swallowed, so the call is not
			// aborted and the caller is not told.
			e.printStackTrace();
		}

		// Timing starts after the context is prepared. The logged time therefore covers the remote
		// call plus the stack scan in finally, not the context setup.
		long start = System.currentTimeMillis();

		try {
			// The return expression is evaluated before finally runs, so the timing entry is
			// written after the remote result is already in hand.
			return tcPWR.getBooleanx(columnName, context);
		} catch (EJBException e) {
			// Unwraps container exceptions. An EJBException whose cause is a RuntimeException is
			// replaced by that cause, so a wrapped IllegalStateException reaches the caller as
			// IllegalStateException. A null or checked cause fails the instanceof test, and the
			// EJBException itself is rethrown.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				// EJBException is unchecked, so it can be rethrown here without a throws clause on
				// the method.
				throw e;
			}
		} finally {
			// Runs on success and failure alike, so failed remote calls are timed too.
			// Logger.getLogger hands back the same named logger each time, so fetching it per call
			// creates no new logger after the first.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			// The stack capture below is costly, so it only runs when FINE is enabled for this
			// logger. Otherwise the finally block does nothing.
			if (perfLogger.isLoggable(Level.FINE)) {
				// A fresh Exception is built only for its stack trace. Frame 0 is this method,
				// followed by its callers working outward.
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				// Scans from the innermost frame outward and stops at the first match, so the UI
				// class nearest this call wins. Frames [tcPWRDelegate, com.a.ui.Form,
				// com.a.ui.Page] yield com.a.ui.Form.
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					// This is a plain substring test that needs a dot on both sides.
					// "com.a.ui.Form" matches, while "com.a.uix.Form" and a top-level "ui.Form" do
					// not.
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				// Logs five MessageFormat arguments: the API method name, the fixed label tcPWR,
				// the caller's class and method (or NON-UI placeholders when no frame matched),
				// and elapsed milliseconds. A start of 1000 and a finish of 1042 log TIME:[42].
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getBoolean", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the byte from getBytex exactly as received. This delegate makes no range check or
	 * conversion.
	 */
	public byte getByte(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			// If the remote call throws, no byte is returned. The finally block still writes its
			// log entry under getByte before the exception leaves.
			return tcPWR.getBytex(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getByte", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Wraps getShortx the same way getBoolean wraps its call. The logged API name is a string
	 * literal, so a copy of this block for a new method needs that literal edited too, or the log
	 * will name the wrong method.
	 */
	public short getShort(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getShortx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getShort", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to getIntx. Because a RuntimeException cause is unwrapped, catch blocks written
	 * against the bean's own runtime exceptions work here without looking inside EJBException.
	 */
	public int getInt(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getIntx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getInt", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the long from getLongx. Elapsed time comes from wall-clock currentTimeMillis
	 * readings, so a system clock change during the call can make the logged value negative or too
	 * large.
	 */
	public long getLong(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getLongx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getLong", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to getFloatx. When wrapContext fails, the printed stack trace is the only sign of
	 * it, and the float still comes back from a call made with a null context.
	 */
	public float getFloat(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getFloatx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getFloat", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the double from getDoublex unchanged, with no rounding or NaN handling in this
	 * delegate.
	 */
	public double getDouble(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getDoublex(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getDouble", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Asks the remote bean to save through savex and passes back its boolean untouched. This class
	 * does not inspect the result, so any follow-up such as getErrors or hasError is left to the
	 * caller.
	 */
	public boolean save() {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.savex(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				// Produces the same five-argument entry as the other methods, only laid out
				// differently in the source. The first argument is save.
				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "save", "tcPWR",
								(caller != null ? caller.getClassName() : "NON-UI Class"),
								(caller != null ? caller.getMethodName() : "NON-UI Method"),
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Sends a boolean column value to setBooleanx. There is no result to return, but the finally
	 * block still measures the full round trip.
	 */
	public void setBoolean(String columnName, boolean value) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setBooleanx(columnName, value, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setBoolean", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Passes columnName and value straight through without validating or null-checking either. A
	 * bad column name is reported only by whatever the remote call throws.
	 */
	public void setByte(String columnName, byte value) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setBytex(columnName, value, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setByte", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to setDoublex. Every setter passes its arguments in the order column, value,
	 * context.
	 */
	public void setDouble(String columnName, double value) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setDoublex(columnName, value, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setDouble", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Writes a float column through setFloatx. A checked cause stays wrapped, and EJBException is
	 * itself a RuntimeException, so a catch for RuntimeException still sees that case.
	 */
	public void setFloat(String columnName, float value) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setFloatx(columnName, value, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setFloat", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to setIntx. The client context check runs on every call, so a context that has gone
	 * missing between two setter calls is created again by the second.
	 */
	public void setInt(String columnName, int value) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setIntx(columnName, value, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setInt", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to setLongx. No value is cached in this object, so a later getLong always goes back
	 * to the remote bean.
	 */
	public void setLong(String columnName, long value) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setLongx(columnName, value, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setLong", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to setShortx. The log entry carries the literal setShort, written independently of
	 * the frame this method leaves in the stack trace.
	 */
	public void setShort(String columnName, short value) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setShortx(columnName, value, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setShort", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Requests deletion through deletex and returns its boolean as received. The delegate does not
	 * call okayToDelete first, so whether to ask that beforehand is the caller's choice.
	 */
	public boolean delete() {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.deletex(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "delete", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Hands key and rowVersion to initializex together with the context. Nothing here checks
	 * either argument for null, and the array is passed as the reference given.
	 */
	public void initialize(String key, byte[] rowVersion) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			// The call returns nothing, so a failure is visible to the caller only as an exception
			// from this line, unwrapped by the catch below.
			tcPWR.initializex(key, rowVersion, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "initialize", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards a java.sql.Timestamp to setTimestampx. A null value is passed on as null, since no
	 * check is made here.
	 */
	public void setTimestamp(String columnName, Timestamp value) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setTimestampx(columnName, value, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setTimestamp", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns whatever getStringx yields, null included, with no default substituted by this
	 * delegate.
	 */
	public String getString(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getStringx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getString", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns a java.sql.Date from getDatex. The java.sql.Date import means every Date in this
	 * class is the SQL type, not java.util.Date.
	 */
	public Date getDate(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getDatex(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getDate", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to getTimex and returns its java.sql.Time. When called from code with no .ui. class
	 * on the stack, the log shows NON-UI Class and NON-UI Method.
	 */
	public Time getTime(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getTimex(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getTime", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards a java.sql.Time to setTimex. Like the other setters, it reports failure only by
	 * throwing.
	 */
	public void setTime(String columnName, Time value) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setTimex(columnName, value, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setTime", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the Timestamp from getTimestampx as received, with no conversion of its fractional
	 * part in this class.
	 */
	public Timestamp getTimestamp(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getTimestampx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getTimestamp", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards a java.sql.Date to setDatex. A caller holding a java.util.Date must convert it
	 * first, because the parameter is the SQL subtype.
	 */
	public void setDate(String columnName, Date value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setDatex(columnName, value, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setDate", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the tcError array from getErrorsx as received. This class neither copies the array
	 * nor swaps a null for an empty array, so callers iterating it must cope with both.
	 */
	public tcError[] getErrors() {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			// The array reference from the proxy is what the caller gets, and it is not wrapped or
			// filtered here.
			return tcPWR.getErrorsx(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getErrors", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards a String column value to setStringx. This delegate enforces no length or format
	 * limit.
	 */
	public void setString(String columnName, String value) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setStringx(columnName, value, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setString", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the byte array from getByteArrayx. The caller receives the object handed back by the
	 * proxy, and no defensive copy is made in this class.
	 */
	public byte[] getByteArray(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getByteArrayx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getByteArray", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards the isNull flag for a column to setNullx. Both true and false are passed through,
	 * and what false does is decided by setNullx.
	 */
	public void setNull(String columnName, boolean isNull) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setNullx(columnName, isNull, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setNull", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads a column's null status through isNullx. This is a separate remote operation from
	 * isCurrentlyNull, which goes to isCurrentlyNullx.
	 */
	public boolean isNull(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.isNullx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "isNull", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the int type code from getDataTypex without interpreting it. The mapping from codes
	 * to types is not defined in this class.
	 */
	public int getDataType(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getDataTypex(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getDataType", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to getCurrentDatex, a different remote operation from the getDatex used by getDate.
	 * Both take only the column name plus the context.
	 */
	public Date getCurrentDate(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getCurrentDatex(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getCurrentDate", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the String from getSqlTextx for the named column, unaltered. No escaping or trimming
	 * happens here.
	 */
	public String getSqlText(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getSqlTextx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getSqlText", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the tcError array from getRejectionsx. It is a separate remote call from getErrors,
	 * so the two lists are fetched independently, and each fetch costs its own round trip and log
	 * entry.
	 */
	public tcError[] getRejections() {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getRejectionsx(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getRejections", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Sends the table name to setTableNamex. This object keeps no copy, so getTableName asks the
	 * remote bean rather than echoing this argument.
	 */
	public void setTableName(String tableName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setTableNamex(tableName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setTableName", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads the table name back through getTableNamex, with its own context wrap and timing entry.
	 */
	public String getTableName() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getTableNamex(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getTableName", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the verdict from okayToUpdatex as is. Like every check method here, it is a full
	 * remote round trip, so calling it before each setter doubles the calls logged under
	 * clientperf.
	 */
	public boolean okayToUpdate() {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.okayToUpdatex(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "okayToUpdate", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the flag from hasErrorx. It does not fetch the errors themselves, which takes a
	 * separate getErrors call.
	 */
	public boolean hasError() {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.hasErrorx(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "hasError", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to getCurrentStringx, not the getStringx used by getString. Each is a remote call
	 * of its own, and the result is passed through unchanged.
	 */
	public String getCurrentString(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getCurrentStringx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getCurrentString", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the int from getCurrentIntx. There is no sentinel int for errors, because a failure
	 * always arrives as an exception.
	 */
	public int getCurrentInt(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getCurrentIntx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getCurrentInt", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the answer from isInsertingx. The three state checks isInserting, isUpdating and
	 * isDeleting are separate remote calls, so reading all three means three round trips and three
	 * log entries.
	 */
	public boolean isInserting() {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.isInsertingx(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "isInserting", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to isUpdatingx. Nothing is cached between this and the other state checks, so each
	 * answer reflects the remote bean at the moment of its own call.
	 */
	public boolean isUpdating() {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.isUpdatingx(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "isUpdating", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Sends keyName to setKeyNamex. As with setTableName, the value is held only on the remote
	 * side.
	 */
	public void setKeyName(String keyName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setKeyNamex(keyName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setKeyName", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads the key name from getKeyNamex. The value returned is whatever the remote bean holds,
	 * not one remembered from a setKeyName call on this object.
	 */
	public String getKeyName() {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getKeyNamex(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getKeyName", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to isDeletingx and returns its answer unchanged. The context is wrapped again even
	 * if the previous call just did so.
	 */
	public boolean isDeleting() {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.isDeletingx(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "isDeleting", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the answer from okayToInsertx. This delegate never calls it on its own before other
	 * operations.
	 */
	public boolean okayToInsert() {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.okayToInsertx(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "okayToInsert", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the answer from okayToDeletex. Like okayToInsert, it only queries and changes
	 * nothing in this object.
	 */
	public boolean okayToDelete() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.okayToDeletex(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "okayToDelete", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the int code from getSqlOperationx uninterpreted. The meaning of each code is not
	 * defined in this class.
	 */
	public int getSqlOperation() {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getSqlOperationx(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getSqlOperation", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to getCurrentByteArrayx, the counterpart of getByteArray, and returns the array
	 * reference it receives.
	 */
	public byte[] getCurrentByteArray(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getCurrentByteArrayx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getCurrentByteArray", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Hands the byte array to setByteArrayx with no null or length check in this delegate.
	 */
	public void setByteArray(String columnName, byte[] value) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setByteArrayx(columnName, value, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setByteArray", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the double from getCurrentDoublex. Because the return sits inside try, an exception
	 * thrown by the logging in finally would replace both the result and any exception from the
	 * remote call.
	 */
	public double getCurrentDouble(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getCurrentDoublex(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getCurrentDouble", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the result of getCurrentLongx. The new Long boxing in the log array allocates only
	 * when FINE is on, since it sits inside the isLoggable check.
	 */
	public long getCurrentLong(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getCurrentLongx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getCurrentLong", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Asks hasColumnx whether the named column exists. The answer comes from the remote bean on
	 * every call, and nothing here caches which columns exist.
	 */
	public boolean hasColumn(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.hasColumnx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "hasColumn", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the answer from isCurrentlyNullx. If the call throws, finally still writes the log
	 * entry before the exception propagates.
	 */
	public boolean isCurrentlyNull(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.isCurrentlyNullx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "isCurrentlyNull", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Passes a tcDataSetData object to loadDataSetDatax. This delegate neither null-checks it nor
	 * keeps a reference to it.
	 */
	public void loadDataSetData(tcDataSetData data) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			// The data object goes to the proxy exactly as the caller supplied it. Any failure in
			// loading comes back only as an exception.
			tcPWR.loadDataSetDatax(data, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "loadDataSetData", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the tcDataSetData produced by extractDataSetDatax, as received and not retained
	 * here.
	 */
	public tcDataSetData extractDataSetData() {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			// A null result, if the remote method gives one, reaches the caller unchanged, because
			// no check follows.
			return tcPWR.extractDataSetDatax(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "extractDataSetData", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards sourceSystem to setSourceSystemx without storing the string locally.
	 */
	public void setSourceSystem(String sourceSystem) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			tcPWR.setSourceSystemx(sourceSystem, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "setSourceSystem", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Reads the source system value back through getSourceSystemx on every call, never from local
	 * state.
	 */
	public String getSourceSystem() {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getSourceSystemx(context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getSourceSystem", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the result of getCurrentBooleanx. The caller scan is bounded by stack depth, because
	 * the loop also ends when it runs out of frames without a match.
	 */
	public boolean getCurrentBoolean(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getCurrentBooleanx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getCurrentBoolean", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to getCurrentBytex and returns the byte unchanged. The caller-frame search matches
	 * only on class names, though both class and method names are logged.
	 */
	public byte getCurrentByte(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getCurrentBytex(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getCurrentByte", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the float from getCurrentFloatx. All timing goes to the logger named
	 * oracle.iam.clientperf, so enabling FINE on that one name turns on timing for every method in
	 * this class.
	 */
	public float getCurrentFloat(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getCurrentFloatx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getCurrentFloat", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to getCurrentShortx. Failure handling matches the other getters, unwrapping only
	 * RuntimeException causes.
	 */
	public short getCurrentShort(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getCurrentShortx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getCurrentShort", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the String from getCurrentSqlTextx, the counterpart of getSqlText, unaltered.
	 */
	public String getCurrentSqlText(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getCurrentSqlTextx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getCurrentSqlText", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Forwards to getCurrentTimex and returns the java.sql.Time it yields.
	 */
	public Time getCurrentTime(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getCurrentTimex(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getCurrentTime", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the Timestamp from getCurrentTimestampx, following the same sequence of context,
	 * unwrap and timing as getBoolean.
	 */
	public Timestamp getCurrentTimestamp(String columnName) {

		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {
			return tcPWR.getCurrentTimestampx(columnName, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = (new Exception()).getStackTrace();
				StackTraceElement caller = null;
				for (int i = 0; i < stack.length && caller == null; i++) {
					String stackClassName = stack[i].getClassName();
					if (stackClassName.contains(".ui."))
						caller = stack[i];
				}
				perfLogger
						.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "getCurrentTimestamp", "tcPWR",
										(caller != null ? caller.getClassName() : "NON-UI Class"),
										(caller != null ? caller.getMethodName() : "NON-UI Method"),
										new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Replaces the proxy used by all later calls. Each delegating method reads the field once, so
	 * a call already past that read finishes on the old proxy. The field is neither volatile nor
	 * locked, so visibility to other threads follows ordinary Java memory rules.
	 */
	public void settcPWR(tcPWRExtended pwr) {
		this.tcPWR = pwr;
	}

	/**
	 * Custom deserialization hook. The transient proxy comes back null, so this fetches the
	 * tcPWRExtended bean named tcPWREJB from SpringBeanFactory. A restored delegate therefore
	 * talks to that bean, not to the proxy the serialized instance held, and deserialization fails
	 * if that lookup throws.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// Called first, as the readObject contract expects before any other reads. It restores
		// non-transient fields, of which this class declares none, so its effect here is only to
		// consume the default field data from the stream.
		in.defaultReadObject();
		tcPWR = SpringBeanFactory.getBean("tcPWREJB",
				tcPWRExtended.class);
	}

}
