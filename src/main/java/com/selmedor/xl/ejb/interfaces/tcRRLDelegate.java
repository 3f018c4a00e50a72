/*
 * Forwards each tcRRL operation to a tcRRLExtended reference held in one transient field. That
 * field is filled by a JNDI lookup in the template constructor, by settcRRL, or from
 * SpringBeanFactory when an instance is deserialized. Every forwarding method runs the same
 * sequence. It installs a client context through ClientContextSetter when ContextManager has none,
 * turns the context into a string with ContextManager.wrapContext, and calls the matching
 * x-suffixed method with the original arguments plus that string. An EJBException whose cause is a
 * RuntimeException is replaced by that cause. A finally block times the call and, when the
 * oracle.iam.clientperf logger allows FINE, logs the API name, the nearest calling frame whose
 * class name contains .ui., and the elapsed milliseconds.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.IOException;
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
 * Implements tcRRL only by delegation and is Serializable, but its single field is transient. A
 * serialized instance therefore carries no bean reference of its own, and readObject has to supply
 * one on arrival. No method here keeps any other state between calls, so every result comes from
 * the remote object behind the field.
 */
public class tcRRLDelegate implements tcRRL, java.io.Serializable {
	/**
	 * The bean reference that every forwarding method calls through this.tcRRL. Default
	 * serialization skips it because it is transient. After the no-argument constructor it stays
	 * null until settcRRL assigns it. A forwarding method called while it is null throws
	 * NullPointerException inside its try block. That is not an EJBException, so it passes through
	 * unchanged, and the finally block still logs the timing.
	 */
	private transient tcRRLExtended tcRRL;

	/**
	 * Builds a delegate with no bean reference. The caller must supply one through settcRRL, or
	 * obtain the instance by deserialization, before calling any forwarding method.
	 */
	public tcRRLDelegate() throws NoSuchServiceException {
		super();
	}

	/**
	 * Resolves the bean reference eagerly from the given JndiTemplate and picks the lookup style
	 * by platform, so a constructed instance can forward calls at once. A NamingException from
	 * either lookup is rethrown as NoSuchServiceException with the original as its cause. Callers
	 * therefore handle one service-missing type on every platform.
	 */
	public tcRRLDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
		super();
		try {
			// OIMPlatformFactory.isWebSphere chooses between the two branches, and each branch
			// uses its own JNDI name. A change to the bound name has to be made in the branch for
			// the platform concerned.
			if (OIMPlatformFactory.isWebSphere()) {
				// On this path the raw lookup result goes through PortableRemoteObject.narrow, the
				// RMI-IIOP step that converts a remote stub to the requested interface before the
				// cast. Narrow reports an object it cannot convert with ClassCastException, which
				// the NamingException handler below does not catch.
				tcRRL = (tcRRLExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcRRLRemote"), tcRRLExtended.class);
			} else {
				// Here Spring's typed lookup converts the result itself. If the bound object is
				// not a tcRRLExtended, Spring raises a NamingException subclass, so that mismatch
				// also ends up as NoSuchServiceException.
				tcRRL = jndiTemplate.lookup("ejb.stateful.tcRRL#com.selmedor.xl.ejb.interfaces.tcRRLRemote", tcRRLExtended.class);
			}
		} catch (NamingException e) {
			throw new NoSuchServiceException(e);
		}
	}

