/*
 * Forwards queue operations on the client side to a remote session bean: each public method passes
 * its arguments on, appends a context string built from the caller's current context, and reports
 * the call's elapsed time at FINE level. The only state is a transient remote reference, which is
 * filled in one of three ways: by a JNDI lookup in the JndiTemplate constructor, by the setter, or
 * by a Spring bean lookup on deserialization. Each forwarding method runs the same steps in order:
 * make sure a context exists, wrap it, start the clock, call the matching x-suffixed remote
 * method, unwrap container exceptions, and log in a finally block.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicateQueueException;
import Thor.API.Exceptions.tcExistingAdministratorException;
import Thor.API.Exceptions.tcExistingMemberException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidParentException;
import Thor.API.Exceptions.tcInvalidPermissionsException;
import Thor.API.Exceptions.tcNotExistingAdministratorException;
import Thor.API.Exceptions.tcNotExistingMemberException;
import Thor.API.Exceptions.tcQueueNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Map;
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
 * Implements the queue interface by delegation while being Serializable. The stream carries no
 * remote reference because the only field is transient, and readObject rebuilds that reference
 * when the object is read back.
 */
public class tcQueueOperationsIntfDelegate implements tcQueueOperationsIntf,
		Serializable {

	/**
	 * Remote target of every forwarding call. It is null after the no-argument constructor until
	 * settcQueueOperationsIntf runs. Any forwarding method called before then fails with a
	 * NullPointerException at the remote call, and that failure still passes through the finally
	 * block that logs timing.
	 */
	private transient tcQueueOperationsIntfExtended tcQueueOperationsIntf;

	/**
	 * Leaves the remote reference unset, so the instance is usable only after
	 * settcQueueOperationsIntf is called or after deserialization fills the field in readObject.
	 */
	public tcQueueOperationsIntfDelegate() throws NoSuchServiceException {
	}

	/**
	 * Finds the remote bean through the given JndiTemplate. Both the JNDI name and the lookup
	 * style depend on whether the platform is WebSphere.
	 */
	public tcQueueOperationsIntfDelegate(JndiTemplate jndiTemplate)
			throws NoSuchServiceException {
		try {
			// On WebSphere the raw lookup result goes through PortableRemoteObject.narrow, the
			// RMI-IIOP way to turn a remote stub into the requested interface, instead of a plain
			// cast.
			if (OIMPlatformFactory.isWebSphere()) {
				tcQueueOperationsIntf = (tcQueueOperationsIntfExtended) PortableRemoteObject
						.narrow(jndiTemplate
								.lookup("Thor.API.Operations.tcQueueOperationsIntfRemote"),
								tcQueueOperationsIntfExtended.class);
			} else {
				// On other platforms the lookup is given the expected type directly and uses a
				// "bean-name#interface" style name, so no narrowing step is applied.
				tcQueueOperationsIntf = jndiTemplate
						.lookup("ejb.stateless.tcQueueOperationsIntf#Thor.API.Operations.tcQueueOperationsIntfRemote",
								tcQueueOperationsIntfExtended.class);
			}
		} catch (NamingException ne) {
			// A failed lookup surfaces as NoSuchServiceException wrapping the NamingException, so
			// callers handle one exception type whichever platform branch ran.
			throw new NoSuchServiceException(ne);
		}
	}

	/**
	 * Returns the server's result set for the queue unchanged; this delegate adds no filtering,
	 * copying or caching of its own.
	 */
	public tcResultSet getAdministrators(long queueKey) throws tcAPIException,
			tcQueueNotFoundException, tcAPIException {
		// When the current thread has no context yet, ClientContextSetter installs one first. The
		// following wrapContext call therefore runs against a context that was either already
		// present or was just installed, and an existing context is never replaced.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		// Starts as null so that, if wrapping fails, the remote call still goes ahead with a null
		// context string instead of the method aborting.
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure is only printed to standard error and is not rethrown, so the
			// operation proceeds with ctx still null.
			e.printStackTrace();
		}
		tcResultSet retval0;
		// Wall-clock start in milliseconds, taken after context setup. The end time is read only
		// when the log arguments are built, so when FINE is on the logged figure covers the remote
		// call plus the stack scan in the finally block.
		long begin = System.currentTimeMillis();
		try {
			// The key and the wrapped context are forwarded. Throughout this class the context
			// string is the last argument of each x-suffixed remote method.
			retval0 = tcQueueOperationsIntf.getAdministratorsx(queueKey, ctx);
		} catch (javax.ejb.EJBException e) {
			// Containers wrap unchecked bean exceptions in EJBException. When the cause is a
			// RuntimeException, the cause itself is rethrown so callers can catch the original
			// type; otherwise the EJBException propagates as is. Declared checked exceptions such
			// as tcQueueNotFoundException are not caught here and reach the caller untouched.
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			// The finally block runs on success and on every exception, so failed calls are timed
			// too. The logger is looked up by name on each call, and all of the work below is
			// skipped unless FINE is enabled for it.
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				// A fresh Exception is created only to capture the current call stack; it is never
				// thrown.
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				// Walks from the innermost frame outward and stops at the first class whose name
				// contains ".ui.". For example, with frames [this delegate, a service class,
				// x.ui.Page, a servlet], the loop ends at index 2 and reports x.ui.Page with its
				// method name.
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				// The five array entries fill placeholders {0} to {4} in order: operation name,
				// interface label, UI class, UI method and elapsed milliseconds. When no frame
				// matched, the fixed "NON-UI" strings are logged instead. A call that starts at
				// 1000 ms and ends at 1042 ms is logged as TIME:[42].
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"getAdministrators",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
		// Reached only when the remote call returned, because every path that skips the assignment
		// to retval0 ends in a throw.
		return retval0;
	}

	/**
	 * Returns nothing, so success is signalled only by the absence of an exception. Declared ones
	 * such as tcExistingAdministratorException pass through from the remote call unchanged.
	 */
	public void addAdministrator(long queueKey, long userKey,
			boolean canAddChild, boolean canModifyShape)
			throws tcAPIException, tcExistingAdministratorException,
			tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long begin = System.currentTimeMillis();
		try {
			// The two booleans are positional. Swapping canAddChild and canModifyShape here would
			// swap their meaning on the server without any compile error.
			tcQueueOperationsIntf.addAdministratorx(queueKey, userKey,
					canAddChild, canModifyShape, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			// The operation name in the log array below is a literal, not taken from the stack, so
			// each copy of this block must name its own method.
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"addAdministrator",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
	}

	/**
	 * Takes the same argument list as addAdministrator but forwards to updateAdministratorx. The
	 * delegate does not check whether the administrator exists and leaves
	 * tcNotExistingAdministratorException to the remote call.
	 */
	public void updateAdministrator(long queueKey, long userKey,
			boolean canAddChild, boolean canModifyShape)
			throws tcAPIException, tcNotExistingAdministratorException,
			tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long begin = System.currentTimeMillis();
		try {
			// Both flags are sent as given, so a caller must supply each of them even when only
			// one is meant to change; the signature offers no partial update.
			tcQueueOperationsIntf.updateAdministratorx(queueKey, userKey,
					canAddChild, canModifyShape, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			// Because the loop condition checks uiFrame == null, frames beyond the first ".ui."
			// match are never examined. A stack with no such frame is walked to its end.
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"updateAdministrator",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
	}

	/**
	 * The raw criteria Map is passed through unexamined. Its keys and values must be ones the
	 * remote findQueuesx accepts, and a null map is sent as null.
	 */
	public tcResultSet findQueues(Map criteria) throws tcAPIException,
			tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		tcResultSet retval0;
		long begin = System.currentTimeMillis();
		try {
			// A null result from findQueuesx is returned as null; the delegate does not replace it
			// with an empty result set.
			retval0 = tcQueueOperationsIntf.findQueuesx(criteria, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			// The stack is captured only when FINE is loggable. With that level off, the finally
			// block costs one logger lookup and one level check.
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"findQueues",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
		return retval0;
	}

	/**
	 * Returns the remote result set for the queue key. getMemberUsersForQueue takes the same key
	 * but calls a separate remote method.
	 */
	public tcResultSet getMembers(long queueKey) throws tcAPIException,
			tcQueueNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		tcResultSet retval0;
		long begin = System.currentTimeMillis();
		try {
			retval0 = tcQueueOperationsIntf.getMembersx(queueKey, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			// The second log argument is the same fixed label in every method, so only {0} tells
			// the operations apart in the log.
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"getMembers",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
		return retval0;
	}

	/**
	 * Takes a single queue key and forwards it to getChildQueuesx, whereas getRootQueues takes a
	 * criteria map instead of a key.
	 */
	public tcResultSet getChildQueues(long queueKey) throws tcAPIException,
			tcQueueNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		tcResultSet retval0;
		long begin = System.currentTimeMillis();
		try {
			retval0 = tcQueueOperationsIntf.getChildQueuesx(queueKey, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			// Elapsed time comes from System.currentTimeMillis, so its resolution depends on the
			// platform clock, and a wall-clock adjustment during the call shows up in the logged
			// figure.
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"getChildQueues",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
		return retval0;
	}

	/**
	 * Group key, group name and permission type are forwarded as given. The delegate does not
	 * check that key and name agree, that either is set, or that the permission type is valid; it
	 * leaves tcGroupNotFoundException and tcInvalidPermissionsException to the remote call.
	 */
	public tcResultSet getQueuesForGroup(long groupKey, String groupName,
			String permissionType) throws tcAPIException,
			tcGroupNotFoundException, tcInvalidPermissionsException,
			tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		tcResultSet retval0;
		long begin = System.currentTimeMillis();
		try {
			retval0 = tcQueueOperationsIntf.getQueuesForGroupx(groupKey,
					groupName, permissionType, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"getQueuesForGroup",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
		return retval0;
	}

	/**
	 * Has the same shape as getQueuesForGroup but works from a user. The key, login and permission
	 * type go through unchanged, and tcUserNotFoundException comes only from the remote side.
	 */
	public tcResultSet getQueuesForMemberUser(long userKey, String userLogin,
			String permissionType) throws tcAPIException,
			tcUserNotFoundException, tcInvalidPermissionsException,
			tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		tcResultSet retval0;
		long begin = System.currentTimeMillis();
		try {
			retval0 = tcQueueOperationsIntf.getQueuesForMemberUserx(userKey,
					userLogin, permissionType, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"getQueuesForMemberUser",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
		return retval0;
	}

	/**
	 * Differs from getMembers only in which remote method is called; both take just the queue key
	 * and return the remote result set as received.
	 */
	public tcResultSet getMemberUsersForQueue(long queueKey)
			throws tcAPIException, tcQueueNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		tcResultSet retval0;
		long begin = System.currentTimeMillis();
		try {
			retval0 = tcQueueOperationsIntf.getMemberUsersForQueuex(queueKey,
					ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"getMemberUsersForQueue",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
		return retval0;
	}

	/**
	 * Returns the long produced by createQueuex. parentQueueKey is passed as given, and the remote
	 * side raises tcInvalidParentException or tcDuplicateQueueException.
	 */
	public long createQueue(String queueName, String queueDescription,
			long parentQueueKey) throws tcAPIException,
			tcInvalidParentException, tcDuplicateQueueException,
			tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long retval0;
		long begin = System.currentTimeMillis();
		try {
			// Name and description go through without any local check, so blank or duplicate names
			// are detected only remotely.
			retval0 = tcQueueOperationsIntf.createQueuex(queueName,
					queueDescription, parentQueueKey, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"createQueue",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
		// If the remote call throws, this return is not reached, so no default key is ever handed
		// back on failure.
		return retval0;
	}

	/**
	 * attributeMap is a raw Map passed through unchanged, and invalid entries are reported by the
	 * remote call as tcInvalidAttributeException.
	 */
	public void editQueue(long queueKey, Map attributeMap)
			throws tcAPIException, tcInvalidAttributeException, tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long begin = System.currentTimeMillis();
		try {
			tcQueueOperationsIntf.editQueuex(queueKey, attributeMap, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"editQueue",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
	}

	/**
	 * Member counterpart of addAdministrator. canEnQueue and canOverWrite are forwarded in that
	 * order, and tcExistingMemberException passes through from the remote call.
	 */
	public void addMember(long queueKey, long userKey, boolean canEnQueue,
			boolean canOverWrite) throws tcAPIException,
			tcExistingMemberException, tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long begin = System.currentTimeMillis();
		try {
			tcQueueOperationsIntf.addMemberx(queueKey, userKey, canEnQueue,
					canOverWrite, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"addMember",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
	}

	/**
	 * Sends the same four arguments as addMember to updateMemberx; a missing membership shows up
	 * as tcNotExistingMemberException.
	 */
	public void updateMember(long queueKey, long userKey, boolean canEnQueue,
			boolean canOverWrite) throws tcAPIException,
			tcNotExistingMemberException, tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long begin = System.currentTimeMillis();
		try {
			tcQueueOperationsIntf.updateMemberx(queueKey, userKey, canEnQueue,
					canOverWrite, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"updateMember",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
	}

	/**
	 * Takes only the queue and user keys, because no flags are needed to remove a member.
	 */
	public void deleteMember(long queueKey, long userKey) throws tcAPIException,
			tcNotExistingMemberException, tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long begin = System.currentTimeMillis();
		try {
			tcQueueOperationsIntf.deleteMemberx(queueKey, userKey, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"deleteMember",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
	}

	/**
	 * Administrator counterpart of deleteMember; a missing entry is reported as
	 * tcNotExistingAdministratorException instead of tcNotExistingMemberException.
	 */
	public void deleteAdministrator(long queueKey, long userKey)
			throws tcAPIException, tcNotExistingAdministratorException,
			tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long begin = System.currentTimeMillis();
		try {
			tcQueueOperationsIntf.deleteAdministratorx(queueKey, userKey, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"deleteAdministrator",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
	}

	/**
	 * Like findQueues, it takes a raw criteria Map and returns the remote result set unchanged;
	 * only the remote method differs.
	 */
	public tcResultSet getRootQueues(Map criteria) throws tcAPIException,
			tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		tcResultSet retval0;
		long begin = System.currentTimeMillis();
		try {
			retval0 = tcQueueOperationsIntf.getRootQueuesx(criteria, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"getRootQueues",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
		return retval0;
	}

	/**
	 * Sends no arguments besides the context, so the remote getNamex sees only the wrapped context
	 * string.
	 */
	public String getName() throws tcAPIException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String retval0;
		long begin = System.currentTimeMillis();
		try {
			// retval0 holds the remote String as it came back, including null.
			retval0 = tcQueueOperationsIntf.getNamex(ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"getName",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
		return retval0;
	}

	/**
	 * Forwards to closex and declares no checked exceptions. The field is not cleared afterwards,
	 * so later calls on this delegate still use the same reference.
	 */
	public void close() {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long begin = System.currentTimeMillis();
		try {
			// Only unchecked exceptions can leave this call: either the cause unwrapped from an
			// EJBException or the EJBException itself.
			tcQueueOperationsIntf.closex(ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"close",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
	}

	/**
	 * setCountry, setLanguage and setVariant each send one string to their own remote setter along
	 * with the context. None of them keeps a local copy, so this delegate holds no locale state.
	 */
	public void setCountry(String country) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long begin = System.currentTimeMillis();
		try {
			tcQueueOperationsIntf.setCountryx(country, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"setCountry",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
	}

	/**
	 * The language value is neither checked nor normalised before it is forwarded.
	 */
	public void setLanguage(String language) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long begin = System.currentTimeMillis();
		try {
			tcQueueOperationsIntf.setLanguagex(language, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"setLanguage",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
	}

	/**
	 * Like the other two locale setters, it returns nothing and declares no checked exceptions, so
	 * a failure reaches the caller only as a runtime exception.
	 */
	public void setVariant(String variant) {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long begin = System.currentTimeMillis();
		try {
			tcQueueOperationsIntf.setVariantx(variant, ctx);
		} catch (javax.ejb.EJBException e) {
			if ((e.getCause() instanceof RuntimeException))
				throw ((RuntimeException) e.getCause());
			else
				throw e;
		} finally {
			Logger profileLogger = Logger.getLogger("oracle.iam.clientperf");
			if (profileLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiFrame = null;
				for (int i = 0; (i < stack.length) && (uiFrame == null); i++)
					if (stack[i].getClassName().contains(".ui.")) {
						uiFrame = stack[i];
					}
				profileLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"setVariant",
										"tcQueueOperationsIntf",
										uiFrame != null ? uiFrame
												.getClassName()
												: "NON-UI Class",
										uiFrame != null ? uiFrame
												.getMethodName()
												: "NON-UI Method",
										new Long(System.currentTimeMillis()
												- begin) });
			}
		}
	}

	/**
	 * Injects the remote reference directly. It replaces any reference the JNDI constructor found,
	 * and it is the only way to make an instance built with the no-argument constructor usable
	 * before serialization.
	 */
	public void settcQueueOperationsIntf(
			tcQueueOperationsIntfExtended tcQueueOperationsIntf) {
		this.tcQueueOperationsIntf = tcQueueOperationsIntf;
	}

	/**
	 * Custom deserialization hook. After the default fields are read, the transient remote
	 * reference, which was never written to the stream, is fetched again.
	 */
	private void readObject(ObjectInputStream ois) throws IOException,
			ClassNotFoundException {
		// Reads the non-transient state first, keeping the stream in step with default
		// serialization before the field is filled in.
		ois.defaultReadObject();
		// Looked up by the Spring bean name "tcQueueOperationsIntfEJB" rather than through JNDI,
		// so a deserialized instance uses whichever bean the Spring context holds. A failing
		// lookup makes readObject itself fail.
		this.tcQueueOperationsIntf = SpringBeanFactory
				.getBean("tcQueueOperationsIntfEJB",
						tcQueueOperationsIntfExtended.class);
	}
}
