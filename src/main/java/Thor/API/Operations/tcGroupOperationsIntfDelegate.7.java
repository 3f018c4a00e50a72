package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcDataObjectNotFoundException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.tcResultSet;
import java.io.Serializable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;

/**
 * Client-side delegate for the group operations interface. Every method follows the same order: it
 * ensures a client context exists, serializes it, forwards the call to the matching "x" method
 * with that serialized context appended, unwraps runtime causes from EJBException, and logs
 * elapsed time at FINE. A new method added here should keep that order, because the remote call
 * receives the context only as the string argument.
 */
public class tcGroupOperationsIntfDelegate implements tcGroupOperationsIntf, Serializable {

	/**
	 * Transient, so this reference is not carried through serialization of the delegate. Every
	 * method dereferences it without a null check, so a call throws NullPointerException if it has
	 * not been set after construction or deserialization.
	 */
	private transient tcGroupOperationsIntfExtended tcGroupOperationsIntf;	
	
	@Override
	public void addObjectPermission(long groupKey, long objectKey, boolean insertAllowed, boolean updateAllowed, boolean deleteAllowed)
			throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcAPIException {
		// A client context is created only when none is bound. An existing context is left as it
		// is, so a caller that already set one keeps its identity for the remote call.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String storedContext = null;
		try {
			// The context has to be wrapped after the check above; wrapping before it could
			// capture an absent context. If wrapping fails, the stack trace is printed and
			// storedContext stays null, and the call below still goes ahead with a null context
			// string.
			storedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		// Timing starts after context setup, so the logged TIME covers only the remote call and
		// excludes context creation and wrapping.
		long startTime = System.currentTimeMillis();
		try {

			tcGroupOperationsIntf.addObjectPermissionx(groupKey, objectKey, insertAllowed, updateAllowed, deleteAllowed, storedContext);

		} catch (EJBException e) {
			// The container wraps runtime failures in EJBException. Rethrowing the cause lets
			// callers catch the original runtime type. If the cause is checked or null, the
			// EJBException itself is rethrown unchanged.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e;
		} finally {

			// The timing log runs in finally, so it is written for successful calls and for calls
			// that throw alike. The stack walk is done only when FINE is enabled, because
			// capturing a stack trace is costly.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				// The loop takes the first frame, counting outward from this method, whose class
				// name contains ".ui.". That frame names the UI caller in the log line. With no
				// such frame, the placeholders "NON-UI Class" and "NON-UI Method" are logged.
				StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
		        StackTraceElement stackTraceElement = null;
		        for (int i = 0; i < stackTraceElements.length && stackTraceElement == null; i++)
		          if (stackTraceElements[i].getClassName().contains(".ui.")) stackTraceElement = stackTraceElements[i]; 
		        // Arguments fill the message in order: {0} is the API method name, {1} is the
		        // interface name, {2} and {3} are the UI class and method, and {4} is the elapsed
		        // milliseconds. For example, a start at 1000 and an end at 1250 logs TIME:[250].
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addObjectPermission", "tcGroupOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
		      } 
		} 
	}

