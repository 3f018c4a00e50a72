/*
 * Exposes the tcAAP interface on the client side by forwarding each call to a tcAAPExtended bean,
 * calling the method of the same name with an x suffix and passing the wrapped caller context as
 * the last argument. The bean reference comes from a JNDI lookup in one constructor, from
 * settcAAP, or from SpringBeanFactory after deserialization, and it has to be set before any
 * forwarding method runs. Every forwarding method first makes sure a client context exists and
 * turns it into a String with ContextManager.wrapContext. It then calls the bean and rethrows
 * runtime causes of EJBException directly. Finally, at FINE level, it logs the elapsed time and
 * the nearest caller frame from a UI package to the oracle.iam.clientperf logger. The delegate
 * holds no state besides the bean reference, so any state behind these calls lives on the bean
 * side.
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
 * Implements tcAAP and Serializable, and its only field is the transient bean reference, so
 * default serialization writes no instance data and readObject has to restore the reference. The
 * forwarding bodies are identical except for the bean method, its arguments and the API name
 * literal in the perf log. Changing the shared sequence therefore means editing every method.
 */
public class tcAAPDelegate implements tcAAP, Serializable {

	/**
	 * Bean that every forwarding method calls. It is null after the no-arg constructor until
	 * settcAAP assigns it. Because it is transient, it is also null straight after the default
	 * read step of deserialization, until readObject fills it.
	 */
	private transient tcAAPExtended tcAAP;

	/**
	 * Leaves tcAAP null, so the caller must inject the bean with settcAAP before invoking any
	 * forwarding method, since each of them dereferences the field without a null check.
	 */
	public tcAAPDelegate() throws NoSuchServiceException {
	}

