/*
 * Client-side implementation of AuditEventManager that forwards each call to a remote
 * AuditEventManagerExtended reference, calling the matching method with an "x" suffix and one
 * extra trailing argument: the caller's context wrapped as a string. Every public operation runs
 * the same steps in order: make sure a context exists, wrap it, time the remote call, unwrap
 * runtime causes from EJBException, and in a finally block log timing at FINE. The remote
 * reference is set by the JNDI constructor, by the setter, or after deserialization from a Spring
 * bean. The no-argument constructor leaves it null until the setter is called.
 */
package oracle.iam.auditevent.api;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.auditevent.vo.AuditEventManagerBulkResult;
import oracle.iam.auditevent.vo.AuditEventManagerResult;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.ProviderException;
import oracle.iam.platform.entitymgr.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.exception.AuditEventCreateException;
import oracle.iam.platform.entitymgr.exception.EntityAlreadyExistsException;
import oracle.iam.platform.entitymgr.exception.EntityCreateException;
import oracle.iam.platform.entitymgr.exception.EntityDeleteException;
import oracle.iam.platform.entitymgr.exception.EntityLockedException;
import oracle.iam.platform.entitymgr.exception.EntitySearchException;
import oracle.iam.platform.entitymgr.exception.ValidationFailedException;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Serializable, but the only field is transient. A deserialized copy gets its remote reference
 * from readObject, not from the stream.
 */