	/**
	 * The four arrays go to the remote call unchanged. This method checks neither their lengths
	 * nor whether they are null.
	 */
	@Override
	public void addObjectPermissions(long groupKey, long[] objectKeys, boolean[] insertAllowed, boolean[] updateAllowed, boolean[] deleteAllowed)
			throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcBulkException,
			tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String storedContext = null;
		try {
			storedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		long startTime = System.currentTimeMillis();
		try {

			// The arrays are passed as they are, with no length check here, so any rule that they
			// must have matching lengths is enforced only by the receiving side.
			tcGroupOperationsIntf.addObjectPermissionsx(groupKey, objectKeys, insertAllowed, updateAllowed, deleteAllowed, storedContext);

		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e;
		} finally {

			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
		        StackTraceElement stackTraceElement = null;
		        for (int i = 0; i < stackTraceElements.length && stackTraceElement == null; i++)
		          if (stackTraceElements[i].getClassName().contains(".ui.")) stackTraceElement = stackTraceElements[i]; 
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addObjectPermissions", "tcGroupOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
		      } 
		} 
	}

	/**
	 * This method follows the same context, unwrap and timing order as addObjectPermission. Only
	 * the forwarded call and the logged name differ.
	 */
	@Override
	public void removeObjectPermission(long groupKey, long objectKey)
			throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String storedContext = null;
		try {
			storedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		long startTime = System.currentTimeMillis();
		try {

			tcGroupOperationsIntf.removeObjectPermissionx(groupKey, objectKey, storedContext);

		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e;
		} finally {

			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
		        StackTraceElement stackTraceElement = null;
		        for (int i = 0; i < stackTraceElements.length && stackTraceElement == null; i++)
		          if (stackTraceElements[i].getClassName().contains(".ui.")) stackTraceElement = stackTraceElements[i]; 
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeObjectPermission", "tcGroupOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
		      } 
		} 
	}

	/**
	 * The objectKeys array is forwarded without a check for null or empty.
	 */
	@Override
	public void removeObjectPermissions(long groupKey, long[] objectKeys)
			throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcBulkException,
			tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String storedContext = null;
		try {
			storedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		long startTime = System.currentTimeMillis();
		try {

			tcGroupOperationsIntf.removeObjectPermissionsx(groupKey, objectKeys, storedContext);

		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e;
		} finally {

			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
		        StackTraceElement stackTraceElement = null;
		        for (int i = 0; i < stackTraceElements.length && stackTraceElement == null; i++)
		          if (stackTraceElements[i].getClassName().contains(".ui.")) stackTraceElement = stackTraceElements[i]; 
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeObjectPermissions", "tcGroupOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
		      } 
		} 
	}

	/**
	 * Returns the result set from the remote call directly. The finally block still logs before
	 * the value reaches the caller.
	 */
	@Override
	public tcResultSet getAssignedObjectPermissions(long groupKey)
			throws tcAPIException, tcGroupNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String storedContext = null;
		try {
			storedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		long startTime = System.currentTimeMillis();
		try {

			return tcGroupOperationsIntf.getAssignedObjectPermissionsx(groupKey, storedContext);

		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e;
		} finally {

			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
		        StackTraceElement stackTraceElement = null;
		        for (int i = 0; i < stackTraceElements.length && stackTraceElement == null; i++)
		          if (stackTraceElements[i].getClassName().contains(".ui.")) stackTraceElement = stackTraceElements[i]; 
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAssignedObjectPermissions", "tcGroupOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
		      } 
		} 
	}

	/**
	 * This overload takes a raw Map and passes it on unchanged. The logged API name is the same as
	 * the long overload's, so the two cannot be told apart in the timing log.
	 */
	@Override
	public tcResultSet getAssignedObjectPermissions(Map attributeMap)
			throws tcAPIException, tcGroupNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String storedContext = null;
		try {
			storedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		long startTime = System.currentTimeMillis();
		try {

			return tcGroupOperationsIntf.getAssignedObjectPermissionsx(attributeMap, storedContext);

		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e;
		} finally {

			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
		        StackTraceElement stackTraceElement = null;
		        for (int i = 0; i < stackTraceElements.length && stackTraceElement == null; i++)
		          if (stackTraceElements[i].getClassName().contains(".ui.")) stackTraceElement = stackTraceElements[i]; 
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAssignedObjectPermissions", "tcGroupOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
		      } 
		} 
	}

	/**
	 * Same pattern, returning the remote result directly.
	 */
	@Override
	public tcResultSet getUnassignedObjectPermissions(long groupKey)
			throws tcAPIException, tcGroupNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String storedContext = null;
		try {
			storedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		long startTime = System.currentTimeMillis();
		try {

			return tcGroupOperationsIntf.getUnassignedObjectPermissionsx(groupKey, storedContext);

		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e;
		} finally {

			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
		        StackTraceElement stackTraceElement = null;
		        for (int i = 0; i < stackTraceElements.length && stackTraceElement == null; i++)
		          if (stackTraceElements[i].getClassName().contains(".ui.")) stackTraceElement = stackTraceElements[i]; 
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUnassignedObjectPermissions", "tcGroupOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
		      } 
		} 
	}

	/**
	 * This overload passes the raw Map through unchanged. It shares its logged name with the long
	 * overload.
	 */
	@Override
	public tcResultSet getUnassignedObjectPermissions(Map attributeMap)
			throws tcAPIException, tcGroupNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String storedContext = null;
		try {
			storedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		long startTime = System.currentTimeMillis();
		try {

			return tcGroupOperationsIntf.getUnassignedObjectPermissionsx(attributeMap, storedContext);

		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e;
		} finally {

			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
		        StackTraceElement stackTraceElement = null;
		        for (int i = 0; i < stackTraceElements.length && stackTraceElement == null; i++)
		          if (stackTraceElements[i].getClassName().contains(".ui.")) stackTraceElement = stackTraceElements[i]; 
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUnassignedObjectPermissions", "tcGroupOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
		      } 
		} 
	}

	/**
	 * Takes no key. Only the serialized context is forwarded.
	 */
	@Override
	public tcResultSet getAllObjectPermissions() throws tcAPIException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String storedContext = null;
		try {
			storedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		long startTime = System.currentTimeMillis();
		try {

			return tcGroupOperationsIntf.getAllObjectPermissionsx(storedContext);

		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e;
		} finally {

			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
		        StackTraceElement stackTraceElement = null;
		        for (int i = 0; i < stackTraceElements.length && stackTraceElement == null; i++)
		          if (stackTraceElements[i].getClassName().contains(".ui.")) stackTraceElement = stackTraceElements[i]; 
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAllObjectPermissions", "tcGroupOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
		      } 
		} 
	}

	/**
	 * The attribute map is forwarded as it is, without any check on its keys or values here.
	 */
	@Override
	public void updateObjectPermission(long groupKey, long objectKey, Map attributeMap)
			throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String storedContext = null;
		try {
			storedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		long startTime = System.currentTimeMillis();
		try {

			tcGroupOperationsIntf.updateObjectPermissionx(groupKey, objectKey, attributeMap, storedContext);

		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e;
		} finally {

			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
		        StackTraceElement stackTraceElement = null;
		        for (int i = 0; i < stackTraceElements.length && stackTraceElement == null; i++)
		          if (stackTraceElements[i].getClassName().contains(".ui.")) stackTraceElement = stackTraceElements[i]; 
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateObjectPermission", "tcGroupOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
		      } 
		} 
	}

	/**
	 * This method follows the same context and timing pattern. Any failure from the remote delete
	 * reaches the caller after the timing line has been logged.
	 */
	@Override
	public void deleteGroup(long groupKey) throws tcAPIException, tcGroupNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String storedContext = null;
		try {
			storedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		long startTime = System.currentTimeMillis();
		try {

			tcGroupOperationsIntf.deleteGroupx(groupKey, storedContext);

		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e;
		} finally {

			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
		        StackTraceElement stackTraceElement = null;
		        for (int i = 0; i < stackTraceElements.length && stackTraceElement == null; i++)
		          if (stackTraceElements[i].getClassName().contains(".ui.")) stackTraceElement = stackTraceElements[i]; 
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "deleteGroup", "tcGroupOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
		      } 
		} 
	}

	/**
	 * The groupKeys array is forwarded without a check for null or empty.
	 */
	@Override
	public void deleteGroups(long[] groupKeys) throws tcAPIException, tcGroupNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String storedContext = null;
		try {
			storedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		long startTime = System.currentTimeMillis();
		try {

			tcGroupOperationsIntf.deleteGroupsx(groupKeys, storedContext);

		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e;
		} finally {

			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
		        StackTraceElement stackTraceElement = null;
		        for (int i = 0; i < stackTraceElements.length && stackTraceElement == null; i++)
		          if (stackTraceElements[i].getClassName().contains(".ui.")) stackTraceElement = stackTraceElements[i]; 
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "deleteGroups", "tcGroupOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
		      } 
		} 
	}

	/**
	 * Same pattern, returning the member result set from the remote call.
	 */
	@Override
	public tcResultSet getAllMembers(long groupKey) throws tcGroupNotFoundException, tcAPIException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String storedContext = null;
		try {
			storedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		long startTime = System.currentTimeMillis();
		try {

			return tcGroupOperationsIntf.getAllMembersx(groupKey, storedContext);

		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e;
		} finally {

			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
		        StackTraceElement stackTraceElement = null;
		        for (int i = 0; i < stackTraceElements.length && stackTraceElement == null; i++)
		          if (stackTraceElements[i].getClassName().contains(".ui.")) stackTraceElement = stackTraceElements[i]; 
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAllMembers", "tcGroupOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
		      } 
		} 
	}

}
