/*
 * Client-side proxy that forwards each public IT resource instance operation of
 * tcITResourceInstanceOperationsIntf to a remote bean of type
 * tcITResourceInstanceOperationsIntfExtended. Each call goes to the matching remote method whose
 * name ends in x, with an extra wrapped-context string added as the last argument. The remote
 * reference is the only state the methods share. It comes from a JNDI lookup in the constructor,
 * from the setter, or from a bean lookup after deserialization. Every operation first makes sure a
 * client context exists and wraps it into a string, then times the remote call and unwraps runtime
 * causes from EJBException. In a finally block, when the client performance logger is at FINE, it
 * logs the elapsed time together with the nearest calling frame whose class name contains ".ui.".
 */
package Thor.API.Operations;

import Thor.API.Exceptions.DuplicateITResourceInstanceException;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminGroupInvalidException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcITResourceDefinitionNotFoundException;
import Thor.API.Exceptions.tcITResourceNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcRemoteManagerNotFoundException;
import Thor.API.tcResultSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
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

/**
 * The class is Serializable, but its only field is transient, so the remote reference is never
 * written. readObject restores that reference, which means a deserialized copy never reuses the
 * stub held by the original object.
 */
public class tcITResourceInstanceOperationsIntfDelegate
		implements tcITResourceInstanceOperationsIntf, Serializable {
	/**
	 * The remote bean that receives every forwarded call. It stays null after the no-argument
	 * constructor until settcITResourceInstanceOperationsIntf is called. Until then, each
	 * operation throws NullPointerException at its forwarding line. That line is inside the timed
	 * try block, so the performance log entry is still written.
	 */
	private transient tcITResourceInstanceOperationsIntfExtended tcITResourceInstanceOperationsIntf;

	/**
	 * Leaves the remote reference unset, so the setter must be called before any operation is
	 * used.
	 */
	public tcITResourceInstanceOperationsIntfDelegate() throws NoSuchServiceException {
	}

	/**
	 * Resolves the remote bean through the given JNDI template. Both the JNDI name and the lookup
	 * style depend on the server type that OIMPlatformFactory reports.
	 */
	public tcITResourceInstanceOperationsIntfDelegate(JndiTemplate template) throws NoSuchServiceException {
		try {
			// When isWebSphere returns true, the bean is looked up under the plain
			// interface-qualified name. The result is then passed through
			// PortableRemoteObject.narrow, which RMI-IIOP requires before a remote stub can be
			// cast to the interface type.
			if (OIMPlatformFactory.isWebSphere()) {
				this.tcITResourceInstanceOperationsIntf = ((tcITResourceInstanceOperationsIntfExtended) PortableRemoteObject
						.narrow(
								template.lookup(
										"Thor.API.Operations.tcITResourceInstanceOperationsIntfRemote"),
								tcITResourceInstanceOperationsIntfExtended.class));
			} else {
				// Otherwise the typed JndiTemplate.lookup is used with a name made of a prefix, a
				// '#' and the remote interface name. The typed lookup checks the returned object
				// against tcITResourceInstanceOperationsIntfExtended and reports a type mismatch
				// as a NamingException.
				this.tcITResourceInstanceOperationsIntf = template.lookup(
						"ejb.stateless.tcITResourceInstanceOperationsIntf#Thor.API.Operations.tcITResourceInstanceOperationsIntfRemote",
						tcITResourceInstanceOperationsIntfExtended.class);
			}
		} catch (NamingException e) {
			// Any naming failure, including a type mismatch from the typed lookup, is rethrown
			// wrapped as NoSuchServiceException, so the constructor never completes with an
			// unresolved reference.
			throw new NoSuchServiceException(e);
		}
	}

	/**
	 * Forwards the attribute filter map unchanged to findITResourceInstancesx and returns the
	 * remote result set as is. Every other operation below repeats the same sequence of steps;
	 * only the target remote method, the arguments and the logged operation name change.
	 */
	public tcResultSet findITResourceInstances(Map attributes)
			throws tcAPIException, tcAPIException {
		// This variable is used only as scratch space by the stack walk in the finally block; the
		// remote call itself never touches it.
		StackTraceElement element;
		// If the current thread has no platform context yet, a client context is installed first,
		// so that wrapContext below has a context to wrap.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// ctx stays null if wrapping fails. In that case the exception is only printed to standard
		// error, and the remote call still goes ahead with a null context string.
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Timing starts after the context setup. The logged time therefore covers the remote call,
		// the exception unwrapping and the stack walk below, but not the creation of the context.
		long timeStarted = System.currentTimeMillis();
		try {
			// Checked API exceptions declared by the remote method are not caught here, so they
			// reach the caller unchanged.
			return this.tcITResourceInstanceOperationsIntf
					.findITResourceInstancesx(attributes, ctx);
		} catch (EJBException ejbException) {
			// A runtime failure wrapped by the container is unwrapped so the caller sees its
			// original type. For example, an EJBException caused by an IllegalArgumentException
			// surfaces as that IllegalArgumentException.
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			// When the cause is null or is a checked exception, the EJBException itself is
			// rethrown.
			throw ejbException;
		} finally {
			// This block runs on success and on every exception path, so a failed call is also
			// logged with its elapsed time.
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			// Unless FINE is enabled, the stack walk and the message formatting are skipped
			// entirely, which keeps the normal path cheap.
			if (perfLog.isLoggable(Level.FINE)) {
				// A new Exception is created only to capture the current call stack. Frame 0 is
				// this method itself, whose class has no ".ui." segment, so the match in practice
				// comes from the callers.
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				// The loop stops at the first, innermost matching frame. For a stack made of this
				// method, then x.ui.SearchPage.load, then x.ui.MainFrame.run, the frame chosen is
				// SearchPage.load.
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					// The match is a plain substring test on the fully qualified class name. A
					// class in a top-level package named ui, such as ui.Page, has no leading dot
					// and is therefore not matched.
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				// Placeholders 0 to 4 are filled with the operation name, the interface name, the
				// UI class and method (or the NON-UI fallbacks), and the elapsed milliseconds. For
				// example, a call started at 1000 ms that finishes at 1250 ms logs TIME:[250].
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"findITResourceInstances",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Forwards the instance key unchanged to getITResourceInstanceParametersx with the wrapped
	 * context and returns that method's result set. The key is not checked on this side.
	 */
	public tcResultSet getITResourceInstanceParameters(long rItResourceInstanceKey)
			throws tcITResourceNotFoundException, tcAPIException,
			tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			return this.tcITResourceInstanceOperationsIntf
					.getITResourceInstanceParametersx(
							rItResourceInstanceKey, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				// The operation name in the log is a string literal, so renaming this method does
				// not change what appears in the performance log.
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getITResourceInstanceParameters",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * This long overload passes the key to the long overload of getAdministratorsx. Java selects
	 * it for any long argument or any narrower primitive that widens to long, such as an int.
	 */
	public tcResultSet getAdministrators(long rItDefinitionKey) throws tcAPIException,
			tcITResourceNotFoundException, tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			// The argument is named as a definition key here, but it is handed over in the same
			// position that the remote method's long parameter occupies.
			return this.tcITResourceInstanceOperationsIntf
					.getAdministratorsx(rItDefinitionKey, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				// Both getAdministrators overloads log the same operation name, so their entries
				// cannot be told apart in the performance log.
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getAdministrators",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * The Map overload of getAdministrators forwards the attribute map unchanged to the Map
	 * overload of getAdministratorsx.
	 */
	public tcResultSet getAdministrators(Map attributes) throws tcAPIException,
			tcITResourceNotFoundException, tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			return this.tcITResourceInstanceOperationsIntf
					.getAdministratorsx(attributes, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getAdministrators",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Returns the HashMap produced by getITResourceInstancesx for the given category string, not a
	 * tcResultSet.
	 */
	public HashMap getITResourceInstances(String paramCategory)
			throws tcAPIException, tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			return this.tcITResourceInstanceOperationsIntf
					.getITResourceInstancesx(paramCategory, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getITResourceInstances",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Has the same forwarding shape as findITResourceInstances but targets
	 * findITResourceInstancesAnonymousx. The local client context is still installed and wrapped
	 * before the call, even for this anonymous variant.
	 */
	public tcResultSet findITResourceInstancesAnonymous(Map attributes)
			throws tcAPIException, tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			return this.tcITResourceInstanceOperationsIntf
					.findITResourceInstancesAnonymousx(attributes, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"findITResourceInstancesAnonymous",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * A void operation: the attribute map is handed to updateITResourceInstanceParametersx
	 * unchanged, and success is signalled only by the absence of an exception.
	 */
	public void updateITResourceInstanceParameters(long rItResourceInstanceKey,
			Map attributes) throws tcITResourceNotFoundException,
			tcInvalidAttributeException, tcAPIException, tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			this.tcITResourceInstanceOperationsIntf
					.updateITResourceInstanceParametersx(
							rItResourceInstanceKey, attributes, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				// This logged name keeps these entries apart from updateITResourceInstance, which
				// takes the same arguments but forwards to a different remote method.
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"updateITResourceInstanceParameters",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Returns the long produced by createITResourceInstancex without change. Checked exceptions
	 * declared here, such as DuplicateITResourceInstanceException, pass through from the remote
	 * call untouched.
	 */
	public long createITResourceInstance(Map attributes)
			throws tcAPIException, tcAttributeMissingException,
			DuplicateITResourceInstanceException,
			tcInvalidAttributeException, tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			return this.tcITResourceInstanceOperationsIntf
					.createITResourceInstancex(attributes, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"createITResourceInstance",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Forwards the principal key array and the three flag arrays to addAdministratorsx unchanged
	 * and in the same order. Their lengths are not compared on this side.
	 */
	public void addAdministrators(long rItResourceInstanceKey,
			long[] rPrincipalKeyArray, boolean[] canEditItResourceFlagArray,
			boolean[] canDeleteItResourceFlagArray,
			boolean[] canAssignItResourceAdminFlagArray)
			throws tcAdminNotFoundException, tcAdminGroupInvalidException,
			tcITResourceNotFoundException, tcAPIException, tcBulkException,
			tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			// The order of the arguments matters here. The edit, delete and assign flag arrays are
			// matched by position, and swapping two boolean arrays would still compile.
			this.tcITResourceInstanceOperationsIntf.addAdministratorsx(
					rItResourceInstanceKey, rPrincipalKeyArray,
					canEditItResourceFlagArray, canDeleteItResourceFlagArray,
					canAssignItResourceAdminFlagArray, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"addAdministrators",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Forwards the instance key and the principal key array to removeAdministratorsx; this
	 * operation takes no flag arrays.
	 */
	public void removeAdministrators(long rItResourceInstanceKey,
			long[] rPrincipalKeyArray) throws tcAdminNotFoundException,
			tcITResourceNotFoundException, tcAPIException, tcBulkException,
			tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			// The principal key array reference is passed as given; this method neither copies it
			// nor checks it for null or empty.
			this.tcITResourceInstanceOperationsIntf.removeAdministratorsx(
					rItResourceInstanceKey, rPrincipalKeyArray, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"removeAdministrators",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Takes the same parameters as addAdministrators but targets updateAdministratorsx. Its throws
	 * clause does not include tcAdminGroupInvalidException.
	 */
	public void updateAdministrators(long rItResourceInstanceKey,
			long[] rPrincipalKeyArray, boolean[] canEditItResourceFlagArray,
			boolean[] canDeleteItResourceFlagArray,
			boolean[] canAssignItResourceAdminFlagArray)
			throws tcAdminNotFoundException, tcITResourceNotFoundException,
			tcAPIException, tcBulkException, tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			// The three flag arrays follow the same positional order as in addAdministrators:
			// edit, then delete, then assign.
			this.tcITResourceInstanceOperationsIntf.updateAdministratorsx(
					rItResourceInstanceKey, rPrincipalKeyArray,
					canEditItResourceFlagArray, canDeleteItResourceFlagArray,
					canAssignItResourceAdminFlagArray, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"updateAdministrators",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * This long overload forwards the instance key to the long overload of
	 * getUnassignedAdministratorsx.
	 */
	public tcResultSet getUnassignedAdministrators(long rItResourceInstanceKey)
			throws tcITResourceNotFoundException, tcAPIException,
			tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			return this.tcITResourceInstanceOperationsIntf
					.getUnassignedAdministratorsx(
							rItResourceInstanceKey, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				// The Map overload below logs this same operation name, so the two are
				// indistinguishable in the performance log.
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getUnassignedAdministrators",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * This Map overload forwards the attribute map unchanged to the Map overload of
	 * getUnassignedAdministratorsx.
	 */
	public tcResultSet getUnassignedAdministrators(Map attributes)
			throws tcAPIException, tcITResourceNotFoundException,
			tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			return this.tcITResourceInstanceOperationsIntf
					.getUnassignedAdministratorsx(attributes, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getUnassignedAdministrators",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Forwards a definition key to findITResourceInstancesByDefinitionx. Its declared not-found
	 * exception refers to the definition rather than to an instance.
	 */
	public tcResultSet findITResourceInstancesByDefinition(long rITDefinitionKey)
			throws tcITResourceDefinitionNotFoundException, tcAPIException,
			tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			return this.tcITResourceInstanceOperationsIntf
					.findITResourceInstancesByDefinitionx(
							rITDefinitionKey, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"findITResourceInstancesByDefinition",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Forwards the remote manager key to findITResourceInstancesByRemoteManagerx and returns that
	 * method's result set unchanged.
	 */
	public tcResultSet findITResourceInstancesByRemoteManager(long rObjRemoteManagerKey)
			throws tcRemoteManagerNotFoundException, tcAPIException,
			tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			return this.tcITResourceInstanceOperationsIntf
					.findITResourceInstancesByRemoteManagerx(
							rObjRemoteManagerKey, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"findITResourceInstancesByRemoteManager",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Forwards both the filter map and the array of attribute names to fetch, in that order, to
	 * findITResourceInstancesByRemoteManagerFilteredx. Both are passed unchanged.
	 */
	public tcResultSet findITResourceInstancesByRemoteManagerFiltered(Map attributes,
			String[] attributesToFetch) throws tcAPIException,
			tcInvalidAttributeException, tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			return this.tcITResourceInstanceOperationsIntf
					.findITResourceInstancesByRemoteManagerFilteredx(
							attributes, attributesToFetch, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				// The same placeholder layout as in the other operations is used; only the call is
				// wrapped differently across lines.
				perfLog.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"findITResourceInstancesByRemoteManagerFiltered",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Forwards to updateITResourceInstancex. Although this method takes the same key and map as
	 * updateITResourceInstanceParameters, it calls a different remote method.
	 */
	public void updateITResourceInstance(long rItResourceInstanceKey,
			Map attributes) throws tcITResourceNotFoundException,
			tcInvalidAttributeException, tcAPIException, tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			this.tcITResourceInstanceOperationsIntf
					.updateITResourceInstancex(rItResourceInstanceKey,
							attributes, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"updateITResourceInstance",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Forwards the instance key to deleteITResourceInstancex. Nothing local is cleared afterwards,
	 * because this delegate holds no per-instance state.
	 */
	public void deleteITResourceInstance(long rItResourceInstanceKey)
			throws tcAPIException, tcITResourceNotFoundException,
			tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			this.tcITResourceInstanceOperationsIntf
					.deleteITResourceInstancex(rItResourceInstanceKey,
							ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"deleteITResourceInstance",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Even this accessor goes through the full sequence of context setup, remote call and timing.
	 * The returned string is whatever getNamex produces for the wrapped context.
	 */
	public String getName() throws tcAPIException {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			return this.tcITResourceInstanceOperationsIntf
					.getNamex(ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getName",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Forwards to closex with a wrapped context but does not clear the local reference, so this
	 * object still holds the remote bean afterwards.
	 */
	public void close() {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			// A failing close still propagates: the unwrapped runtime cause, or the EJBException
			// itself, reaches the caller instead of being suppressed.
			this.tcITResourceInstanceOperationsIntf.closex(ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"close",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Locale settings are not stored on this side. The country string goes straight to setCountryx
	 * with the wrapped context.
	 */
	public void setCountry(String argCountry) {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			this.tcITResourceInstanceOperationsIntf.setCountryx(argCountry,
					ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setCountry",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Forwards the language string to setLanguagex. setCountry, setLanguage and setVariant each
	 * make a separate remote call, and each call is timed and logged on its own.
	 */
	public void setLanguage(String argLanguage) {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			this.tcITResourceInstanceOperationsIntf.setLanguagex(argLanguage,
					ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setLanguage",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Forwards the variant string to setVariantx, following the same path as the other locale
	 * setters.
	 */
	public void setVariant(String argVariant) {
		StackTraceElement element;
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		long timeStarted = System.currentTimeMillis();
		try {
			this.tcITResourceInstanceOperationsIntf.setVariantx(argVariant, ctx);
		} catch (EJBException ejbException) {
			if (ejbException.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ejbException.getCause());
			}
			throw ejbException;
		} finally {
			Logger perfLog = Logger
					.getLogger("oracle.iam.clientperf");
			if (perfLog.isLoggable(Level.FINE)) {
				StackTraceElement[] stackElements = new Exception()
						.getStackTrace();
				StackTraceElement uiElement = null;
				for (int i = 0; (i < stackElements.length)
						&& (uiElement == null); ++i) {
					element = stackElements[i];
					if (element.getClassName().contains(".ui.")) {
						uiElement = element;
					}
				}
				perfLog.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"setVariant",
								"tcITResourceInstanceOperationsIntf",
								(uiElement != null) ? uiElement.getClassName()
										: "NON-UI Class",
								(uiElement != null) ? uiElement.getMethodName()
										: "NON-UI Method",
								Long.valueOf(System.currentTimeMillis()
										- timeStarted) });
			}
		}
	}

	/**
	 * Replaces the remote reference used by all later calls, and must be called after the
	 * no-argument constructor. Passing null makes every later operation fail at its forwarding
	 * call.
	 */
	public void settcITResourceInstanceOperationsIntf(
			tcITResourceInstanceOperationsIntfExtended tcITResourceInstanceOperationsIntf) {
		this.tcITResourceInstanceOperationsIntf = tcITResourceInstanceOperationsIntf;
	}

	/**
	 * Custom deserialization hook. It first restores the default fields, none of which are
	 * non-transient in this class. It then obtains the remote reference again through
	 * SpringBeanFactory under the bean name tcITResourceInstanceOperationsIntfEJB.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// The default field reading comes first, as the serialization contract for a readObject
		// method requires, before any other state is set up.
		in.defaultReadObject();
		// Without this lookup, a deserialized delegate would hold null, and each operation would
		// throw NullPointerException at its forwarding call.
		this.tcITResourceInstanceOperationsIntf = SpringBeanFactory
				.getBean("tcITResourceInstanceOperationsIntfEJB",
						tcITResourceInstanceOperationsIntfExtended.class);
	}
}
