/*
 * Forwards five process operations (enable, disable, cancel, suspend, reactivate) to a
 * tcProcessUtilitiesExtended remote object. Each operation takes a process UUID string and adds a
 * wrapped caller context as a second argument. The remote reference comes from a JNDI lookup in
 * the JndiTemplate constructor, from settcProcessUtilities, or, after deserialization, from a
 * SpringBeanFactory bean in readObject. Every operation runs the same sequence: make sure a
 * context exists, wrap it, time the remote call, and unwrap runtime causes from EJBException. When
 * the clientperf logger allows FINE, it then logs the elapsed milliseconds with the nearest
 * calling frame whose class name contains ".ui.".
 */
package com.selmedor.xl.ejb.interfaces;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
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
 * Client delegate for tcProcessUtilities. Each call is forwarded to the
 * matching x method of the extended interface together with the wrapped
 * client context.
 */
public class tcProcessUtilitiesDelegate implements
		com.selmedor.xl.ejb.interfaces.tcProcessUtilities, Serializable {

	/**
	 * Transient, so it is never written out with the delegate; readObject rebuilds it. After the
	 * no-arg constructor it stays null until settcProcessUtilities is called, and any operation
	 * called before then fails on this reference.
	 */
	private transient tcProcessUtilitiesExtended tcProcessUtilities;

	/**
	 * Declares NoSuchServiceException but does nothing, leaving the remote reference to be
	 * injected through settcProcessUtilities.
	 */
	public tcProcessUtilitiesDelegate() throws NoSuchServiceException {

	}

	/**
	 * Resolves the remote reference once, at construction, and every operation then reuses it.
	 */
	public tcProcessUtilitiesDelegate(JndiTemplate jndiTemplate)
			throws NoSuchServiceException {

		try {
			// The two branches differ in both lookup name and mechanism. When
			// OIMPlatformFactory.isWebSphere() is true, the plain remote name is looked up and
			// narrowed with PortableRemoteObject. Otherwise Spring's typed lookup is used, with a
			// name prefixed "ejb.stateful." and joined by "#".
			if (OIMPlatformFactory.isWebSphere())
				tcProcessUtilities = (tcProcessUtilitiesExtended) PortableRemoteObject
						.narrow(
								jndiTemplate
										.lookup("com.selmedor.xl.ejb.interfaces.tcProcessUtilitiesRemote"),
								com.selmedor.xl.ejb.interfaces.tcProcessUtilitiesExtended.class);
			else
				tcProcessUtilities = jndiTemplate
						.lookup(
								"ejb.stateful.tcProcessUtilities#com.selmedor.xl.ejb.interfaces.tcProcessUtilitiesRemote",
								com.selmedor.xl.ejb.interfaces.tcProcessUtilitiesExtended.class);

		} catch (NamingException ex) {
			// Any naming failure, including a missing binding, surfaces to the caller as
			// NoSuchServiceException with the NamingException as its cause.
			throw new NoSuchServiceException(ex);
		}

	}

	/**
	 * This method shows the pattern that all five operations share. It returns the remote boolean
	 * unchanged and adds only context handling, exception unwrapping and timing.
	 */
	public boolean enableProcess(String processUUID) {
		// Creating a client context when none is present ensures that wrapContext below has
		// something to wrap.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		// If wrapContext throws, the stack trace is printed and the call still goes ahead with a
		// null context, so a wrapping failure never stops the operation.
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Holds the start time here, and the finally block replaces it with the duration. For
		// example, a start of 1000 and an end of 1042 give 42 ms.
		long elapsedTime = System.currentTimeMillis();
		try {
			return tcProcessUtilities.enableProcessx(processUUID, context);
		} catch (EJBException e) {
			// Runtime causes are rethrown bare, so callers see the original exception type, such
			// as an IllegalArgumentException raised remotely. A checked cause or no cause leaves
			// the EJBException itself to propagate.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			// The finally block runs on both return and throw, so failed calls are timed and
			// logged too.
			String methodName = "enableProcess";
			elapsedTime = System.currentTimeMillis() - elapsedTime;
			String beanClassName = "tcProcessUtilities";
			Logger ClientLogger = Logger.getLogger("oracle.iam.clientperf");
			// The stack walk and log record are built only when FINE is enabled, which keeps the
			// cost off normal calls.
			if (ClientLogger.isLoggable(Level.FINE)) {
				// A fresh Exception captures the current stack. The loop stops at the first frame
				// whose class name contains ".ui.", so the closest such caller wins; with none,
				// the log shows "NON-UI Class" and "NON-UI Method".
				StackTraceElement[] elements = new Exception().getStackTrace();
				StackTraceElement callingElement = null;

				for (int i = 0; i < elements.length && callingElement == null; i++) {
					if (elements[i].getClassName().contains(".ui.")) {
						callingElement = elements[i];
					}
				}

				ClientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  "
						+ "UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName,
						beanClassName,
						callingElement != null ? callingElement.getClassName()
								: "NON-UI Class",
						callingElement != null ? callingElement.getMethodName()
								: "NON-UI Method", new Long(elapsedTime) });
			}

		}
	}

	/**
	 * Same sequence as enableProcess, forwarding to disableProcessx.
	 */
	public boolean disableProcess(String processUUID) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long elapsedTime = System.currentTimeMillis();
		try {
			return tcProcessUtilities.disableProcessx(processUUID, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			String methodName = "disableProcess";
			elapsedTime = System.currentTimeMillis() - elapsedTime;
			String beanClassName = "tcProcessUtilities";
			Logger ClientLogger = Logger.getLogger("oracle.iam.clientperf");
			if (ClientLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] elements = new Exception().getStackTrace();
				StackTraceElement callingElement = null;

				for (int i = 0; i < elements.length && callingElement == null; i++) {
					if (elements[i].getClassName().contains(".ui.")) {
						callingElement = elements[i];
					}
				}

				ClientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  "
						+ "UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName,
						beanClassName,
						callingElement != null ? callingElement.getClassName()
								: "NON-UI Class",
						callingElement != null ? callingElement.getMethodName()
								: "NON-UI Method", new Long(elapsedTime) });
			}

		}
	}

	/**
	 * Same sequence as enableProcess, forwarding to cancelProcessx.
	 */
	public boolean cancelProcess(String processUUID) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long elapsedTime = System.currentTimeMillis();
		try {
			return tcProcessUtilities.cancelProcessx(processUUID, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			String methodName = "cancelProcess";
			elapsedTime = System.currentTimeMillis() - elapsedTime;
			String beanClassName = "tcProcessUtilities";
			Logger ClientLogger = Logger.getLogger("oracle.iam.clientperf");
			if (ClientLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] elements = new Exception().getStackTrace();
				StackTraceElement callingElement = null;

				for (int i = 0; i < elements.length && callingElement == null; i++) {
					if (elements[i].getClassName().contains(".ui.")) {
						callingElement = elements[i];
					}
				}

				ClientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  "
						+ "UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName,
						beanClassName,
						callingElement != null ? callingElement.getClassName()
								: "NON-UI Class",
						callingElement != null ? callingElement.getMethodName()
								: "NON-UI Method", new Long(elapsedTime) });
			}

		}
	}

	/**
	 * Same sequence as enableProcess, forwarding to suspendProcessx.
	 */
	public boolean suspendProcess(String processUUID) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long elapsedTime = System.currentTimeMillis();
		try {
			return tcProcessUtilities.suspendProcessx(processUUID, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			String methodName = "suspendProcess";
			elapsedTime = System.currentTimeMillis() - elapsedTime;
			String beanClassName = "tcProcessUtilities";
			Logger ClientLogger = Logger.getLogger("oracle.iam.clientperf");
			if (ClientLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] elements = new Exception().getStackTrace();
				StackTraceElement callingElement = null;

				for (int i = 0; i < elements.length && callingElement == null; i++) {
					if (elements[i].getClassName().contains(".ui.")) {
						callingElement = elements[i];
					}
				}

				ClientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  "
						+ "UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName,
						beanClassName,
						callingElement != null ? callingElement.getClassName()
								: "NON-UI Class",
						callingElement != null ? callingElement.getMethodName()
								: "NON-UI Method", new Long(elapsedTime) });
			}

		}
	}

	/**
	 * Same sequence as enableProcess, forwarding to reactivateProcessx.
	 */
	public boolean reactivateProcess(String processUUID) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long elapsedTime = System.currentTimeMillis();
		try {
			return tcProcessUtilities
					.reactivateProcessx(processUUID, context);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			} else {
				throw e;
			}
		} finally {
			String methodName = "reactivateProcess";
			elapsedTime = System.currentTimeMillis() - elapsedTime;
			String beanClassName = "tcProcessUtilities";
			Logger ClientLogger = Logger.getLogger("oracle.iam.clientperf");
			if (ClientLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] elements = new Exception().getStackTrace();
				StackTraceElement callingElement = null;

				for (int i = 0; i < elements.length && callingElement == null; i++) {
					if (elements[i].getClassName().contains(".ui.")) {
						callingElement = elements[i];
					}
				}

				ClientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  "
						+ "UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName,
						beanClassName,
						callingElement != null ? callingElement.getClassName()
								: "NON-UI Class",
						callingElement != null ? callingElement.getMethodName()
								: "NON-UI Method", new Long(elapsedTime) });
			}

		}
	}

	/**
	 * Injection point for the remote reference, needed when the no-arg constructor was used.
	 */
	public void settcProcessUtilities(
			tcProcessUtilitiesExtended tcProcessUtilities) {
		this.tcProcessUtilities = tcProcessUtilities;
	}

	/**
	 * Custom deserialization hook. Because the reference is transient, it is restored from the
	 * SpringBeanFactory bean "tcProcessUtilitiesEJB" instead of a new JNDI lookup.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// Reads the non-transient state first, as the serialization contract requires before any
		// extra work in readObject.
		in.defaultReadObject();
		this.tcProcessUtilities = SpringBeanFactory
				.getBean("tcProcessUtilitiesEJB",
						com.selmedor.xl.ejb.interfaces.tcProcessUtilitiesExtended.class);

	}

}
