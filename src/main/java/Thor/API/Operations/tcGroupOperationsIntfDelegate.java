package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminGroupInvalidException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcPolicyNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;
import java.io.Serializable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Client-side delegate for group operations. Each public method sets up the client context,
 * forwards to the matching "x" method on the remote bean along with the wrapped context, unwraps
 * runtime causes from EJBException and optionally logs timing. Every method follows this same
 * sequence.
 */
public class tcGroupOperationsIntfDelegate implements tcGroupOperationsIntf,
										 	  Serializable {
	/**
	 * Transient, so a deserialized delegate has a null reference here and must be rebuilt through
	 * the JndiTemplate constructor before any call.
	 */
	private transient tcGroupOperationsIntfExtended tcGroupOperationsIntf;
	
	/**
	 * This constructor leaves the remote reference null, so every operation on an instance built
	 * this way fails until the field is set.
	 */
	public tcGroupOperationsIntfDelegate() throws NoSuchServiceException {
	}

	public tcGroupOperationsIntfDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
		super();
		try {
			// WebSphere returns a remote stub that must be narrowed through PortableRemoteObject
			// before the cast; other servers return the typed object directly when the lookup is
			// given the expected class.
			if (OIMPlatformFactory.isWebSphere()) {

				tcGroupOperationsIntf = (tcGroupOperationsIntfExtended) PortableRemoteObject
						.narrow(jndiTemplate.lookup("Thor.API.Operations.tcGroupOperationsIntfRemote"),
								tcGroupOperationsIntfExtended.class);
			} else {
				// The name combines the bean mapping and the remote interface, separated by '#';
				// it must match the deployed stateless bean.
				tcGroupOperationsIntf = (tcGroupOperationsIntfExtended) jndiTemplate
						.lookup("ejb.stateless.tcGroupOperationsIntf#Thor.API.Operations.tcGroupOperationsIntfRemote",
								tcGroupOperationsIntfExtended.class);
			}
		} catch (NamingException e) {
			// Naming failures surface as NoSuchServiceException, so a caller sees a single
			// exception type when the service cannot be located.
			throw new NoSuchServiceException(e);
		}
	}
				
	public tcResultSet getAdministrators(long groupKey) throws tcGroupNotFoundException, tcAPIException {
		// A client context is created only when the thread has none, so a context already set by
		// the caller is kept and passed through.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context_stream = null;
		try {
			// The calling thread's context is serialized into a string and passed with every
			// remote call, because the bean cannot see the client thread's context. If wrapping
			// fails the trace is printed and the call still goes ahead with a null context stream.
			context_stream = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Logger perfLogger =
			   Logger.getLogger("oracle.iam.clientperf");
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
		
		try {
			return tcGroupOperationsIntf.getAdministratorsx(groupKey, context_stream);

		}
		catch (EJBException e) {
			// An EJBException is unwrapped so that a RuntimeException raised inside the bean
			// reaches the client as itself rather than wrapped; any other cause leaves the
			// EJBException to propagate unchanged.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			else
				throw e;
		}
		
		   } finally {
			   // The timing log is built only when FINE is enabled for "oracle.iam.clientperf", so
			   // a normal call avoids the stack walk. It runs in finally, so failed calls are
			   // timed too.
			   if (perfLogger.isLoggable(Level.FINE)) {
				   // A new Exception serves only to capture the current stack, which is scanned
				   // for the UI-layer class and method that made this call.
				   Exception exception =
					   new Exception();
				   StackTraceElement[] stackTrace =
					  exception.getStackTrace();
				   StackTraceElement caller =
					  null;
		      
				   for (int n = 0;
					   n < stackTrace.length && caller == null;
					   ++n) {
					   // Only the first frame whose class name contains ".ui." is taken, so the
					   // innermost UI-layer caller is reported; the loop stops as soon as caller
					   // is set.
					   if (stackTrace[n].getClassName().contains(".ui."))
						   caller = stackTrace[n];
				   }
		      
				   // Logged fields: {0} API method, {1} interface name, {2} and {3} UI caller
				   // class and method or the NON-UI placeholders, {4} elapsed milliseconds. For
				   // example, a call starting at 1000 and ending at 1250 logs TIME:[250].
				   perfLogger.log(Level.FINE,
									  "[PerfDebug]" +
									  "  API:[{0},{1}]" +
									  "  UI:[{2},{3}]" +
									  "  TIME:[{4}]",
									  new Object[] { "getAdministrators",
										 "tcGroupOperationsIntf",
										 caller != null ? caller.getClassName() : "NON-UI Class",
										 caller != null ? caller.getMethodName() : "NON-UI Method",
									  			new Long(System.currentTimeMillis() - callStart) });
			   }
			
		   }
	}
	
	/**
	 * Same sequence as the key-based overload, but the administrators are selected by a
	 * search-criteria map.
	 */
	public tcResultSet getAdministrators(Map searchCriteria) throws tcGroupNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context_stream = null;
		try {
			context_stream = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		final Logger perfLogger =
			   Logger.getLogger("oracle.iam.clientperf");
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
		
		
		try {
			return tcGroupOperationsIntf.getAdministratorsx(searchCriteria, context_stream);
					}
					catch (EJBException e) {
						if (e.getCause() instanceof RuntimeException)
							throw (RuntimeException)e.getCause();
						else
							throw e;
					}
		
		} finally {
			   if (perfLogger.isLoggable(Level.FINE)) {
				   Exception exception =
					   new Exception();
				   StackTraceElement[] stackTrace =
					  exception.getStackTrace();
				   StackTraceElement caller =
					  null;
		      
				   for (int n = 0;
					   n < stackTrace.length && caller == null;
					   ++n) {
					   if (stackTrace[n].getClassName().contains(".ui."))
						   caller = stackTrace[n];
				   }
		      
				   perfLogger.log(Level.FINE,
									  "[PerfDebug]" +
									  "  API:[{0},{1}]" +
									  "  UI:[{2},{3}]" +
									  "  TIME:[{4}]",
									  new Object[] { "getAdministrators",
										 "tcGroupOperationsIntf",
										 caller != null ? caller.getClassName() : "NON-UI Class",
										 caller != null ? caller.getMethodName() : "NON-UI Method",
									  			new Long(System.currentTimeMillis() - callStart) });
			   }
			
		   }
	}
	
	/**
	 * Removes a user from a group. The checked not-found exceptions come from the remote call,
	 * because only EJBException is intercepted here.
	 */
	public void removeMemberUser(long groupKey, long userKey) throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context_stream = null;
		try {
			context_stream = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Logger perfLogger =
			   Logger.getLogger("oracle.iam.clientperf");
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
		
		
		try {
			tcGroupOperationsIntf.removeMemberUserx(groupKey, userKey, context_stream);
					}
					catch (EJBException e) {
						if (e.getCause() instanceof RuntimeException)
							throw (RuntimeException)e.getCause();
						else
							throw e;
					}
		
	
		
		} finally {
			   if (perfLogger.isLoggable(Level.FINE)) {
				   Exception exception =
					   new Exception();
				   StackTraceElement[] stackTrace =
					  exception.getStackTrace();
				   StackTraceElement caller =
					  null;
		      
				   for (int n = 0;
					   n < stackTrace.length && caller == null;
					   ++n) {
					   if (stackTrace[n].getClassName().contains(".ui."))
						   caller = stackTrace[n];
				   }
		      
				   perfLogger.log(Level.FINE,
									  "[PerfDebug]" +
									  "  API:[{0},{1}]" +
									  "  UI:[{2},{3}]" +
									  "  TIME:[{4}]",
									  new Object[] { "removeMemberUser",
										 "tcGroupOperationsIntf",
										 caller != null ? caller.getClassName() : "NON-UI Class",
										 caller != null ? caller.getMethodName() : "NON-UI Method",
									  			new Long(System.currentTimeMillis() - callStart) });
			   }
			
		   }
		
	}
	
	/**
	 * The forceRemove flag is passed unchanged to the remote call; how it is applied is decided by
	 * the bean.
	 */
	public void removeMemberUser(long groupKey, long userKey, boolean forceRemove) throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context_stream = null;
		try {
			context_stream = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Logger perfLogger =
			   Logger.getLogger("oracle.iam.clientperf");
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
		
		
		try {
			tcGroupOperationsIntf.removeMemberUserx(groupKey, userKey, forceRemove, context_stream);
					}
					catch (EJBException e) {
						if (e.getCause() instanceof RuntimeException)
							throw (RuntimeException)e.getCause();
						else
							throw e;
					}
}

		 finally {
			   if (perfLogger.isLoggable(Level.FINE)) {
				   Exception exception =
					   new Exception();
				   StackTraceElement[] stackTrace =
					  exception.getStackTrace();
				   StackTraceElement caller =
					  null;
		      
				   for (int n = 0;
					   n < stackTrace.length && caller == null;
					   ++n) {
					   if (stackTrace[n].getClassName().contains(".ui."))
						   caller = stackTrace[n];
				   }
		      
				   perfLogger.log(Level.FINE,
									  "[PerfDebug]" +
									  "  API:[{0},{1}]" +
									  "  UI:[{2},{3}]" +
									  "  TIME:[{4}]",
									  new Object[] { "removeMemberUser",
										 "tcGroupOperationsIntf",
										 caller != null ? caller.getClassName() : "NON-UI Class",
										 caller != null ? caller.getMethodName() : "NON-UI Method",
									  			new Long(System.currentTimeMillis() - callStart) });
			   }
			
		   }
		
	}
	
	/**
	 * Adds a user to a group by key; lookup failures come back from the bean as the declared
	 * checked exceptions.
	 */
	public void addMemberUser(long groupKey, long userKey)throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context_stream = null;
		try {
			context_stream = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Logger perfLogger =
			   Logger.getLogger("oracle.iam.clientperf");
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
	
		try {
			tcGroupOperationsIntf.addMemberUserx(groupKey, userKey, context_stream);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			else
				throw e;
		}
		
		
		} finally {
			   if (perfLogger.isLoggable(Level.FINE)) {
				   Exception exception =
					   new Exception();
				   StackTraceElement[] stackTrace =
					  exception.getStackTrace();
				   StackTraceElement caller =
					  null;
		      
				   for (int n = 0;
					   n < stackTrace.length && caller == null;
					   ++n) {
					   if (stackTrace[n].getClassName().contains(".ui."))
						   caller = stackTrace[n];
				   }
		      
				   perfLogger.log(Level.FINE,
									  "[PerfDebug]" +
									  "  API:[{0},{1}]" +
									  "  UI:[{2},{3}]" +
									  "  TIME:[{4}]",
									  new Object[] { "addMemberUser",
										 "tcGroupOperationsIntf",
										 caller != null ? caller.getClassName() : "NON-UI Class",
										 caller != null ? caller.getMethodName() : "NON-UI Method",
									  			new Long(System.currentTimeMillis() - callStart) });
			   }
			
		   }
	}
	
	/**
	 * The forceAssignment flag is passed unchanged to the remote call.
	 */
	public void addMemberUser(long groupKey, long userKey, boolean forceAssignment) throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context_stream = null;
		try {
			context_stream = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Logger perfLogger =
			   Logger.getLogger("oracle.iam.clientperf");
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
	
		try {
			tcGroupOperationsIntf.addMemberUserx(groupKey, userKey, forceAssignment, context_stream);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			else
				throw e;
		}
		
		
		} finally {
			   if (perfLogger.isLoggable(Level.FINE)) {
				   Exception exception =
					   new Exception();
				   StackTraceElement[] stackTrace =
					  exception.getStackTrace();
				   StackTraceElement caller =
					  null;
		      
				   for (int n = 0;
					   n < stackTrace.length && caller == null;
					   ++n) {
					   if (stackTrace[n].getClassName().contains(".ui."))
						   caller = stackTrace[n];
				   }
		      
				   perfLogger.log(Level.FINE,
									  "[PerfDebug]" +
									  "  API:[{0},{1}]" +
									  "  UI:[{2},{3}]" +
									  "  TIME:[{4}]",
									  new Object[] { "addMemberUser",
										 "tcGroupOperationsIntf",
										 caller != null ? caller.getClassName() : "NON-UI Class",
										 caller != null ? caller.getMethodName() : "NON-UI Method",
									  			new Long(System.currentTimeMillis() - callStart) });
			   }
			
		   }
	}
	
	public tcResultSet getAssignedProvisionPolicies(long groupKey) throws tcGroupNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context_stream = null;
		try {
			context_stream = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Logger perfLogger =
			   Logger.getLogger("oracle.iam.clientperf");
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
	
		try {
			return tcGroupOperationsIntf.getAssignedProvisionPoliciesx(groupKey, context_stream);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			else
				throw e;
		}
	
		
		} finally {
			   if (perfLogger.isLoggable(Level.FINE)) {
				   Exception exception =
					   new Exception();
				   StackTraceElement[] stackTrace =
					  exception.getStackTrace();
				   StackTraceElement caller =
					  null;
		      
				   for (int n = 0;
					   n < stackTrace.length && caller == null;
					   ++n) {
					   if (stackTrace[n].getClassName().contains(".ui."))
						   caller = stackTrace[n];
				   }
		      
				   perfLogger.log(Level.FINE,
									  "[PerfDebug]" +
									  "  API:[{0},{1}]" +
									  "  UI:[{2},{3}]" +
									  "  TIME:[{4}]",
									  new Object[] { "getAssignedProvisionPolicies",
										 "tcGroupOperationsIntf",
										 caller != null ? caller.getClassName() : "NON-UI Class",
										 caller != null ? caller.getMethodName() : "NON-UI Method",
									  			new Long(System.currentTimeMillis() - callStart) });
			   }
			
		   }
	}
	
	/**
	 * The policyKeys array is forwarded as given, and a partial failure can surface as
	 * tcBulkException from the bean.
	 */
	public void removeProvisionPolicies(long groupKey, long[] policyKeys) throws tcGroupNotFoundException, tcPolicyNotFoundException, tcBulkException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context_stream = null;
		try {
			context_stream = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Logger perfLogger =
			   Logger.getLogger("oracle.iam.clientperf");
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
	
		try {
			tcGroupOperationsIntf.removeProvisionPoliciesx(groupKey, policyKeys, context_stream);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			else
				throw e;
		}
		
		} finally {
			   if (perfLogger.isLoggable(Level.FINE)) {
				   Exception exception =
					   new Exception();
				   StackTraceElement[] stackTrace =
					  exception.getStackTrace();
				   StackTraceElement caller =
					  null;
		      
				   for (int n = 0;
					   n < stackTrace.length && caller == null;
					   ++n) {
					   if (stackTrace[n].getClassName().contains(".ui."))
						   caller = stackTrace[n];
				   }
		      
				   perfLogger.log(Level.FINE,
									  "[PerfDebug]" +
									  "  API:[{0},{1}]" +
									  "  UI:[{2},{3}]" +
									  "  TIME:[{4}]",
									  new Object[] { "removeProvisionPolicies",
										 "tcGroupOperationsIntf",
										 caller != null ? caller.getClassName() : "NON-UI Class",
										 caller != null ? caller.getMethodName() : "NON-UI Method",
									  			new Long(System.currentTimeMillis() - callStart) });
			   }
			
		   }
	}
	
	/**
	 * Returns the bean's Boolean result unchanged, so a caller that unboxes it must expect
	 * whatever the bean returns, including null.
	 */
	public Boolean isUserGroupMember(long groupKey, long userKey) throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context_stream = null;
		try {
			context_stream = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Logger perfLogger =
			   Logger.getLogger("oracle.iam.clientperf");
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
	
		try {
			return tcGroupOperationsIntf.isUserGroupMemberx(groupKey, userKey, context_stream);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			else
				throw e;
		}

		
		} finally {
			   if (perfLogger.isLoggable(Level.FINE)) {
				   Exception exception =
					   new Exception();
				   StackTraceElement[] stackTrace =
					  exception.getStackTrace();
				   StackTraceElement caller =
					  null;
		      
				   for (int n = 0;
					   n < stackTrace.length && caller == null;
					   ++n) {
					   if (stackTrace[n].getClassName().contains(".ui."))
						   caller = stackTrace[n];
				   }
		      
				   perfLogger.log(Level.FINE,
									  "[PerfDebug]" +
									  "  API:[{0},{1}]" +
									  "  UI:[{2},{3}]" +
									  "  TIME:[{4}]",
									  new Object[] { "isUserGroupMember",
										 "tcGroupOperationsIntf",
										 caller != null ? caller.getClassName() : "NON-UI Class",
										 caller != null ? caller.getMethodName() : "NON-UI Method",
									  			new Long(System.currentTimeMillis() - callStart) });
			   }
			
		   }
	}
	
	public tcResultSet findGroups(Map searchCriteria) throws tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context_stream = null;
		try {
			context_stream = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Logger perfLogger =
			   Logger.getLogger("oracle.iam.clientperf");
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
	
		try {
			return tcGroupOperationsIntf.findGroupsx(searchCriteria, context_stream);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			else
				throw e;
		}

		} finally {
			   if (perfLogger.isLoggable(Level.FINE)) {
				   Exception exception =
					   new Exception();
				   StackTraceElement[] stackTrace =
					  exception.getStackTrace();
				   StackTraceElement caller =
					  null;
		      
				   for (int n = 0;
					   n < stackTrace.length && caller == null;
					   ++n) {
					   if (stackTrace[n].getClassName().contains(".ui."))
						   caller = stackTrace[n];
				   }
		      
				   perfLogger.log(Level.FINE,
									  "[PerfDebug]" +
									  "  API:[{0},{1}]" +
									  "  UI:[{2},{3}]" +
									  "  TIME:[{4}]",
									  new Object[] { "findGroups",
										 "tcGroupOperationsIntf",
										 caller != null ? caller.getClassName() : "NON-UI Class",
										 caller != null ? caller.getMethodName() : "NON-UI Method",
									  			new Long(System.currentTimeMillis() - callStart) });
			   }
			
		   }
	}
	
	/**
	 * Same as the single-argument search, with tenantName forwarded to scope the search.
	 */
	public tcResultSet findGroups(Map searchCriteria, String tenantName) throws tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context_stream = null;
		try {
			context_stream = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Logger perfLogger =
			   Logger.getLogger("oracle.iam.clientperf");
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
	
		try {
			return tcGroupOperationsIntf.findGroupsx(searchCriteria, tenantName, context_stream);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			else
				throw e;
		}
	
		
		} finally {
			   if (perfLogger.isLoggable(Level.FINE)) {
				   Exception exception =
					   new Exception();
				   StackTraceElement[] stackTrace =
					  exception.getStackTrace();
				   StackTraceElement caller =
					  null;
		      
				   for (int n = 0;
					   n < stackTrace.length && caller == null;
					   ++n) {
					   if (stackTrace[n].getClassName().contains(".ui."))
						   caller = stackTrace[n];
				   }
		      
				   perfLogger.log(Level.FINE,
									  "[PerfDebug]" +
									  "  API:[{0},{1}]" +
									  "  UI:[{2},{3}]" +
									  "  TIME:[{4}]",
									  new Object[] { "findGroups",
										 "tcGroupOperationsIntf",
										 caller != null ? caller.getClassName() : "NON-UI Class",
										 caller != null ? caller.getMethodName() : "NON-UI Method",
									  			new Long(System.currentTimeMillis() - callStart) });
			   }
			
		   }
	}
	
	/**
	 * The three arrays are forwarded unchanged; any check that they match in length is left to the
	 * bean. tcAPIException appears twice in the throws clause, which has no effect.
	 */
	public void addAdministrators(long groupKey, long[] rmUserKeys, boolean[] administrative, 
    		boolean[] allGroups) throws tcAdminNotFoundException, tcAdminGroupInvalidException, tcGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context_stream = null;
		try {
			context_stream = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Logger perfLogger =
			   Logger.getLogger("oracle.iam.clientperf");
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
		
		try {
			tcGroupOperationsIntf.addAdministratorsx(groupKey, rmUserKeys, administrative, allGroups, context_stream);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			else
				throw e;
		}
		
		
		} finally {
			   if (perfLogger.isLoggable(Level.FINE)) {
				   Exception exception =
					   new Exception();
				   StackTraceElement[] stackTrace =
					  exception.getStackTrace();
				   StackTraceElement caller =
					  null;
		      
				   for (int n = 0;
					   n < stackTrace.length && caller == null;
					   ++n) {
					   if (stackTrace[n].getClassName().contains(".ui."))
						   caller = stackTrace[n];
				   }
		      
				   perfLogger.log(Level.FINE,
									  "[PerfDebug]" +
									  "  API:[{0},{1}]" +
									  "  UI:[{2},{3}]" +
									  "  TIME:[{4}]",
									  new Object[] { "addAdministrators",
										 "tcGroupOperationsIntf",
										 caller != null ? caller.getClassName() : "NON-UI Class",
										 caller != null ? caller.getMethodName() : "NON-UI Method",
									  			new Long(System.currentTimeMillis() - callStart) });
			   }
			
		   }
		
	}
	
}
