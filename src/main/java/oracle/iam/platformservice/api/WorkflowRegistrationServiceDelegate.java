/*
 * Client-side proxy for workflow definition registration. Each public operation makes sure the
 * calling thread has a context, wraps that context into a string, and forwards the call with it to
 * the matching x-suffixed method of a WorkflowRegistrationServiceExtended. The target comes from
 * one of three places: the one-argument constructor's JNDI lookup, the setter, or, after
 * deserialization, a Spring bean, because the field is transient. An EJBException that carries a
 * runtime cause is stripped off before it reaches the caller. Each call ends by logging its
 * elapsed time and the first UI caller frame, but only when the client performance logger is at
 * FINE.
 */
package oracle.iam.platformservice.api;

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
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.vo.WorkflowDefinition;

import org.springframework.jndi.JndiTemplate;

/**
 * Serializable so the delegate can be stored or passed around; the remote reference is not part of
 * the serialized state and is rebuilt in readObject.
 */
public class WorkflowRegistrationServiceDelegate implements WorkflowRegistrationService, Serializable {

	/**
	 * Target of every forwarded call; it stays null until a constructor lookup, the setter or
	 * readObject fills it.
	 */
	private transient WorkflowRegistrationServiceExtended workflowRegistrationService;
	
	/**
	 * Leaves the target null, so setWorkflowRegistrationService must run before any service
	 * method, or the forwarded call throws NullPointerException.
	 */
	public WorkflowRegistrationServiceDelegate() throws NoSuchServiceException {
	}

