/*
 * Client-side proxy for scan-run operations. Each public method makes sure a platform context
 * exists, wraps it into a string id, and forwards the call to the matching x-suffixed method of a
 * ScanRunManagerExtended backend with that id appended. The backend comes from one of three
 * places: a JNDI lookup in the constructor, setScanRunManager, or a Spring bean fetched when the
 * object is deserialized. Every forwarding method has the same shape: set up the context, time the
 * backend call, and rethrow a runtime exception found inside an EJBException. In a finally block
 * it may also log the elapsed time and the nearest UI caller.
 */
package oracle.iam.ida.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.certification.vo.BasicSelectionCriteria;
import oracle.iam.ida.exception.AlreadyExistsException;
import oracle.iam.ida.exception.InvalidArgumentException;
import oracle.iam.ida.vo.ScanRun;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.request.vo.RequestData;
import oracle.iam.scheduler.vo.Trigger;

import org.springframework.jndi.JndiTemplate;

public class ScanRunManagerDelegate implements ScanRunManager, Serializable {
  /**
   * Backend that every API method calls through. It is transient, so it is not written when the
   * delegate is serialized, and readObject rebuilds it instead. After the no-argument constructor
   * it is null until setScanRunManager runs, so that call must come before any API method is used.
   */
  private transient ScanRunManagerExtended scanRunManager;

  /**
   * Leaves scanRunManager null, so the backend then has to come from setScanRunManager or
   * readObject.
   */
  public ScanRunManagerDelegate() throws NoSuchServiceException {
  }

  /**
   * Looks the backend up through the given JndiTemplate. A NamingException from either lookup is
   * wrapped in NoSuchServiceException, so the constructor fails instead of completing when the
   * lookup fails.
   */
  public ScanRunManagerDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
    try {
      // On WebSphere the remote interface name is looked up and the raw result goes through
      // PortableRemoteObject.narrow, which RMI-IIOP stubs need before a cast. Elsewhere a typed
      // lookup on the ejb.stateless-prefixed name returns the ScanRunManagerExtended directly.
      if (OIMPlatformFactory.isWebSphere())
        scanRunManager = (ScanRunManagerExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.ida.api.ScanRunManagerRemote"), ScanRunManagerExtended.class);
      else
        scanRunManager = jndiTemplate.lookup("ejb.stateless.ScanRunManager#oracle.iam.ida.api.ScanRunManagerRemote", ScanRunManagerExtended.class);
    } catch (NamingException ne) {
      throw new NoSuchServiceException(ne);
    }
  }
/**
 * Calls searchx with the criteria, return attributes and config map unchanged and returns its List
 * as is. The steps below are repeated in every other API method of this class.
 */
public List search(SearchCriteria criteria, Set retAttrs, Map configParams) {
		// Installs a client context only when the current thread has none, so a context already
		// present is left in place.
		if ((oracle.iam.platform.context.ContextManager.getContext() == null))
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        // Stays null if wrapContext throws. In that case the exception is only printed, and the
        // backend call still goes ahead with a null contextId.
        String contextId = null;
		try {
			contextId = oracle.iam.platform.context.ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Taken just before the backend call, so the logged TIME covers the call plus any
		// unwrapping. For example, a start of 1000 and a finish of 1250 logs TIME:[250].
		long start = System.currentTimeMillis();
		try {
			return scanRunManager.searchx(criteria, retAttrs, configParams, contextId);
		} catch (javax.ejb.EJBException ex) {
            // Unwraps the container's EJBException. A RuntimeException cause is rethrown directly,
            // so callers see the backend's own runtime error; any other cause lets the
            // EJBException itself propagate. Checked exceptions are not caught here at all.
            if (ex.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)ex.getCause();
            } else
                throw ex;
        } finally {
			// Runs on success and on failure alike. The stack walk below is done only when the
			// oracle.iam.clientperf logger is enabled at FINE.
			java.util.logging.Logger cLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if (cLogger.isLoggable(java.util.logging.Level.FINE)) {
				// A fresh Exception captures the current call stack. Index 0 is this method and
				// higher indexes are its callers.
				StackTraceElement stackE[] = (new Exception()).getStackTrace();
				StackTraceElement uiClassStack = null;
				// Stops at the first frame whose class name contains .ui., which is the nearest
				// caller in a ui package. If no frame matches, the log shows NON-UI Class and
				// NON-UI Method.
				for (int i = 0; ((i < stackE.length) && (uiClassStack == null)); i++) {
					if (stackE[i].getClassName().contains(".ui."))
						uiClassStack = stackE[i];
				}
				// Fills the pattern as follows: {0} is the operation name, {1} the fixed label
				// scanRunManager, {2} and {3} the UI class and method, and {4} the elapsed
				// milliseconds. The operation name is a literal, so it must be edited by hand if
				// the method is renamed.
				cLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "search", "scanRunManager", (uiClassStack == null) ? "NON-UI Class" : uiClassStack.getClassName(), (uiClassStack == null) ? "NON-UI Method" : uiClassStack.getMethodName(), new Long((System.currentTimeMillis() - start)) });
			}
		}
	}
