/*
 * Forwards each public call, except settcOBJ, to a tcOBJExtended target. The target receives the
 * same arguments plus one trailing String holding the wrapped caller context, and the target
 * method has the same name with an x suffix. The target is found through JNDI by the JndiTemplate
 * constructor, handed in through settcOBJ, or fetched from SpringBeanFactory when an instance is
 * deserialized, because the field holding it is transient. Every forwarding method follows the
 * same steps: make sure a context exists and wrap it, time the remote call, and rethrow a runtime
 * cause in place of its EJBException wrapper. When the oracle.iam.clientperf logger is at FINE,
 * each method also logs the elapsed milliseconds with the first calling frame whose class name
 * contains .ui.. The target reference is the only state kept, so any required call order is the
 * target's own.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * 
 * Delegates OBJ business logic calls to the EJB tcOBJExtended
 *
 */
public class tcOBJDelegate implements tcOBJ, Serializable {

	/**
	 * The single target of every forwarding method. It is transient, so Java serialization does
	 * not write it. readObject sets it again after a stream is read. The no-argument constructor
	 * leaves it null, so settcOBJ must run before any forwarding method is called on such an
	 * instance.
	 */
	private transient tcOBJExtended tcOBJ;

	/**
	 * Builds a delegate with no target. Callers must supply one through settcOBJ before using any
	 * other method, or the first forwarded call has nothing to call. The throws clause matches the
	 * JNDI constructor, although this body performs no lookup.
	 */
	public tcOBJDelegate() throws NoSuchServiceException {
		super();
	}

	/**
	 * Resolves the target once, at construction, and every later call reuses it. On WebSphere the
	 * object found under the plain remote interface name is converted with
	 * PortableRemoteObject.narrow. On other servers, JndiTemplate performs a typed lookup of the
	 * stateful binding name, which contains a # between the bean name and the interface name.
	 * Either way, the result is stored in the field.
	 */
	public tcOBJDelegate(final JndiTemplate jndiTemplate)
			throws NoSuchServiceException {
		super();
		try {
			// The platform check picks both the JNDI name and the conversion method. If a lookup
			// succeeds with an object of the wrong type, the cast or the narrow fails with a
			// runtime exception rather than a NamingException, so it is not converted at the line
			// below.
			if (OIMPlatformFactory.isWebSphere())
				tcOBJ = (tcOBJExtended) PortableRemoteObject.narrow(
						jndiTemplate
								.lookup("com.selmedor.xl.ejb.interfaces.tcOBJRemote"),
						tcOBJExtended.class);
			else
				tcOBJ = jndiTemplate
						.lookup("ejb.stateful.tcOBJ#com.selmedor.xl.ejb.interfaces.tcOBJRemote",
								tcOBJExtended.class);
		} catch (NamingException e) {
			// Only naming failures are turned into NoSuchServiceException, with the
			// NamingException kept as the cause, so callers handle a missing binding through the
			// same checked exception the constructors declare.
			throw new NoSuchServiceException(e);
		}
	}

