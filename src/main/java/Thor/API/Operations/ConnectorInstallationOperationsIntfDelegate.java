/*
 * Client-side forwarding layer for connector installation operations. Each public method makes
 * sure a platform context exists on the calling thread, turns it into a string with
 * ContextManager.wrapContext, and passes that string as an extra last argument to the matching
 * x-suffixed method of a ConnectorInstallationOperationsIntfExtended target. The target comes from
 * a JNDI lookup in one constructor, from the setter, or from SpringBeanFactory when an instance is
 * deserialized, and one of these must happen before any operation is called. EJBException wrappers
 * around runtime failures are stripped so callers see the original exception. Every call is timed
 * in a finally block and, when the oracle.iam.clientperf logger is at FINE, logged with the first
 * calling frame whose class name contains .ui.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.tcResultSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
import org.w3c.dom.Document;

/**
 * Serializable so the delegate can travel with the object that holds it; the remote reference
 * itself is not written out and is rebuilt in readObject.
 */
public class ConnectorInstallationOperationsIntfDelegate implements
		ConnectorInstallationOperationsIntf, Serializable {
	/**
	 * Target of every forwarded call, and transient so the stub or bean is not serialized with the
	 * delegate. It is null after the no-argument constructor until the setter or readObject
	 * assigns it, and an operation called while it is null throws a NullPointerException from the
	 * forwarding line.
	 */
	private transient ConnectorInstallationOperationsIntfExtended connectorInstallationOperationsIntf;

	/**
	 * Leaves the target null, so setConnectorInstallationOperationsIntf must be called before any
	 * operation.
	 */
	public ConnectorInstallationOperationsIntfDelegate() throws NoSuchServiceException {
	}

	/**
	 * Resolves the remote target through the given JndiTemplate, with a different JNDI name and
	 * lookup style depending on whether OIMPlatformFactory reports WebSphere.
	 */
	public ConnectorInstallationOperationsIntfDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
		try {
			// On WebSphere the raw lookup result is converted with PortableRemoteObject.narrow, as
			// RMI-IIOP stubs require; elsewhere the typed JndiTemplate lookup casts directly under
			// a mapped name that joins the bean name and the remote interface with #.
			if (OIMPlatformFactory.isWebSphere())
				this.connectorInstallationOperationsIntf = (ConnectorInstallationOperationsIntfExtended)PortableRemoteObject.narrow(
						jndiTemplate
								.lookup("Thor.API.Operations.ConnectorInstallationOperationsIntfRemote"),
						ConnectorInstallationOperationsIntfExtended.class);
			else
				this.connectorInstallationOperationsIntf = jndiTemplate
						.lookup("ejb.stateless.ConnectorInstallationOperationsIntf#Thor.API.Operations.ConnectorInstallationOperationsIntfRemote",
								ConnectorInstallationOperationsIntfExtended.class);
		} catch (NamingException e) {
			// Any lookup failure is rethrown as NoSuchServiceException with the NamingException as
			// cause, so construction fails instead of returning a delegate with no target.
			throw new NoSuchServiceException(e);
		}
	}

	/**
	 * Forwards att to createConnectorInstallationHistoryx and returns the long the target
	 * produces. Every operation below repeats the same steps: context set-up, context wrapping,
	 * timed remote call, EJBException unwrapping and a FINE-level timing log.
	 */
	public long createConnectorInstallationHistory(Map att)
			throws tcAPIException, tcInvalidAttributeException, tcAPIException {
		// A client context is created only when the thread has none, so a context already set by
		// an enclosing call is reused, not replaced; wrapContext below reads whichever context is
		// current.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String myContext = null;
		try {
			// Serializes the current context into the string that the target receives as its last
			// argument.
			myContext = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure is only printed; myContext stays null and the remote call still
			// goes ahead with a null context.
			e.printStackTrace();
		}
		// Taken before the call, so the logged time covers the whole remote round trip, including
		// calls that end in an exception, because the log runs in finally.
		long _start = System.currentTimeMillis();
		try {
			// The return value is computed before finally runs, so the timing log is written after
			// the remote call and before the result reaches the caller.
			return this.connectorInstallationOperationsIntf
					.createConnectorInstallationHistoryx(att, myContext);
		} catch (EJBException e) {
			// Container-wrapped runtime failures are unwrapped so callers see the original
			// exception type; a null cause fails the instanceof test.
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			// When the cause is null or is not a RuntimeException, the EJBException itself
			// propagates.
			throw e;
		} finally {
			// This logger name is shared by every operation here. Nothing below runs unless FINE
			// is enabled, so the stack walk is skipped in normal operation.
			Logger _logger = Logger.getLogger("oracle.iam.clientperf");
			if (_logger.isLoggable(Level.FINE)) {
				// A fresh exception captures the current thread's stack. Frame 0 is this method,
				// whose class name has no .ui. part, so the search finds the nearest UI caller if
				// there is one.
				StackTraceElement[] stacks = new Exception().getStackTrace();
				StackTraceElement ste = null;
				// Stops at the first match. With frames [delegate method, a.ui.Page.save,
				// a.ui.Main.run], ste becomes a.ui.Page.save, not the outer UI frame.
				for (int i = 0; (i < stacks.length) && (ste == null); i++)
					if (stacks[i].getClassName().contains(".ui.")) {
						ste = stacks[i];
					}
				if (ste != null) {
					// Message arguments in order: operation name, field name, calling UI class,
					// calling UI method, elapsed milliseconds.
					Object[] logArgs = new Object[5];
					logArgs[0] = "createConnectorInstallationHistory";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					// Elapsed time: a call started at 1000 ms and finished at 1250 ms logs
					// TIME:[250].
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				} else {
					// No frame matched, so ste is null here and the two ternaries yield NON-UI
					// Class and NON-UI Method in the same message format.
					Object[] logArgs = new Object[5];
					logArgs[0] = "createConnectorInstallationHistory";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				}
			}
		}
	}

	/**
	 * Forwards key and att to updateConnectorInstallationHistoryx. Nothing is returned, so only a
	 * thrown exception signals failure.
	 */
	public void updateConnectorInstallationHistory(long key, Map att)
			throws tcAPIException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String myContext = null;
		try {
			myContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long _start = System.currentTimeMillis();
		try {
			this.connectorInstallationOperationsIntf
					.updateConnectorInstallationHistoryx(key, att, myContext);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			throw e;
		} finally {
			Logger _logger = Logger.getLogger("oracle.iam.clientperf");
			if (_logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stacks = new Exception().getStackTrace();
				StackTraceElement ste = null;
				for (int i = 0; (i < stacks.length) && (ste == null); i++)
					if (stacks[i].getClassName().contains(".ui.")) {
						ste = stacks[i];
					}
				if (ste != null) {
					Object[] logArgs = new Object[5];
					logArgs[0] = "updateConnectorInstallationHistory";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				} else {
					Object[] logArgs = new Object[5];
					logArgs[0] = "updateConnectorInstallationHistory";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				}
			}
		}
	}

	/**
	 * Forwards searchCriteria to getConnectorInstallationHistoryx and returns the tcResultSet from
	 * the target directly.
	 */
	public tcResultSet getConnectorInstallationHistory(Map searchCriteria)
			throws tcAPIException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String myContext = null;
		try {
			myContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long _start = System.currentTimeMillis();
		try {
			return this.connectorInstallationOperationsIntf
					.getConnectorInstallationHistoryx(searchCriteria, myContext);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			throw e;
		} finally {
			Logger _logger = Logger.getLogger("oracle.iam.clientperf");
			if (_logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stacks = new Exception().getStackTrace();
				StackTraceElement ste = null;
				for (int i = 0; (i < stacks.length) && (ste == null); i++)
					if (stacks[i].getClassName().contains(".ui.")) {
						ste = stacks[i];
					}
				if (ste != null) {
					Object[] logArgs = new Object[5];
					logArgs[0] = "getConnectorInstallationHistory";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				} else {
					Object[] logArgs = new Object[5];
					logArgs[0] = "getConnectorInstallationHistory";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				}
			}
		}
	}

	/**
	 * Passes the DOM Document and the four naming strings, in the same order, to
	 * collectObjectsFromXMLx and returns the target's ArrayList directly.
	 */
	public ArrayList collectObjectsFromXML(Document doc,
			String connectorName, String connVer, String ITResName,
			String objectType) throws tcAPIException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String myContext = null;
		try {
			myContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long _start = System.currentTimeMillis();
		try {
			return this.connectorInstallationOperationsIntf
					.collectObjectsFromXMLx(doc, connectorName, connVer,
							ITResName, objectType, myContext);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			throw e;
		} finally {
			Logger _logger = Logger.getLogger("oracle.iam.clientperf");
			if (_logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stacks = new Exception().getStackTrace();
				StackTraceElement ste = null;
				for (int i = 0; (i < stacks.length) && (ste == null); i++)
					if (stacks[i].getClassName().contains(".ui.")) {
						ste = stacks[i];
					}
				if (ste != null) {
					Object[] logArgs = new Object[5];
					logArgs[0] = "collectObjectsFromXML";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				} else {
					Object[] logArgs = new Object[5];
					logArgs[0] = "collectObjectsFromXML";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				}
			}
		}
	}

	/**
	 * Forwards doc, oimObjects and cloneConnectorName to updateXMLforCloningOperationx; no result
	 * comes back through this method.
	 */
	public void updateXMLforCloningOperation(Document doc,
			ArrayList oimObjects, String cloneConnectorName)
			throws tcAPIException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String myContext = null;
		try {
			myContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long _start = System.currentTimeMillis();
		try {
			this.connectorInstallationOperationsIntf
					.updateXMLforCloningOperationx(doc, oimObjects,
							cloneConnectorName, myContext);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			throw e;
		} finally {
			Logger _logger = Logger.getLogger("oracle.iam.clientperf");
			if (_logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stacks = new Exception().getStackTrace();
				StackTraceElement ste = null;
				for (int i = 0; (i < stacks.length) && (ste == null); i++)
					if (stacks[i].getClassName().contains(".ui.")) {
						ste = stacks[i];
					}
				if (ste != null) {
					Object[] logArgs = new Object[5];
					logArgs[0] = "updateXMLforCloningOperation";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				} else {
					Object[] logArgs = new Object[5];
					logArgs[0] = "updateXMLforCloningOperation";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				}
			}
		}
	}

	/**
	 * Forwards doc, then existingDoc, then oimObjects and cloneConnectorName to
	 * mergeXMLforUpgradeOperationx. The two Document arguments have the same type, so their order
	 * must match the target's parameters, which the compiler cannot check.
	 */
	public void mergeXMLforUpgradeOperation(Document doc,
			Document existingDoc, ArrayList oimObjects,
			String cloneConnectorName) throws tcAPIException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String myContext = null;
		try {
			myContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long _start = System.currentTimeMillis();
		try {
			this.connectorInstallationOperationsIntf
					.mergeXMLforUpgradeOperationx(doc, existingDoc, oimObjects,
							cloneConnectorName, myContext);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			throw e;
		} finally {
			Logger _logger = Logger.getLogger("oracle.iam.clientperf");
			if (_logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stacks = new Exception().getStackTrace();
				StackTraceElement ste = null;
				for (int i = 0; (i < stacks.length) && (ste == null); i++)
					if (stacks[i].getClassName().contains(".ui.")) {
						ste = stacks[i];
					}
				if (ste != null) {
					Object[] logArgs = new Object[5];
					logArgs[0] = "mergeXMLforUpgradeOperation";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				} else {
					Object[] logArgs = new Object[5];
					logArgs[0] = "mergeXMLforUpgradeOperation";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				}
			}
		}
	}

	/**
	 * Forwards ITResName and parameterName to softDeleteITResInstanceParameterx and, like the
	 * target, declares only tcAPIException.
	 */
	public void softDeleteITResInstanceParameter(String ITResName,
			String parameterName) throws tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String myContext = null;
		try {
			myContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long _start = System.currentTimeMillis();
		try {
			this.connectorInstallationOperationsIntf
					.softDeleteITResInstanceParameterx(ITResName,
							parameterName, myContext);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			throw e;
		} finally {
			Logger _logger = Logger.getLogger("oracle.iam.clientperf");
			if (_logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stacks = new Exception().getStackTrace();
				StackTraceElement ste = null;
				for (int i = 0; (i < stacks.length) && (ste == null); i++)
					if (stacks[i].getClassName().contains(".ui.")) {
						ste = stacks[i];
					}
				if (ste != null) {
					Object[] logArgs = new Object[5];
					logArgs[0] = "softDeleteITResInstanceParameter";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				} else {
					Object[] logArgs = new Object[5];
					logArgs[0] = "softDeleteITResInstanceParameter";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				}
			}
		}
	}

	/**
	 * Forwards oimObjects to validateConnectorBeforeUpgradex and returns the target's Map. It
	 * accepts any List, whereas the cloning and merge operations require an ArrayList.
	 */
	public Map validateConnectorBeforeUpgrade(List oimObjects)
			throws tcAPIException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String myContext = null;
		try {
			myContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long _start = System.currentTimeMillis();
		try {
			return this.connectorInstallationOperationsIntf
					.validateConnectorBeforeUpgradex(oimObjects, myContext);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			throw e;
		} finally {
			Logger _logger = Logger.getLogger("oracle.iam.clientperf");
			if (_logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stacks = new Exception().getStackTrace();
				StackTraceElement ste = null;
				for (int i = 0; (i < stacks.length) && (ste == null); i++)
					if (stacks[i].getClassName().contains(".ui.")) {
						ste = stacks[i];
					}
				if (ste != null) {
					Object[] logArgs = new Object[5];
					logArgs[0] = "validateConnectorBeforeUpgrade";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				} else {
					Object[] logArgs = new Object[5];
					logArgs[0] = "validateConnectorBeforeUpgrade";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				}
			}
		}
	}

	/**
	 * Takes no argument of its own, so the wrapped context is the only value sent to getNamex; the
	 * String comes straight from the target.
	 */
	public String getName() throws tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String myContext = null;
		try {
			myContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long _start = System.currentTimeMillis();
		try {
			return this.connectorInstallationOperationsIntf.getNamex(myContext);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			throw e;
		} finally {
			Logger _logger = Logger.getLogger("oracle.iam.clientperf");
			if (_logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stacks = new Exception().getStackTrace();
				StackTraceElement ste = null;
				for (int i = 0; (i < stacks.length) && (ste == null); i++)
					if (stacks[i].getClassName().contains(".ui.")) {
						ste = stacks[i];
					}
				if (ste != null) {
					Object[] logArgs = new Object[5];
					logArgs[0] = "getName";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				} else {
					Object[] logArgs = new Object[5];
					logArgs[0] = "getName";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				}
			}
		}
	}

	/**
	 * Declares no checked exceptions, matching closex, but still goes through context set-up and
	 * timing, so it needs the target set like every other operation.
	 */
	public void close() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String myContext = null;
		try {
			myContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long _start = System.currentTimeMillis();
		try {
			this.connectorInstallationOperationsIntf.closex(myContext);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			throw e;
		} finally {
			Logger _logger = Logger.getLogger("oracle.iam.clientperf");
			if (_logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stacks = new Exception().getStackTrace();
				StackTraceElement ste = null;
				for (int i = 0; (i < stacks.length) && (ste == null); i++)
					if (stacks[i].getClassName().contains(".ui.")) {
						ste = stacks[i];
					}
				if (ste != null) {
					Object[] logArgs = new Object[5];
					logArgs[0] = "close";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				} else {
					Object[] logArgs = new Object[5];
					logArgs[0] = "close";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				}
			}
		}
	}

	/**
	 * Forwards country, then the wrapped context, to setCountryx. Like setLanguage and setVariant,
	 * it returns nothing and declares no checked exceptions.
	 */
	public void setCountry(String country) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String myContext = null;
		try {
			myContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long _start = System.currentTimeMillis();
		try {
			this.connectorInstallationOperationsIntf.setCountryx(country,
					myContext);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			throw e;
		} finally {
			Logger _logger = Logger.getLogger("oracle.iam.clientperf");
			if (_logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stacks = new Exception().getStackTrace();
				StackTraceElement ste = null;
				for (int i = 0; (i < stacks.length) && (ste == null); i++)
					if (stacks[i].getClassName().contains(".ui.")) {
						ste = stacks[i];
					}
				if (ste != null) {
					Object[] logArgs = new Object[5];
					logArgs[0] = "setCountry";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				} else {
					Object[] logArgs = new Object[5];
					logArgs[0] = "setCountry";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				}
			}
		}
	}

	/**
	 * Forwards language to setLanguagex using the same steps as setCountry, logged under the name
	 * setLanguage.
	 */
	public void setLanguage(String language) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String myContext = null;
		try {
			myContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long _start = System.currentTimeMillis();
		try {
			this.connectorInstallationOperationsIntf.setLanguagex(language,
					myContext);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			throw e;
		} finally {
			Logger _logger = Logger.getLogger("oracle.iam.clientperf");
			if (_logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stacks = new Exception().getStackTrace();
				StackTraceElement ste = null;
				for (int i = 0; (i < stacks.length) && (ste == null); i++)
					if (stacks[i].getClassName().contains(".ui.")) {
						ste = stacks[i];
					}
				if (ste != null) {
					Object[] logArgs = new Object[5];
					logArgs[0] = "setLanguage";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				} else {
					Object[] logArgs = new Object[5];
					logArgs[0] = "setLanguage";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				}
			}
		}
	}

	/**
	 * Forwards variant to setVariantx using the same steps as setCountry, logged under the name
	 * setVariant.
	 */
	public void setVariant(String variant) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String myContext = null;
		try {
			myContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long _start = System.currentTimeMillis();
		try {
			this.connectorInstallationOperationsIntf.setVariantx(variant,
					myContext);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			throw e;
		} finally {
			Logger _logger = Logger.getLogger("oracle.iam.clientperf");
			if (_logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stacks = new Exception().getStackTrace();
				StackTraceElement ste = null;
				for (int i = 0; (i < stacks.length) && (ste == null); i++)
					if (stacks[i].getClassName().contains(".ui.")) {
						ste = stacks[i];
					}
				if (ste != null) {
					Object[] logArgs = new Object[5];
					logArgs[0] = "setVariant";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				} else {
					Object[] logArgs = new Object[5];
					logArgs[0] = "setVariant";
					logArgs[1] = "connectorInstallationOperationsIntf";
					logArgs[2] = (ste != null ? ste.getClassName()
							: "NON-UI Class");
					logArgs[3] = (ste != null ? ste.getMethodName()
							: "NON-UI Method");
					logArgs[4] = new Long(System.currentTimeMillis()
							- _start);
					_logger
							.log(
									Level.FINE,
									"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
									logArgs);
				}
			}
		}
	}

	/**
	 * Replaces the target used by every operation. This is required after the no-argument
	 * constructor and also lets another implementation be substituted.
	 */
	public void setConnectorInstallationOperationsIntf(
			ConnectorInstallationOperationsIntfExtended connectorInstallationOperationsIntf) {
		this.connectorInstallationOperationsIntf = connectorInstallationOperationsIntf;
	}

	/**
	 * Deserialization hook: defaultReadObject restores the non-transient state, then the transient
	 * target, which arrives null, is fetched again.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		in.defaultReadObject();
		// Always uses the Spring bean named ConnectorInstallationOperationsIntfEJB, whether the
		// delegate was first built through JNDI or through the setter.
		this.connectorInstallationOperationsIntf = SpringBeanFactory
				.getBean("ConnectorInstallationOperationsIntfEJB",
						ConnectorInstallationOperationsIntfExtended.class);
	}
}