/**
 * Returns the ScanRun that getDetailsx yields for scanRunId, using the same context, timing and
 * unwrapping steps as search. An InvalidArgumentException from the backend is not caught and
 * reaches the caller as is.
 */
public ScanRun getDetails(String scanRunId, Set retAttrs) throws InvalidArgumentException {
		if ((oracle.iam.platform.context.ContextManager.getContext() == null))
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String contextId = null;
		try {
			contextId = oracle.iam.platform.context.ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return scanRunManager.getDetailsx(scanRunId, retAttrs, contextId);
		} catch (javax.ejb.EJBException ex) {
            if (ex.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)ex.getCause();
            } else
                throw ex;
        } finally {
			java.util.logging.Logger cLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if (cLogger.isLoggable(java.util.logging.Level.FINE)) {
				StackTraceElement stackE[] = (new Exception()).getStackTrace();
				StackTraceElement uiClassStack = null;
				for (int i = 0; ((i < stackE.length) && (uiClassStack == null)); i++) {
					if (stackE[i].getClassName().contains(".ui."))
						uiClassStack = stackE[i];
				}
				// Logged under the name getDetails. Because this sits in finally, the time is
				// logged even when getDetailsx throws.
				cLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDetails", "scanRunManager", (uiClassStack == null) ? "NON-UI Class" : uiClassStack.getClassName(), (uiClassStack == null) ? "NON-UI Method" : uiClassStack.getMethodName(), new Long((System.currentTimeMillis() - start)) });
			}
		}
	}
/**
 * Returns the string the backend produces for the request. The RequestData is handed over whole,
 * with nothing read or checked on this side.
 */
public String createAccessRequestPreventivePreviewScan(RequestData requestData) throws InvalidArgumentException {
		if ((oracle.iam.platform.context.ContextManager.getContext() == null))
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String contextId = null;
		try {
			contextId = oracle.iam.platform.context.ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return scanRunManager.createAccessRequestPreventivePreviewScanx(requestData, contextId);
		} catch (javax.ejb.EJBException ex) {
            if (ex.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)ex.getCause();
            } else
                throw ex;
        } finally {
			java.util.logging.Logger cLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if (cLogger.isLoggable(java.util.logging.Level.FINE)) {
				StackTraceElement stackE[] = (new Exception()).getStackTrace();
				StackTraceElement uiClassStack = null;
				for (int i = 0; ((i < stackE.length) && (uiClassStack == null)); i++) {
					if (stackE[i].getClassName().contains(".ui."))
						uiClassStack = stackE[i];
				}
				// The literal createAccessRequestPreventivePreviewScan is what appears in the
				// PerfDebug line, not the x-suffixed backend name.
				cLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createAccessRequestPreventivePreviewScan", "scanRunManager", (uiClassStack == null) ? "NON-UI Class" : uiClassStack.getClassName(), (uiClassStack == null) ? "NON-UI Method" : uiClassStack.getMethodName(), new Long((System.currentTimeMillis() - start)) });
			}
		}
	}
/**
 * Forwards to createDetectivePreviewScanx with the selection criteria and scan name.
 */