public class AuditEventManagerDelegate implements
	oracle.iam.auditevent.api.AuditEventManager, java.io.Serializable {
    /**
     * Remote target for every operation. It is assigned in exactly three places: the JNDI
     * constructor, setAuditEventManager and readObject.
     */
    private transient AuditEventManagerExtended auditEventManager;

    /**
     * Leaves auditEventManager null. setAuditEventManager must be called before any operation, or
     * the forwarding call fails on the null reference.
     */
    public AuditEventManagerDelegate() throws NoSuchServiceException {
    }

    /**
     * Resolves the remote reference through the given JndiTemplate. The lookup name and the cast
     * style depend on the platform the factory reports.
     */
    public AuditEventManagerDelegate(JndiTemplate jndiTemplate)
	    throws NoSuchServiceException {
	super();
	try {
	    // On WebSphere the looked-up object goes through PortableRemoteObject.narrow before use.
	    // Other platforms take a typed lookup under a name that joins the bean name and the remote
	    // interface with '#'.
	    if (OIMPlatformFactory.isWebSphere()) {
		auditEventManager = (AuditEventManagerExtended) PortableRemoteObject
			.narrow(
				jndiTemplate
					.lookup("oracle.iam.auditevent.api.AuditEventManagerRemote"),
				oracle.iam.auditevent.api.AuditEventManagerExtended.class);
	    } else {
		auditEventManager = jndiTemplate
			.lookup(
				"ejb.stateless.AuditEventManager#oracle.iam.auditevent.api.AuditEventManagerRemote",
				AuditEventManagerExtended.class);
	    }
	} catch (NamingException e) {
	    // Any NamingException from either lookup is rethrown as NoSuchServiceException with the
	    // original as cause. No half-built delegate is left with a null reference.
	    throw new NoSuchServiceException(e);
	}
    }

    /**
     * Records one audit event through the remote logx. The body is the template every other
     * operation repeats, changing only the remote method, its arguments and the API name in the
     * timing log.
     */
    public void log(oracle.iam.auditevent.vo.AuditEvent auditEvent)
	    throws AuditEventCreateException, AccessDeniedException {
	// Creates a client context only when none is bound. It runs before wrapContext, so the wrap
	// sees the context set here, and an existing context is never replaced.
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}
	String userContextStr = null;
	try {
	    // Turns the current context into the string passed as the last remote argument. If
	    // wrapping throws, the trace is printed and the remote call still goes ahead with
	    // userContextStr left null.
	    userContextStr = ContextManager.wrapContext();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	// Taken after context setup, so the logged TIME covers the remote call alone. For example, a
	// start of 1000 ms and a finally at 1250 ms logs TIME:[250].
	long startTime = System.currentTimeMillis();
	try {
	    auditEventManager.logx(auditEvent, userContextStr);
	} catch (javax.ejb.EJBException ne) {
	    // A runtime cause such as IllegalArgumentException is rethrown by itself, so callers see
	    // the server-side exception type. With a checked cause or no cause (instanceof null is
	    // false), the EJBException itself propagates.
	    if (ne.getCause() instanceof RuntimeException) {
		throw (RuntimeException) ne.getCause();
	    }
	    throw ne;
	} finally {
	    // The finally block runs whether the remote call returns or throws, so failed calls are
	    // timed too. The logger is fetched on every call.
	    Logger clientPerfLogger = Logger
		    .getLogger("oracle.iam.clientperf");
	    // The guard keeps the stack capture and scan off the normal path. They happen only when
	    // FINE is enabled for this logger.
	    if (clientPerfLogger.isLoggable(Level.FINE)) {
		// A fresh Exception is used only to read the current call stack. Frame 0 is this delegate
		// method, whose class name has no ".ui." segment, so the scan moves on to the callers.
		StackTraceElement[] trace = (new Exception()).getStackTrace();
		StackTraceElement uiElem = null;
		// Stops at the first, innermost frame whose class name contains ".ui.". With frames
		// delegate.log and then a.b.ui.Page.submit, uiElem becomes the Page.submit frame.
		for (int i = 0; i < trace.length && uiElem == null; ++i) {
		    if (trace[i].getClassName().contains(".ui.")) {
			uiElem = trace[i];
		    }
		}
		// Fills placeholders {0} to {4}: API name, manager label, UI class, UI method and elapsed
		// milliseconds. The "NON-UI" placeholders stand in when no frame matched.
		Object[] logParams = new Object[] { "log", "auditEventManager",
			uiElem != null ? uiElem.getClassName() : "NON-UI Class",
			uiElem != null ? uiElem.getMethodName() : "NON-UI Method",
			new Long(System.currentTimeMillis() - startTime) };
		clientPerfLogger
			.log(Level.FINE,
				"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				logParams);
	    }
	}
    }

    /**
     * Runs a search remotely through searchx. The criteria, attribute names and control properties
     * go through unchanged, with the wrapped context added last. The returned list is passed
     * straight back.
     */
    public java.util.List search(
	    oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria,
	    Set attrNames, java.util.Map ctlProp)
	    throws EntitySearchException, NoSuchEntityException,
	    ValidationFailedException,
	    AccessDeniedException {
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}
	String userContextStr = null;
	try {
	    userContextStr = ContextManager.wrapContext();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	long startTime = System.currentTimeMillis();
	// The return inside try still runs the finally block, so the timing line is written after
	// searchx returns and before the caller receives the list.
	try {
	    return auditEventManager.searchx(searchCriteria, attrNames,
		    ctlProp, userContextStr);
	} catch (javax.ejb.EJBException ne) {
	    if (ne.getCause() instanceof RuntimeException) {
		throw (RuntimeException) ne.getCause();
	    }
	    throw ne;
	} finally {
	    Logger clientPerfLogger = Logger
		    .getLogger("oracle.iam.clientperf");
	    if (clientPerfLogger.isLoggable(Level.FINE)) {
		StackTraceElement[] trace = (new Exception()).getStackTrace();
		StackTraceElement uiElem = null;
		for (int i = 0; i < trace.length && uiElem == null; ++i) {
		    if (trace[i].getClassName().contains(".ui.")) {
			uiElem = trace[i];
		    }
		}
		Object[] logParams = new Object[] { "search", "auditEventManager",
			uiElem != null ? uiElem.getClassName() : "NON-UI Class",
			uiElem != null ? uiElem.getMethodName() : "NON-UI Method",
			new Long(System.currentTimeMillis() - startTime) };
		clientPerfLogger
			.log(Level.FINE,
				"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				logParams);
	    }
	}
    }

    /**
     * Creates one audit event through createx and returns its result object unchanged. Checked
     * exceptions declared here reach the caller directly because only EJBException is caught.
     */
    public AuditEventManagerResult create(oracle.iam.auditevent.vo.AuditEvent auditEvent)
	    throws ValidationFailedException,
	    EntityAlreadyExistsException, EntityLockedException,
	    EntityCreateException, AccessDeniedException {
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}
	String userContextStr = null;
	try {
	    userContextStr = ContextManager.wrapContext();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	long startTime = System.currentTimeMillis();
	try {
	    return auditEventManager.createx(auditEvent, userContextStr);
	} catch (javax.ejb.EJBException ne) {
	    if (ne.getCause() instanceof RuntimeException) {
		throw (RuntimeException) ne.getCause();
	    }
	    throw ne;
	} finally {
	    Logger clientPerfLogger = Logger
		    .getLogger("oracle.iam.clientperf");
	    if (clientPerfLogger.isLoggable(Level.FINE)) {
		StackTraceElement[] trace = (new Exception()).getStackTrace();
		StackTraceElement uiElem = null;
		for (int i = 0; i < trace.length && uiElem == null; ++i) {
		    if (trace[i].getClassName().contains(".ui.")) {
			uiElem = trace[i];
		    }
		}
		Object[] logParams = new Object[] { "create", "auditEventManager",
			uiElem != null ? uiElem.getClassName() : "NON-UI Class",
			uiElem != null ? uiElem.getMethodName() : "NON-UI Method",
			new Long(System.currentTimeMillis() - startTime) };
		clientPerfLogger
			.log(Level.FINE,
				"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				logParams);
	    }
	}
    }

    /**
     * Fetches one event by key through getDetailsx, limited to the requested attribute names.
     * Exceptions other than EJBException pass through untouched.
     */
    public oracle.iam.auditevent.vo.AuditEvent getDetails(String key, Set attrNames)
	    throws NoSuchEntityException, EntitySearchException,
	    ValidationFailedException,
	    AccessDeniedException {
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}
	String userContextStr = null;
	try {
	    userContextStr = ContextManager.wrapContext();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	long startTime = System.currentTimeMillis();
	try {
	    return auditEventManager.getDetailsx(key, attrNames, userContextStr);
	} catch (javax.ejb.EJBException ne) {
	    if (ne.getCause() instanceof RuntimeException) {
		throw (RuntimeException) ne.getCause();
	    }
	    throw ne;
	} finally {
	    Logger clientPerfLogger = Logger
		    .getLogger("oracle.iam.clientperf");
	    if (clientPerfLogger.isLoggable(Level.FINE)) {
		StackTraceElement[] trace = (new Exception()).getStackTrace();
		StackTraceElement uiElem = null;
		for (int i = 0; i < trace.length && uiElem == null; ++i) {
		    if (trace[i].getClassName().contains(".ui.")) {
			uiElem = trace[i];
		    }
		}
		Object[] logParams = new Object[] {
			"getDetails",
			"auditEventManager",
			uiElem != null ? uiElem.getClassName() : "NON-UI Class",
			uiElem != null ? uiElem.getMethodName() : "NON-UI Method",
			new Long(System.currentTimeMillis() - startTime) };
		clientPerfLogger
			.log(Level.FINE,
				"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				logParams);
	    }
	}
    }

    /**
     * Sends the whole list in one remote call to createBulkAuditEventsx. A run of N events
     * therefore produces one timing entry, not N.
     */
    public AuditEventManagerBulkResult createBulkAuditEvents(
	    List auditEvents) throws ValidationFailedException,
	    EntityAlreadyExistsException, EntityLockedException,
	    EntityCreateException, AccessDeniedException {
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}
	String userContextStr = null;
	try {
	    userContextStr = ContextManager.wrapContext();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	long startTime = System.currentTimeMillis();
	try {
	    return auditEventManager.createBulkAuditEventsx(auditEvents,
		    userContextStr);
	} catch (javax.ejb.EJBException ne) {
	    if (ne.getCause() instanceof RuntimeException) {
		throw (RuntimeException) ne.getCause();
	    }
	    throw ne;
	} finally {
	    Logger clientPerfLogger = Logger
		    .getLogger("oracle.iam.clientperf");
	    if (clientPerfLogger.isLoggable(Level.FINE)) {
		StackTraceElement[] trace = (new Exception()).getStackTrace();
		StackTraceElement uiElem = null;
		for (int i = 0; i < trace.length && uiElem == null; ++i) {
		    if (trace[i].getClassName().contains(".ui.")) {
			uiElem = trace[i];
		    }
		}
		Object[] logParams = new Object[] {
			"createBulkAuditEvents",
			"auditEventManager",
			uiElem != null ? uiElem.getClassName() : "NON-UI Class",
			uiElem != null ? uiElem.getMethodName() : "NON-UI Method",
			new Long(System.currentTimeMillis() - startTime) };
		clientPerfLogger
			.log(Level.FINE,
				"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				logParams);
	    }
	}
    }

    /**
     * Failure record taking source manager, action, category, subject and details. It forwards to
     * the logFailurex overload with the same parameters plus the context string.
     */
    public void logFailure(String sourceManager, String action,
	    String category, String subject, String details)
	    throws AuditEventCreateException, AccessDeniedException {
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}
	String userContextStr = null;
	try {
	    userContextStr = ContextManager.wrapContext();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	long startTime = System.currentTimeMillis();
	try {
	    auditEventManager.logFailurex(sourceManager, action, category, subject,
		    details, userContextStr);
	} catch (javax.ejb.EJBException ne) {
	    if (ne.getCause() instanceof RuntimeException) {
		throw (RuntimeException) ne.getCause();
	    }
	    throw ne;
	} finally {
	    Logger clientPerfLogger = Logger
		    .getLogger("oracle.iam.clientperf");
	    if (clientPerfLogger.isLoggable(Level.FINE)) {
		StackTraceElement[] trace = (new Exception()).getStackTrace();
		StackTraceElement uiElem = null;
		for (int i = 0; i < trace.length && uiElem == null; ++i) {
		    if (trace[i].getClassName().contains(".ui.")) {
			uiElem = trace[i];
		    }
		}
		Object[] logParams = new Object[] {
			"logFailure",
			"auditEventManager",
			uiElem != null ? uiElem.getClassName() : "NON-UI Class",
			uiElem != null ? uiElem.getMethodName() : "NON-UI Method",
			new Long(System.currentTimeMillis() - startTime) };
		clientPerfLogger
			.log(Level.FINE,
				"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				logParams);
	    }
	}
    }

    /**
     * Failure record that also carries two maps, extra and query parameters. They are forwarded in
     * the same order, with details still placed before the context string.
     */
    public void logFailure(String sourceManager, String action,
	    String category, String subject, Map extraParams, Map queryParams,
	    String details) throws AuditEventCreateException,
	    AccessDeniedException {
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}
	String userContextStr = null;
	try {
	    userContextStr = ContextManager.wrapContext();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	long startTime = System.currentTimeMillis();
	try {
	    auditEventManager.logFailurex(sourceManager, action, category, subject,
		    extraParams, queryParams, details, userContextStr);
	} catch (javax.ejb.EJBException ne) {
	    if (ne.getCause() instanceof RuntimeException) {
		throw (RuntimeException) ne.getCause();
	    }
	    throw ne;
	} finally {
	    Logger clientPerfLogger = Logger
		    .getLogger("oracle.iam.clientperf");
	    if (clientPerfLogger.isLoggable(Level.FINE)) {
		StackTraceElement[] trace = (new Exception()).getStackTrace();
		StackTraceElement uiElem = null;
		for (int i = 0; i < trace.length && uiElem == null; ++i) {
		    if (trace[i].getClassName().contains(".ui.")) {
			uiElem = trace[i];
		    }
		}
		Object[] logParams = new Object[] {
			"logFailure",
			"auditEventManager",
			uiElem != null ? uiElem.getClassName() : "NON-UI Class",
			uiElem != null ? uiElem.getMethodName() : "NON-UI Method",
			new Long(System.currentTimeMillis() - startTime) };
		clientPerfLogger
			.log(Level.FINE,
				"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				logParams);
	    }
	}
    }

    /**
     * Failure record carrying target, parameter maps, message, remote host, execution-context id
     * and session id. All three logFailure overloads log the same API name, "logFailure", so their
     * timing lines cannot be told apart by name.
     */
    public void logFailure(String sourceCategory, String sourceManager,
	    String operType, String target, Map params, Map operParams,
	    String message, String remoteHost, String sourceECID,
	    String userSessionID) throws AuditEventCreateException,
	    AccessDeniedException {
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}
	String userContextStr = null;
	try {
	    userContextStr = ContextManager.wrapContext();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	long startTime = System.currentTimeMillis();
	try {
	    auditEventManager.logFailurex(sourceCategory, sourceManager, operType,
		    target, params, operParams, message, remoteHost,
		    sourceECID, userSessionID, userContextStr);
	} catch (javax.ejb.EJBException ne) {
	    if (ne.getCause() instanceof RuntimeException) {
		throw (RuntimeException) ne.getCause();
	    }
	    throw ne;
	} finally {
	    Logger clientPerfLogger = Logger
		    .getLogger("oracle.iam.clientperf");
	    if (clientPerfLogger.isLoggable(Level.FINE)) {
		StackTraceElement[] trace = (new Exception()).getStackTrace();
		StackTraceElement uiElem = null;
		for (int i = 0; i < trace.length && uiElem == null; ++i) {
		    if (trace[i].getClassName().contains(".ui.")) {
			uiElem = trace[i];
		    }
		}
		Object[] logParams = new Object[] {
			"logFailure",
			"auditEventManager",
			uiElem != null ? uiElem.getClassName() : "NON-UI Class",
			uiElem != null ? uiElem.getMethodName() : "NON-UI Method",
			new Long(System.currentTimeMillis() - startTime) };
		clientPerfLogger
			.log(Level.FINE,
				"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				logParams);
	    }
	}
    }

    /**
     * Success record with the four basic fields. It forwards to logSuccessx with the context
     * string appended.
     */
    public void logSuccess(String sourceManager, String action,
	    String category, String subject) throws AuditEventCreateException,
	    AccessDeniedException {
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}
	String userContextStr = null;
	try {
	    userContextStr = ContextManager.wrapContext();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	long startTime = System.currentTimeMillis();
	try {
	    auditEventManager.logSuccessx(sourceManager, action, category, subject,
		    userContextStr);
	} catch (javax.ejb.EJBException ne) {
	    if (ne.getCause() instanceof RuntimeException) {
		throw (RuntimeException) ne.getCause();
	    }
	    throw ne;
	} finally {
	    Logger clientPerfLogger = Logger
		    .getLogger("oracle.iam.clientperf");
	    if (clientPerfLogger.isLoggable(Level.FINE)) {
		StackTraceElement[] trace = (new Exception()).getStackTrace();
		StackTraceElement uiElem = null;
		for (int i = 0; i < trace.length && uiElem == null; ++i) {
		    if (trace[i].getClassName().contains(".ui.")) {
			uiElem = trace[i];
		    }
		}
		Object[] logParams = new Object[] {
			"logSuccess",
			"auditEventManager",
			uiElem != null ? uiElem.getClassName() : "NON-UI Class",
			uiElem != null ? uiElem.getMethodName() : "NON-UI Method",
			new Long(System.currentTimeMillis() - startTime) };
		clientPerfLogger
			.log(Level.FINE,
				"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				logParams);
	    }
	}
    }

    /**
     * Success record with extra and query parameter maps. They are forwarded unchanged and in the
     * same order to the matching logSuccessx overload.
     */
    public void logSuccess(String sourceManager, String action,
	    String category, String subject, Map extraParams, Map queryParams)
	    throws AuditEventCreateException, AccessDeniedException {
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}
	String userContextStr = null;
	try {
	    userContextStr = ContextManager.wrapContext();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	long startTime = System.currentTimeMillis();
	try {
	    auditEventManager.logSuccessx(sourceManager, action, category, subject,
		    extraParams, queryParams, userContextStr);
	} catch (javax.ejb.EJBException ne) {
	    if (ne.getCause() instanceof RuntimeException) {
		throw (RuntimeException) ne.getCause();
	    }
	    throw ne;
	} finally {
	    Logger clientPerfLogger = Logger
		    .getLogger("oracle.iam.clientperf");
	    if (clientPerfLogger.isLoggable(Level.FINE)) {
		StackTraceElement[] trace = (new Exception()).getStackTrace();
		StackTraceElement uiElem = null;
		for (int i = 0; i < trace.length && uiElem == null; ++i) {
		    if (trace[i].getClassName().contains(".ui.")) {
			uiElem = trace[i];
		    }
		}
		Object[] logParams = new Object[] {
			"logSuccess",
			"auditEventManager",
			uiElem != null ? uiElem.getClassName() : "NON-UI Class",
			uiElem != null ? uiElem.getMethodName() : "NON-UI Method",
			new Long(System.currentTimeMillis() - startTime) };
		clientPerfLogger
			.log(Level.FINE,
				"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				logParams);
	    }
	}
    }

    /**
     * Success record carrying operation type, target, message, remote host and execution-context
     * id, with no parameter maps.
     */
    public void logSuccess(String sourceCategory, String sourceManager,
	    String operType, String target, String message,
	    String remoteHost, String sourceECID)
	    throws AuditEventCreateException, AccessDeniedException {
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}
	String userContextStr = null;
	try {
	    userContextStr = ContextManager.wrapContext();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	long startTime = System.currentTimeMillis();
	try {
	    auditEventManager.logSuccessx(sourceCategory, sourceManager, operType,
		    target, message, remoteHost, sourceECID, userContextStr);
	} catch (javax.ejb.EJBException ne) {
	    if (ne.getCause() instanceof RuntimeException) {
		throw (RuntimeException) ne.getCause();
	    }
	    throw ne;
	} finally {
	    Logger clientPerfLogger = Logger
		    .getLogger("oracle.iam.clientperf");
	    if (clientPerfLogger.isLoggable(Level.FINE)) {
		StackTraceElement[] trace = (new Exception()).getStackTrace();
		StackTraceElement uiElem = null;
		for (int i = 0; i < trace.length && uiElem == null; ++i) {
		    if (trace[i].getClassName().contains(".ui.")) {
			uiElem = trace[i];
		    }
		}
		Object[] logParams = new Object[] {
			"logSuccess",
			"auditEventManager",
			uiElem != null ? uiElem.getClassName() : "NON-UI Class",
			uiElem != null ? uiElem.getMethodName() : "NON-UI Method",
			new Long(System.currentTimeMillis() - startTime) };
		clientPerfLogger
			.log(Level.FINE,
				"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				logParams);
	    }
	}
    }

    /**
     * Success record that adds parameter and operation-parameter maps to the previous form. Like
     * the other overloads, it logs under the name "logSuccess".
     */
    public void logSuccess(String sourceCategory, String sourceManager,
	    String operType, String target, Map params, Map operParams,
	    String message, String remoteHost, String sourceECID)
	    throws AuditEventCreateException,
	    AccessDeniedException {
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}
	String userContextStr = null;
	try {
	    userContextStr = ContextManager.wrapContext();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	long startTime = System.currentTimeMillis();
	try {
	    auditEventManager.logSuccessx(sourceCategory, sourceManager, operType,
		    target, params, operParams, message, remoteHost,
		    sourceECID, userContextStr);
	} catch (javax.ejb.EJBException ne) {
	    if (ne.getCause() instanceof RuntimeException) {
		throw (RuntimeException) ne.getCause();
	    }
	    throw ne;
	} finally {
	    Logger clientPerfLogger = Logger
		    .getLogger("oracle.iam.clientperf");
	    if (clientPerfLogger.isLoggable(Level.FINE)) {
		StackTraceElement[] trace = (new Exception()).getStackTrace();
		StackTraceElement uiElem = null;
		for (int i = 0; i < trace.length && uiElem == null; ++i) {
		    if (trace[i].getClassName().contains(".ui.")) {
			uiElem = trace[i];
		    }
		}
		Object[] logParams = new Object[] {
			"logSuccess",
			"auditEventManager",
			uiElem != null ? uiElem.getClassName() : "NON-UI Class",
			uiElem != null ? uiElem.getMethodName() : "NON-UI Method",
			new Long(System.currentTimeMillis() - startTime) };
		clientPerfLogger
			.log(Level.FINE,
				"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				logParams);
	    }
	}
    }

    /**
     * Deletes the events matched by the criteria in one remote call and returns the bulk result.
     * Its throws clause differs from the other operations, but the unwrapping and timing steps are
     * the same.
     */
    public AuditEventManagerBulkResult deleteBulkAuditEvents(
	    oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria,
	    Map extraParams) throws NoSuchEntityException,
	    UnsupportedOperationException, ProviderException,
	    EntityLockedException, EntityDeleteException {
	if (ContextManager.getContext() == null) {
	    ClientContextSetter.setClientContext();
	}
	String userContextStr = null;
	try {
	    userContextStr = ContextManager.wrapContext();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	long startTime = System.currentTimeMillis();
	try {
	    return auditEventManager.deleteBulkAuditEventsx(searchCriteria,
		    extraParams, userContextStr);
	} catch (javax.ejb.EJBException ne) {
	    if (ne.getCause() instanceof RuntimeException) {
		throw (RuntimeException) ne.getCause();
	    }
	    throw ne;
	} finally {
	    Logger clientPerfLogger = Logger
		    .getLogger("oracle.iam.clientperf");
	    if (clientPerfLogger.isLoggable(Level.FINE)) {
		StackTraceElement[] trace = (new Exception()).getStackTrace();
		StackTraceElement uiElem = null;
		for (int i = 0; i < trace.length && uiElem == null; ++i) {
		    if (trace[i].getClassName().contains(".ui.")) {
			uiElem = trace[i];
		    }
		}
		Object[] logParams = new Object[] {
			"deleteBulkAuditEvents",
			"auditEventManager",
			uiElem != null ? uiElem.getClassName() : "NON-UI Class",
			uiElem != null ? uiElem.getMethodName() : "NON-UI Method",
			new Long(System.currentTimeMillis() - startTime) };
		clientPerfLogger
			.log(Level.FINE,
				"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				logParams);
	    }
	}
    }

    /**
     * Wires the remote reference directly. It is needed after the no-argument constructor and
     * replaces any reference set by JNDI or deserialization.
     */
    public void setAuditEventManager(
	    AuditEventManagerExtended auditEventManager) {
	this.auditEventManager = auditEventManager;
    }

    /**
     * Custom deserialization hook. The transient reference is always rebuilt from the local Spring
     * bean factory, whatever source the serialized delegate used.
     */
    private void readObject(java.io.ObjectInputStream inputStream)
	    throws IOException, ClassNotFoundException {
	// Reads the default serialized state first, as the serialization protocol requires before the
	// transient field is set.
	inputStream.defaultReadObject();
	// Takes the bean registered as "AuditEventManagerEJB", typed as AuditEventManagerExtended. Any
	// failure from getBean propagates out of deserialization.
	auditEventManager = SpringBeanFactory
		.getBean("AuditEventManagerEJB",
			AuditEventManagerExtended.class);
    }
}
