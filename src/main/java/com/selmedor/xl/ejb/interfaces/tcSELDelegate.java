/*
 * Forwards calls to a tcSELExtended reference held in a transient field. Each public method except
 * the constructors and settcSEL calls the method of the same name with an x suffix, passing its
 * own arguments unchanged and the wrapped context as the final argument. The reference is set by
 * the JNDI constructor, by settcSEL, or by readObject from a Spring bean after deserialization;
 * the no-argument constructor leaves it null. Each forwarding method runs the same steps: set a
 * client context only if none exists, wrap it into a string, time the remote call, replace an
 * EJBException by its cause when that cause is a RuntimeException, and log the elapsed time in a
 * finally block. The log record goes to the oracle.iam.clientperf logger at FINE and names the
 * nearest calling frame whose class name contains ".ui.", or NON-UI placeholders when there is
 * none.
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

public class tcSELDelegate
		implements tcSEL, Serializable {
	/**
	 * Every forwarding method calls through this reference. It is transient, so serialization
	 * skips it and readObject restores it. It stays null after the no-argument constructor until
	 * settcSEL runs. In this.tcSEL the name means this field, not the tcSEL interface the class
	 * implements.
	 */
	private transient tcSELExtended tcSEL;

	/**
	 * Leaves the remote reference null. settcSEL must be called before any forwarding method, or
	 * each one throws NullPointerException at its remote call. Deserialization also fills the
	 * reference, through readObject.
	 */
	public tcSELDelegate()
			throws NoSuchServiceException {
	}

	/**
	 * Looks up the remote component once, at construction, and keeps it for the life of the
	 * object. The two branches differ only in how the JNDI result becomes a tcSELExtended. Any
	 * NamingException from either branch is rethrown as NoSuchServiceException with the original
	 * as cause. That includes the type-mismatch subclass Spring raises from the typed lookup.
	 */
	public tcSELDelegate(JndiTemplate jndiTemplate)
			throws NoSuchServiceException {
		try {
			// On WebSphere the raw lookup result goes through PortableRemoteObject.narrow, the
			// RMI-IIOP way of turning a stub into a remote interface type. If the object cannot be
			// narrowed, narrow throws ClassCastException, which the NamingException catch below
			// does not handle.
			if (OIMPlatformFactory.isWebSphere()) {
				this.tcSEL = ((tcSELExtended) PortableRemoteObject
						.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcSELRemote"),
								tcSELExtended.class));
			} else {
				// Elsewhere a differently formed name is looked up, and the two-argument lookup
				// checks the type itself, so no narrow or cast is needed.
				this.tcSEL = jndiTemplate.lookup(
						"ejb.stateful.tcSEL#com.selmedor.xl.ejb.interfaces.tcSELRemote", tcSELExtended.class);
			}
		} catch (NamingException e) {
			throw new NoSuchServiceException(e);
		}
	}

	/**
	 * Returns the boolean that getBooleanx gives back for columnName, which is passed without a
	 * null or empty check. The steps below are the template every other forwarding method repeats;
	 * only the remote method, its arguments and the log label change. A change to context
	 * handling, exception unwrapping or timing therefore has to be made in all of them.
	 */
	public boolean getBoolean(String columnName) {
		// A new client context is set only when getContext returns null, so an existing context is
		// left as it is. The check runs before wrapContext, so the wrapped string is taken after
		// any context set up here.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		// The context string starts as null. If wrapContext throws, the trace is printed,
		// wrappedContext stays null, and the call below still goes ahead with a null context
		// argument instead of failing here.
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// startTime is read after the context work, so a slow context wrap is not part of the
		// logged time. The end time is read while the log arguments are built, so the figure also
		// covers the stack capture and frame search in the finally block.
		long startTime = System.currentTimeMillis();
		try {
			// With the default constructor and no settcSEL call, the field is null and this line
			// throws NullPointerException. That is not an EJBException, so it passes through
			// unchanged, but the finally block still writes its record.
			return this.tcSEL.getBooleanx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			// Rethrowing ex itself keeps its own stack trace and cause intact for the caller.
			throw ex;
		} finally {
			// The finally block runs on a normal return and on every exception path, so failed
			// calls are timed and logged too. The return value has already been computed when it
			// starts. Because the block has no return statement, it does not replace that value or
			// a pending exception.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			// The level test keeps the stack capture and array building off the normal path. With
			// FINE disabled, the logging costs one logger lookup and one level check per call.
			if (perfLogger.isLoggable(Level.FINE)) {
				// The Exception is created only to read the current call stack and is never
				// thrown. Element 0 of its trace is this method's own frame.
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				// The loop stops at the first frame, counting outward from this method, whose
				// class name contains ".ui."; the uiClass == null condition ends it early. Given
				// frames tcSELDelegate.getBoolean, com.example.ui.UserForm.load and
				// com.example.ui.Main.run, the result is the UserForm.load frame. A class in
				// com.example.uikit would not match, because the dot after ui is required.
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				// The array fills the placeholders by position: {0} the label, {1} the fixed
				// "tcSEL", {2} and {3} the UI frame's class and method or the NON-UI fallbacks,
				// and {4} the elapsed milliseconds. When the record is formatted with
				// MessageFormat, the Long gets locale number formatting, so 1234 ms prints as
				// TIME:[1,234] in an English locale.
				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getBoolean", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the byte that getBytex yields for columnName, logged as getByte. The result is a
	 * primitive, so there is no null to guard against here. A failure reaches the caller only as
	 * an exception, after the same EJBException unwrapping as the other methods.
	 */
	public byte getByte(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getBytex(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				// Some virtual machines may return an empty stack trace array. The loop then does
				// not run, uiClass stays null, and the record carries NON-UI Class and NON-UI
				// Method.
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getByte", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Reads a short through getShortx for columnName under the log label getShort. Nothing is
	 * cached between calls: each read is a separate remote call with a fresh context wrap and, at
	 * FINE, its own log record.
	 */
	public short getShort(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getShortx(columnName, wrappedContext);
		} catch (EJBException ex) {
			// Subclasses of EJBException, such as NoSuchEJBException, are caught here as well and
			// go through the same cause test.
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getShort", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Forwards columnName to getIntx and returns its int, logged as getInt. getCurrentInt sends
	 * the same argument to a different remote method, getCurrentIntx; neither result is derived
	 * from the other on this side.
	 */
	public int getInt(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// currentTimeMillis is wall-clock time with millisecond resolution, so a call that ends
		// within the same millisecond logs TIME:[0].
		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getIntx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getInt", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the long from getLongx for columnName, logged as getLong. The signature declares no
	 * checked exception, so getLongx cannot declare one either without this class failing to
	 * compile. Only unchecked exceptions can arrive at the catch below.
	 */
	public long getLong(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getLongx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getLong", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the float from getFloatx for columnName, logged as getFloat. The value is handed
	 * back exactly as received; no rounding or widening to double happens on this side.
	 */
	public float getFloat(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getFloatx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			// The named logger is looked up on every invocation, so the level test below always
			// reads the logger's current level. A level change made while the program runs takes
			// effect from the next call.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getFloat", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the double from getDoublex for columnName under the label getDouble. Because the
	 * return sits inside try, the value is held while the finally block logs and is then handed to
	 * the caller.
	 */
	public double getDouble(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getDoublex(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getDouble", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Calls savex with only the wrapped context and returns its boolean, logged as save. No column
	 * or key is passed. The boolean is not examined here, so false is returned exactly like true;
	 * errors and rejections are read by separate calls.
	 */
	public boolean save() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.savex(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"save", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Sends columnName and value to setBooleanx, with the context as third argument, and returns
	 * nothing; logged as setBoolean. On success, the finally block is the only step after the
	 * call. A failure reaches the caller only as an exception.
	 */
	public void setBoolean(String columnName, boolean value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// The order is column, value, context, and all the column setters here keep it. A new
			// setter that follows the pattern appends the context last in the same way.
			this.tcSEL.setBooleanx(columnName, value, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setBoolean", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Forwards columnName and a byte value to setBytex, logged as setByte; by its type the value
	 * lies between -128 and 127. A caller holding an int must narrow it first, and (byte) 200
	 * becomes -56 before it reaches this method.
	 */
	public void setByte(String columnName, byte value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setBytex(columnName, value, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setByte", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Forwards columnName and the double to setDoublex, logged as setDouble. NaN and the
	 * infinities are not filtered here and pass on like any other double.
	 */
	public void setDouble(String columnName, double value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setDoublex(columnName, value, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setDouble", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Passes columnName and the float to setFloatx under the label setFloat. A caller with a
	 * double has to narrow it first. For example, 0.1 as a float is 0.100000001490116..., and that
	 * narrowed value is what gets sent.
	 */
	public void setFloat(String columnName, float value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setFloatx(columnName, value, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setFloat", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Forwards columnName and the int to setIntx, logged as setInt. There is no range check on
	 * this side, so Integer.MIN_VALUE and Integer.MAX_VALUE are sent as given.
	 */
	public void setInt(String columnName, int value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setIntx(columnName, value, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setInt", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Sends columnName and the long to setLongx under the label setLong. The value travels as a
	 * primitive, so no boxing or null case arises here.
	 */
	public void setLong(String columnName, long value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setLongx(columnName, value, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setLong", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Sends columnName and the short to setShortx, logged as setShort. A short holds -32768 to
	 * 32767, so a caller casting from int wraps: (short) 40000 becomes -25536.
	 */
	public void setShort(String columnName, short value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setShortx(columnName, value, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setShort", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Calls deletex with only the context and returns its boolean untouched, logged as delete.
	 * Like save, it sends no column or key. It does not call okayToDelete first.
	 */
	public boolean delete() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// A failure from deletex that is not an EJBException, such as an IllegalStateException
			// thrown directly, skips the catch entirely and is still timed by the finally block.
			return this.tcSEL.deletex(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"delete", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Forwards key and rowVersion to initializex, followed by the context, logged as initialize.
	 * Neither argument is checked, so a null key, or a null or empty rowVersion array, reaches the
	 * remote call as is.
	 */
	public void initialize(String key, byte[] rowVersion) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.initializex(key, rowVersion, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"initialize", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Sends columnName and a java.sql.Timestamp to setTimestampx, logged as setTimestamp. A null
	 * value is not turned into a setNull call here; it simply travels as null.
	 */
	public void setTimestamp(String columnName, Timestamp value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setTimestampx(columnName, value, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setTimestamp", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the String from getStringx for columnName, logged as getString. Unlike the primitive
	 * getters, the result is a reference, so a null from the remote call reaches the caller as
	 * null.
	 */
	public String getString(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getStringx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getString", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the java.sql.Date from getDatex for columnName under the label getDate.
	 * java.sql.Date extends java.util.Date, so a caller typed against java.util.Date can still
	 * take the result.
	 */
	public Date getDate(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getDatex(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getDate", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Reads a java.sql.Time through getTimex for columnName, logged as getTime. Like Date and
	 * Timestamp here, Time extends java.util.Date, so the object also carries a full millisecond
	 * value.
	 */
	public Time getTime(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getTimex(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getTime", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Forwards columnName and a java.sql.Time to setTimex, logged as setTime. Reading it back goes
	 * through getTimex, a separate remote method, so nothing set here is kept locally.
	 */
	public void setTime(String columnName, Time value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setTimex(columnName, value, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setTime", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the java.sql.Timestamp from getTimestampx for columnName, logged as getTimestamp.
	 * This method adds nothing beyond the shared context, unwrapping and timing steps.
	 */
	public Timestamp getTimestamp(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// startTime is a local variable, so concurrent calls on one delegate from different
		// threads each time only their own call.
		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getTimestampx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getTimestamp", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Sends columnName and a java.sql.Date to setDatex under the label setDate. Only the sql type
	 * is accepted, so a java.util.Date must first be converted by the caller, for instance with
	 * new java.sql.Date(utilDate.getTime()).
	 */
	public void setDate(String columnName, Date value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setDatex(columnName, value, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setDate", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Calls getErrorsx with only the context and returns its tcError array, logged as getErrors.
	 * The array is handed back as received; nothing here replaces a null result with an empty
	 * array.
	 */
	public tcError[] getErrors() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getErrorsx(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getErrors", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Forwards columnName and value to setStringx, logged as setString. A null or empty value
	 * passes unchanged, with no trimming or length check on this side.
	 */
	public void setString(String columnName, String value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setStringx(columnName, value, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setString", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the byte array from getByteArrayx for columnName, logged as getByteArray. No copy is
	 * made here, and a null result stays null.
	 */
	public byte[] getByteArray(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getByteArrayx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getByteArray", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Forwards columnName and the isNull flag to setNullx, logged as setNull. True and false both
	 * pass through; what either does is up to setNullx, not this method.
	 */
	public void setNull(String columnName, boolean isNull) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setNullx(columnName, isNull, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setNull", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the boolean from isNullx for columnName under the label isNull. isCurrentlyNull
	 * sends the same argument to the separate isCurrentlyNullx.
	 */
	public boolean isNull(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.isNullx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"isNull", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the int that getDataTypex yields for columnName, logged as getDataType. The number
	 * is passed back without being mapped to any constant on this side.
	 */
	public int getDataType(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getDataTypex(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getDataType", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the java.sql.Date from getCurrentDatex for columnName, logged as getCurrentDate. It
	 * takes the same argument as getDate but reaches a different remote method. The two results
	 * are never compared or combined here.
	 */
	public Date getCurrentDate(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getCurrentDatex(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getCurrentDate", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the String from getSqlTextx for columnName, logged as getSqlText. getCurrentSqlText
	 * is the counterpart that calls getCurrentSqlTextx.
	 */
	public String getSqlText(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			// printStackTrace writes to System.err, not to the perf logger. A context wrap failure
			// therefore leaves no trace in the oracle.iam.clientperf output.
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getSqlTextx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getSqlText", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Calls getRejectionsx with only the context and returns its tcError array, logged as
	 * getRejections. It has the same shape as getErrors but reaches a different remote method, so
	 * the two arrays come from separate calls and can differ.
	 */
	public tcError[] getRejections() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getRejectionsx(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getRejections", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Sends tableName to setTableNamex with the context second, logged as setTableName. The name
	 * is neither validated nor changed here.
	 */
	public void setTableName(String tableName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setTableNamex(tableName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setTableName", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the String from getTableNamex, which takes only the context, logged as getTableName.
	 * Nothing is kept from an earlier setTableName, so each read goes to the remote side.
	 */
	public String getTableName() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getTableNamex(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getTableName", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the boolean from okayToUpdatex, which receives only the context, logged as
	 * okayToUpdate. The answer is not cached, so two calls can return different values if the
	 * remote result changes between them.
	 */
	public boolean okayToUpdate() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.okayToUpdatex(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"okayToUpdate", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the boolean from hasErrorx, called with only the context, logged as hasError. It is
	 * a separate remote call from getErrors, so checking hasError and then reading getErrors makes
	 * two calls, each with its own context wrap and log record.
	 */
	public boolean hasError() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.hasErrorx(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"hasError", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the String from getCurrentStringx for columnName, logged as getCurrentString. A null
	 * result is returned as null.
	 */
	public String getCurrentString(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getCurrentStringx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getCurrentString", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the int from getCurrentIntx for columnName, logged as getCurrentInt.
	 */
	public int getCurrentInt(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// The return expression is evaluated before the finally block starts, so the caller
			// receives the value only after the logging step has finished.
			return this.tcSEL.getCurrentIntx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getCurrentInt", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the boolean from isInsertingx, which takes only the context, logged as isInserting.
	 * Like isUpdating and isDeleting, it asks the remote side on every call instead of tracking
	 * anything locally.
	 */
	public boolean isInserting() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.isInsertingx(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"isInserting", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the boolean from isUpdatingx, called with the context alone, under the label
	 * isUpdating. It is not combined with isInserting or isDeleting on this side.
	 */
	public boolean isUpdating() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.isUpdatingx(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"isUpdating", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Forwards keyName to setKeyNamex with the context second, logged as setKeyName. getKeyName
	 * reads back through getKeyNamex, not from a local copy.
	 */
	public void setKeyName(String keyName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setKeyNamex(keyName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setKeyName", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the String from getKeyNamex, which receives only the context, logged as getKeyName.
	 */
	public String getKeyName() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getKeyNamex(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			// Every method here uses the same logger name, so raising that one logger to FINE
			// turns on timing records for all of them at once.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getKeyName", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the boolean from isDeletingx, called with only the context, logged as isDeleting.
	 */
	public boolean isDeleting() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.isDeletingx(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"isDeleting", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the boolean from okayToInsertx, called with only the context, logged as
	 * okayToInsert. The result is not combined with okayToUpdate or okayToDelete here.
	 */
	public boolean okayToInsert() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.okayToInsertx(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"okayToInsert", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the boolean from okayToDeletex, called with only the context, under the label
	 * okayToDelete. delete does not consult it, so a caller that wants the check must make it
	 * first.
	 */
	public boolean okayToDelete() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.okayToDeletex(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"okayToDelete", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the int from getSqlOperationx, which takes only the context, logged as
	 * getSqlOperation. The number is neither translated nor range-checked here.
	 */
	public int getSqlOperation() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getSqlOperationx(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getSqlOperation", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the byte array from getCurrentByteArrayx for columnName, logged as
	 * getCurrentByteArray. As with getByteArray, no copy is made and null stays null.
	 */
	public byte[] getCurrentByteArray(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getCurrentByteArrayx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getCurrentByteArray", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Sends columnName and the byte array to setByteArrayx, logged as setByteArray. The reference
	 * is passed as given, so a null array and a zero-length array both reach the remote method
	 * unchecked.
	 */
	public void setByteArray(String columnName, byte[] value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setByteArrayx(columnName, value, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setByteArray", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the double from getCurrentDoublex for columnName, logged as getCurrentDouble.
	 */
	public double getCurrentDouble(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getCurrentDoublex(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				// The label in each log call is written out by hand. Renaming a method does not
				// update it, so the string and the method name have to be kept in step.
				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getCurrentDouble", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the long from getCurrentLongx for columnName, logged as getCurrentLong.
	 */
	public long getCurrentLong(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getCurrentLongx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getCurrentLong", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the boolean from hasColumnx for columnName, logged as hasColumn. No getter or setter
	 * here calls it first, so an unknown column name goes straight to the remote method, and
	 * whatever that method does with it is what the caller sees.
	 */
	public boolean hasColumn(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.hasColumnx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"hasColumn", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the boolean from isCurrentlyNullx for columnName, logged as isCurrentlyNull. isNull
	 * sends the same argument to isNullx instead.
	 */
	public boolean isCurrentlyNull(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.isCurrentlyNullx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"isCurrentlyNull", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Forwards a tcDataSetData object to loadDataSetDatax with the context second, logged as
	 * loadDataSetData. The object is neither checked nor inspected here, and a null argument is
	 * sent as null.
	 */
	public void loadDataSetData(tcDataSetData data) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.loadDataSetDatax(data, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			// The record is written even when loadDataSetDatax throws, so a failed load still
			// appears in the timing output with its elapsed time.
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"loadDataSetData", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the tcDataSetData from extractDataSetDatax, called with only the context, logged as
	 * extractDataSetData. It takes no argument and returns the type that loadDataSetData accepts;
	 * the two share no state on this side.
	 */
	public tcDataSetData extractDataSetData() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.extractDataSetDatax(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"extractDataSetData", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Forwards sourceSystem to setSourceSystemx with the context second, logged as
	 * setSourceSystem. Null or empty input is not checked here.
	 */
	public void setSourceSystem(String sourceSystem) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			this.tcSEL.setSourceSystemx(sourceSystem, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"setSourceSystem", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the String from getSourceSystemx, which takes only the context, logged as
	 * getSourceSystem. The value is read remotely each time, not kept from setSourceSystem.
	 */
	public String getSourceSystem() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getSourceSystemx(wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getSourceSystem", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the boolean from getCurrentBooleanx for columnName, logged as getCurrentBoolean.
	 */
	public boolean getCurrentBoolean(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getCurrentBooleanx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getCurrentBoolean", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the byte from getCurrentBytex for columnName, logged as getCurrentByte.
	 */
	public byte getCurrentByte(String columnName) {
		// When getContext already returns a context, no new one is set, and that existing context
		// is the one wrapContext wraps.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getCurrentBytex(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getCurrentByte", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the float from getCurrentFloatx for columnName, logged as getCurrentFloat.
	 */
	public float getCurrentFloat(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getCurrentFloatx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				// Frames are searched from the innermost outward. When several UI classes are on
				// the stack, the one closest to this call is reported and the outer ones never
				// are.
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getCurrentFloat", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the short from getCurrentShortx for columnName, logged as getCurrentShort.
	 */
	public short getCurrentShort(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getCurrentShortx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getCurrentShort", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the String from getCurrentSqlTextx for columnName, logged as getCurrentSqlText.
	 */
	public String getCurrentSqlText(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getCurrentSqlTextx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getCurrentSqlText", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the java.sql.Time from getCurrentTimex for columnName, logged as getCurrentTime.
	 */
	public Time getCurrentTime(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getCurrentTimex(columnName, wrappedContext);
		} catch (EJBException ex) {
			// The instanceof test just above guards the cast, so it cannot throw
			// ClassCastException.
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getCurrentTime", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Returns the java.sql.Timestamp from getCurrentTimestampx for columnName, logged as
	 * getCurrentTimestamp.
	 */
	public Timestamp getCurrentTimestamp(String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			return this.tcSEL.getCurrentTimestampx(columnName, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"getCurrentTimestamp", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Forwards to SEL_initializex with the two parent keys, the key, the row version and the
	 * context, in that order. Unlike initialize, it also carries the two parent keys. No argument
	 * is checked here.
	 */
	public void SEL_initialize(String firstParentKey, String secondParentKey, String key, byte[] rowVersion) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long startTime = System.currentTimeMillis();
		try {
			// The remote call takes five arguments with the context last. Swapping firstParentKey
			// and secondParentKey would still compile because both are String, so callers must
			// keep that order themselves.
			this.tcSEL.SEL_initializex(firstParentKey, secondParentKey, key, rowVersion, wrappedContext);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException) ex.getCause());
			}
			throw ex;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception e = new Exception();
				StackTraceElement[] stackTrace = e.getStackTrace();
				StackTraceElement uiClass = null;
				for (int y = 0; (y < stackTrace.length) && (uiClass == null); y++) {
					if (stackTrace[y].getClassName().contains(".ui.")) {
						uiClass = stackTrace[y];
					}
				}

				// This call is logged under its own label, separate from initialize, so the two
				// variants can be told apart in the timing output.
				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"SEL_initialize", "tcSEL", uiClass != null ? uiClass.getClassName() : "NON-UI Class",
						uiClass != null ? uiClass.getMethodName() : "NON-UI Method",
						Long.valueOf(System.currentTimeMillis() - startTime) });
			}
		}
	}

	/**
	 * Replaces the reference that every forwarding method calls through. A null argument is
	 * accepted and makes the next forwarding call throw NullPointerException. Because the field is
	 * transient, a reference set here is not serialized; after deserialization readObject puts the
	 * Spring bean in its place.
	 */
	public void settcSEL(tcSELExtended tcSEL) {
		this.tcSEL = tcSEL;
	}

	/**
	 * Restores the transient reference after default deserialization by fetching the tcSELExtended
	 * bean named tcSELEJB from SpringBeanFactory. defaultReadObject comes first, so the default
	 * fields are read from the stream before the lookup. Whatever reference the serialized
	 * instance held, the restored one comes from this lookup. An exception from getBean propagates
	 * out of readObject and ends deserialization.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();

		this.tcSEL = SpringBeanFactory.getBean("tcSELEJB", tcSELExtended.class);
	}
}