public String createDetectivePreviewScan(BasicSelectionCriteria selectionCriteria, String scanName) throws InvalidArgumentException {
		if ((oracle.iam.platform.context.ContextManager.getContext() == null))
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String contextId = null;
		// If wrapping fails here, createDetectivePreviewScanx still receives the selection
		// criteria and scan name, but with a null contextId.
		try {
			contextId = oracle.iam.platform.context.ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return scanRunManager.createDetectivePreviewScanx(selectionCriteria, scanName, contextId);
		} catch (javax.ejb.EJBException ex) {
            // Only an EJBException is intercepted. An InvalidArgumentException thrown by
            // createDetectivePreviewScanx passes straight through to the caller.
            if (ex.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)ex.getCause();
            } else
                throw ex;
        } finally {
			java.util.logging.Logger cLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if (cLogger.isLoggable(java.util.logging.Level.FINE)) {
				StackTraceElement stackE[] = (new Exception()).getStackTrace();
				StackTraceElement uiClassStack = null;
				for (int i = 0; ((i < stackE.length) && (uiClassStack == null)); i++) {
					if (stackE[i].getClassName().contains(".ui."))
						uiClassStack = stackE[i];
				}
				cLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createDetectivePreviewScan", "scanRunManager", (uiClassStack == null) ? "NON-UI Class" : uiClassStack.getClassName(), (uiClassStack == null) ? "NON-UI Method" : uiClassStack.getMethodName(), new Long((System.currentTimeMillis() - start)) });
			}
		}
	}
/**
 * Returns the backend's boolean unchanged. The declared AlreadyExistsException and
 * InvalidArgumentException both escape without going through the EJBException handler.
 */
public boolean createDetectiveScan(String scanName, String scanDefinitionUri, Trigger trigger) throws AlreadyExistsException, InvalidArgumentException {
		if ((oracle.iam.platform.context.ContextManager.getContext() == null))
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String contextId = null;
		try {
			contextId = oracle.iam.platform.context.ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// The trigger and scan definition URI go to the backend without any check here.
			return scanRunManager.createDetectiveScanx(scanName, scanDefinitionUri, trigger, contextId);
		} catch (javax.ejb.EJBException ex) {
            if (ex.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)ex.getCause();
            } else
                throw ex;
        } finally {
			java.util.logging.Logger cLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if (cLogger.isLoggable(java.util.logging.Level.FINE)) {
				StackTraceElement stackE[] = (new Exception()).getStackTrace();
				StackTraceElement uiClassStack = null;
				for (int i = 0; ((i < stackE.length) && (uiClassStack == null)); i++) {
					if (stackE[i].getClassName().contains(".ui."))
						uiClassStack = stackE[i];
				}
				cLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createDetectiveScan", "scanRunManager", (uiClassStack == null) ? "NON-UI Class" : uiClassStack.getClassName(), (uiClassStack == null) ? "NON-UI Method" : uiClassStack.getMethodName(), new Long((System.currentTimeMillis() - start)) });
			}
		}
	}
/**
 * Passes the role and the operation string to createRoleLCMPreventivePreviewScanx and returns its
 * string result. The operation value is not checked on this side.
 */
public String createRoleLCMPreventivePreviewScan(Role role, String operation) throws InvalidArgumentException {
		if ((oracle.iam.platform.context.ContextManager.getContext() == null))
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String contextId = null;
		try {
			contextId = oracle.iam.platform.context.ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return scanRunManager.createRoleLCMPreventivePreviewScanx(role, operation, contextId);
		} catch (javax.ejb.EJBException ex) {
            if (ex.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)ex.getCause();
            } else
                throw ex;
        } finally {
			java.util.logging.Logger cLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if (cLogger.isLoggable(java.util.logging.Level.FINE)) {
				StackTraceElement stackE[] = (new Exception()).getStackTrace();
				StackTraceElement uiClassStack = null;
				for (int i = 0; ((i < stackE.length) && (uiClassStack == null)); i++) {
					if (stackE[i].getClassName().contains(".ui."))
						uiClassStack = stackE[i];
				}
				// Logged under createRoleLCMPreventivePreviewScan even when the backend call ends
				// in an exception.
				cLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createRoleLCMPreventivePreviewScan", "scanRunManager", (uiClassStack == null) ? "NON-UI Class" : uiClassStack.getClassName(), (uiClassStack == null) ? "NON-UI Method" : uiClassStack.getMethodName(), new Long((System.currentTimeMillis() - start)) });
			}
		}
	}
/**
 * Forwards to createRolePreventivePreviewScanx, passing changedRole and impactedUsersUri as given.
 */