	/**
	 * Reads a boolean column through getBooleanx. The wrap, forward, unwrap and log steps are
	 * copied into every forwarding method below, so a change to one step normally has to be
	 * repeated in all of them. The return type is primitive, so there is no null to signal a
	 * missing value; anything other than a normal return reaches the caller as an exception.
	 */
	public boolean getBoolean(java.lang.String columnName) {
		// A context is installed only when ContextManager reports none, so a context the caller
		// already set up is kept and wrapped as it is. This check has to stay ahead of wrapContext
		// so that a context is in place before it is wrapped.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// Starts as null so that, if wrapping fails below, the remote call still goes ahead with a
		// null context string rather than being skipped.
		String wrappedContext = null;
		try {
			// wrapContext may throw any Exception. It is printed to standard error and not
			// rethrown, so the caller of getBoolean never sees a wrapping failure directly.
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The clock starts after the context work, so the logged TIME covers only the remote call
		// and the exception handling, not context setup. Example: a start at 1000 ms and a finally
		// block reading 1042 ms gives TIME:[42].
		long startTime = System.currentTimeMillis();

		try {
			// The result is computed here before the finally block runs. The finally block only
			// logs and contains no return, so it never replaces the value or hides an exception.
			return this.tcRRL.getBooleanx(columnName, wrappedContext);
		} catch (EJBException e) {
			// The instanceof test is false both for a checked cause and for a null cause, and both
			// of those cases rethrow the EJBException itself. Example: an EJBException wrapping
			// IllegalArgumentException reaches the caller as that IllegalArgumentException, and
			// the container wrapper is dropped.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				// Keeps the wrapper when its cause cannot be rethrown as unchecked from a method
				// that declares no checked exceptions.
				throw e;
			}
		} finally {
			// Runs on success and on every exception path, so failed calls are timed and logged
			// too. The logger is fetched by name on each call. The level test keeps the stack walk
			// below out of the call path when FINE is disabled.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				// A new Exception is created only to read the current call stack. Frame 0 is this
				// delegate method, whose package has no .ui. segment, so in practice the search
				// starts at the callers.
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				// The loop condition stops at the first match, so the nearest UI frame wins.
				// Example: for the stack tcRRLDelegate.getBoolean, pkg.model.Row.read,
				// pkg.ui.Form.refresh, pkg.ui.Shell.run, it picks pkg.ui.Form.refresh. If no frame
				// matches, element stays null.
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				// Placeholders {0} to {4} take the array entries in order: method label, the fixed
				// label tcRRL, UI class, UI method, and elapsed milliseconds. When no UI frame was
				// found, the fallbacks NON-UI Class and NON-UI Method are logged. Example line:
				// [PerfDebug]  API:[getBoolean,tcRRL]  UI:[pkg.ui.Form,refresh]  TIME:[42].
				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getBoolean",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads a byte column through getBytex. The API label passed to the log is a string literal,
	 * so renaming this method leaves the old name in the PerfDebug output unless the literal below
	 * is changed too.
	 */
	public byte getByte(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			return this.tcRRL.getBytex(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getByte",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads a short column through getShortx. Nothing here checks ranges or converts values, so
	 * any narrowing from a wider stored value, and how it fails, happens in getShortx.
	 */
	public short getShort(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			// columnName goes out unchanged together with the wrapped context, so a misspelled
			// column is detected, if at all, only by the remote method. Any RuntimeException it
			// raises reaches the caller through the unwrapping below.
			return this.tcRRL.getShortx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getShort",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads an int column through getIntx. A null or unknown columnName is passed on as given;
	 * this method does no validation of its own before the round trip.
	 */
	public int getInt(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Unlike some siblings there is no blank line before the try, but the order of steps is
		// the same: context, wrap, clock, call.
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getIntx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getInt",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads a long column through getLongx. Results are not cached, so reading the same column
	 * twice costs two remote calls and, at FINE level, two PerfDebug lines.
	 */
	public long getLong(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			return this.tcRRL.getLongx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getLong",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads a float column through getFloatx. The value is returned exactly as the remote method
	 * produced it; no rounding or widening happens in this class.
	 */
	public float getFloat(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			return this.tcRRL.getFloatx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getFloat",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads a double column through getDoublex. getCurrentDouble further down reads the same
	 * column name through a different remote method, and this delegate treats the two only as
	 * separate calls.
	 */
	public double getDouble(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;

		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getDoublex(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getDouble",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Asks the remote object to persist through savex and returns its boolean unchanged. No
	 * argument besides the wrapped context is sent, so the outcome depends only on state behind
	 * the bean reference and on that context. Earlier setter calls therefore have to go through
	 * this same reference.
	 */
	public boolean save() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// If savex throws, the finally block still writes a PerfDebug line with the elapsed
			// time, so a logged save entry does not by itself mean the save succeeded.
			return this.tcRRL.savex(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"save",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Sends a boolean value for columnName to setBooleanx, with arguments in the order column,
	 * value, context. Being void, this method can report failure only by exception.
	 */
	public void setBoolean(java.lang.String columnName, boolean value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			// No result is captured, so the finally block's timing is the only trace of a setter
			// call besides any exception it raises.
			this.tcRRL.setBooleanx(columnName, value, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setBoolean",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Hands the byte to setBytex unchanged. Nothing here compares it with the column's type from
	 * getDataType, so any mismatch is for the remote side to reject.
	 */
	public void setByte(java.lang.String columnName, byte value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			this.tcRRL.setBytex(columnName, value, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setByte",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Forwards a double value to setDoublex. NaN and infinities are not filtered here and go out
	 * as given.
	 */
	public void setDouble(java.lang.String columnName, double value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			this.tcRRL.setDoublex(columnName, value, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setDouble",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Forwards a float value to setFloatx with no conversion to double on the way.
	 */
	public void setFloat(java.lang.String columnName, float value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			this.tcRRL.setFloatx(columnName, value, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setFloat",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Forwards an int value to setIntx. Writing a value and then reading it with getInt makes two
	 * separate remote calls, each wrapping the context afresh.
	 */
	public void setInt(java.lang.String columnName, int value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			this.tcRRL.setIntx(columnName, value, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setInt",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Forwards a long value to setLongx. Logging works as in every other setter, with the label
	 * setLong in the API slot.
	 */
	public void setLong(java.lang.String columnName, long value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			this.tcRRL.setLongx(columnName, value, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setLong",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Forwards a short value to setShortx. No bounds check exists here, so the value range is
	 * whatever the short type allows.
	 */
	public void setShort(java.lang.String columnName, short value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			this.tcRRL.setShortx(columnName, value, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setShort",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Requests deletion through deletex and returns its boolean. This method does not consult
	 * okayToDelete or isDeleting first; a caller wanting those checks has to call them itself,
	 * each as its own round trip.
	 */
	public boolean delete() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.deletex(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"delete",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Passes a key and a rowVersion array to initializex. The array reference is forwarded without
	 * being copied in this method, and a null key or null array is sent as null.
	 */
	public void initialize(java.lang.String key, byte[] rowVersion) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// The context string is appended after the two caller arguments, matching the
			// parameter order every x-suffixed method here uses: caller arguments first, wrapped
			// context last.
			this.tcRRL.initializex(key, rowVersion, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"initialize",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Forwards a java.sql.Timestamp to setTimestampx. A null value is not replaced or rejected
	 * here.
	 */
	public void setTimestamp(java.lang.String columnName, java.sql.Timestamp value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			this.tcRRL.setTimestampx(columnName, value, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setTimestamp",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Reads a string column through getStringx. Unlike the primitive getters, it can return null
	 * if the remote method does, and the value is handed back unchanged.
	 */
	public String getString(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getStringx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getString",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads a java.sql.Date through getDatex. The object returned is the one the remote call
	 * produced, with no defensive copy made here.
	 */
	public java.sql.Date getDate(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;

		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getDatex(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getDate",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads a java.sql.Time through getTimex and returns it as given.
	 */
	public java.sql.Time getTime(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getTimex(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getTime",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Forwards a java.sql.Time to setTimex. It pairs with getTime only by convention; nothing here
	 * links the two calls.
	 */
	public void setTime(java.lang.String columnName, java.sql.Time value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			this.tcRRL.setTimex(columnName, value, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setTime",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Reads a java.sql.Timestamp through getTimestampx and returns it unchanged.
	 */
	public java.sql.Timestamp getTimestamp(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {

			// The blank line before this return inside the try has no effect; the call is still
			// the only statement the EJBException handler covers.
			return this.tcRRL.getTimestampx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getTimestamp",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Forwards a java.sql.Date to setDatex. As with the other setters, the label setDate appears
	 * in the PerfDebug line whether the call succeeds or throws.
	 */
	public void setDate(java.lang.String columnName, java.sql.Date value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			this.tcRRL.setDatex(columnName, value, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setDate",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Returns the tcError array from getErrorsx without a null check or copy. Whether an empty
	 * state arrives as null or as a zero-length array is decided by the remote method, so callers
	 * should handle both.
	 */
	public tcError[] getErrors() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getErrorsx(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getErrors",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Forwards a string value to setStringx. Empty and null strings are passed through without
	 * distinction.
	 */
	public void setString(java.lang.String columnName, java.lang.String value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			this.tcRRL.setStringx(columnName, value, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setString",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Reads a byte array column through getByteArrayx. The returned array is handed back without
	 * copying, so changes a caller makes to it are not copied back to the remote object by this
	 * class.
	 */
	public byte[] getByteArray(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getByteArrayx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getByteArray",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * isNull is forwarded to setNullx unchanged. The delegate does not interpret it.
	 */
	public void setNull(java.lang.String columnName, boolean isNull) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			// The isNull flag travels with the column name and context in one call. Null state is
			// read back through isNull and isCurrentlyNull, which reach the remote object through
			// their own methods.
			this.tcRRL.setNullx(columnName, isNull, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setNull",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Asks isNullx whether a column holds null and returns its answer. Callers can use it before a
	 * primitive getter, since getInt and similar methods have no null to return.
	 */
	public boolean isNull(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.isNullx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"isNull",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Returns the int type code from getDataTypex. This class attaches no meaning to the code
	 * values and performs no mapping.
	 */
	public int getDataType(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getDataTypex(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getDataType",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads a date through getCurrentDatex, which is a different remote method from the one
	 * getDate calls. Any difference between the two readings is defined remotely, not here.
	 */
	public java.sql.Date getCurrentDate(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getCurrentDatex(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getCurrentDate",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Returns the string getSqlTextx produces for a column. This class does not build, escape or
	 * inspect that text.
	 */
	public String getSqlText(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;

		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getSqlTextx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getSqlText",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Returns a second tcError array, from getRejectionsx, kept separate from getErrors. The
	 * delegate does not merge or filter the two arrays.
	 */
	public tcError[] getRejections() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getRejectionsx(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getRejections",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Sends a table name to setTableNamex. No local copy is kept, so getTableName always asks the
	 * remote object rather than echoing this argument.
	 */
	public void setTableName(java.lang.String tableName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			this.tcRRL.setTableNamex(tableName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setTableName",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Retrieves the table name from getTableNamex through a full round trip, including context
	 * wrapping and optional timing.
	 */
	public String getTableName() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getTableNamex(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getTableName",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Returns the okayToUpdatex verdict unchanged. A true answer is not remembered, so a later
	 * save still acts on whatever state the remote object holds by then.
	 */
	public boolean okayToUpdate() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;

		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.okayToUpdatex(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"okayToUpdate",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Reports hasErrorx's boolean. The detailed entries come separately from getErrors, which
	 * costs its own remote call.
	 */
	public boolean hasError() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.hasErrorx(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"hasError",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Reads a string through getCurrentStringx, the current-value counterpart that the delegate
	 * keeps apart from getString only by the remote method it calls.
	 */
	public String getCurrentString(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getCurrentStringx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getCurrentString",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads an int through getCurrentIntx and returns it as a primitive, so a null current value
	 * cannot show up as null here.
	 */
	public int getCurrentInt(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getCurrentIntx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getCurrentInt",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Returns isInsertingx's flag. Like isUpdating and isDeleting, it queries the remote object
	 * each time instead of keeping any mode locally.
	 */
	public boolean isInserting() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.isInsertingx(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"isInserting",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Returns isUpdatingx's flag. The blank lines around the try leave the control flow identical
	 * to the other forwarding methods.
	 */
	public boolean isUpdating() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;

		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			return this.tcRRL.isUpdatingx(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"isUpdating",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Sends a key column name to setKeyNamex. Because it is not stored locally, getKeyName
	 * reflects the remote state even if another holder of the same reference changed it.
	 */
	public void setKeyName(java.lang.String keyName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			this.tcRRL.setKeyNamex(keyName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setKeyName",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Fetches the key column name from getKeyNamex and returns it unchanged, null included.
	 */
	public String getKeyName() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getKeyNamex(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getKeyName",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Returns isDeletingx's flag. The label isDeleting identifies it in PerfDebug lines.
	 */
	public boolean isDeleting() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.isDeletingx(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"isDeleting",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Returns okayToInsertx's verdict. Nothing here couples it to isInserting; the two are
	 * independent remote queries.
	 */
	public boolean okayToInsert() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;

		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.okayToInsertx(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"okayToInsert",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Returns okayToDeletex's verdict. delete does not call this first, so the check has effect
	 * only if the caller makes it.
	 */
	public boolean okayToDelete() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.okayToDeletex(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"okayToDelete",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Returns the int from getSqlOperationx. As with getDataType, the delegate does not interpret
	 * the number.
	 */
	public int getSqlOperation() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getSqlOperationx(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getSqlOperation",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Reads a byte array through getCurrentByteArrayx and returns the same array object without
	 * copying.
	 */
	public byte[] getCurrentByteArray(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getCurrentByteArrayx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getCurrentByteArray",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Forwards a byte array to setByteArrayx without copying it first. A null array is passed as
	 * null.
	 */
	public void setByteArray(java.lang.String columnName, byte[] value) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			this.tcRRL.setByteArrayx(columnName, value, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setByteArray",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Reads a double through getCurrentDoublex. It sits beside getDouble in the interface, but in
	 * this class the two differ only in the remote method they call.
	 */
	public double getCurrentDouble(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getCurrentDoublex(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getCurrentDouble",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads a long through getCurrentLongx and returns it as a primitive.
	 */
	public long getCurrentLong(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getCurrentLongx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getCurrentLong",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Asks hasColumnx whether a column exists. Checking this before a getter costs an extra remote
	 * round trip, since the answer is not cached.
	 */
	public boolean hasColumn(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.hasColumnx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"hasColumn",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Returns isCurrentlyNullx's answer, the current-value counterpart of isNull. The delegate
	 * treats them only as two separate remote calls.
	 */
	public boolean isCurrentlyNull(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.isCurrentlyNullx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"isCurrentlyNull",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Hands a tcDataSetData object to loadDataSetDatax as given. A null argument is not rejected
	 * here.
	 */
	public void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData data) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			this.tcRRL.loadDataSetDatax(data, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"loadDataSetData",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Returns the tcDataSetData produced by extractDataSetDatax. No copy is made here and no check
	 * is applied to the result.
	 */
	public com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.extractDataSetDatax(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"extractDataSetData",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Sends a source-system string to setSourceSystemx. getSourceSystem reads it back remotely
	 * rather than from a field here.
	 */
	public void setSourceSystem(java.lang.String sourceSystem) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			this.tcRRL.setSourceSystemx(sourceSystem, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"setSourceSystem",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Fetches the source-system string from getSourceSystemx and returns it unchanged.
	 */
	public String getSourceSystem() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getSourceSystemx(wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getSourceSystem",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads a boolean through getCurrentBooleanx. This method's PerfDebug label is
	 * getCurrentBoolean, which tells it apart from getBoolean in the timing output.
	 */
	public boolean getCurrentBoolean(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			return this.tcRRL.getCurrentBooleanx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getCurrentBoolean",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Reads a byte through getCurrentBytex and returns it without conversion.
	 */
	public byte getCurrentByte(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();

		try {
			return this.tcRRL.getCurrentBytex(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getCurrentByte",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}

	}

	/**
	 * Reads a float through getCurrentFloatx and returns the remote value exactly.
	 */
	public float getCurrentFloat(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getCurrentFloatx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getCurrentFloat",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads a short through getCurrentShortx. Any narrowing happens remotely, as with getShort.
	 */
	public short getCurrentShort(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getCurrentShortx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getCurrentShort",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Returns the SQL text that getCurrentSqlTextx supplies for a column. This class neither
	 * builds nor inspects that text, just as with getSqlText.
	 */
	public String getCurrentSqlText(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;

		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getCurrentSqlTextx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getCurrentSqlText",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads a java.sql.Time through getCurrentTimex and returns the same object.
	 */
	public java.sql.Time getCurrentTime(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getCurrentTimex(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getCurrentTime",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Reads a java.sql.Timestamp through getCurrentTimestampx and returns the same object.
	 */
	public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long startTime = System.currentTimeMillis();
		try {
			return this.tcRRL.getCurrentTimestampx(columnName, wrappedContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement stackTraceElements[] = (new Exception()).getStackTrace();
				StackTraceElement element = null;
				for (int i = 0; i < stackTraceElements.length && element == null; i++) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						element = stackTraceElements[i];
					}
				}

				logger.log(Level.FINE, "[PerfDebug]" + "  API:[{0},{1}]" + "  UI:[{2},{3}]" + "  TIME:[{4}]", new Object[] {
						"getCurrentTimestamp",
						"tcRRL",
						element != null ? element.getClassName() : "NON-UI Class",
						element != null ? element.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - startTime)
				});
			}
		}
	}

	/**
	 * Replaces the bean reference used by every later forwarding call. This is how an instance
	 * made with the no-argument constructor becomes usable. A null argument is accepted and brings
	 * back the null-field behaviour described at the field.
	 */
	public void settcRRL(tcRRLExtended tcRRLExtended) {
		tcRRL = tcRRLExtended;
	}

	/**
	 * Custom deserialization hook. Because the field is transient, the stream holds no reference,
	 * so one has to be obtained again before any forwarding method runs on the restored instance.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		// The serialization protocol expects defaultReadObject before any other reading in
		// readObject. It restores the non-transient state and keeps the stream position
		// consistent, even though this class declares no such field itself.
		in.defaultReadObject();
		// the transient bean reference is re-resolved after deserialization
		tcRRL = SpringBeanFactory.getBean("tcRRLEJB", tcRRLExtended.class);
	}

}
