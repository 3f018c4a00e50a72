/*
 * Forwards request-service calls from a client to a remote stateless bean, sending the caller's
 * client context along as a string. Each public method follows the same sequence: it installs a
 * default client context on the thread when none is present, and serializes that context with
 * ContextManager.wrapContext. It then calls the matching method on
 * UnauthenticatedRequestServiceExtended with the string as the last argument. An EJBException that
 * wraps a RuntimeException is unwrapped, and when FINE logging is on for "oracle.iam.clientperf"
 * the elapsed time is logged against the nearest UI caller. The remote reference is transient, so
 * it comes from JNDI in the constructor, from the setter, or from a Spring bean lookup during
 * deserialization.
 */
package oracle.iam.request.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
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
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.BulkBeneficiariesAddException;
import oracle.iam.request.exception.BulkEntitiesAddException;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.exception.InvalidRequestException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestStatusSummary;
import oracle.iam.request.vo.RequestTemplate;

import org.springframework.jndi.JndiTemplate;

/**
 * Client-side delegate that forwards calls to the remote unauthenticated
 * request service, passing along the wrapped client context.
 */
public class UnauthenticatedRequestServiceDelegate
implements UnauthenticatedRequestService, Serializable {
	/**
	 * Every delegated method dereferences this field, so it must be set before any call. It is
	 * transient and is not written during serialization; readObject fetches it again after
	 * reading.
	 */
	private transient UnauthenticatedRequestServiceExtended unauthenticatedRequestService;
	
	/**
	 * Does no lookup, so the remote reference stays null until setUnauthenticatedRequestService is
	 * called or the object is deserialized. A service method called before then throws
	 * NullPointerException.
	 */
	public UnauthenticatedRequestServiceDelegate() throws NoSuchServiceException {
	}
	
	/**
	 * Delegate constructor
	 * 
	 * @param jndiTemplate JndiTemplate
	 * 
	 * @throws NoSuchServiceException
	 */
	public UnauthenticatedRequestServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
		super();
		
		// Either lookup can throw NamingException, which is rethrown as NoSuchServiceException so
		// callers handle one checked type. With Spring's typed lookup, a result of the wrong type
		// also arrives as a NamingException subclass.
		try {
			// The JNDI name of the remote bean differs between application servers
			if(OIMPlatformFactory.isWebSphere()) {
				// The object from this lookup is passed through PortableRemoteObject.narrow before
				// the cast, so the RMI-IIOP stub is converted to the interface type rather than
				// cast directly.
				unauthenticatedRequestService = (UnauthenticatedRequestServiceExtended) 
				PortableRemoteObject.narrow
				(jndiTemplate.lookup("oracle.iam.request.api.UnauthenticatedRequestServiceRemote"), UnauthenticatedRequestServiceExtended.class);
			}else {
				// The typed JndiTemplate lookup checks the result against
				// UnauthenticatedRequestServiceExtended itself, so no narrow or explicit cast is
				// used on this branch.
				unauthenticatedRequestService = jndiTemplate.lookup
				("ejb.stateless.UnauthenticatedRequestService#oracle.iam.request.api.UnauthenticatedRequestServiceRemote", UnauthenticatedRequestServiceExtended.class);
			}
		} catch (NamingException e) {
			throw new NoSuchServiceException(e);
		}
	}
	
	/**
	 * Fetches a request data set by delegating to getRequestDataSetx. The other service methods
	 * below repeat the context, unwrap and timing steps described here and differ only in the
	 * remote method they call and its arguments.
	 */
	@Override
	public RequestDataSet getRequestDataSet(String reqKey, String lookupString) throws RequestServiceException {

	    // If no client context is set, set the default client context. Otherwise
	    // a specific client context was already set by the caller.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }     
        // If wrapContext throws, the exception is printed to standard error and not rethrown, and
        // the remote call below still runs with a null context string.
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }           

	    // The start time is taken after the context is wrapped, so the logged time covers the
	    // remote call and exception handling but not context setup.
	    long begin = System.currentTimeMillis();
	    try {
	        return this.unauthenticatedRequestService.getRequestDataSetx(reqKey, lookupString, contextString);
	    } catch(EJBException ae) {
            // When the cause is a RuntimeException, the container wrapper is dropped and the
            // caller receives the original unchecked exception. Any other EJBException, including
            // one with a checked cause or no cause, is rethrown unchanged. Declared exceptions
            // such as RequestServiceException are not caught here and reach the caller as they
            // are.
            if(ae.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ae.getCause();
            }
            throw ae;
	    } finally {
	        // This runs after both a return and a throw, so a failed call is timed too. The logger
	        // is fetched on each call, and the rest is skipped unless FINE is enabled.
	        Logger log = Logger.getLogger("oracle.iam.clientperf");
	        if (log.isLoggable(Level.FINE)) {
	            // The Exception is built only to capture the current thread's stack, so a trace is
	            // recorded only when FINE logging is on.
	            Exception e = new Exception();
	            StackTraceElement[] trace = e.getStackTrace();
                StackTraceElement callStack = null;
                // The loop starts with the frame closest to this method and stops at the first
                // frame whose class name contains ".ui.". For example, with frames [this delegate,
                // a.b.ui.Page.load, a.b.ui.App.run] it picks Page.load. If no frame matches, the
                // log shows "NON-UI Class" and "NON-UI Method".
                for (int i=0; i<trace.length && callStack==null; i++) {
                    if (trace[i].getClassName().contains(".ui.")) callStack = trace[i];
                }
	            // The placeholders are filled in order: {0} the API method name, {1} the service
	            // label, {2} and {3} the UI class and method, and {4} the elapsed milliseconds.
	            // For example, begin=1000 and an end time of 1250 give TIME:[250].
	            log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
	                new Object[]{"getRequestDataSet", "unauthenticatedRequestService",
                        callStack!=null?callStack.getClassName():"NON-UI Class", callStack!=null?callStack.getMethodName():"NON-UI Method", 
                        new Long(System.currentTimeMillis()-begin)});
	        }
	    }
	}
	
	/**
	 * Fetches a request model by name through getModelx. It handles context, exceptions and timing
	 * the same way as getRequestDataSet.
	 */
	@Override
	public RequestModel getModel(String modelName) throws RequestServiceException {
        // If no client context is set, set the default client context. Otherwise
        // a specific client context was already set by the caller.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }     
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }           
        
        long begin = System.currentTimeMillis();
        try {
            // The model name goes first and the wrapped context string last, matching the order of
            // the extended interface.
            return this.unauthenticatedRequestService.getModelx(modelName, contextString);
        } catch(EJBException ae) {
            if(ae.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ae.getCause();
            }
            throw ae;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] trace = e.getStackTrace();
                StackTraceElement callStack = null;
                for (int i=0; i<trace.length && callStack==null; i++) {
                    if (trace[i].getClassName().contains(".ui.")) callStack = trace[i];
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"getModel", "unauthenticatedRequestService",
                        callStack!=null?callStack.getClassName():"NON-UI Class", callStack!=null?callStack.getMethodName():"NON-UI Method", 
                        new Long(System.currentTimeMillis()-begin)});
            }
        }
    }
	
	/**
	 * Submits request data through submitx and returns the String the remote side produces. The
	 * five declared checked exceptions reach the caller without any translation.
	 */
	@Override
	public String submit(RequestData reqData) throws InvalidRequestException,
	InvalidRequestDataException, RequestServiceException, BulkBeneficiariesAddException, BulkEntitiesAddException {
        // If no client context is set, set the default client context. Otherwise
        // a specific client context was already set by the caller.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }     
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }           

        long begin = System.currentTimeMillis();
        try {
            // Only an EJBException is intercepted around this call, so a bulk-add or validation
            // failure thrown by the remote method passes straight through.
            return this.unauthenticatedRequestService.submitx(reqData, contextString);
        } catch(EJBException ae) {
            if(ae.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ae.getCause();
            }
            throw ae;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] trace = e.getStackTrace();
                StackTraceElement callStack = null;
                for (int i=0; i<trace.length && callStack==null; i++) {
                    if (trace[i].getClassName().contains(".ui.")) callStack = trace[i];
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"submit", "unauthenticatedRequestService",
                        callStack!=null?callStack.getClassName():"NON-UI Class", callStack!=null?callStack.getMethodName():"NON-UI Method", 
                        new Long(System.currentTimeMillis()-begin)});
            }
        }
    }
	/**
	 * Looks up a request template by name through getTemplatex. The log entry is labeled
	 * "getTemplate".
	 */
	@Override
	public RequestTemplate getTemplate(String name) throws RequestServiceException {
        // If no client context is set, set the default client context. Otherwise
        // a specific client context was already set by the caller.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }     
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }           
        
        long begin = System.currentTimeMillis();
        try {
            // The template name is passed first and the context string last.
            return this.unauthenticatedRequestService.getTemplatex(name, contextString);
        } catch(EJBException ae) {
            if(ae.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ae.getCause();
            }
            throw ae;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] trace = e.getStackTrace();
                StackTraceElement callStack = null;
                for (int i=0; i<trace.length && callStack==null; i++) {
                    if (trace[i].getClassName().contains(".ui.")) callStack = trace[i];
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"getTemplate", "unauthenticatedRequestService",
                        callStack!=null?callStack.getClassName():"NON-UI Class", callStack!=null?callStack.getMethodName():"NON-UI Method", 
                        new Long(System.currentTimeMillis()-begin)});
            }
        }
    }

	/**
	 * Uses the same key and lookup-string arguments as getRequestDataSet but routes them to
	 * getRestrictedDataSetx, a separate remote operation. The log label is "getRestrictedDataSet".
	 */
	@Override
	public RequestDataSet getRestrictedDataSet(String reqKey, String lookupString) throws
			RequestServiceException {
        // If no client context is set, set the default client context. Otherwise
        // a specific client context was already set by the caller.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }     
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }           
        
        long begin = System.currentTimeMillis();
        try {
            // Both string arguments go through unchanged, in the order they arrive, followed by
            // the wrapped context.
            return this.unauthenticatedRequestService.getRestrictedDataSetx(reqKey, lookupString, contextString);
        } catch(EJBException ae) {
            if(ae.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ae.getCause();
            }
            throw ae;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] trace = e.getStackTrace();
                StackTraceElement callStack = null;
                for (int i=0; i<trace.length && callStack==null; i++) {
                    if (trace[i].getClassName().contains(".ui.")) callStack = trace[i];
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"getRestrictedDataSet", "unauthenticatedRequestService",
                        callStack!=null?callStack.getClassName():"NON-UI Class", callStack!=null?callStack.getMethodName():"NON-UI Method", 
                        new Long(System.currentTimeMillis()-begin)});
            }
        }
    }

	/**
	 * Forwards to submitRequestx, a different remote method from the one submit uses. It declares
	 * the same exceptions and returns the remote String result.
	 */
	@Override
	public String submitRequest(RequestData reqData) throws InvalidRequestException, 
	InvalidRequestDataException, RequestServiceException, BulkBeneficiariesAddException, BulkEntitiesAddException {
        // If no client context is set, set the default client context. Otherwise
        // a specific client context was already set by the caller.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }     
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }           
        
        long begin = System.currentTimeMillis();
        try {
            // The request data object is sent as it is, with only the context string added after
            // it.
            return this.unauthenticatedRequestService.submitRequestx(reqData, contextString);
        } catch(EJBException ae) {
            if(ae.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ae.getCause();
            }
            throw ae;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] trace = e.getStackTrace();
                StackTraceElement callStack = null;
                for (int i=0; i<trace.length && callStack==null; i++) {
                    if (trace[i].getClassName().contains(".ui.")) callStack = trace[i];
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"submitRequest", "unauthenticatedRequestService",
                        callStack!=null?callStack.getClassName():"NON-UI Class", callStack!=null?callStack.getMethodName():"NON-UI Method", 
                        new Long(System.currentTimeMillis()-begin)});
            }
        }
    }
	
	/**
	 * Returns the template names as a raw List. The wrapped context is the only argument passed to
	 * the remote side.
	 */
	@Override
	public List getTemplateNames() throws RequestServiceException {
        // If no client context is set, set the default client context. Otherwise
        // a specific client context was already set by the caller.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }     
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }           
        
        long begin = System.currentTimeMillis();
        try {
            // With no other parameters, the context string is the whole payload of this remote
            // call.
            return this.unauthenticatedRequestService.getTemplateNamesx(contextString);
        } catch(EJBException ae) {
            if(ae.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ae.getCause();
            }
            throw ae;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] trace = e.getStackTrace();
                StackTraceElement callStack = null;
                for (int i=0; i<trace.length && callStack==null; i++) {
                    if (trace[i].getClassName().contains(".ui.")) callStack = trace[i];
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"getTemplateNames", "unauthenticatedRequestService",
                        callStack!=null?callStack.getClassName():"NON-UI Class", callStack!=null?callStack.getMethodName():"NON-UI Method", 
                        new Long(System.currentTimeMillis()-begin)});
            }
        }
    }
	/**
	 * Returns the status summaries for one request id as an array, through
	 * getRequestStatusSummaryx.
	 */
	@Override
	public RequestStatusSummary[] getRequestStatusSummary(String requestId) throws RequestServiceException {
        // If no client context is set, set the default client context. Otherwise
        // a specific client context was already set by the caller.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }     
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }           
        long begin = System.currentTimeMillis();
        try {
            // The request id is passed first and the wrapped context last, as with the other
            // single-key lookups.
            return this.unauthenticatedRequestService.getRequestStatusSummaryx(requestId, contextString);
        } catch(EJBException ae) {
            if(ae.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ae.getCause();
            }
            throw ae;
        } finally {
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if (log.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] trace = e.getStackTrace();
                StackTraceElement callStack = null;
                for (int i=0; i<trace.length && callStack==null; i++) {
                    if (trace[i].getClassName().contains(".ui.")) callStack = trace[i];
                }
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"getRequestStatusSummary", "unauthenticatedRequestService",
                        callStack!=null?callStack.getClassName():"NON-UI Class", callStack!=null?callStack.getMethodName():"NON-UI Method", 
                        new Long(System.currentTimeMillis()-begin)});
            }
        }
    }

    /**
     * Supplies the remote reference when the no-arg constructor was used. It replaces any
     * reference already set, including one found by the JNDI constructor.
     */
    public void setUnauthenticatedRequestService(UnauthenticatedRequestServiceExtended unauthenticatedRequestService){
        this.unauthenticatedRequestService = unauthenticatedRequestService;
    }

	/**
	 * Java serialization calls this hook when the object is read. Reading restores the default
	 * fields, after which the transient remote reference is rebuilt here.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Reads the non-transient state first, as the serialization contract requires before any
		// custom restore step.
		in.defaultReadObject();
		// The reference comes from the Spring bean named "UnauthenticatedRequestServiceEJB", not
		// from JNDI. That bean must therefore be available through SpringBeanFactory in the JVM
		// that deserializes the object.
		unauthenticatedRequestService = SpringBeanFactory.getBean("UnauthenticatedRequestServiceEJB", UnauthenticatedRequestServiceExtended.class);
	}	

}