public String createRolePreventivePreviewScan(Role role, boolean changedRole, Set impactedUsersUri) throws InvalidArgumentException {
		if ((oracle.iam.platform.context.ContextManager.getContext() == null))
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String contextId = null;
		try {
			contextId = oracle.iam.platform.context.ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// The impactedUsersUri set is handed over without any check, so an empty set or any
			// content is for the backend to interpret.
			return scanRunManager.createRolePreventivePreviewScanx(role, changedRole, impactedUsersUri, contextId);
		} catch (javax.ejb.EJBException ex) {
            if (ex.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)ex.getCause();
            } else
                throw ex;
        } finally {
			java.util.logging.Logger cLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if (cLogger.isLoggable(java.util.logging.Level.FINE)) {
				StackTraceElement stackE[] = (new Exception()).getStackTrace();
				StackTraceElement uiClassStack = null;
				for (int i = 0; ((i < stackE.length) && (uiClassStack == null)); i++) {
					if (stackE[i].getClassName().contains(".ui."))
						uiClassStack = stackE[i];
				}
				cLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createRolePreventivePreviewScan", "scanRunManager", (uiClassStack == null) ? "NON-UI Class" : uiClassStack.getClassName(), (uiClassStack == null) ? "NON-UI Method" : uiClassStack.getMethodName(), new Long((System.currentTimeMillis() - start)) });
			}
		}
	}
/**
 * Forwards to createUserPreventivePreviewScanx, passing changedUser and impactedUsersUserid as given.
 */
public String createUserPreventivePreviewScan(RequestData requestData, boolean changedUser, Set impactedUsersUserid) throws InvalidArgumentException {
		if ((oracle.iam.platform.context.ContextManager.getContext() == null))
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String contextId = null;
		try {
			contextId = oracle.iam.platform.context.ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// The changedUser flag and the impactedUsersUserid set reach the backend exactly as
			// given, together with the wrapped context id.
			return scanRunManager.createUserPreventivePreviewScanx(requestData, changedUser, impactedUsersUserid, contextId);
		} catch (javax.ejb.EJBException ex) {
            if (ex.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)ex.getCause();
            } else
                throw ex;
        } finally {
			java.util.logging.Logger cLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if (cLogger.isLoggable(java.util.logging.Level.FINE)) {
				StackTraceElement stackE[] = (new Exception()).getStackTrace();
				StackTraceElement uiClassStack = null;
				for (int i = 0; ((i < stackE.length) && (uiClassStack == null)); i++) {
					if (stackE[i].getClassName().contains(".ui."))
						uiClassStack = stackE[i];
				}
				cLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "createUserPreventivePreviewScan", "scanRunManager", (uiClassStack == null) ? "NON-UI Class" : uiClassStack.getClassName(), (uiClassStack == null) ? "NON-UI Method" : uiClassStack.getMethodName(), new Long((System.currentTimeMillis() - start)) });
			}
		}
	}
/**
 * Returns nothing, so the only feedback is an exception: either the declared
 * InvalidArgumentException or a runtime exception unwrapped from an EJBException.
 */
public void deleteByScanToken(String scanToken) throws InvalidArgumentException {
		if ((oracle.iam.platform.context.ContextManager.getContext() == null))
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String contextId = null;
		try {
			contextId = oracle.iam.platform.context.ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			scanRunManager.deleteByScanTokenx(scanToken, contextId);
		} catch (javax.ejb.EJBException ex) {
            if (ex.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)ex.getCause();
            } else
                throw ex;
        } finally {
			java.util.logging.Logger cLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if (cLogger.isLoggable(java.util.logging.Level.FINE)) {
				StackTraceElement stackE[] = (new Exception()).getStackTrace();
				StackTraceElement uiClassStack = null;
				for (int i = 0; ((i < stackE.length) && (uiClassStack == null)); i++) {
					if (stackE[i].getClassName().contains(".ui."))
						uiClassStack = stackE[i];
				}
				// The timing line is written for void calls too, with the operation name
				// deleteByScanToken.
				cLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "deleteByScanToken", "scanRunManager", (uiClassStack == null) ? "NON-UI Class" : uiClassStack.getClassName(), (uiClassStack == null) ? "NON-UI Method" : uiClassStack.getMethodName(), new Long((System.currentTimeMillis() - start)) });
			}
		}
	}
/**
 * Like deleteByScanToken, this takes only the scan token and reports failure solely by throwing.
 */