	/**
	 * Looks the bean up through the given JndiTemplate, and the platform decides which JNDI name
	 * and which conversion to the bean type are used. A NamingException from either branch is
	 * rethrown as NoSuchServiceException, so callers handle one exception type whichever lookup
	 * failed. Because the exception aborts construction, no half-initialised delegate is returned.
	 */
	public tcAAPDelegate(JndiTemplate jndiTemplate)
			throws NoSuchServiceException {
		try {
			// On WebSphere the raw lookup result goes through PortableRemoteObject.narrow, the
			// RMI-IIOP way to turn a looked-up remote stub into the requested interface type. Only
			// then is it cast to tcAAPExtended.
			if (OIMPlatformFactory.isWebSphere()) {
				final Object lObj = jndiTemplate
						.lookup("com.selmedor.xl.ejb.interfaces.tcAAPRemote");
				tcAAP = (tcAAPExtended) PortableRemoteObject.narrow(lObj,
						tcAAPExtended.class);
			} else {
				// Other platforms use JndiTemplate's typed lookup, which checks the found object
				// against tcAAPExtended and reports a type mismatch as a NamingException subtype.
				// That case therefore also ends in the catch below, not in a ClassCastException.
				tcAAP = jndiTemplate.lookup(
						"ejb.stateful.tcAAP#com.selmedor.xl.ejb.interfaces.tcAAPRemote",
						tcAAPExtended.class);
			}
		} catch (NamingException e) {
			throw new NoSuchServiceException(e);
		}
	}
	/**
	 * Reads a boolean column by forwarding columnName and the wrapped context to getBooleanx. Its
	 * body is the template every later forwarding method copies: ensure a context, wrap it, start
	 * a timer, call the bean, translate EJBException, and log timing in finally. The comments
	 * inside it describe each step once for all the copies.
	 */
	@Override
	public boolean getBoolean(String columnName)  {
		// ClientContextSetter.setClientContext is called only when ContextManager reports no
		// current context, so a context that is already present is kept rather than replaced.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// ctx stays null if wrapping fails, and the call still goes ahead and hands null to the
		// bean instead of aborting.
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			// Wrapping failures are only printed to standard error. They are neither rethrown nor
			// sent to the perf logger, so the caller's control flow gives no sign of them.
			e.printStackTrace();
		}
		// Timing starts after context setup and wrapping, so that work is excluded. Because the
		// elapsed value is computed as the last log argument, TIME also includes the stack capture
		// and scan done in the finally block.
		long t1 = System.currentTimeMillis();
		try {

			// With a primitive return there is no fallback value. If the bean call throws, nothing
			// is returned and the exception propagates once the finally block has logged.
			return tcAAP.getBooleanx(columnName, ctx);
		} catch (EJBException e) {
			// Container-wrapped runtime exceptions are unwrapped so callers can catch the bean's
			// own unchecked type instead of EJBException. instanceof is false for a null cause, so
			// an EJBException with no cause, or with a checked cause, is rethrown unchanged by the
			// else branch.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			// Runs on success and on every exception path, so failed calls are timed and logged as
			// well. Logger.getLogger hands back the same named logger each time, so fetching it
			// per call costs a lookup, not a new logger.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			// This guard keeps the stack capture and scan out of normal runs. When FINE is not
			// enabled for this logger, nothing else in the finally block executes.
			if (perfLogger.isLoggable(Level.FINE)) {
				// The Exception is created only to read the current call stack and is never
				// thrown. Element 0 of its trace is this delegate method itself.
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				// The loop stops at the first match, which is the frame closest to this delegate.
				// The delegate's own class name, com.selmedor.xl.ejb.interfaces.tcAAPDelegate,
				// contains no ".ui.", so frame 0 never matches and the scan climbs to the callers.
				for (int i = 0; i < st.length && toShow == null; i++) {
					// This is a plain, case-sensitive substring test that needs a dot on both
					// sides. A caller class a.ui.EditForm matches, but a.myui.EditForm and
					// a.UI.EditForm do not, and callers like those are reported as non-UI.
					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}

				// java.util.logging fills the numbered placeholders from the array in order.
				// Example: a call from a.ui.EditForm.onLoad that took 12 ms logs "[PerfDebug]
				// API:[getBoolean,tcAAP]  UI:[a.ui.EditForm,onLoad]  TIME:[12]". When no frame
				// matches, the two UI fields read NON-UI Class and NON-UI Method.
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getBoolean",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Reads a byte column through getBytex(columnName, ctx) using the getBoolean sequence. It
	 * returns exactly what the bean returns, and no range check or conversion happens in the
	 * delegate.
	 */
	@Override
	public byte getByte(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getBytex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getByte",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns getShortx(columnName, ctx) unchanged. The perf log tags this call as
	 * API:[getShort,tcAAP], and that tag is a hard-coded literal, so renaming the method means
	 * changing the literal in its finally block too, or the log keeps the old name.
	 */
	@Override
	public short getShort(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getShortx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getShort",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards to getIntx with the column name and wrapped context. Neither argument is validated:
	 * a null columnName goes to the bean as is, and so does a null ctx left by a failed
	 * wrapContext.
	 */
	@Override
	public int getInt(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getIntx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getInt",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the bean's long for columnName via getLongx. Like every getter here, it makes one
	 * bean call per invocation and keeps no cache. Reading the same column twice therefore costs
	 * two calls and, with FINE on, writes two PerfDebug lines.
	 */
	@Override
	public long getLong(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getLongx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getLong",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards to getFloatx. If the bean call fails with an EJBException caused by an
	 * IllegalArgumentException, the caller receives the IllegalArgumentException itself. If the
	 * cause is a checked exception, the caller sees the EJBException.
	 */
	@Override
	public float getFloat(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getFloatx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getFloat",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns getDoublex(columnName, ctx). Its logged time is the difference of two
	 * System.currentTimeMillis readings, so the resolution is that of the millisecond clock, and a
	 * very fast call can log TIME:[0].
	 */
	@Override
	public double getDouble(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {

			return tcAAP.getDoublex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getDouble",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Sends the save request to savex with only the wrapped context, no column arguments, and
	 * returns the bean's boolean verbatim. The delegate does not inspect the result, so follow-up
	 * calls such as hasError or getErrors are separate calls the caller has to make.
	 */
	@Override
	public boolean save()  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.savex(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"save",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Writes a boolean by passing columnName and value to setBooleanx, with the context appended
	 * last. void methods still run the full finally block, so setters are timed and logged in the
	 * same way as getters.
	 */
	@Override
	public void setBoolean(String columnName, boolean value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setBooleanx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setBoolean",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards to setBytex(columnName, value, ctx). The argument order matches the public
	 * signature with ctx added at the end, the convention every setter in this class follows.
	 */
	@Override
	public void setByte(String columnName, byte value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setBytex(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setByte",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Passes the double to setDoublex unchanged. NaN and infinities are not filtered here, so
	 * whatever the caller supplies is what the bean receives.
	 */
	@Override
	public void setDouble(String columnName, double value)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setDoublex(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setDouble",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Sends the float to setFloatx with no rounding or validation in between, and the context
	 * follows as the last argument.
	 */
	@Override
	public void setFloat(String columnName, float value)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setFloatx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setFloat",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards the int to setIntx. The stack-scan loop in this method names its index i1 instead
	 * of i, which has no effect on behaviour or on the logged output.
	 */
	@Override
	public void setInt(String columnName, int value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setIntx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i1 = 0; i1 < st.length && toShow == null; i1++) {

					if (st[i1].getClassName().contains(".ui.")) {
						toShow = st[i1];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setInt",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards to setLongx as (key, value, context). The loop index i is legal here because the
	 * parameter is named value.
	 */
	@Override
	public void setLong(String columnName, long value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setLongx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			// As in every method, the log record names setLong even when setLongx threw. A
			// PerfDebug line on its own therefore does not show whether the call succeeded, only
			// how long it took.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setLong",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards the short to setShortx. A caller holding an int must cast it before calling, and
	 * that cast wraps silently at the call site. For example, (short) 40000 becomes -25536, and
	 * that is the value this method receives and sends on.
	 */
	@Override
	public void setShort(String columnName, short value)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setShortx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setShort",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Requests deletion through deletex with only the context and returns the bean's boolean.
	 * Nothing is cleared locally afterwards, because the delegate keeps no copy of the data behind
	 * the call.
	 */
	@Override
	public boolean delete()  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.deletex(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"delete",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards key and rowVersion to initializex in that order. The delegate does not check either
	 * argument for null and makes no copy of the rowVersion array before the bean receives it.
	 */
	@Override
	public void initialize(String key, byte[] rowVersion) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.initializex(key, rowVersion, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"initialize",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Sends the Timestamp to setTimestampx as the same object the caller passed. Nanosecond
	 * precision and time zone handling are whatever the bean does with it.
	 */
	@Override
	public void setTimestamp(String columnName, Timestamp value){
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setTimestampx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setTimestamp",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns getStringx(columnName, ctx). A null result is returned as null, with no empty string
	 * or other default substituted.
	 */
	@Override
	public String getString(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getStringx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getString",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the Date from getDatex. The import makes this java.sql.Date rather than
	 * java.util.Date, which matters to callers that assign the result to a field or compare its
	 * type.
	 */
	@Override
	public Date getDate(String columnName){
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getDatex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getDate",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards to getTimex and returns the java.sql.Time it yields, untouched. Any exception
	 * follows the same unwrapping as in getBoolean.
	 */
	@Override
	public Time getTime(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getTimex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getTime",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards the java.sql.Time to setTimex, with the context last. It is the write counterpart
	 * of getTime, and the two go through separate bean calls.
	 */
	@Override
	public void setTime(String columnName, Time value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setTimex(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setTime",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the java.sql.Timestamp from getTimestampx unchanged. The perf log tags it as
	 * getTimestamp, so it stays distinguishable from getCurrentTimestamp in PerfDebug output.
	 */
	@Override
	public Timestamp getTimestamp(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getTimestampx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getTimestamp",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Sends a java.sql.Date to setDatex. A caller holding a java.util.Date must convert it first,
	 * for example with new java.sql.Date(utilDate.getTime()), because the parameter type accepts
	 * only the java.sql class.
	 */
	@Override
	public void setDate(String columnName, Date value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setDatex(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setDate",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Fetches the tcError array from getErrorsx, passing only the context. Whether the bean
	 * answers with an empty array or null when there are no errors is up to the bean, so callers
	 * should allow for both before iterating.
	 */
	@Override
	public tcError[] getErrors(){
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getErrorsx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getErrors",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards columnName and value to setStringx. A null value is passed through as null and is
	 * not turned into a setNull call by the delegate.
	 */
	@Override
	public void setString(String columnName, String value)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setStringx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setString",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the byte array from getByteArrayx as received. The delegate keeps no reference to it
	 * and does not copy it, so the caller gets whatever array object the bean call produced.
	 */
	@Override
	public byte[] getByteArray(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getByteArrayx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}

				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getByteArray",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards columnName and the isNull flag to setNullx. Both true and false are sent as given,
	 * and the delegate does not interpret the flag or change any other column.
	 */
	@Override
	public void setNull(String columnName, boolean isNull)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setNullx(columnName, isNull, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setNull",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the boolean from isNullx for the given column, with no local check of the column
	 * name.
	 */
	@Override
	public boolean isNull(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.isNullx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isNull",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the int from getDataTypex without mapping it to any constant or enum. Callers
	 * compare it against whatever type codes the interface defines.
	 */
	@Override
	public int getDataType(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getDataTypex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getDataType",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards to getCurrentDatex. Each getCurrent method in this class calls the getCurrent
	 * method of the same name with an x suffix, passing the same column name and context. It
	 * returns that method's result without combining it with the plain getter's.
	 */
	@Override
	public Date getCurrentDate(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getCurrentDatex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentDate",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the string from getSqlTextx for the column. No escaping, quoting or trimming is
	 * applied to it in the delegate.
	 */
	@Override
	public String getSqlText(String columnName){
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getSqlTextx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getSqlText",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the tcError array from getRejectionsx. It is fetched by a bean call separate from
	 * getErrors, and the delegate does not merge or compare the two arrays.
	 */
	@Override
	public tcError[] getRejections(){
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getRejectionsx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getRejections",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards tableName to setTableNamex with the context. A null or empty name is not rejected
	 * here.
	 */
	@Override
	public void setTableName(String tableName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setTableNamex(tableName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setTableName",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Reads the name back through getTableNamex, passing only the context. Each call is a fresh
	 * bean call rather than a cached copy of what setTableName sent.
	 */
	@Override
	public String getTableName()  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getTableNamex(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getTableName",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the boolean from okayToUpdatex, passing only the context. The delegate draws no
	 * conclusion from it, and calling it does not itself trigger save.
	 */
	@Override
	public boolean okayToUpdate()  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.okayToUpdatex(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"okayToUpdate",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns hasErrorx(ctx). It is a separate bean call from getErrors, so a caller that checks
	 * hasError and then reads getErrors makes two calls and gets two perf log lines.
	 */
	@Override
	public boolean hasError() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.hasErrorx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"hasError",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns getCurrentStringx(columnName, ctx). A null from the bean is returned as null, as in
	 * getString.
	 */
	@Override
	public String getCurrentString(String columnName){
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getCurrentStringx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentString",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards to getCurrentIntx and returns its int. If the bean call throws, no value is
	 * produced and the exception propagates after the timing log.
	 */
	@Override
	public int getCurrentInt(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getCurrentIntx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentInt",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the boolean from isInsertingx with only the context. The delegate keeps no mode flag
	 * of its own to compare it with.
	 */
	@Override
	public boolean isInserting()  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.isInsertingx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isInserting",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns isUpdatingx(ctx). This method is one of three mode queries, with isInserting and
	 * isDeleting, and each one is a separate bean call that the delegate does not cross-check
	 * against the others.
	 */
	@Override
	public boolean isUpdating()  {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.isUpdatingx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isUpdating",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards keyName to setKeyNamex with the context, without validation. It is the write side
	 * of getKeyName.
	 */
	@Override
	public void setKeyName(String keyName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {

			tcAAP.setKeyNamex(keyName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setKeyName",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the string from getKeyNamex, passing only the context, and substitutes nothing when
	 * the result is null.
	 */
	@Override
	public String getKeyName()  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getKeyNamex(ctx);

		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getKeyName",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns isDeletingx(ctx) as given. Like the other mode queries, it has no arguments apart
	 * from the context the delegate adds.
	 */
	@Override
	public boolean isDeleting() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {

			return tcAAP.isDeletingx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isDeleting",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the boolean from okayToInsertx. The delegate only reports it, and calling it does
	 * not trigger save.
	 */
	@Override
	public boolean okayToInsert()  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {

			return tcAAP.okayToInsertx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"okayToInsert",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns okayToDeletex(ctx). A caller that wants to delete conditionally makes this call and
	 * delete as two separate bean calls, and each is timed and logged on its own.
	 */
	@Override
	public boolean okayToDelete() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.okayToDeletex(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"okayToDelete",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the int from getSqlOperationx unchanged. The delegate attaches no meaning to the
	 * value.
	 */
	@Override
	public int getSqlOperation()  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getSqlOperationx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getSqlOperation",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards to getCurrentByteArrayx and returns the array it yields. As with getByteArray, the
	 * delegate keeps no reference to the result.
	 */
	@Override
	public byte[] getCurrentByteArray(String columnName){
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getCurrentByteArrayx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentByteArray",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Sends the array to setByteArrayx. The C-style parameter declaration byte value[] is the same
	 * type as byte[]. A null or empty array is passed through as is.
	 */
	@Override
	public void setByteArray(String columnName, byte value[])  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setByteArrayx(columnName, value, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setByteArray",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns getCurrentDoublex(columnName, ctx). Like the other primitive getters, it has no
	 * value to fall back on when the bean call fails.
	 */
	@Override
	public double getCurrentDouble(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getCurrentDoublex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentDouble",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards to getCurrentLongx and returns the long. The perf log tags this call as
	 * getCurrentLong, so it is not counted together with getLong in PerfDebug output.
	 */
	@Override
	public long getCurrentLong(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {

			return tcAAP.getCurrentLongx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentLong",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the boolean from hasColumnx for columnName. It is a bean call like any other, so
	 * checking a column before reading it costs two calls.
	 */
	@Override
	public boolean hasColumn(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.hasColumnx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"hasColumn",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns isCurrentlyNullx(columnName, ctx). It is the getCurrent counterpart of isNull, and
	 * the two results come from different bean methods.
	 */
	@Override
	public boolean isCurrentlyNull(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.isCurrentlyNullx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isCurrentlyNull",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Hands the tcDataSetData object to loadDataSetDatax with the context. The delegate neither
	 * inspects nor copies it, and a null argument goes through unchecked.
	 */
	@Override
	public void loadDataSetData(tcDataSetData data)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.loadDataSetDatax(data, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"loadDataSetData",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the tcDataSetData produced by extractDataSetDatax. It pairs with loadDataSetData,
	 * and the delegate holds no copy of either object.
	 */
	@Override
	public tcDataSetData extractDataSetData() {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.extractDataSetDatax(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"extractDataSetData",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards sourceSystem to setSourceSystemx with the context, without checks on null or empty
	 * values.
	 */
	@Override
	public void setSourceSystem(String sourceSystem)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.setSourceSystemx(sourceSystem, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setSourceSystem",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Reads the value back through getSourceSystemx, passing only the context, and returns it
	 * unchanged.
	 */
	@Override
	public String getSourceSystem(){
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getSourceSystemx(ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getSourceSystem",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns getCurrentBooleanx(columnName, ctx). Its log tag is getCurrentBoolean, distinct from
	 * the getBoolean tag.
	 */
	@Override
	public boolean getCurrentBoolean(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getCurrentBooleanx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentBoolean",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards to getCurrentBytex and returns the byte with no conversion.
	 */
	@Override
	public byte getCurrentByte(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getCurrentBytex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentByte",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the float from getCurrentFloatx unchanged. The same exception rules apply as in
	 * getBoolean.
	 */
	@Override
	public float getCurrentFloat(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getCurrentFloatx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentFloat",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns getCurrentShortx(columnName, ctx) as the bean gives it.
	 */
	@Override
	public short getCurrentShort(String columnName){
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getCurrentShortx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentShort",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards to getCurrentSqlTextx and returns its string. It is the getCurrent counterpart of
	 * getSqlText, and no escaping is added here either.
	 */
	@Override
	public String getCurrentSqlText(String columnName)  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getCurrentSqlTextx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentSqlText",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns the java.sql.Time from getCurrentTimex, untouched.
	 */
	@Override
	public Time getCurrentTime(String columnName){
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getCurrentTimex(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentTime",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Returns getCurrentTimestampx(columnName, ctx). This is the last of the getCurrent forwards,
	 * and it follows the shared sequence exactly.
	 */
	@Override
	public Timestamp getCurrentTimestamp(String columnName){
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			return tcAAP.getCurrentTimestampx(columnName, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentTimestamp",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Forwards the four strings and the byte array to AAP_initializex in the same order, str
	 * through str3 and then bytes, with ctx appended as the sixth argument. None of them is
	 * checked or copied before the bean receives them.
	 */
	@Override
	public void AAP_initialize(String str, String str1, String str2,
			String str3, byte bytes[])  {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long t1 = System.currentTimeMillis();
		try {
			tcAAP.AAP_initializex(str, str1, str2, str3, bytes, ctx);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception exce = new Exception();
				StackTraceElement[] st = exce.getStackTrace();
				StackTraceElement toShow = null;
				for (int i = 0; i < st.length && toShow == null; i++) {

					if (st[i].getClassName().contains(".ui.")) {
						toShow = st[i];
					}
				}
				perfLogger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"AAP_initialize",
								"tcAAP",
								(toShow != null) ? toShow.getClassName()
										: "NON-UI Class",
								(toShow != null) ? toShow.getMethodName()
										: "NON-UI Method",
								new Long((System.currentTimeMillis() - t1)) });
			}
		}
	}

	/**
	 * Injects the bean reference after the no-arg constructor, or replaces one already held. Later
	 * forwarding calls use whichever reference was assigned last, and passing null leaves every
	 * forwarding method with a null bean.
	 */
	public void settcAAP(tcAAPExtended t) {
		this.tcAAP = t;
	}

	/**
	 * Custom deserialization hook. The serialization runtime calls it when a delegate is read
	 * back.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// defaultReadObject consumes the default field data from the stream as the serialization
		// contract requires. Because the only field is transient, tcAAP is still null afterwards,
		// and the statement below has to assign it before any forwarding call works.
		in.defaultReadObject();
		// The remote reference is transient; look it up again after deserialization.
		tcAAP = SpringBeanFactory.getBean("tcAAPEJB",
				tcAAPExtended.class);
	}
}
