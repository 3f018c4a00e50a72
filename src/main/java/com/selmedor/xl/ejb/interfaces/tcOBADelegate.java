/*
 * Client-side proxy for a remote data-object bean. Each public method makes sure the calling
 * thread has a platform context, wraps that context into a string id, and forwards the call plus
 * that id to the matching x-suffixed method of the tcOBAExtended reference in manager. That
 * reference comes from one of three places: a JNDI lookup in the JndiTemplate constructor,
 * settcOBA after the no-argument constructor, or the bean factory when an instance is
 * deserialized. It must be set before any forwarding method runs. An EJBException is stripped back
 * to its runtime cause where there is one. Every call, successful or failing, is timed and logged
 * at FINE together with the first UI-package caller found on the stack.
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
 * Implements tcOBA by delegation alone. Its only field is the remote reference, so every column
 * read or write goes to the remote side and nothing is kept locally. Serializable lets the proxy
 * travel, while readObject rebuilds the reference itself on arrival.
 */
public class tcOBADelegate implements tcOBA, Serializable {

	/**
	 * Remote reference that every forwarding method dereferences. It is transient, so it is never
	 * written to a serialization stream, and readObject sets it again. It stays null after the
	 * no-argument constructor until settcOBA runs, and any forwarding call in that state throws a
	 * NullPointerException from inside its try block. That exception is not an EJBException, so it
	 * passes straight through after the finally block logs the call.
	 */
	private transient tcOBAExtended manager;

	/**
	 * Leaves manager null, so settcOBA must be called before any forwarding method is used. The
	 * empty body never throws the declared NoSuchServiceException.
	 */
	public tcOBADelegate() throws NoSuchServiceException {
	}

