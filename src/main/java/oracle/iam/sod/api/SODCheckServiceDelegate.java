/*
 * Client-side proxy that forwards SOD check calls to a remote SODCheckServiceExtended bean, which
 * it gets by JNDI lookup, through the setter, or from a Spring bean after deserialization. Every
 * public method runs the same sequence: make sure a client context exists, serialize it with
 * ContextManager.wrapContext(), call the matching x-suffixed remote method with that string as the
 * last argument, unwrap EJBException causes, and in a finally block log elapsed time to the
 * oracle.iam.clientperf logger. The only shared state is the transient remote reference, which
 * must be set before any call.
 */
package oracle.iam.sod.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.SQLException;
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

public class SODCheckServiceDelegate implements SODCheckService, Serializable {
	/**
	 * Transient because the remote reference is not written with the object; readObject fills it
	 * again. The no-argument constructor leaves it null, so setSODCheckService must run before any
	 * service method is called.
	 */
	private transient SODCheckServiceExtended SODCheckService;

/**
 * Default constructor 
 * @throws NoSuchServiceException
 */
	public SODCheckServiceDelegate() throws NoSuchServiceException {
	}
/**
 * Initialize the thin client with a JNDI template object.
 * @param template JNDI template object
 * @throws NoSuchServiceException
 */
	public SODCheckServiceDelegate(JndiTemplate template)
			throws NoSuchServiceException {
		try{
			// On WebSphere the looked-up object is narrowed with PortableRemoteObject before the
			// cast. Elsewhere the lookup uses the combined bean-name#interface JNDI name and lets
			// JndiTemplate check the type.
			if (OIMPlatformFactory.isWebSphere()) {
				Object objRef = template.lookup("oracle.iam.sod.api.SODCheckServiceRemote");
				this.SODCheckService = ((SODCheckServiceExtended)PortableRemoteObject.narrow(objRef, SODCheckServiceExtended.class));
	          } else {
				this.SODCheckService = template.lookup("ejb.stateless.SODCheckService#oracle.iam.sod.api.SODCheckServiceRemote", SODCheckServiceExtended.class);
	          }
		} catch (NamingException ne) {
			// Lookup failures are rethrown as NoSuchServiceException, with the NamingException as
			// the cause.
			throw new NoSuchServiceException(ne);
		}
	}


public void callbackBPEL(String eventName, String instanceId, String action, String comment)
{
	// A client context is created only when none is bound, so an existing caller context is reused
	// rather than replaced.
	if (ContextManager.getContext() == null) {
		ClientContextSetter.setClientContext();
	    }
	String ctx = null;
	// If wrapping fails, the stack trace is printed and ctx stays null; the remote call still goes
	// ahead with a null context string.
	try
	{
		ctx = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	 }
	
	// The start time is taken after context setup, so the logged TIME covers only the remote call.
	long start = System.currentTimeMillis();
	try
	{
		this.SODCheckService.callbackBPELx(eventName, instanceId, action, comment, ctx);
	} catch (EJBException ex) {
		// When the container wraps a RuntimeException in an EJBException, the original is rethrown
		// so callers see the service's own exception. Any other cause leaves the EJBException to
		// propagate.
		if ((ex.getCause() instanceof RuntimeException)) {
			throw ((RuntimeException)ex.getCause());
		}
		throw ex;
	}
	finally {
		// Runs after both normal return and exceptions, so failed calls are timed as well. Nothing
		// beyond the logger lookup happens unless FINE is enabled.
		Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
		if (perfLogger.isLoggable(Level.FINE)) {
			// A new Exception captures the current call stack. The loop stops at the first,
			// innermost frame whose class name contains ".ui.". For example, frames
			// [SODCheckServiceDelegate.callbackBPEL, a.ui.Page.save, a.ui.Base.run] yield class
			// a.ui.Page and method save.
			StackTraceElement[] stack = new Exception().getStackTrace();
			StackTraceElement uiframe = null;
			for (int ii = 0; (ii < stack.length) && (uiframe == null); ii++)
			{
				if (stack[ii].getClassName().contains(".ui.")) {
					uiframe = stack[ii];
				}
			}
			// Placeholders {0} to {4} take the API method name, the service name, the UI class and
			// method (or the NON-UI fallbacks when no frame matched), and the elapsed
			// milliseconds.
			perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "callbackBPEL", 
					"SODCheckService", uiframe != null ? uiframe.getClassName() : "NON-UI Class", 
					uiframe != null ? uiframe.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - start) });
		}
    }
  }

	/**
	 * Uses the same context, unwrap and timing sequence as callbackBPEL, and returns the remote
	 * boolean unchanged.
	 */
	public boolean isSODCheckApplicableForRequest(String taskId) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		    }
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		 }
		
		long start = System.currentTimeMillis();
		try {
			// Returning inside try still runs the finally logging before the value reaches the
			// caller.
			return this.SODCheckService.isSODCheckApplicableForRequestx(taskId, ctx);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)ex.getCause());
			}
			throw ex;
		}
		finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiframe = null;
				for (int ii = 0; (ii < stack.length) && (uiframe == null); ii++)
				{
					if (stack[ii].getClassName().contains(".ui.")) {
						uiframe = stack[ii];
					}
				}
				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isSODCheckApplicableForRequest", 
						"SODCheckService", uiframe != null ? uiframe.getClassName() : "NON-UI Class", 
						uiframe != null ? uiframe.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - start) });
			}
	    }
	  }


	/**
	 * Takes no task argument; only the wrapped context is sent to isSODCheckEnabledx.
	 */
	public boolean isSODCheckEnabled() {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		    }
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		 }
		
		long start = System.currentTimeMillis();
		try {
			return this.SODCheckService.isSODCheckEnabledx(ctx);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)ex.getCause());
			}
			throw ex;
		}
		finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiframe = null;
				for (int ii = 0; (ii < stack.length) && (uiframe == null); ii++)
				{
					if (stack[ii].getClassName().contains(".ui.")) {
						uiframe = stack[ii];
					}
				}
				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isSODCheckEnabled", 
						"SODCheckService", uiframe != null ? uiframe.getClassName() : "NON-UI Class", 
						uiframe != null ? uiframe.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - start) });
			}
	    }
	  }

	/**
	 * Follows the callbackBPEL sequence and returns nothing, so failures reach the caller only as
	 * exceptions.
	 */
	public void initiateSODCheck(String taskId) {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		    }
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		 }
		
		long start = System.currentTimeMillis();
		try {
			this.SODCheckService.initiateSODCheckx(taskId, ctx);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)ex.getCause());
			}
			throw ex;
		}
		finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiframe = null;
				for (int ii = 0; (ii < stack.length) && (uiframe == null); ii++)
				{
					if (stack[ii].getClassName().contains(".ui.")) {
						uiframe = stack[ii];
					}
				}
				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initiateSODCheck", 
						"SODCheckService", uiframe != null ? uiframe.getClassName() : "NON-UI Class", 
						uiframe != null ? uiframe.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - start) });
			}
	    }
	  }
	
	/**
	 * Only EJBException is handled, so an SQLException from the remote call is not caught here and
	 * passes through unchanged.
	 */
	public void putBPELCallbackStringToDB(String callbackKey, String templateName, String content) throws SQLException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		    }
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		 }
		
		long start = System.currentTimeMillis();
		try {
			this.SODCheckService.putBPELCallbackStringToDBx(callbackKey, templateName, content, ctx);
		} catch (EJBException ex) {
			if ((ex.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)ex.getCause());
			}
			throw ex;
		}
		finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stack = new Exception().getStackTrace();
				StackTraceElement uiframe = null;
				for (int ii = 0; (ii < stack.length) && (uiframe == null); ii++)
				{
					if (stack[ii].getClassName().contains(".ui.")) {
						uiframe = stack[ii];
					}
				}
				perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "putBPELCallbackStringToDB", 
						"SODCheckService", uiframe != null ? uiframe.getClassName() : "NON-UI Class", 
						uiframe != null ? uiframe.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - start) });
			}
	    }
	  }

	  /**
	   * Returns the remote string exactly as received, including null, after the same context and
	   * timing steps.
	   */
	  public String getResultForSynchronousSoDCheck(String taskId) {
			if (ContextManager.getContext() == null) {
				ClientContextSetter.setClientContext();
			    }
			String ctx = null;
			try {
				ctx = ContextManager.wrapContext();
			} catch (Exception e) {
				e.printStackTrace();
			 }
			
			long start = System.currentTimeMillis();
			try {
				return this.SODCheckService.getResultForSynchronousSoDCheckx(taskId, ctx);
			} catch (EJBException ex) {
				if ((ex.getCause() instanceof RuntimeException)) {
					throw ((RuntimeException)ex.getCause());
				}
				throw ex;
			}
			finally {
				Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
				if (perfLogger.isLoggable(Level.FINE)) {
					StackTraceElement[] stack = new Exception().getStackTrace();
					StackTraceElement uiframe = null;
					for (int ii = 0; (ii < stack.length) && (uiframe == null); ii++)
					{
						if (stack[ii].getClassName().contains(".ui.")) {
							uiframe = stack[ii];
						}
					}
					perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getResultForSynchronousSoDCheck", 
							"SODCheckService", uiframe != null ? uiframe.getClassName() : "NON-UI Class", 
							uiframe != null ? uiframe.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - start) });
				}
		    }
		  }

	/**
	 * Lets a caller supply the remote reference directly, which is the route needed after the
	 * no-argument constructor.
	 */
	public void setSODCheckService(SODCheckServiceExtended SODCheckService) {
	    this.SODCheckService = SODCheckService;
	  }
/**
 * Deserialization
 * @param in input stream object
 * @throws IOException
 * @throws ClassNotFoundException
 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// defaultReadObject must run first so the stream protocol for the declared fields is
		// followed before custom state is restored.
		in.defaultReadObject();
		// The transient reference arrives null, so it is rebuilt from the Spring bean named
		// SODCheckServiceEJB rather than from a JNDI lookup.
		this.SODCheckService = SpringBeanFactory
				.getBean("SODCheckServiceEJB", SODCheckServiceExtended.class);
	}
}