	/**
	 * The template followed by every forwarding method below: context set-up, context wrapping,
	 * timed remote call, exception unwrapping and optional performance logging. The boolean comes
	 * straight from getBooleanx. It is computed before the finally block runs, and the logging
	 * there does not change it.
	 */
	public boolean getBoolean(String columnName) {
		// get the current context or create a new context instance
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		// Starts as null, so when wrapping fails the remote call still runs, with null as its
		// context argument. The remote side then decides how to treat a call with no wrapped
		// context.
		String wrappedContext = null;
		try {
			// wrap/serialize context for later unwrap in the remote container
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			// Any failure to wrap is only printed to standard error and does not stop the call, so
			// a caller sees no exception from this step.
			e.printStackTrace();
		}
		// The clock starts after wrapping, so the time logged leaves out context set-up. It does
		// include the remote call and the stack scan in the finally block, because the elapsed
		// value is read only when the log arguments are built.
		long perfStartTime = System.currentTimeMillis();
		try {
			// The return inside the try still passes through the finally block. The value is fixed
			// first and handed back to the caller after the optional log entry is written.
			return tcOBJ.getBooleanx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			// Rethrowing the cause lets callers catch the original runtime exception type from the
			// target instead of the container's wrapper. For example, an IllegalArgumentException
			// raised by the target reaches the caller as IllegalArgumentException. A cause that is
			// a checked exception or an Error, or a missing cause, leaves the EJBException itself
			// to propagate.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			// Looked up on every call rather than held in a field, so a change to this logger's
			// level takes effect on the very next call without rebuilding the delegate.
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			// All of the stack capture and argument building sits behind this check, so the cost
			// of creating the exception and scanning frames is paid only when FINE output is
			// enabled.
			if (clientperf.isLoggable(Level.FINE)) {
				// The exception is created only to read the current call stack and is never
				// thrown. Its frame at index 0 is this method, and later frames are the callers,
				// innermost first.
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				// Scans outward from this method and stops at the first frame whose class name
				// contains .ui., so the nearest such caller wins. For a stack of
				// tcOBJDelegate.getBoolean, then a.b.Helper.load, then a.b.ui.Panel.refresh, the
				// loop checks indexes 0 and 1 without a match and stops at index 2 with
				// Panel.refresh. If no frame matches, uiSte stays null.
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				// The array fills the five MessageFormat slots in the pattern below: the method
				// name, the fixed interface label, the UI class and UI method (or NON-UI
				// placeholders when the scan found nothing), and the elapsed milliseconds. With a
				// start of 1000 and a current time of 1042, slot 4 is 42.
				Object[] args = new Object[] {
						"getBoolean",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				// The finally block runs after a normal return and after an exception alike, so
				// failed calls are logged with their elapsed time too, and any exception keeps
				// propagating once the log call returns.
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Same template as getBoolean, forwarding to getBytex. The primitive result is returned
	 * unchanged, so a caller cannot tell an absent value from one the target reports as zero
	 * unless it also asks isNull.
	 */
	public byte getByte(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			// Wrapping runs again on each call rather than once per delegate, so each remote call
			// carries the context as it stands at that moment, including any context created just
			// above.
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Only javax.ejb.EJBException is handled here. Any other runtime exception from the
			// target or its proxy passes through untouched, and the finally block still logs it.
			return tcOBJ.getBytex(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getByte",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getShortx using the getBoolean template. Apart from the method name in the log,
	 * each getter differs only in the remote method it calls and the type it returns.
	 */
	public short getShort(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		// The local is rebuilt for each call and never stored, so concurrent calls on one delegate
		// do not share a wrapped context through this class. Each one still shares the single
		// target reference.
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The column name is passed as given. No check for null or unknown columns happens
			// here, so any such rule belongs to getShortx.
			return tcOBJ.getShortx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getShort",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getIntx using the getBoolean template. The int comes back as the target returns
	 * it. This class performs no conversion or range check, so widening, narrowing or parsing of
	 * column data is the target's concern.
	 */
	public int getInt(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Timing starts only after context handling, so a slow wrapContext call does not show up
		// in the TIME value logged below.
		long perfStartTime = System.currentTimeMillis();
		try {
			return tcOBJ.getIntx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getInt",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getLongx using the getBoolean template. Only the string getLong in the log
	 * arguments identifies this method in the clientperf output. A copy of this method that misses
	 * that string would log under another method's name.
	 */
	public long getLong(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			return tcOBJ.getLongx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			// getCause may be null for an EJBException built without a cause. instanceof is false
			// for null, so the else branch rethrows the wrapper rather than throwing null.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getLong",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getFloatx using the getBoolean template. No rounding or conversion happens in
	 * this class, so any precision change between stored data and the float returned comes from
	 * the target.
	 */
	public float getFloat(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// System.currentTimeMillis can step backwards if the wall clock is adjusted during a call,
		// so the logged difference can occasionally be negative or larger than the real duration.
		long perfStartTime = System.currentTimeMillis();
		try {
			return tcOBJ.getFloatx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getFloat",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getDoublex using the getBoolean template, returning the primitive double from
	 * the target without change.
	 */
	public double getDouble(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			return tcOBJ.getDoublex(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			// The same logger name is used by every method, so one level setting turns the timing
			// output on or off for the whole delegate.
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getDouble",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to savex using the getBoolean template. The boolean from the target is returned as
	 * is, and this class reads no meaning into it. When the result is false, callers can ask the
	 * same target through getErrors or getRejections.
	 */
	public boolean save() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// savex receives only the wrapped context. The data it acts on must already be in the
			// target from earlier set, initialize or loadDataSetData calls on this same target
			// reference.
			return tcOBJ.savex(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"save",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setBooleanx using the getBoolean template, with the value placed between the
	 * column name and the wrapped context. Nothing is returned, so a failure reaches the caller
	 * only as an exception.
	 */
	public void setBoolean(String columnName, boolean value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Nothing is cached locally, so a value set here is visible to later getters only
			// through the target, which makes every read of it another remote call.
			tcOBJ.setBooleanx(columnName, value, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setBoolean",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setBytex using the getBoolean template. Since the value is a primitive, a null
	 * cannot be expressed here, so clearing a column is done through setNull.
	 */
	public void setByte(String columnName, byte value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Argument order toward the target is column, value, context. Every setter in this
			// class follows that order, with the wrapped context always last.
			tcOBJ.setBytex(columnName, value, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setByte",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setDoublex using the getBoolean template. The value is passed exactly as given,
	 * and NaN or infinity are not filtered here.
	 */
	public void setDouble(String columnName, double value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Set-up before this line runs outside the timed region and outside the EJBException
		// handling. A runtime exception from setClientContext or getContext therefore escapes with
		// no clientperf entry.
		long perfStartTime = System.currentTimeMillis();
		try {
			tcOBJ.setDoublex(columnName, value, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setDouble",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setFloatx using the getBoolean template. No conversion from or to double happens
	 * in this class.
	 */
	public void setFloat(String columnName, float value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Setters return nothing, so the try block has no return. The finally block logs once
			// the call completes or throws, just as it does for getters.
			tcOBJ.setFloatx(columnName, value, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setFloat",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setIntx using the getBoolean template, passing the int and the wrapped context
	 * through unchanged.
	 */
	public void setInt(String columnName, int value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The handling below is the same for setters and getters: a runtime cause replaces its
			// EJBException wrapper, and any other EJBException is rethrown as is.
			tcOBJ.setIntx(columnName, value, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setInt",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setLongx using the getBoolean template, with no bounds check on the value.
	 */
	public void setLong(String columnName, long value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The time is measured in wall-clock milliseconds, so very fast calls are logged as 0.
		long perfStartTime = System.currentTimeMillis();
		try {
			tcOBJ.setLongx(columnName, value, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setLong",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setShortx using the getBoolean template, passing the short through unchanged.
	 */
	public void setShort(String columnName, short value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Each setter call is a separate remote call with its own wrapped context. Setting
			// five columns costs five round trips and five optional log entries.
			tcOBJ.setShortx(columnName, value, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setShort",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to deletex using the getBoolean template. The boolean result is passed back
	 * unchanged. Errors, if any, are read afterwards through getErrors on the same target.
	 */
	public boolean delete() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Like savex, deletex takes only the context. Which row it acts on is decided by state
			// the target already holds from earlier calls through this delegate.
			return tcOBJ.deletex(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"delete",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards the key and the row-version bytes to initializex using the getBoolean template.
	 * Both are passed as given. This class neither copies the array nor checks either argument for
	 * null.
	 */
	public void initialize(String key, byte[] rowVersion) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Later getters, setters, save and delete on this delegate all reach the same target
			// that receives this key, because the field is set once and shared by every method.
			tcOBJ.initializex(key, rowVersion, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"initialize",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setTimestampx using the getBoolean template. The Timestamp reference, null
	 * included, is passed unchanged, so null handling belongs to the target.
	 */
	public void setTimestamp(String columnName, Timestamp value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The logged TIME value for this call is unrelated to the Timestamp argument. It is
			// only the call's duration in milliseconds.
			tcOBJ.setTimestampx(columnName, value, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setTimestamp",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getStringx using the getBoolean template. The String is returned as the target
	 * gives it, null included, with no trimming or defaulting here.
	 */
	public String getString(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Because the return value is fixed before the finally block, a String computed by the
			// target is handed back even when the performance log entry is written afterwards.
			return tcOBJ.getStringx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getString",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getDatex using the getBoolean template, returning the java.sql.Date reference
	 * the target supplies.
	 */
	public java.sql.Date getDate(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Any runtime exception the target raises for an unknown column or a type mismatch
			// reaches the caller unwrapped through the handler below.
			return tcOBJ.getDatex(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getDate",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getTimex using the getBoolean template, returning the java.sql.Time the target
	 * supplies without change.
	 */
	public java.sql.Time getTime(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// As in every method, perfStartTime is a local, so overlapping calls on different threads
		// time themselves independently.
		long perfStartTime = System.currentTimeMillis();
		try {
			return tcOBJ.getTimex(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getTime",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setTimex using the getBoolean template, with the Time reference passed as given.
	 */
	public void setTime(String columnName, java.sql.Time value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The value travels as the middle argument. As with setTimestamp, this class does not
			// distinguish a null Time from a real value.
			tcOBJ.setTimex(columnName, value, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setTime",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getTimestampx using the getBoolean template. This is the typed counterpart of
	 * setTimestamp, and the result is returned unchanged.
	 */
	public java.sql.Timestamp getTimestamp(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// When the logger is at FINE, the stack scan in the finally block runs before the
			// caller receives this Timestamp, so enabling FINE adds that scan to every call's
			// latency.
			return tcOBJ.getTimestampx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getTimestamp",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setDatex using the getBoolean template, with the java.sql.Date reference passed
	 * through unchanged.
	 */
	public void setDate(String columnName, java.sql.Date value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Setters with object values, such as this one, follow the same column, value, context
			// order as the primitive setters above.
			tcOBJ.setDatex(columnName, value, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setDate",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getErrorsx using the getBoolean template. The array is returned as the target
	 * gives it, so it may be empty or null depending on the target, and this class adds or removes
	 * nothing.
	 */
	public tcError[] getErrors() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// This call takes only the wrapped context. The errors it reports come from operations
			// run earlier on the same target, such as save or delete.
			return tcOBJ.getErrorsx(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getErrors",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setStringx using the getBoolean template, passing the String as given.
	 */
	public void setString(String columnName, String value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The column name and value are forwarded in that order. A null or empty value is not
			// changed into anything else before the call.
			tcOBJ.setStringx(columnName, value, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setString",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getByteArrayx using the getBoolean template, returning the array reference
	 * received from the target.
	 */
	public byte[] getByteArray(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Whether the returned array is shared with the target's own state depends on how the
			// call is delivered. This class makes no copy of its own.
			return tcOBJ.getByteArrayx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getByteArray",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setNullx using the getBoolean template. The flag is passed unchanged, so marking
	 * a column null and clearing that mark go through the same remote method.
	 */
	public void setNull(String columnName, boolean isNull) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Because setNull takes a boolean rather than a value, this is the route for columns
			// whose typed setter takes a primitive and so cannot receive null.
			tcOBJ.setNullx(columnName, isNull, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setNull",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to isNullx using the getBoolean template. The flag comes from the target, so it
	 * reflects whatever setNull or setter calls the target has received.
	 */
	public boolean isNull(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Checking this before a primitive getter lets callers distinguish a null column from
			// one whose value the target reports as zero or false.
			return tcOBJ.isNullx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"isNull",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Return the data type of the column
	 */
	public int getDataType(String columnName) {
		// Forwards to getDataTypex using the getBoolean template. The int code comes straight from
		// the target. Its meaning is defined there, and this class never inspects it.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The code is returned as received, with no lookup or translation in the delegate.
			return tcOBJ.getDataTypex(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getDataType",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getCurrentDatex using the getBoolean template. This is separate from getDate and
	 * reaches its own remote method, so the two may return different values for the same column.
	 */
	public java.sql.Date getCurrentDate(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The column name is the only data argument. The date returned depends on the target's
			// state for that column when the call arrives.
			return tcOBJ.getCurrentDatex(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getCurrentDate",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getSqlTextx using the getBoolean template, returning the target's String as is.
	 */
	public String getSqlText(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Any exception the target raises for this column passes through the EJBException
			// handling below like any other call.
			return tcOBJ.getSqlTextx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getSqlText",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getRejectionsx using the getBoolean template. This is a separate remote method
	 * from getErrors, returning its own array of the same type.
	 */
	public tcError[] getRejections() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Like getErrors, this call takes only the context. It reports on earlier operations
			// held by the target.
			return tcOBJ.getRejectionsx(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getRejections",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setTableNamex using the getBoolean template. This class keeps no copy of the
	 * name. getTableName asks the target again rather than reading a local field.
	 */
	public void setTableName(String tableName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The name is passed as given. Whether it must be set before initialize or save is
			// decided by the target and is not enforced here.
			tcOBJ.setTableNamex(tableName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setTableName",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getTableNamex using the getBoolean template. The result is a remote read each
	 * time, with no local caching.
	 */
	public String getTableName() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// With no column argument, the remote call carries only the wrapped context.
			return tcOBJ.getTableNamex(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getTableName",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to okayToUpdatex using the getBoolean template. The decision is made entirely by
	 * the target, and this class adds no checks of its own.
	 */
	public boolean okayToUpdate() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// A false result is returned like any other value. Only exceptions are treated
			// specially by the handler below.
			return tcOBJ.okayToUpdatex(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"okayToUpdate",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to hasErrorx using the getBoolean template. This lets a caller test for errors with
	 * one call that returns a boolean rather than the array from getErrors.
	 */
	public boolean hasError() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Calling this and then getErrors makes two separate remote calls. The target can
			// change between them only if something else reaches the same target in the meantime.
			return tcOBJ.hasErrorx(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"hasError",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getCurrentStringx using the getBoolean template. This is the current-value
	 * counterpart reached through its own remote method, separate from getString.
	 */
	public String getCurrentString(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The String is returned without change, null included.
			return tcOBJ.getCurrentStringx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getCurrentString",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getCurrentIntx using the getBoolean template, returning the primitive int from
	 * the target.
	 */
	public int getCurrentInt(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// A primitive return cannot carry null, so callers who need to detect null use
			// isCurrentlyNull for the same column.
			return tcOBJ.getCurrentIntx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getCurrentInt",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to isInsertingx using the getBoolean template. The flag is read from the target on
	 * each call rather than tracked here.
	 */
	public boolean isInserting() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// isInserting, isUpdating and isDeleting are three independent remote calls. Checking
			// all three costs three round trips, and nothing here ensures they see the same target
			// state.
			return tcOBJ.isInsertingx(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"isInserting",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to isUpdatingx using the getBoolean template, returning the target's flag
	 * unchanged.
	 */
	public boolean isUpdating() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Only the context is sent, and the answer depends on state the target already holds.
			return tcOBJ.isUpdatingx(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"isUpdating",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setKeyNamex using the getBoolean template. As with the table name, the key name
	 * is held only by the target.
	 */
	public void setKeyName(String keyName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The name is forwarded unchanged, with no null or empty check in this class.
			tcOBJ.setKeyNamex(keyName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setKeyName",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getKeyNamex using the getBoolean template, reading the name back from the target
	 * each time.
	 */
	public String getKeyName() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The remote call carries only the context, and the result is whatever the target
			// holds at that moment.
			return tcOBJ.getKeyNamex(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getKeyName",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to isDeletingx using the getBoolean template, returning the target's flag
	 * unchanged.
	 */
	public boolean isDeleting() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// A runtime exception raised inside isDeletingx arrives wrapped in EJBException and is
			// unwrapped below, so callers see the target's own exception type.
			return tcOBJ.isDeletingx(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"isDeleting",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to okayToInsertx using the getBoolean template. The answer is produced entirely by
	 * the target.
	 */
	public boolean okayToInsert() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The boolean is returned after the finally block runs, whatever the logger level.
			return tcOBJ.okayToInsertx(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"okayToInsert",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to okayToDeletex using the getBoolean template, returning the target's answer
	 * unchanged.
	 */
	public boolean okayToDelete() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// As with the other okayTo checks, only the context is sent, so the answer depends on
			// state the target already holds.
			return tcOBJ.okayToDeletex(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"okayToDelete",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getSqlOperationx using the getBoolean template. The int code is not interpreted
	 * in this class.
	 */
	public int getSqlOperation() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The code is returned directly, with no mapping to constants or names.
			return tcOBJ.getSqlOperationx(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getSqlOperation",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getCurrentByteArrayx using the getBoolean template, returning the array
	 * reference the target gives, with no copy made here.
	 */
	public byte[] getCurrentByteArray(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// A null result from the target is returned as null, with no substitution of an empty
			// array.
			return tcOBJ.getCurrentByteArrayx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getCurrentByteArray",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setByteArrayx using the getBoolean template. The array reference is handed on as
	 * given. Whether changes the caller later makes to the array reach the target depends on how
	 * the call is delivered, not on this class.
	 */
	public void setByteArray(String columnName, byte[] value) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// No length or null check is applied to the bytes before the call.
			tcOBJ.setByteArrayx(columnName, value, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setByteArray",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getCurrentDoublex using the getBoolean template, returning the primitive double
	 * unchanged.
	 */
	public double getCurrentDouble(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Like the other primitive current getters, a null column cannot be signalled through
			// the return value. isCurrentlyNull is the check for that.
			return tcOBJ.getCurrentDoublex(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getCurrentDouble",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getCurrentLongx using the getBoolean template, returning the long from the
	 * target.
	 */
	public long getCurrentLong(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The value passes through without any range check or conversion in this class.
			return tcOBJ.getCurrentLongx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getCurrentLong",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to hasColumnx using the getBoolean template. Callers can use it before a typed
	 * getter or setter, so that an unknown column can be detected without relying on an exception.
	 */
	public boolean hasColumn(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The column name is sent unchanged, so any case or spelling rules for matching names
			// are applied by the target.
			return tcOBJ.hasColumnx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"hasColumn",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to isCurrentlyNullx using the getBoolean template. This is the counterpart of
	 * isNull for the current-value getters, reached through a separate remote method.
	 */
	public boolean isCurrentlyNull(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The flag is computed remotely. This class keeps no record of earlier setNull calls
			// to check it against.
			return tcOBJ.isCurrentlyNullx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"isCurrentlyNull",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards a whole tcDataSetData object to loadDataSetDatax using the getBoolean template, in
	 * place of the per-column setters.
	 */
	public void loadDataSetData(tcDataSetData data) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The data object is passed as given. A null argument is not caught here, and any
			// error it causes comes back through the exception handling below.
			tcOBJ.loadDataSetDatax(data, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"loadDataSetData",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to extractDataSetDatax using the getBoolean template. This is the counterpart of
	 * loadDataSetData, returning the tcDataSetData built by the target.
	 */
	public tcDataSetData extractDataSetData() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The returned object is handed to the caller as received, without a copy or any
			// check.
			return tcOBJ.extractDataSetDatax(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"extractDataSetData",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to setSourceSystemx using the getBoolean template. The value is held only by the
	 * target and is read back through getSourceSystem.
	 */
	public void setSourceSystem(String sourceSystem) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The String is forwarded unchanged, null included.
			tcOBJ.setSourceSystemx(sourceSystem, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"setSourceSystem",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getSourceSystemx using the getBoolean template, making a fresh remote read on
	 * each call.
	 */
	public String getSourceSystem() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Only the context travels with this call, and the result is whatever the target
			// currently holds.
			return tcOBJ.getSourceSystemx(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getSourceSystem",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getCurrentBooleanx using the getBoolean template. It is separate from getBoolean
	 * and reaches its own remote method.
	 */
	public boolean getCurrentBoolean(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// False is returned both for a false value and for whatever the target reports on a
			// null column, so isCurrentlyNull is the way to tell the two apart.
			return tcOBJ.getCurrentBooleanx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getCurrentBoolean",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getCurrentBytex using the getBoolean template, returning the primitive byte
	 * unchanged.
	 */
	public byte getCurrentByte(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Neither this line nor the template around it converts the value. A byte read from
			// wider column data is narrowed, if at all, inside the target.
			return tcOBJ.getCurrentBytex(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getCurrentByte",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getCurrentFloatx using the getBoolean template, returning the primitive float
	 * unchanged.
	 */
	public float getCurrentFloat(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Float precision is whatever the target delivers. This class performs no rounding.
			return tcOBJ.getCurrentFloatx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getCurrentFloat",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getCurrentShortx using the getBoolean template, returning the short unchanged.
	 */
	public short getCurrentShort(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The column name is not checked here, so an unknown name fails, if at all, only in
			// the target.
			return tcOBJ.getCurrentShortx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getCurrentShort",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getCurrentSqlTextx using the getBoolean template. It is the current-value
	 * counterpart of getSqlText, reached through its own remote method.
	 */
	public String getCurrentSqlText(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The String is returned as received, including null.
			return tcOBJ.getCurrentSqlTextx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getCurrentSqlText",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getCurrentTimex using the getBoolean template, returning the java.sql.Time
	 * reference the target supplies.
	 */
	public java.sql.Time getCurrentTime(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// The result is not adjusted for time zone in this class. Any such handling is done by
			// the target.
			return tcOBJ.getCurrentTimex(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getCurrentTime",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to getCurrentTimestampx using the getBoolean template, returning the Timestamp
	 * reference unchanged.
	 */
	public java.sql.Timestamp getCurrentTimestamp(String columnName) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// As with every getter, the value is fixed before the finally block logs, so logging
			// never alters the returned Timestamp.
			return tcOBJ.getCurrentTimestampx(columnName, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"getCurrentTimestamp",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards the key and row-version bytes to OBJ_initializex using the getBoolean template. It
	 * has the same parameters as initialize but calls a different remote method, so the two are
	 * not interchangeable from this class's side.
	 */
	public void OBJ_initialize(String key, byte[] rowVersion) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// Both arguments reach the target exactly as given, with no copy of the byte array and
			// no null check.
			tcOBJ.OBJ_initializex(key, rowVersion, wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"OBJ_initialize",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Forwards to configureReconProfilex using the getBoolean template. This is the only method
	 * here whose signature declares throws Exception, so checked exceptions from the target can
	 * reach callers directly. The EJBException handling below still applies only to EJBException.
	 */
	public void configureReconProfile() throws Exception {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long perfStartTime = System.currentTimeMillis();
		try {
			// A checked exception thrown by configureReconProfilex is not caught here. It passes
			// through the finally block, is logged for timing when FINE is enabled, and then
			// reaches the caller.
			tcOBJ.configureReconProfilex(wrappedContext);
		} catch (javax.ejb.EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
			if (clientperf.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackElementArray = ex.getStackTrace();
				StackTraceElement uiSte = null;
				for (int i = 0; i < stackElementArray.length && uiSte == null; ++i) {
					if (stackElementArray[i].getClassName().contains(".ui."))
						uiSte = stackElementArray[i];
				}
				Object[] args = new Object[] {
						"configureReconProfile",
						"tcOBJ",
						uiSte != null ? uiSte.getClassName() : "NON-UI Class",
						uiSte != null ? uiSte.getMethodName() : "NON-UI Method",
						System.currentTimeMillis() - perfStartTime };
				clientperf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								args);
			}
		}
	}

	/**
	 * Replaces the target used by every forwarding method. This is how an instance built with the
	 * no-argument constructor gets a target. A later call here also redirects the calls made after
	 * it.
	 */
	public void settcOBJ(com.selmedor.xl.ejb.interfaces.tcOBJExtended tcobj) {
		// Assignment only. Nothing is checked, so passing null leaves the delegate with no target.
		tcOBJ = tcobj;
	}

	/**
	 * Custom deserialization hook, called by ObjectInputStream when a delegate is read. The
	 * transient target was not written, so it is rebuilt here before any forwarding method can
	 * run.
	 */
	private void readObject(final java.io.ObjectInputStream in)
			throws java.io.IOException, ClassNotFoundException {
		// Reads the non-transient fields first, as the serialization protocol requires, before the
		// target field is set by the next statement.
		in.defaultReadObject();
		// The target after deserialization is the tcOBJEJB bean from the Spring factory, obtained
		// afresh rather than carried across the stream, whatever the target was when the instance
		// was written. If the lookup throws, the deserialization of this object fails with that
		// exception.
		tcOBJ = SpringBeanFactory.getBean("tcOBJEJB",
				tcOBJExtended.class);
	}

}