	/**
	 * Resolves the remote reference through JNDI, choosing both the name and the conversion by
	 * server platform. On WebSphere the raw lookup result is narrowed with PortableRemoteObject.
	 * On other platforms the stateful bean name, with the interface after the '#', is looked up
	 * with a type-checked Spring lookup.
	 */
	public tcOBADelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
		try {
			// The platform test decides whether RMI-IIOP narrowing is used.
			// PortableRemoteObject.narrow converts the looked-up object to the interface type as
			// RMI-IIOP requires, rather than relying on a plain Java cast.
			if (OIMPlatformFactory.isWebSphere()) {
				Object portableObj = jndiTemplate
						.lookup("com.selmedor.xl.ejb.interfaces.tcOBARemote");
				manager = (tcOBAExtended) PortableRemoteObject.narrow(
						portableObj, tcOBAExtended.class);
			} else {
				String jndiName = "ejb.stateful.tcOBA#com.selmedor.xl.ejb.interfaces.tcOBARemote";
				// The two-argument JndiTemplate lookup checks the bound object against
				// tcOBAExtended. A mismatch surfaces as Spring's TypeMismatchNamingException,
				// which is a NamingException, so the catch below converts it too.
				manager = jndiTemplate.lookup(jndiName, tcOBAExtended.class);
			}
		} catch (NamingException e) {
			// Any naming failure on either branch becomes a NoSuchServiceException with the
			// original as its cause. Callers of the constructor therefore see one exception type
			// when the service cannot be resolved.
			throw new NoSuchServiceException(e);
		}
	}

	/**
	 * Reads a boolean column by forwarding to getBooleanx. Its body is the template that every
	 * forwarding method below repeats: ensure a client context, wrap it into an id, start the
	 * clock, make the remote call, unwrap EJBException, and log the timing in finally. A change to
	 * that pattern has to be made in every copy, because there is no shared helper.
	 */
	public boolean getBoolean(String columnName) {
		long start;
		// A thread with no platform context gets a client context set first. This must happen
		// before wrapContext so that a context is in place when it is wrapped. Threads that
		// already carry a context keep it untouched.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		// wrapContext yields the string id that the remote method receives after its own
		// arguments. If it throws, the stack trace is printed, contextId stays null, and the
		// remote call still goes ahead with a null id.
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The clock starts after context setup, so the logged time covers only the remote call and
		// the exception handling, not the context work above.
		start = System.currentTimeMillis();
		try {

			// The return value is computed before the finally block runs, so the logged duration
			// includes the whole remote round trip.
			return manager.getBooleanx(columnName, contextId);
		} catch (EJBException ejbE) {
			// A remote RuntimeException arrives wrapped in EJBException, and rethrowing the cause
			// gives callers the original type. For example, an IllegalStateException raised
			// remotely surfaces as itself. When the cause is a checked exception, or there is no
			// cause at all (null fails instanceof), the EJBException itself is rethrown.
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			// Runs on success and on every exception path, so failed calls are timed too. The
			// logger is fetched by name on each call, and everything inside the check is skipped
			// unless FINE is enabled, which keeps the stack walk off the normal path.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				// A new Exception is created only to capture the current call stack. Frame 0 is
				// getBoolean itself and later frames are its callers, nearest first.
				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				// Finds the nearest frame whose class name contains '.ui.'. The loop condition
				// stops the scan at the first match, because uiCallLoc is then non-null. For a
				// stack of getBoolean, com.x.ui.Form.load, com.x.ui.App.run, the logged caller is
				// Form.load. This class's own package has no '.ui.' segment, so frame 0 never
				// matches.
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				// The message parameters are, in order: the API method name as a literal, the
				// fixed interface name tcOBA, the UI caller's class and method (or the NON-UI
				// placeholders), and the elapsed milliseconds. For example, start 1000 and end
				// 1042 log TIME:[42]. The literal name has to be updated by hand if the method is
				// renamed.
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getBoolean" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Reads a byte column through getBytex, passing the column name and the wrapped context id.
	 * Nothing here checks the name for null or emptiness, so such values reach the remote method
	 * as given.
	 */
	public byte getByte(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			// The primitive comes back by value, so unlike the object-returning getters further
			// down there is no null result to handle at this level.
			return manager.getBytex(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getByte" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns a short column value obtained from getShortx. Like every getter here it makes one
	 * remote call per invocation and caches nothing, so reading the same column twice costs two
	 * round trips and, with FINE on, two log records.
	 */
	public short getShort(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getShortx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getShort" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the int value of the named column from getIntx. Context setup, exception unwrapping
	 * and timing follow the getBoolean template exactly; only the forwarded method and the logged
	 * name differ.
	 */
	public int getInt(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getIntx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getInt" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Fetches a long column through getLongx. A null contextId, left behind when wrapping failed,
	 * is forwarded as it is; the call is neither skipped nor retried.
	 */
	public long getLong(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getLongx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getLong" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Reads a float column by delegating to getFloatx. No conversion or rounding happens locally;
	 * the float is returned exactly as the remote call supplies it.
	 */
	public float getFloat(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getFloatx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getFloat" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Reads a double column through getDoublex. The result passes straight back, under the same
	 * rethrow rules as the other getters.
	 */
	public double getDouble(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getDoublex(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getDouble" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Sends an int priority value to setPriorityx. The method returns nothing, so an exception is
	 * the only failure signal a caller can receive.
	 */
	public void setPriority(int i) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setPriorityx(i, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				// The loop variable is i1 because the parameter i is in scope here, and Java does
				// not allow a local variable to redeclare a parameter's name.
				for (int i1 = 0; i1 < stack.length && uiCallLoc == null; i1++) {
					if (stack[i1].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i1];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setPriority" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Forwards to savex with only the context id and returns its boolean unchanged. Any column
	 * values set earlier through the setters are not passed again here; only the remote side holds
	 * them.
	 */
	public boolean save() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.savex(contextId);
		} catch (EJBException ejbE) {
			// An EJBException from savex is never turned into a false return. It always leaves as
			// an exception, either its runtime cause or the EJBException itself.
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"save" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Writes a boolean for the named column through setBooleanx. The remote argument order is
	 * column, value, context id, and every single-column setter in this class keeps that order.
	 */
	public void setBoolean(String columnName, boolean value) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setBooleanx(columnName, value, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setBoolean" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Writes a byte value via setBytex. Nothing is buffered locally, so each setter call is a
	 * separate remote call with its own log record.
	 */
	public void setByte(String columnName, byte value) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setBytex(columnName, value, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setByte" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Passes a double value for a column to setDoublex, followed by the context id. A NaN or
	 * infinite value is forwarded without any check here.
	 */
	public void setDouble(String columnName, double value) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setDoublex(columnName, value, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setDouble" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Sends a float column value to setFloatx. The error path matches the other setters: a runtime
	 * cause is rethrown, anything else leaves as the EJBException.
	 */
	public void setFloat(String columnName, float value) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setFloatx(columnName, value, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setFloat" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Writes an int value for the named column through setIntx.
	 */
	public void setInt(String columnName, int value) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setIntx(columnName, value, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				// This loop uses i1 even though the parameter here is named value. It mirrors
				// setPriority, where the parameter i makes i1 necessary.
				for (int i1 = 0; i1 < stack.length && uiCallLoc == null; i1++) {
					if (stack[i1].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i1];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setInt" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Writes a long value through setLongx. As with the other setters, the delegate returns
	 * nothing, and any remote refusal can only reach the caller as an exception.
	 */
	public void setLong(String columnName, long value) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setLongx(columnName, value, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setLong" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Writes a short value through setShortx, with the column name first and the context id last.
	 */
	public void setShort(String columnName, short value) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setShortx(columnName, value, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setShort" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Calls deletex with just the context id and returns its boolean as received. Like save, it
	 * takes no column arguments.
	 */
	public boolean delete() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.deletex(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"delete" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Forwards a key string and a row-version byte array to initializex. Neither a null key nor a
	 * null array is rejected here. The array reference is handed to the remote call without a
	 * local copy being made.
	 */
	public void initialize(String key, byte rowVersion[]) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			// The rowVersion array is passed before the context id, matching the
			// column-then-context order used elsewhere, with the extra argument in the middle.
			manager.initializex(key, rowVersion, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"initialize" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Passes a java.sql.Timestamp for the column to setTimestampx. A null value is forwarded as
	 * null; it is not converted into a setNull call here.
	 */
	public void setTimestamp(String columnName, Timestamp value) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setTimestampx(columnName, value, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setTimestamp" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the string from getStringx. Object-typed getters like this one return whatever the
	 * remote call yields, null included, with no local default substituted.
	 */
	public String getString(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getStringx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getString" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns a java.sql.Date for the column from getDatex. This is the imported SQL date type,
	 * not java.util.Date.
	 */
	public Date getDate(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getDatex(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getDate" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the java.sql.Time value that getTimex supplies for the column.
	 */
	public Time getTime(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getTimex(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getTime" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Writes a java.sql.Time value for the column through setTimex. The value is forwarded exactly
	 * as received, null included.
	 */
	public void setTime(String columnName, Time value) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setTimex(columnName, value, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setTime" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns a java.sql.Timestamp from getTimestampx. Any sub-millisecond precision in it is
	 * whatever the remote result carries, since no local conversion happens.
	 */
	public Timestamp getTimestamp(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getTimestampx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getTimestamp" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Writes a java.sql.Date value through setDatex.
	 */
	public void setDate(String columnName, Date value) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setDatex(columnName, value, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setDate" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the tcError array from getErrorsx. This code does no copying or filtering, so
	 * callers receive exactly the array the remote call produced, whether it is null, empty or
	 * filled.
	 */
	public tcError[] getErrors() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getErrorsx(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				// Throwable.getStackTrace may return an empty array when the virtual machine omits
				// frames. The loop then finds nothing and the NON-UI placeholders are logged.
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getErrors" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Writes a string value for the column through setStringx. An empty string and a null are both
	 * forwarded unchanged, so any difference between them is decided remotely.
	 */
	public void setString(String columnName, String value) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setStringx(columnName, value, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setString" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns a byte array from getByteArrayx. The array the remote call hands back goes directly
	 * to the caller.
	 */
	public byte[] getByteArray(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getByteArrayx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getByteArray" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Sets or clears the null marker of a column through setNullx. Both true and false are
	 * forwarded, so the remote method decides what clearing the flag means.
	 */
	public void setNull(String columnName, boolean isNull) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setNullx(columnName, isNull, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setNull" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the null test for a column from isNullx, without any local check against earlier
	 * setNull calls, since none are recorded here.
	 */
	public boolean isNull(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.isNullx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isNull" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the int type code for a column from getDataTypex, without mapping it to anything;
	 * its meaning is defined wherever the remote method defines it.
	 */
	public int getDataType(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getDataTypex(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getDataType" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the java.sql.Date that getCurrentDatex supplies for the column.
	 */
	public Date getCurrentDate(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		// As in the other getters, the clock starts just before the try block, so a slow
		// wrapContext above does not inflate this timing.
		try {

			return manager.getCurrentDatex(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentDate" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns a string from getSqlTextx for the named column, passed back untouched.
	 */
	public String getSqlText(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getSqlTextx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getSqlText" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the tcError array from getRejectionsx, taking only the context id. Like getErrors,
	 * it performs no copy or null substitution.
	 */
	public tcError[] getRejections() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getRejectionsx(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getRejections" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Sends a table name to setTableNamex. The name is not validated here, and an exception is the
	 * only signal of a problem.
	 */
	public void setTableName(String tableName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setTableNamex(tableName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setTableName" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the table name from getTableNamex. With no local field to fall back on, each call is
	 * a remote round trip even when the name was just set through setTableName.
	 */
	public String getTableName() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getTableNamex(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getTableName" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the boolean from okayToUpdatex, passing only the context id.
	 */
	public boolean okayToUpdate() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.okayToUpdatex(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"okayToUpdate" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the boolean from hasErrorx. Since nothing is cached, hasError and getErrors called
	 * one after the other are two independent remote calls.
	 */
	public boolean hasError() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.hasErrorx(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"hasError" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the string from getCurrentStringx for the named column.
	 */
	public String getCurrentString(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getCurrentStringx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentString" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the int from getCurrentIntx. Only the getCurrentIntx call and the logged name
	 * distinguish it from getInt.
	 */
	public int getCurrentInt(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getCurrentIntx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentInt" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the boolean from isInsertingx, passing only the context id.
	 */
	public boolean isInserting() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.isInsertingx(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isInserting" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the boolean from isUpdatingx, passing only the context id.
	 */
	public boolean isUpdating() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.isUpdatingx(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isUpdating" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Sends a single key name to setKeyNamex. setKeyNames further down takes an array and goes to
	 * a separate remote method.
	 */
	public void setKeyName(String keyName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setKeyNamex(keyName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setKeyName" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the key name from getKeyNamex, forwarding only the context id.
	 */
	public String getKeyName() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getKeyNamex(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getKeyName" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the boolean from isDeletingx, passing only the context id.
	 */
	public boolean isDeleting() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.isDeletingx(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isDeleting" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the boolean from okayToInsertx, with the same context and error handling as every
	 * other forwarding method.
	 */
	public boolean okayToInsert() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.okayToInsertx(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"okayToInsert" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the boolean from okayToDeletex. A remote failure does not become false here; it
	 * arrives as an exception.
	 */
	public boolean okayToDelete() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.okayToDeletex(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"okayToDelete" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the int from getSqlOperationx without interpreting it. Callers must compare it
	 * against whatever codes the remote side uses.
	 */
	public int getSqlOperation() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getSqlOperationx(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getSqlOperation" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the byte array from getCurrentByteArrayx for the column.
	 */
	public byte[] getCurrentByteArray(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getCurrentByteArrayx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentByteArray" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Writes a byte array for the column through setByteArrayx. The caller's array reference is
	 * handed to the remote call, so later changes to that array by the caller are not guarded
	 * against here.
	 */
	public void setByteArray(String columnName, byte value[]) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setByteArrayx(columnName, value, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setByteArray" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the double from getCurrentDoublex for the column.
	 */
	public double getCurrentDouble(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getCurrentDoublex(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentDouble" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the long from getCurrentLongx for the column.
	 */
	public long getCurrentLong(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getCurrentLongx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentLong" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the boolean from hasColumnx for the given name. This check is also a remote call, so
	 * testing before every read doubles the round trips.
	 */
	public boolean hasColumn(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.hasColumnx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"hasColumn" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the boolean from isCurrentlyNullx for the column.
	 */
	public boolean isCurrentlyNull(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.isCurrentlyNullx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isCurrentlyNull" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Hands a tcDataSetData object to loadDataSetDatax. The object is passed as given, with no
	 * local copy or check for null.
	 */
	public void loadDataSetData(tcDataSetData data) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			// The data argument comes first and the context id last, following the same
			// argument-then-id order as every other remote call here.
			manager.loadDataSetDatax(data, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"loadDataSetData" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the tcDataSetData produced by extractDataSetDatax, so the caller receives the result
	 * of the remote call directly.
	 */
	public tcDataSetData extractDataSetData() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.extractDataSetDatax(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"extractDataSetData" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Sends a source-system string to setSourceSystemx.
	 */
	public void setSourceSystem(String sourceSystem) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setSourceSystemx(sourceSystem, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setSourceSystem" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the source-system string from getSourceSystemx.
	 */
	public String getSourceSystem() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getSourceSystemx(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getSourceSystem" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the boolean from getCurrentBooleanx for the column.
	 */
	public boolean getCurrentBoolean(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getCurrentBooleanx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentBoolean" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the byte from getCurrentBytex for the column.
	 */
	public byte getCurrentByte(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getCurrentBytex(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentByte" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the float from getCurrentFloatx for the column.
	 */
	public float getCurrentFloat(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getCurrentFloatx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentFloat" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the short from getCurrentShortx for the column.
	 */
	public short getCurrentShort(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getCurrentShortx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentShort" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the string from getCurrentSqlTextx for the column.
	 */
	public String getCurrentSqlText(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getCurrentSqlTextx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentSqlText" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the java.sql.Time from getCurrentTimex for the column.
	 */
	public Time getCurrentTime(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getCurrentTimex(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentTime" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Returns the java.sql.Timestamp from getCurrentTimestampx for the column.
	 */
	public Timestamp getCurrentTimestamp(String columnName) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			return manager.getCurrentTimestampx(columnName, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getCurrentTimestamp" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Sends an array of key names to setKeyNamesx. The array is neither copied nor checked, so
	 * null or empty arrays are forwarded unchanged.
	 */
	public void setKeyNames(String keyNames[]) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.setKeyNamesx(keyNames, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setKeyNames" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Forwards an array of keys and a row-version byte array to LinkDataObj_initializex. It is the
	 * multi-key counterpart of initialize, which takes a single key string.
	 */
	public void LinkDataObj_initialize(String keys[], byte rowVersion[]) {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.LinkDataObj_initializex(keys, rowVersion, contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"LinkDataObj_initialize" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Calls increasePriorityx with only the context id. No priority value is tracked locally, so
	 * the effect is visible only through the remote side.
	 */
	public void increasePriority() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.increasePriorityx(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"increasePriority" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Calls decreasePriorityx with only the context id, using the same context, rethrow and timing
	 * rules as increasePriority.
	 */
	public void decreasePriority() {
		long start;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextId = null;
		try {
			contextId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		start = System.currentTimeMillis();
		try {

			manager.decreasePriorityx(contextId);
		} catch (EJBException ejbE) {
			if (ejbE.getCause() instanceof RuntimeException)
				throw (RuntimeException) ejbE.getCause();
			else
				throw ejbE;
		} finally {
			// Logger.getLogger returns the logger registered under that name, so fetching it on
			// every call costs only a lookup, and the FINE check makes the logging free when
			// disabled.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {

				Exception e = new Exception();
				StackTraceElement[] stack = e.getStackTrace();

				StackTraceElement uiCallLoc = null;
				for (int i = 0; i < stack.length && uiCallLoc == null; i++) {
					if (stack[i].getClassName().contains(".ui.")) {
						uiCallLoc = stack[i];
					}
				}

				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"decreasePriority" ,
								"tcOBA",
								(uiCallLoc != null) ? uiCallLoc
										.getClassName() : "NON-UI Class",
								(uiCallLoc != null) ? uiCallLoc.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis()-start) });
			}
		}
	}

	/**
	 * Sets the remote reference directly, replacing any reference a constructor set. After the
	 * no-argument constructor, this is what makes the forwarding methods usable. Passing null puts
	 * the instance back into the state where forwarding calls fail.
	 */
	public void settcOBA(tcOBAExtended oba){
		this.manager = oba;
	}
	
	/**
	 * Custom deserialization hook. Because manager is transient, the stream holds no reference, so
	 * a working one is fetched from the bean factory on every deserialization, whichever
	 * constructor built the original instance.
	 */
	private void readObject(ObjectInputStream in)
	    throws IOException, ClassNotFoundException {
	    // defaultReadObject must run first to consume the serialized fields in order. The class
	    // has no non-transient fields, so it restores nothing else.
	    in.defaultReadObject();
	    // The reference comes from the bean named tcOBAEJB in the bean factory, not from JNDI. The
	    // platform-dependent lookup the constructor performed is not repeated for deserialized
	    // copies.
	    this.manager = SpringBeanFactory.getBean("tcOBAEJB", tcOBAExtended.class);
	}
}