public void stopDetectivePreviewScan(String scanToken) throws InvalidArgumentException {
		if ((oracle.iam.platform.context.ContextManager.getContext() == null))
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String contextId = null;
		try {
			contextId = oracle.iam.platform.context.ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			scanRunManager.stopDetectivePreviewScanx(scanToken, contextId);
		} catch (javax.ejb.EJBException ex) {
            if (ex.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)ex.getCause();
            } else
                throw ex;
        } finally {
			java.util.logging.Logger cLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if (cLogger.isLoggable(java.util.logging.Level.FINE)) {
				StackTraceElement stackE[] = (new Exception()).getStackTrace();
				StackTraceElement uiClassStack = null;
				for (int i = 0; ((i < stackE.length) && (uiClassStack == null)); i++) {
					if (stackE[i].getClassName().contains(".ui."))
						uiClassStack = stackE[i];
				}
				cLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "stopDetectivePreviewScan", "scanRunManager", (uiClassStack == null) ? "NON-UI Class" : uiClassStack.getClassName(), (uiClassStack == null) ? "NON-UI Method" : uiClassStack.getMethodName(), new Long((System.currentTimeMillis() - start)) });
			}
		}
	}
/**
 * Fetches violations for one scan run id with the given criteria, attributes and config map, and
 * returns the backend List unchanged.
 */
public List findPolicyViolations(String scanRunId, SearchCriteria criteria, Set retAttrs, Map configParams) {
		if ((oracle.iam.platform.context.ContextManager.getContext() == null))
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String contextId = null;
		try {
			contextId = oracle.iam.platform.context.ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			return scanRunManager.findPolicyViolationsx(scanRunId, criteria, retAttrs, configParams, contextId);
		} catch (javax.ejb.EJBException ex) {
            if (ex.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)ex.getCause();
            } else
                throw ex;
        } finally {
			java.util.logging.Logger cLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if (cLogger.isLoggable(java.util.logging.Level.FINE)) {
				StackTraceElement stackE[] = (new Exception()).getStackTrace();
				StackTraceElement uiClassStack = null;
				for (int i = 0; ((i < stackE.length) && (uiClassStack == null)); i++) {
					if (stackE[i].getClassName().contains(".ui."))
						uiClassStack = stackE[i];
				}
				cLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findPolicyViolations", "scanRunManager", (uiClassStack == null) ? "NON-UI Class" : uiClassStack.getClassName(), (uiClassStack == null) ? "NON-UI Method" : uiClassStack.getMethodName(), new Long((System.currentTimeMillis() - start)) });
			}
		}
	}
/**
 * Forwards to findPolicyScanRunsx for the given scan token.
 */
public List findPolicyScanRuns(String scanToken, SearchCriteria criteria, Set retAttrs, Map configParams) {
		if ((oracle.iam.platform.context.ContextManager.getContext() == null))
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        String contextId = null;
		try {
			contextId = oracle.iam.platform.context.ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// Keyed by scan token, whereas findPolicyViolations is keyed by scan run id. The
			// criteria, attributes and config map go through unchanged.
			return scanRunManager.findPolicyScanRunsx(scanToken, criteria, retAttrs, configParams, contextId);
		} catch (javax.ejb.EJBException ex) {
            if (ex.getCause() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)ex.getCause();
            } else
                throw ex;
        } finally {
			java.util.logging.Logger cLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			if (cLogger.isLoggable(java.util.logging.Level.FINE)) {
				StackTraceElement stackE[] = (new Exception()).getStackTrace();
				StackTraceElement uiClassStack = null;
				for (int i = 0; ((i < stackE.length) && (uiClassStack == null)); i++) {
					if (stackE[i].getClassName().contains(".ui."))
						uiClassStack = stackE[i];
				}
				cLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findPolicyScanRuns", "scanRunManager", (uiClassStack == null) ? "NON-UI Class" : uiClassStack.getClassName(), (uiClassStack == null) ? "NON-UI Method" : uiClassStack.getMethodName(), new Long((System.currentTimeMillis() - start)) });
			}
		}
	}

  /**
   * Injects or replaces the backend used by later calls. It is required after the no-argument
   * constructor, and readObject overrides it again if the object is later deserialized.
   */
  public void setScanRunManager(ScanRunManagerExtended scanRunManager) {
    this.scanRunManager = scanRunManager;
  }

  /**
   * Restores the transient backend after default deserialization by fetching the ScanRunManagerEJB
   * Spring bean. A deserialized delegate therefore uses that bean, whether it was originally built
   * through JNDI or through setScanRunManager.
   */
  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
    // Consumes the serialized fields first so the stream is read in the order default
    // serialization wrote it, and only then is the transient field filled.
    ois.defaultReadObject();
    scanRunManager = SpringBeanFactory.getBean("ScanRunManagerEJB", ScanRunManagerExtended.class);
  }

}