	/**
	 * Looks the remote bean up once; any NamingException, including a result of the wrong type,
	 * surfaces as NoSuchServiceException.
	 */
	public WorkflowRegistrationServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
		try {
			// Here the lookup yields an RMI-IIOP stub, which has to be narrowed with
			// PortableRemoteObject because a plain cast may fail on it.
			if (OIMPlatformFactory.isWebSphere()) {
				workflowRegistrationService = (WorkflowRegistrationServiceExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.platformservice.api.WorkflowRegistrationServiceRemote"),
						WorkflowRegistrationServiceExtended.class);
			} else {
				// Spring's typed lookup checks the bound object against the interface and reports
				// a mismatch as a NamingException.
				workflowRegistrationService = jndiTemplate.lookup("ejb.stateless.WorkflowRegistrationService#oracle.iam.platformservice.api.WorkflowRegistrationServiceRemote",
						WorkflowRegistrationServiceExtended.class);
			}
		} catch (NamingException nex) {
			throw new NoSuchServiceException(nex);
		}
	}

	/**
	 * Registers a definition remotely. The steps here are repeated in every public operation
	 * below, which differ only in the target method, its arguments and the operation name logged.
	 */
	@Override
	public void registerWorkFlowDefinition(WorkflowDefinition definition) throws oracle.iam.platform.workflowservice.exception.IAMWorkflowException {
		// A client context is set up first for threads that have none, so the wrap below has a
		// context to capture.
		if(ContextManager.getContext() == null){
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			// The wrapped context travels as the extra last argument of each x-method; if wrapping
			// throws, the stack trace is printed and the call still goes ahead with a null
			// context.
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Start of the interval logged in the finally block, in wall-clock milliseconds; it covers
		// the remote call but not the context setup.
		long StartTime = System.currentTimeMillis();
		try {
			 this.workflowRegistrationService.registerWorkFlowDefinitionx(definition,context);
		} catch (EJBException ex) {
			// The EJB container wraps bean runtime exceptions in EJBException; a runtime cause is
			// rethrown bare so callers see its original type, while a checked IAMWorkflowException
			// passes through this catch untouched.
			if(ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}
			// With a null or non-runtime cause the EJBException itself propagates.
			throw ex;
		} finally{
			// Runs on success and failure alike, so failed calls are timed too; nothing below is
			// computed unless the clientperf logger is at FINE.
			Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
			if (LOGGER.isLoggable(Level.FINE)) {
				// A fresh exception is used only to capture the current call stack, so this cost
				// is paid only at FINE.
				StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
				// find the first UI caller on the stack
				StackTraceElement uiStackTrace = null;
				// Frame 0 is this method. For a stack of this method, then some.ui.Page.save, the
				// loop stops at Page.save. If no frame's class name contains ".ui.", NON-UI Class
				// and NON-UI Method are logged instead.
				for (int i = 0; i < stackTrace.length && uiStackTrace == null; i++)
					if (stackTrace[i].getClassName().contains(".ui."))
						uiStackTrace = stackTrace[i];
				// Fills {0} to {4} with operation name, service label, UI class, UI method and
				// elapsed milliseconds.
				LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
						"registerWorkFlowDefinition","workflowRegistrationService", 
						(uiStackTrace != null) ? uiStackTrace.getClassName() : "NON-UI Class",
						(uiStackTrace != null) ? uiStackTrace.getMethodName() : "NON-UI Method",
						new Long(System.currentTimeMillis() - StartTime) 
					});
			}
		}
	}
 
	/**
	 * Returns the raw list from the remote call unchanged; takes no arguments besides the wrapped
	 * context.
	 */
	@Override
		public java.util.List getAllWorkflowDefinitions() {
			if(ContextManager.getContext() == null){
				ClientContextSetter.setClientContext();
			}
			String context = null;
			try {
				context = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long StartTime = System.currentTimeMillis();
			try {
				return this.workflowRegistrationService.getAllWorkflowDefinitionsx(context);
			} catch (EJBException ex) {
				if(ex.getCause() instanceof RuntimeException) {
					throw (RuntimeException) ex.getCause();
				}
				throw ex;
			} finally{
				Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
				if (LOGGER.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
					StackTraceElement uiStackTrace = null;
					for (int i = 0; i < stackTrace.length && uiStackTrace == null; i++)
						if (stackTrace[i].getClassName().contains(".ui."))
							uiStackTrace = stackTrace[i];
					LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
							"getAllWorkflowDefinitions","workflowRegistrationService", 
							(uiStackTrace != null) ? uiStackTrace.getClassName() : "NON-UI Class",
							(uiStackTrace != null) ? uiStackTrace.getMethodName() : "NON-UI Method",
							new Long(System.currentTimeMillis() - StartTime) 
						});
				}
			}
		}

	/**
	 * Returns the boolean produced by the remote disable call; the delegate keeps no state of its
	 * own about definitions.
	 */
	@Override
		public boolean disableWorkflowDefinition(String name) throws IAMWorkflowException {
			if(ContextManager.getContext() == null){
				ClientContextSetter.setClientContext();
			}
			String context = null;
			try {
				context = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long StartTime = System.currentTimeMillis();
			try {
				return this.workflowRegistrationService.disableWorkflowDefinitionx(name,context);
			} catch (EJBException ex) {
				if(ex.getCause() instanceof RuntimeException) {
					throw (RuntimeException) ex.getCause();
				}
				throw ex;
			} finally{
				Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
				if (LOGGER.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
					StackTraceElement uiStackTrace = null;
					for (int i = 0; i < stackTrace.length && uiStackTrace == null; i++)
						if (stackTrace[i].getClassName().contains(".ui."))
							uiStackTrace = stackTrace[i];
					LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
							"disableWorkflowDefinition","workflowRegistrationService", 
							(uiStackTrace != null) ? uiStackTrace.getClassName() : "NON-UI Class",
							(uiStackTrace != null) ? uiStackTrace.getMethodName() : "NON-UI Method",
							new Long(System.currentTimeMillis() - StartTime) 
						});
				}
			}
		}

	/**
	 * Enables a definition by name on the remote side; the name is not checked here.
	 */
	@Override
		public void enableWorkFlowDefinition(String name) throws IAMWorkflowException {
			if(ContextManager.getContext() == null){
				ClientContextSetter.setClientContext();
			}
			String context = null;
			try {
				context = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long StartTime = System.currentTimeMillis();
			try {
				 this.workflowRegistrationService.enableWorkFlowDefinitionx(name,context);
			} catch (EJBException ex) {
				if(ex.getCause() instanceof RuntimeException) {
					throw (RuntimeException) ex.getCause();
				}
				throw ex;
			} finally{
				Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
				if (LOGGER.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
					StackTraceElement uiStackTrace = null;
					for (int i = 0; i < stackTrace.length && uiStackTrace == null; i++)
						if (stackTrace[i].getClassName().contains(".ui."))
							uiStackTrace = stackTrace[i];
					LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
							"enableWorkFlowDefinition","workflowRegistrationService", 
							(uiStackTrace != null) ? uiStackTrace.getClassName() : "NON-UI Class",
							(uiStackTrace != null) ? uiStackTrace.getMethodName() : "NON-UI Method",
							new Long(System.currentTimeMillis() - StartTime) 
						});
				}
			}
		}

	/**
	 * Sends the definition to the remote no-mapping registration, with the same context,
	 * unwrapping and timing steps as the other operations.
	 */
	@Override
		public void registerWFDefinitionNoMapping(WorkflowDefinition definition) throws IAMWorkflowException {
			if(ContextManager.getContext() == null){
				ClientContextSetter.setClientContext();
			}
			String context = null;
			try {
				context = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long StartTime = System.currentTimeMillis();
			try {
				 this.workflowRegistrationService.registerWFDefinitionNoMappingx(definition,context);
			} catch (EJBException ex) {
				if(ex.getCause() instanceof RuntimeException) {
					throw (RuntimeException) ex.getCause();
				}
				throw ex;
			} finally{
				Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
				if (LOGGER.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
					StackTraceElement uiStackTrace = null;
					for (int i = 0; i < stackTrace.length && uiStackTrace == null; i++)
						if (stackTrace[i].getClassName().contains(".ui."))
							uiStackTrace = stackTrace[i];
					LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
							"registerWFDefinitionNoMapping","workflowRegistrationService", 
							(uiStackTrace != null) ? uiStackTrace.getClassName() : "NON-UI Class",
							(uiStackTrace != null) ? uiStackTrace.getMethodName() : "NON-UI Method",
							new Long(System.currentTimeMillis() - StartTime) 
						});
				}
			}
		}

	/**
	 * Query by name and category; the returned list is passed straight back to the caller.
	 */
	@Override
		public java.util.List getWorkflowDefinitions(String name, String category) throws IAMWorkflowException {
			// The name and category are forwarded in the same order, with no checks here.
			if(ContextManager.getContext() == null){
				ClientContextSetter.setClientContext();
			}
			String context = null;
			try {
				context = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long StartTime = System.currentTimeMillis();
			try {
				return this.workflowRegistrationService.getWorkflowDefinitionsx(name,category,context);
			} catch (EJBException ex) {
				if(ex.getCause() instanceof RuntimeException) {
					throw (RuntimeException) ex.getCause();
				}
				throw ex;
			} finally{
				Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
				if (LOGGER.isLoggable(Level.FINE)) {
					StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
					StackTraceElement uiStackTrace = null;
					for (int i = 0; i < stackTrace.length && uiStackTrace == null; i++)
						if (stackTrace[i].getClassName().contains(".ui."))
							uiStackTrace = stackTrace[i];
					LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
							"getWorkflowDefinitions","workflowRegistrationService", 
							(uiStackTrace != null) ? uiStackTrace.getClassName() : "NON-UI Class",
							(uiStackTrace != null) ? uiStackTrace.getMethodName() : "NON-UI Method",
							new Long(System.currentTimeMillis() - StartTime) 
						});
				}
			}
		}
	

	/**
	 * Supplies the target directly, as the no-argument constructor requires; it overwrites any
	 * reference found by lookup.
	 */
	public void setWorkflowRegistrationService(WorkflowRegistrationServiceExtended pWorkflow){
		workflowRegistrationService = pWorkflow;
	}

	/**
	 * Hook called by ObjectInputStream; without it the transient target would be null after
	 * reading and every call would fail.
	 */
	private void readObject(ObjectInputStream is) 
    throws IOException, ClassNotFoundException {

		// perform the default de-serialization first
    	is.defaultReadObject();
    	// retrieve the Spring managed EJB from the SpringBeanFactory
    	workflowRegistrationService = SpringBeanFactory.getBean("WorkflowRegistrationServiceEJB",
    			WorkflowRegistrationServiceExtended.class);
	}

}
