/*
 * Forwards group, membership, administrator, form, menu item, policy, rule and permission
 * operations to a remote tcGroupOperationsIntfExtended reference, obtained by JNDI lookup, by the
 * setter, or from a Spring bean after deserialization. Every operation makes sure a platform
 * context exists, serializes it with ContextManager.wrapContext, and calls the matching x-suffixed
 * remote method with that string as its last argument. An EJBException whose cause is a
 * RuntimeException is replaced by that cause. A finally block times each call and, at FINE on
 * oracle.iam.clientperf, logs the elapsed milliseconds with the nearest '.ui.' caller frame. The
 * transient remote reference is the only state, and it must be set before any call.
 */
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
import Thor.API.Exceptions.tcInvalidMemberGroupException;
import Thor.API.Exceptions.tcMemberGroupNotFoundException;
import Thor.API.Exceptions.tcDuplicateGroupException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcStaleDataUpdateException;
import Thor.API.Exceptions.tcRuleNotFoundException;
import Thor.API.Exceptions.tcDataObjectNotFoundException;
import com.selmedor.xl.vo.DataObjectPermissions;
import java.io.IOException;
import java.io.ObjectInputStream;
import oracle.iam.platform.utils.SpringBeanFactory;

/**
 * The delegate keeps no state of its own apart from the remote reference. It is Serializable so it
 * can be stored or passed along; the reference is not written to the stream but is obtained again
 * in readObject.
 */
public class tcGroupOperationsIntfDelegate implements tcGroupOperationsIntf,
										 	  Serializable {
	/**
	 * This is the remote target of every operation in the class. It is null after the no-argument
	 * constructor until settcGroupOperationsIntf runs. Until then, each operation reaches its
	 * remote call and fails there with a NullPointerException, which passes through because only
	 * EJBException is caught.
	 */
	private transient tcGroupOperationsIntfExtended tcGroupOperationsIntf;
	
	/**
	 * Leaves the remote reference null, so the caller must inject one through
	 * settcGroupOperationsIntf before invoking any operation. The declared NoSuchServiceException
	 * cannot come from this empty body.
	 */
	public tcGroupOperationsIntfDelegate() throws NoSuchServiceException {
	}

	/**
	 * Resolves the remote group-operations bean through the supplied JndiTemplate. The JNDI name
	 * and the lookup style depend on whether the platform factory reports WebSphere. A
	 * NamingException from either branch becomes NoSuchServiceException, so callers handle one
	 * failure type for a missing or mistyped binding.
	 */
	public tcGroupOperationsIntfDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
		super();
		try {
			// On WebSphere the looked-up object is treated as an RMI-IIOP stub, which must be
			// narrowed with PortableRemoteObject rather than simply cast. narrow throws
			// ClassCastException when the stub does not support the interface. That exception is
			// not a NamingException, so it leaves the constructor unwrapped.
			if (OIMPlatformFactory.isWebSphere()) {

				tcGroupOperationsIntf = (tcGroupOperationsIntfExtended) PortableRemoteObject
						.narrow(jndiTemplate.lookup("Thor.API.Operations.tcGroupOperationsIntfRemote"),
								tcGroupOperationsIntfExtended.class);
			} else {
				// The two-argument JndiTemplate.lookup checks the bound object against
				// tcGroupOperationsIntfExtended itself. It reports a wrong type with a
				// NamingException subclass, which the catch below converts like any other lookup
				// failure.
				tcGroupOperationsIntf = jndiTemplate
						.lookup("ejb.stateless.tcGroupOperationsIntf#Thor.API.Operations.tcGroupOperationsIntfRemote",
								tcGroupOperationsIntfExtended.class);
			}
		} catch (NamingException e) {
			// The NamingException is kept as the cause, so the failing name and the reason stay
			// available to whoever handles NoSuchServiceException.
			throw new NoSuchServiceException(e);
		}
	}
				
	/**
	 * Returns the administrators recorded for groupKey by forwarding to getAdministratorsx and
	 * handing back its result set as received. tcGroupNotFoundException and tcAPIException are
	 * checked exceptions from the remote declaration and pass straight through, because this
	 * method catches only EJBException.
	 */
	public tcResultSet getAdministrators(long groupKey) throws tcGroupNotFoundException, tcAPIException {
		// A new client context is installed only when ContextManager reports none. A context that
		// is already present, for example one set up by an enclosing call, is reused rather than
		// replaced.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// Starts as null so that, if wrapping fails below, the remote call still goes ahead and
		// simply receives a null context string.
		String context_stream = null;
		try {
			// Runs after the setClientContext check on purpose: wrapping first would serialize an
			// absent context whenever the caller had none. The resulting string is the only
			// context information this delegate sends to the remote side.
			context_stream = ContextManager.wrapContext();
		} catch (Exception e) {
			// A wrapping failure is only printed to standard error and is not rethrown, so the
			// operation continues with context_stream still null.
			e.printStackTrace();
		}
		
		// Logger.getLogger returns the same named logger on each call. Its level, read in the
		// finally block, decides whether any timing or stack work happens at all.
		final Logger perfLogger =
			   Logger.getLogger("oracle.iam.clientperf");
			// The timed span begins after context setup, so TIME covers the remote call and
			// exception unwrapping but not context creation. For example, a start of 1000 ms and a
			// finish of 1042 ms are logged as TIME:[42].
			long callStart =
			   System.currentTimeMillis();
			   
			   // The outer try exists only so that the finally block runs after a normal return as
			   // well as after any exception from the inner try.
			   try {
		
		try {
			// The result is computed before the finally block runs, so the logging that follows
			// cannot change what the caller receives.
			return tcGroupOperationsIntf.getAdministratorsx(groupKey, context_stream);

		}
		catch (EJBException e) {
			// An EJBException whose cause is a RuntimeException is replaced by that cause, so
			// callers see the original runtime type. If the cause is checked or null, the
			// instanceof test is false and the EJBException itself is rethrown.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			else
				throw e;
		}
		
		   } finally {
			   // Checking the FINE level first means the stack capture and the scan below cost
			   // nothing while performance logging is switched off.
			   if (perfLogger.isLoggable(Level.FINE)) {
				   // The Exception is created only to capture the current call stack and is never
				   // thrown. Element 0 is this delegate method, whose class name has no '.ui.'
				   // segment, so any match must come from a caller.
				   Exception exception =
					   new Exception();
				   StackTraceElement[] stackTrace =
					  exception.getStackTrace();
				   StackTraceElement caller =
					  null;
		      
				   // The loop condition stops at the first match, so the innermost UI frame wins.
				   // With frames delegate, helper, a.ui.GroupPage.load and a.ui.Main.run, the
				   // reported caller is a.ui.GroupPage, method load.
				   for (int n = 0;
					   n < stackTrace.length && caller == null;
					   ++n) {
					   // The dots on both sides make the test match a package segment named ui
					   // anywhere in the qualified name, such as x.ui.Page. A top-level class
					   // whose name only begins with ui does not match.
					   if (stackTrace[n].getClassName().contains(".ui."))
						   caller = stackTrace[n];
				   }
		      
				   // java.util.logging fills the MessageFormat placeholders {0} to {4} from the
				   // array. The Long is formatted as a number, so in an English locale 1234 ms
				   // appears as TIME:[1,234]. When no UI frame was found, the entry reads
				   // UI:[NON-UI Class,NON-UI Method].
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
	 * This overload selects the group through a map of search attributes instead of a key. The map
	 * is forwarded untouched, so which keys and value formats it may hold is decided entirely by
	 * getAdministratorsx.
	 */
	public tcResultSet getAdministrators(Map searchCriteria) throws tcGroupNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// As in every operation, this remains null when wrapContext throws, and the remote side
		// then receives null.
		String context_stream = null;
		try {
			context_stream = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both getAdministrators overloads log under the same API name. Log entries therefore
		// cannot tell a key lookup from a map lookup.
		final Logger perfLogger =
			   Logger.getLogger("oracle.iam.clientperf");
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
		
		
		try {
			// The checked exceptions declared by the remote method arrive here as themselves, not
			// as EJBException, so they skip the catch and reach the caller directly.
			return tcGroupOperationsIntf.getAdministratorsx(searchCriteria, context_stream);
					}
					catch (EJBException e) {
						if (e.getCause() instanceof RuntimeException)
							throw (RuntimeException)e.getCause();
						else
							throw e;
					}
		
		} finally {
			   // The finally block still runs when the remote call throws, so failed lookups are
			   // timed and logged in the same way as successful ones.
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
	 * Removes userKey from groupKey through removeMemberUserx. Nothing is returned, so success
	 * shows only as the absence of an exception; any check that the user really was a member is
	 * left to the remote side.
	 */
	public void removeMemberUser(long groupKey, long userKey) throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context_stream = null;
		try {
			// Wrapping reads whatever setClientContext just installed, which is why the null check
			// above must come first.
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
			// The remote call carries the two keys followed by the context string. The context
			// string is the last argument of every remote call in this class.
			tcGroupOperationsIntf.removeMemberUserx(groupKey, userKey, context_stream);
					}
					catch (EJBException e) {
						// A void operation is unwrapped the same way as a returning one: a
						// RuntimeException cause replaces the container's EJBException.
						if (e.getCause() instanceof RuntimeException)
							throw (RuntimeException)e.getCause();
						else
							throw e;
					}
		
	
		
		} finally {
			   // This block runs whether removeMemberUserx returned or threw, so TIME also
			   // measures failed removals.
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
	 * Behaves like the two-argument removeMemberUser but also sends forceRemove. What the flag
	 * changes is decided by removeMemberUserx, not by this delegate. Both overloads log as
	 * removeMemberUser.
	 */
	public void removeMemberUser(long groupKey, long userKey, boolean forceRemove) throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// Each call creates its own context string and keeps no copy in a field, so concurrent
		// calls do not share serialized context through this object.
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
			// forceRemove sits between the keys and the context string, matching the remote
			// method's parameter order.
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
			   // isLoggable is checked anew on every call, so raising oracle.iam.clientperf to
			   // FINE at runtime takes effect from the next call onward.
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
	 * Adds userKey to groupKey through addMemberUserx and returns nothing. Any check for a missing
	 * or duplicate membership happens on the remote side, since this method forwards the keys
	 * unexamined.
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
			// The start time is read just before the try, so the measured span matches the remote
			// call closely.
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
	
		try {
			// A failure arriving as tcUserNotFoundException or tcGroupNotFoundException is
			// declared by the remote method and passes the catch untouched.
			tcGroupOperationsIntf.addMemberUserx(groupKey, userKey, context_stream);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			else
				throw e;
		}
		
		
		} finally {
			   // The stack walk below happens only at FINE level, because capturing a stack trace
			   // is comparatively costly.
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
	 * Overload of addMemberUser that also sends forceAssignment. This delegate applies no default,
	 * so the two-argument form relies on whatever addMemberUserx does without the flag.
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
			// forceAssignment is forwarded exactly as given and is not read or changed here.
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
	
	/**
	 * Returns the provision policies linked to groupKey, as a result set taken directly from
	 * getAssignedProvisionPoliciesx with no filtering here.
	 */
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
			// Timing starts inside the method, so any work the caller does before or after the
			// call is excluded from TIME.
			long callStart =
			   System.currentTimeMillis();
			   
			   try {
	
		try {
			// The result set is returned as soon as the remote call completes, and the finally
			// block below logs after the value is fixed.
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
	 * Removes several policies from groupKey in one remote call. policyKeys is sent unchanged, so
	 * null, empty or duplicate entries are left to removeProvisionPoliciesx. tcBulkException, like
	 * the other checked exceptions, propagates without wrapping.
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
			// One remote call covers the whole array, rather than one call per key.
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
	 * Returns the Boolean reported by isUserGroupMemberx for groupKey and userKey. The return type
	 * is the boxed Boolean, so a caller that unboxes it into a boolean would get a
	 * NullPointerException if the remote side ever returned null.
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
			// Only EJBException is intercepted; the answer itself is passed through without
			// interpretation.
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
	
	/**
	 * Searches groups by an attribute map through findGroupsx. It declares only tcAPIException, so
	 * any other failure must come from the remote side as that type or as an unchecked exception.
	 */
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
			// searchCriteria goes to the remote side as given; an empty map is not treated
			// specially by this method.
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
	 * Tenant-aware form of findGroups: tenantName is passed between the criteria map and the
	 * context string. Both overloads log as findGroups, so the log does not show whether a tenant
	 * was supplied.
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
			// tenantName is forwarded even when it is null, because no argument is checked
			// locally.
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
	 * Adds administrator entries for groupKey in one remote call. rmUserKeys, administrative and
	 * allGroups are forwarded unchanged. Their lengths are not compared here, so any mismatch
	 * between the three arrays is handled, or not, by addAdministratorsx.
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
			// The three arrays keep the order of the method signature, followed by the context
			// string.
			tcGroupOperationsIntf.addAdministratorsx(groupKey, rmUserKeys, administrative, allGroups, context_stream);
		}
		catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			else
				throw e;
		}
		
		
		} finally {
			   // At FINE level, this addAdministrators entry reports TIME for the whole bulk call,
			   // not for each entry.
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

  
  
/*----------------------------------------------------------------------------------------------
 * 	Group Administrator Methods
----------------------------------------------------------------------------------------------*/

  public void addAdministrator(long groupKey, long adminGroupKey, boolean canWrite, boolean canDelete)
    throws tcAPIException, tcGroupNotFoundException, tcAdminNotFoundException, tcAdminGroupInvalidException, tcAPIException
  {
    // Single-entry form of the administrator grant: addAdministratorx receives groupKey,
    // adminGroupKey and the canWrite and canDelete flags. This check makes sure a context exists
    // before it is wrapped.
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // A stack trace is printed and the call continues with ctx still null.
      e.printStackTrace();
    }

    // Unlike the methods above, this one looks up the logger only inside the finally block, so no
    // logging setup happens before the remote call.
    long startTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.addAdministratorx(groupKey, adminGroupKey, canWrite, canDelete, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        // Rethrowing the cause discards the EJBException wrapper and its message. The cause keeps
        // its own stack trace.
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      // The elapsed time is read inside the log call, so TIME also includes the stack scan just
      // before it.
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addAdministrator", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Removes administrator entries for every key in adminGroupKeys from groupKey through one remote
   * call. The array is not inspected locally, so even an empty array results in a remote call.
   */
  public void removeAdministrators(long groupKey, long[] adminGroupKeys)
    throws tcAdminNotFoundException, tcGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // tcBulkException and tcAdminNotFoundException are declared checked exceptions, so they are
      // not affected by the EJBException catch.
      this.tcGroupOperationsIntf.removeAdministratorsx(groupKey, adminGroupKeys, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeAdministrators", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Single-key counterpart of removeAdministrators, forwarding groupKey and adminGroupKey to
   * removeAdministratorx.
   */
  public void removeAdministrator(long groupKey, long adminGroupKey)
    throws tcAPIException, tcGroupNotFoundException, tcAdminNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The method returns nothing, so a successful removal is indicated only by the absence of an
      // exception.
      this.tcGroupOperationsIntf.removeAdministratorx(groupKey, adminGroupKey, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeAdministrator", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Changes write and delete flags for several admin groups in one call. adminGroupKeys, canWrite
   * and canDelete are forwarded as given, without any comparison of their lengths in this
   * delegate.
   */
  public void updateAdministrators(long groupKey, long[] adminGroupKeys, boolean[] canWrite, boolean[] canDelete)
    throws tcAdminNotFoundException, tcGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The arrays are passed by reference to the remote proxy; this method does not read them or
      // keep them.
      this.tcGroupOperationsIntf.updateAdministratorsx(groupKey, adminGroupKeys, canWrite, canDelete, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateAdministrators", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Updates the canWrite and canDelete flags of one admin group on groupKey through
   * updateAdministratorx, passing the flags unchanged.
   */
  public void updateAdministrator(long groupKey, long adminGroupKey, boolean canWrite, boolean canDelete)
    throws tcAPIException, tcGroupNotFoundException, tcAdminNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The flags go out in the same order as the parameters, with the context string last.
      this.tcGroupOperationsIntf.updateAdministratorx(groupKey, adminGroupKey, canWrite, canDelete, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateAdministrator", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns what getUnassignedAdministratorsx reports for groupKey, unchanged.
   */
  public tcResultSet getUnassignedAdministrators(long groupKey)
    throws tcGroupNotFoundException, tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The catch clause shares this line with the return. The finally block still runs after the
      // return value has been computed.
      return this.tcGroupOperationsIntf.getUnassignedAdministratorsx(groupKey, ctx); } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUnassignedAdministrators", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Map-based overload of getUnassignedAdministrators; groupAttributes identifies the group on the
   * remote side. Both overloads log under one name.
   */
  public tcResultSet getUnassignedAdministrators(Map groupAttributes)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // groupAttributes is forwarded as received, with no local validation.
      return this.tcGroupOperationsIntf.getUnassignedAdministratorsx(groupAttributes, ctx); } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUnassignedAdministrators", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

/*----------------------------------------------------------------------------------------------
 * 	Group Membership Methods
----------------------------------------------------------------------------------------------*/

  public void addMemberGroup(long groupKey, long memberGroupKey)
    throws tcAPIException, tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcAPIException
  {
    // Adds memberGroupKey as a member of groupKey through addMemberGroupx.
    // tcInvalidMemberGroupException and tcMemberGroupNotFoundException can only originate
    // remotely, since this delegate validates nothing.
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The timing starts here, after context wrapping, in this method as in the others.
    long startTime = System.currentTimeMillis();
    try {
      this.tcGroupOperationsIntf.addMemberGroupx(groupKey, memberGroupKey, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addMemberGroup", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Bulk form of addMemberGroup: memberGroupKeys goes out unchanged in a single remote call,
   * instead of one call per key as a loop over addMemberGroup would make.
   */
  public void addMemberGroups(long groupKey, long[] memberGroupKeys)
    throws tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The whole array is handed to addMemberGroupsx. Null or empty arrays are not rejected here.
      this.tcGroupOperationsIntf.addMemberGroupsx(groupKey, memberGroupKeys, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addMemberGroups", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Adds every key in userKeys to groupKey with one addMemberUsersx call and returns nothing.
   */
  public void addMemberUsers(long groupKey, long[] userKeys)
    throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The array reference is forwarded directly; this method neither copies nor reads it.
      this.tcGroupOperationsIntf.addMemberUsersx(groupKey, userKeys, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addMemberUsers", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Same as addMemberUsers but sends an extra boolean. What flag means is fixed by
   * addMemberUsersx.
   */
  public void addMemberUsers(long groupKey, long[] userKeys, boolean flag)
    throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // flag is placed after the keys and before the context string.
      this.tcGroupOperationsIntf.addMemberUsersx(groupKey, userKeys, flag, ctx);
    } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addMemberUsers", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Variant of addMemberUsers that returns the Map produced by addMemberUsersNoTxnx instead of
   * returning nothing. The map's contents are decided entirely on the remote side.
   */
  public Map addMemberUsersNoTxn(long groupKey, long[] userKeys, boolean flag)
    throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // Return and catch share this line; the map reaches the caller only when no exception
      // occurs.
      return this.tcGroupOperationsIntf.addMemberUsersNoTxnx(groupKey, userKeys, flag, ctx); } catch (EJBException ee) {
      if ((ee.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ee.getCause());
      }
      throw ee;
    } finally {
      Logger f = Logger.getLogger("oracle.iam.clientperf");
      if (f.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement curr = null;
        for (int i = 0; (i < ste.length) && (curr == null); i++)
          if (ste[i].getClassName().contains(".ui."))
            curr = ste[i];
        f.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addMemberUsersNoTxn", "tcGroupOperationsIntf", curr != null ? curr.getClassName() : "NON-UI Class", curr != null ? curr.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
    /**
     * Creates a group from an attribute map and returns the long key produced by createGroupx.
     * tcDuplicateGroupException and tcInvalidAttributeException come back from the remote call as
     * themselves.
     */
    @Override
    public long createGroup(Map attributes) 
        throws tcAPIException, tcDuplicateGroupException, tcInvalidAttributeException, tcAPIException 
    { 
      
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        // The start time is kept as a primitive long. The elapsed value in the log array below is
        // autoboxed instead of built with new Long, which does not change the logged text.
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            // The long key is returned unchanged; the delegate does not cache it.
            return tcGroupOperationsIntf.createGroupx(attributes,ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                // Both names are resolved before logging. When no '.ui.' frame exists, they fall
                // back to the NON-UI placeholders.
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "createGroup","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    } 

    /**
     * Forwards groupKey and memberKey to decreaseMemberGroupPriorityx. No priority value passes
     * through this delegate, so the size of the change is decided remotely.
     */
    @Override
    public void decreaseMemberGroupPriority(long groupKey, long memberKey) 
        throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            // The void result means the new priority is not reported back to the caller.
            tcGroupOperationsIntf.decreaseMemberGroupPriorityx(groupKey, memberKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "decreaseMemberGroupPriority","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

    /**
     * Counterpart of decreaseMemberGroupPriority for a member user, forwarding to
     * decreaseMemberUserPriorityx. tcUserNotFoundException replaces the member-group exception in
     * the declaration.
     */
    @Override
    public void decreaseMemberUserPriority(long groupKey, long memberKey) 
        throws tcAPIException, tcUserNotFoundException, tcGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            // tcUserNotFoundException raised remotely skips the catch and reaches the caller as
            // is.
            tcGroupOperationsIntf.decreaseMemberUserPriorityx(groupKey, memberKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "decreaseMemberUserPriority","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

    /**
     * Forwards groupKey and the filter map to getUnassignedMemberUsersx and returns its result
     * set. The filter is not read here, so a null or empty map is left for the remote side to
     * handle.
     */
    @Override
    public tcResultSet getUnassignedMemberUsers(long groupKey, Map filter) 
        throws tcGroupNotFoundException, tcAPIException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            // The result is returned directly. The finally block logs afterwards and cannot change
            // the value.
            return tcGroupOperationsIntf.getUnassignedMemberUsersx(groupKey, filter, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getUnassignedMemberUsers","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

    /**
     * Group-side counterpart of getUnassignedMemberUsers: the same argument shape, forwarded to
     * getUnassignedMemberGroupsx.
     */
    @Override
    public tcResultSet getUnassignedMemberGroups(long groupKey, Map filter) 
        throws tcGroupNotFoundException, tcAPIException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            // The filter map travels with groupKey and the context string, with no local
            // interpretation.
            return tcGroupOperationsIntf.getUnassignedMemberGroupsx(groupKey, filter, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getUnassignedMemberGroups","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

    /**
     * Unpaged listing from getAllMemberUsersx for groupKey. The paged overload below adds row and
     * sort arguments, and both overloads log as getAllMemberUsers.
     */
    @Override
    public tcResultSet getAllMemberUsers(long groupKey) 
        throws tcAPIException, tcGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            // Everything the remote side returns is passed back in one result set, because no
            // paging arguments are sent.
            return tcGroupOperationsIntf.getAllMemberUsersx(groupKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getAllMemberUsers","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

    /**
     * Paged and sorted listing: startRow, rowCount, sortColumn and sortAscending go to
     * getAllMemberUsersx in that order without range checks. A call with startRow 0 and rowCount
     * 50, for instance, is interpreted solely by the remote side.
     */
    @Override
    public tcResultSet getAllMemberUsers(long groupKey, int startRow, int rowCount, String sortColumn, boolean sortAscending) 
        throws tcAPIException, tcGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        // Unlike the neighbouring methods, the start time has no surrounding parentheses; the
        // value is the same.
        long time = java.lang.System.currentTimeMillis(); 
        try 
        { 
            // sortColumn is forwarded as a raw string, so an unknown column name is not caught
            // here.
            return tcGroupOperationsIntf.getAllMemberUsersx(groupKey, startRow, rowCount, sortColumn, sortAscending, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getAllMemberUsers","tcGroupOperationsIntf", uiClassName, uiMethodName, java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

    /**
     * Returns the result set from getMemberGroupsx for groupKey.
     */
    @Override
    public tcResultSet getMemberGroups(long groupKey) 
        throws tcAPIException, tcGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            // Checked exceptions from the remote method reach the caller without wrapping.
            return tcGroupOperationsIntf.getMemberGroupsx(groupKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getMemberGroups","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }


    /**
     * Returns the result set from getAllMemberGroupsx for groupKey; it differs from
     * getMemberGroups only in the remote method it calls.
     */
    @Override
    public tcResultSet getAllMemberGroups(long groupKey) throws tcAPIException, tcGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            // The call and the error handling are identical to getMemberGroups; only the remote
            // method name differs.
            return tcGroupOperationsIntf.getAllMemberGroupsx(groupKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getAllMemberGroups","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

  
  
    /**
     * Returns a tcDataSetData rather than a tcResultSet, taken directly from
     * getAllMemberGroupsDatax, for callers that need that data form.
     */
    @Override
    public tcDataSetData getAllMemberGroupsData(long groupKey)
        throws tcAPIException, tcGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            // The tcDataSetData object is handed back exactly as the remote proxy produced it.
            return tcGroupOperationsIntf.getAllMemberGroupsDatax(groupKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getAllMemberGroupsData","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }
    
    /**
     * Returns the result set from getAllParentGroupsx for groupKey.
     */
    @Override
    public tcResultSet getAllParentGroups(long groupKey) 
        throws tcAPIException, tcGroupNotFoundException, tcAPIException { 
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            // Only the key and the context string are sent; no filter or paging applies.
            return tcGroupOperationsIntf.getAllParentGroupsx(groupKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getAllParentGroups","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

    /**
     * Returns the result set from getMemberUsersx for groupKey, with no paging arguments.
     */
    @Override
    public tcResultSet getMemberUsers(long groupKey) 
        throws tcAPIException, tcGroupNotFoundException, tcAPIException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try 
        {
            ctx = ContextManager.wrapContext();  
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        long time = (java.lang.System.currentTimeMillis());
        try 
        { 
            // The remote result is returned directly; an exception from the lookup propagates
            // after the finally block logs.
            return tcGroupOperationsIntf.getMemberUsersx(groupKey, ctx); 
        } 
        catch(EJBException ee) 
        { 
            if (ee.getCause() instanceof RuntimeException) 
                throw (RuntimeException)ee.getCause(); 
            else 
                throw ee; 
        } 
        finally 
        { 
            Logger log = Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) 
            { 
                java.lang.Exception ex = new java.lang.Exception();
                StackTraceElement uiElement = null;
                StackTraceElement stack[] = ex.getStackTrace();
                for(int i = 0; i < stack.length && uiElement == null; i++) 
                    if(stack[i].getClassName().contains(".ui.")) 
                        uiElement = stack[i];
                String uiMethodName = uiElement != null ? uiElement.getMethodName() : "NON-UI Method"; 
                String uiClassName = uiElement != null ? uiElement.getClassName() : "NON-UI Class"; 
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { 
                    "getMemberUsers","tcGroupOperationsIntf", uiClassName, uiMethodName,  java.lang.System.currentTimeMillis() - time}
                ); 
            }
        } 
    }

	/**
	 * increases a given group's priority
	 *
	 * @throws tcAPIException
	 * @throws tcGroupNotFoundException
	 * @throws tcMemberGroupNotFoundException
	 **/
	@Override
	public void increaseMemberGroupPriority(long targetGroupKey, long memberGroupKey) throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException
	{
		 // Avoid multiple clientcontext setting for tx
	    if (ContextManager.getContext()==null)
	    {
	      // The fully qualified ClientContextSetter used here is the same class imported at the
	      // top of the file.
	      oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
	    }
	    // Forwards targetGroupKey and memberGroupKey to increaseMemberGroupPriorityx. This null
	    // initial value is what the remote side receives when wrapContext fails.
	    String strSerializedContext = null;
	    try
	    {
	      strSerializedContext = ContextManager.wrapContext();
	    }
	    catch(Exception e)
	    {
	      // The print goes to standard error, and the priority change is still attempted.
	      e.printStackTrace();
	    }
	    // The double-underscore start time plays the same role as callStart and startTime in the
	    // other methods.
	    long __perfStart = System.currentTimeMillis();
    
		try
		{
			// The method returns nothing, so the resulting priority is not visible to the caller.
			tcGroupOperationsIntf.increaseMemberGroupPriorityx(targetGroupKey, memberGroupKey, strSerializedContext);
		}
		catch(javax.ejb.EJBException ex)
		{
			if(ex.getCause() instanceof RuntimeException)
			{
				// Casting is safe because the instanceof test above has just confirmed the cause's
				// type.
				throw (RuntimeException)ex.getCause();
			}
			else
			{
				throw ex;
			}
		}
		finally
		{
			  // PERF_CODE_BEGIN : Added for Performance Analysis and Debugging
			  java.util.logging.Logger tcAPIClientPerformanceLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			  if(tcAPIClientPerformanceLogger.isLoggable(java.util.logging.Level.FINE))
			  {
				StackTraceElement caller = null;
				// A fresh Exception gives the stack at this point, in the finally block of this
				// method, so the scan starts at the delegate and moves outward.
				StackTraceElement trace[] = new Exception().getStackTrace();
				for (int i=0; i< trace.length && caller == null; i++){
					StackTraceElement ste = trace[i];
					//look only for UI classes
					if (ste.getClassName().contains(".ui.")){
						caller = ste;
					}
				}
				// The log array is built inline, and the elapsed time is read last, after the
				// stack scan.
				tcAPIClientPerformanceLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"increaseMemberGroupPriority","tcGroupOperationsIntf",caller != null ? caller.getClassName():"NON-UI Class",caller != null ?caller. getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - __perfStart)});
			  }
		    // PERF_CODE_END
		}
	}

	/**
	 * increases a given user's priority
	 *
	 * @throws tcAPIException
	 * @throws tcGroupNotFoundException
	 * @throws tcUserNotFoundException
	 **/
	@Override
	public void increaseMemberUserPriority(long targetGroupKey, long memberUserKey) throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException
	{
		 // Avoid multiple clientcontext setting for tx
	    if (ContextManager.getContext()==null)
	    {
	      // Context setup for increaseMemberUserPriority, the user-side counterpart of
	      // increaseMemberGroupPriority.
	      oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
	    }
	    // Holds the wrapped context that increaseMemberUserPriorityx receives as its final
	    // argument.
	    String strSerializedContext = null;
	    try
	    {
	      strSerializedContext = ContextManager.wrapContext();
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	    long __perfStart = System.currentTimeMillis();
    
		try
		{
			// targetGroupKey and memberUserKey are forwarded unchanged.
			tcGroupOperationsIntf.increaseMemberUserPriorityx(targetGroupKey, memberUserKey, strSerializedContext);
		}
		catch(javax.ejb.EJBException ex)
		{
			if(ex.getCause() instanceof RuntimeException)
			{
				// A runtime cause replaces the container wrapper, so callers catch the original
				// type.
				throw (RuntimeException)ex.getCause();
			}
			else
			{
				throw ex;
			}
		}
		finally
		{
			  // PERF_CODE_BEGIN : Added for Performance Analysis and Debugging
			  java.util.logging.Logger tcAPIClientPerformanceLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			  if(tcAPIClientPerformanceLogger.isLoggable(java.util.logging.Level.FINE))
			  {
				StackTraceElement caller = null;
				// Scanning stops at the first '.ui.' frame, so nested UI calls report the
				// innermost one.
				StackTraceElement trace[] = new Exception().getStackTrace();
				for (int i=0; i< trace.length && caller == null; i++){
					StackTraceElement ste = trace[i];
					//look only for UI classes
					if (ste.getClassName().contains(".ui.")){
						caller = ste;
					}
				}
				// With no UI frame, this entry reads UI:[NON-UI Class,NON-UI Method] alongside the
				// elapsed milliseconds.
				tcAPIClientPerformanceLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"increaseMemberUserPriority","tcGroupOperationsIntf",caller != null ? caller.getClassName():"NON-UI Class",caller != null ?caller. getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - __perfStart)});
			  }
		    // PERF_CODE_END
		}

	}

	/**
	 * Removes the specified group from the group tree
	 *
	 * @see tcGroupOperationsIntf
	 **/
	@Override
	public void removeMemberGroup(long targetGroupKey, long memberGroupKey) throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException
	{
		 // Avoid multiple clientcontext setting for tx
	    if (ContextManager.getContext()==null)
	    {
	      // Context setup for removeMemberGroup, which forwards targetGroupKey and memberGroupKey
	      // to removeMemberGroupx.
	      oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
	    }
	    String strSerializedContext = null;
	    try
	    {
	      // Wrapping runs after the context check above, so a newly created context is the one
	      // sent.
	      strSerializedContext = ContextManager.wrapContext();
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	    long __perfStart = System.currentTimeMillis();
    
		try
		{
			// One member group is detached per call. Removing several at once is done by
			// removeMemberGroups below.
			tcGroupOperationsIntf.removeMemberGroupx(targetGroupKey, memberGroupKey, strSerializedContext);
		}
		catch(javax.ejb.EJBException ex)
		{
			if(ex.getCause() instanceof RuntimeException)
			{
				// Only a RuntimeException cause is unwrapped. Anything else leaves as the
				// EJBException.
				throw (RuntimeException)ex.getCause();
			}
			else
			{
				throw ex;
			}
		}
		finally
		{
			  // PERF_CODE_BEGIN : Added for Performance Analysis and Debugging
			  java.util.logging.Logger tcAPIClientPerformanceLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			  if(tcAPIClientPerformanceLogger.isLoggable(java.util.logging.Level.FINE))
			  {
				StackTraceElement caller = null;
				StackTraceElement trace[] = new Exception().getStackTrace();
				for (int i=0; i< trace.length && caller == null; i++){
					StackTraceElement ste = trace[i];
					//look only for UI classes
					if (ste.getClassName().contains(".ui.")){
						caller = ste;
					}
				}
				// The log records the name removeMemberGroup, distinct from the plural bulk
				// method.
				tcAPIClientPerformanceLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"removeMemberGroup","tcGroupOperationsIntf",caller != null ? caller.getClassName():"NON-UI Class",caller != null ?caller. getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - __perfStart)});
			  }
		    // PERF_CODE_END
		}
	}

	/**
	 * Removes the specified groups from the group tree
	 *
	 * @see tcGroupOperationsIntf
	 */
	@Override
	public void removeMemberGroups(long groupKey, long[] memberGroupKeys) throws tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException
	{
		 // Avoid multiple clientcontext setting for tx
	    if (ContextManager.getContext()==null)
	    {
	      // Context setup for removeMemberGroups, the bulk counterpart of removeMemberGroup.
	      oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
	    }
	    String strSerializedContext = null;
	    try
	    {
	      strSerializedContext = ContextManager.wrapContext();
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	    long __perfStart = System.currentTimeMillis();
    
		try
		{
			// memberGroupKeys is passed unexamined in a single remote call; tcBulkException may
			// come back from it.
			tcGroupOperationsIntf.removeMemberGroupsx(groupKey, memberGroupKeys, strSerializedContext);
		}
		catch(javax.ejb.EJBException ex)
		{
			if(ex.getCause() instanceof RuntimeException)
			{
				// Checked exceptions such as tcBulkException never reach this catch, because it
				// handles only EJBException.
				throw (RuntimeException)ex.getCause();
			}
			else
			{
				throw ex;
			}
		}
		finally
		{
			  // PERF_CODE_BEGIN : Added for Performance Analysis and Debugging
			  java.util.logging.Logger tcAPIClientPerformanceLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			  if(tcAPIClientPerformanceLogger.isLoggable(java.util.logging.Level.FINE))
			  {
				StackTraceElement caller = null;
				StackTraceElement trace[] = new Exception().getStackTrace();
				for (int i=0; i< trace.length && caller == null; i++){
					StackTraceElement ste = trace[i];
					//look only for UI classes
					if (ste.getClassName().contains(".ui.")){
						caller = ste;
					}
				}
				// TIME covers the single bulk call, however many keys it carried.
				tcAPIClientPerformanceLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"removeMemberGroups","tcGroupOperationsIntf",caller != null ? caller.getClassName():"NON-UI Class",caller != null ?caller. getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - __perfStart)});
			  }
		    // PERF_CODE_END
		}
	}

	/**
	 * Removes the specified users from the group
	 *
	 * @see tcGroupOperationsIntf
	 **/
	@Override
	public void removeMemberUsers(long targetGroupKey, long[] memberUserKeys) throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException
	{
		 // Avoid multiple clientcontext setting for tx
	    if (ContextManager.getContext()==null)
	    {
	      // Context setup for the two-argument removeMemberUsers.
	      oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
	    }
	    String strSerializedContext = null;
	    try
	    {
	      strSerializedContext = ContextManager.wrapContext();
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	    long __perfStart = System.currentTimeMillis();
    
		try
		{
			// memberUserKeys goes to removeMemberUsersx as given; the other overload adds the
			// revokeRoleAdmins flag.
			tcGroupOperationsIntf.removeMemberUsersx(targetGroupKey, memberUserKeys, strSerializedContext);
		}
		catch(javax.ejb.EJBException ex)
		{
			if(ex.getCause() instanceof RuntimeException)
			{
				// The cause is rethrown as is, keeping its original stack trace.
				throw (RuntimeException)ex.getCause();
			}
			else
			{
				throw ex;
			}
		}
		finally
		{
			  // PERF_CODE_BEGIN : Added for Performance Analysis and Debugging
			  java.util.logging.Logger tcAPIClientPerformanceLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			  if(tcAPIClientPerformanceLogger.isLoggable(java.util.logging.Level.FINE))
			  {
				StackTraceElement caller = null;
				StackTraceElement trace[] = new Exception().getStackTrace();
				for (int i=0; i< trace.length && caller == null; i++){
					StackTraceElement ste = trace[i];
					//look only for UI classes
					if (ste.getClassName().contains(".ui.")){
						caller = ste;
					}
				}
				// Both removeMemberUsers overloads log under the same API name.
				tcAPIClientPerformanceLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"removeMemberUsers","tcGroupOperationsIntf",caller != null ? caller.getClassName():"NON-UI Class",caller != null ?caller. getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - __perfStart)});
			  }
		    // PERF_CODE_END
		}
	}

	/**
	 * Removes the specified users from the group
	 *
	 * @see tcGroupOperationsIntf
	 */
	@Override
	public void removeMemberUsers(long targetGroupKey, long[] memberUserKeys, boolean revokeRoleAdmins) throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException
	{
		 // Avoid multiple clientcontext setting for tx
	    if (ContextManager.getContext()==null)
	    {
	      // Context setup for the overload that adds revokeRoleAdmins.
	      oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
	    }
	    String strSerializedContext = null;
	    try
	    {
	      strSerializedContext = ContextManager.wrapContext();
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	    long __perfStart = System.currentTimeMillis();
    
		try
		{
			// revokeRoleAdmins is forwarded unchanged; what it controls is decided by
			// removeMemberUsersx.
			tcGroupOperationsIntf.removeMemberUsersx(targetGroupKey, memberUserKeys, revokeRoleAdmins, strSerializedContext);
		}
		catch(javax.ejb.EJBException ex)
		{
			if(ex.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException)ex.getCause();
			}
			else
			{
				throw ex;
			}
		}
		finally
		{
			  // PERF_CODE_BEGIN : Added for Performance Analysis and Debugging
			  java.util.logging.Logger tcAPIClientPerformanceLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			  if(tcAPIClientPerformanceLogger.isLoggable(java.util.logging.Level.FINE))
			  {
				StackTraceElement caller = null;
				StackTraceElement trace[] = new Exception().getStackTrace();
				for (int i=0; i< trace.length && caller == null; i++){
					StackTraceElement ste = trace[i];
					//look only for UI classes
					if (ste.getClassName().contains(".ui.")){
						caller = ste;
					}
				}
				// Each log entry records one call and its elapsed milliseconds.
				tcAPIClientPerformanceLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"removeMemberUsers","tcGroupOperationsIntf",caller != null ? caller.getClassName():"NON-UI Class",caller != null ?caller. getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - __perfStart)});
			  }
		    // PERF_CODE_END
		}
	}

	/**
	 * Removes the specified users from the group
	 *
	 * @see tcGroupOperationsIntf
	 */
	@Override
	public java.util.Map removeMemberUsersNoTxn(long targetGroupKey, long[] memberUserKeys,
			boolean revokeRoleAdmins) throws tcAPIException, tcGroupNotFoundException,
			tcUserNotFoundException, tcAPIException
	{
		 // Avoid multiple clientcontext setting for tx
	    if (ContextManager.getContext()==null)
	    {
	      // Context setup for removeMemberUsersNoTxn, which, unlike the void removeMemberUsers
	      // overloads, returns a Map.
	      oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
	    }
	    String strSerializedContext = null;
	    try
	    {
	      strSerializedContext = ContextManager.wrapContext();
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	    long __perfStart = System.currentTimeMillis();
    
		try
		{
			// The returned java.util.Map comes straight from removeMemberUsersNoTxnx, and its
			// contents are set remotely.
			return tcGroupOperationsIntf.removeMemberUsersNoTxnx(targetGroupKey, memberUserKeys,
				revokeRoleAdmins, strSerializedContext);
		}
		catch(javax.ejb.EJBException ex)
		{
			if(ex.getCause() instanceof RuntimeException)
			{
				// On an unwrapped runtime failure no map is returned, but the finally block still
				// logs.
				throw (RuntimeException)ex.getCause();
			}
			else
			{
				throw ex;
			}
		}
		finally
		{
			  // PERF_CODE_BEGIN : Added for Performance Analysis and Debugging
			  java.util.logging.Logger tcAPIClientPerformanceLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			  if(tcAPIClientPerformanceLogger.isLoggable(java.util.logging.Level.FINE))
			  {
				StackTraceElement caller = null;
				StackTraceElement trace[] = new Exception().getStackTrace();
				for (int i=0; i< trace.length && caller == null; i++){
					StackTraceElement ste = trace[i];
					//look only for UI classes
					if (ste.getClassName().contains(".ui.")){
						caller = ste;
					}
				}
				tcAPIClientPerformanceLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"removeMemberUsersNoTxn","tcGroupOperationsIntf",caller != null ? caller.getClassName():"NON-UI Class",caller != null ?caller. getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - __perfStart)});
			  }
		    // PERF_CODE_END
		}
	}

	/**
	 * sets up a group's priority
	 *
	 * @throws tcAPIException
	 * @throws tcGroupNotFoundException
	 * @throws tcMemberGroupNotFoundException
	 **/
	@Override
	public void setMemberGroupPriority(long targetGroupKey, long memberGroupKey, int memberPriority) throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException
	{
		 // Avoid multiple clientcontext setting for tx
	    if (ContextManager.getContext()==null)
	    {
	      // Context setup for setMemberGroupPriority.
	      oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
	    }
	    String strSerializedContext = null;
	    try
	    {
	      strSerializedContext = ContextManager.wrapContext();
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	    long __perfStart = System.currentTimeMillis();
    
		try
		{
			// memberPriority is forwarded without a range check, so a value such as -1 or 0
			// reaches the remote side unchanged.
			tcGroupOperationsIntf.setMemberGroupPriorityx(targetGroupKey, memberGroupKey, memberPriority, strSerializedContext);
		}
		catch(javax.ejb.EJBException ex)
		{
			if(ex.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException)ex.getCause();
			}
			else
			{
				throw ex;
			}
		}
		finally
		{
			  // PERF_CODE_BEGIN : Added for Performance Analysis and Debugging
			  java.util.logging.Logger tcAPIClientPerformanceLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			  if(tcAPIClientPerformanceLogger.isLoggable(java.util.logging.Level.FINE))
			  {
				StackTraceElement caller = null;
				StackTraceElement trace[] = new Exception().getStackTrace();
				for (int i=0; i< trace.length && caller == null; i++){
					StackTraceElement ste = trace[i];
					//look only for UI classes
					if (ste.getClassName().contains(".ui.")){
						caller = ste;
					}
				}
				// TIME here measures only the priority update call.
				tcAPIClientPerformanceLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setMemberGroupPriority","tcGroupOperationsIntf",caller != null ? caller.getClassName():"NON-UI Class",caller != null ?caller. getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - __perfStart)});
			  }
		    // PERF_CODE_END
		}
	}

	/**
	 * sets up a user's priority
	 *
	 * @throws tcAPIException
	 * @throws tcGroupNotFoundException
	 * @throws tcUserNotFoundException
	 **/
	@Override
	public void setMemberUserPriority(long targetGroupKey, long memberUserKey, int memberPriority) throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException
	{
		 // Avoid multiple clientcontext setting for tx
	    if (ContextManager.getContext()==null)
	    {
	      // Context setup for setMemberUserPriority, the user-side counterpart.
	      oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
	    }
	    String strSerializedContext = null;
	    try
	    {
	      strSerializedContext = ContextManager.wrapContext();
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	    long __perfStart = System.currentTimeMillis();
    
		try
		{
			// The int priority travels with both keys and the context string, unvalidated.
			tcGroupOperationsIntf.setMemberUserPriorityx(targetGroupKey, memberUserKey, memberPriority, strSerializedContext);
		}
		catch(javax.ejb.EJBException ex)
		{
			if(ex.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException)ex.getCause();
			}
			else
			{
				throw ex;
			}
		}
		finally
		{
			  // PERF_CODE_BEGIN : Added for Performance Analysis and Debugging
			  java.util.logging.Logger tcAPIClientPerformanceLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			  if(tcAPIClientPerformanceLogger.isLoggable(java.util.logging.Level.FINE))
			  {
				StackTraceElement caller = null;
				StackTraceElement trace[] = new Exception().getStackTrace();
				for (int i=0; i< trace.length && caller == null; i++){
					StackTraceElement ste = trace[i];
					//look only for UI classes
					if (ste.getClassName().contains(".ui.")){
						caller = ste;
					}
				}
				// The API name logged is setMemberUserPriority; the second field names the
				// interface.
				tcAPIClientPerformanceLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setMemberUserPriority","tcGroupOperationsIntf",caller != null ? caller.getClassName():"NON-UI Class",caller != null ?caller. getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - __perfStart)});
			  }
		    // PERF_CODE_END
		}
	}

	/**
	 * Update the group information
	 *
	 * @see tcGroupOperationsIntf
	 */
	@Override
	public void updateGroup(tcResultSet groupDetails, Map groupRowValues) throws tcAPIException, tcGroupNotFoundException, tcStaleDataUpdateException, tcAPIException
	{
		 // Avoid multiple clientcontext setting for tx
	    if (ContextManager.getContext()==null)
	    {
	      // Context setup for updateGroup.
	      oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
	    }
	    String strSerializedContext = null;
	    try
	    {
	      strSerializedContext = ContextManager.wrapContext();
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	    long __perfStart = System.currentTimeMillis();
    
		try
		{
			// groupDetails and groupRowValues go to updateGroupx together.
			// tcStaleDataUpdateException raised there reaches the caller directly, because only
			// EJBException is caught.
			tcGroupOperationsIntf.updateGroupx(groupDetails, groupRowValues, strSerializedContext);
		}
		catch(javax.ejb.EJBException ex)
		{
			if(ex.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException)ex.getCause();
			}
			else
			{
				throw ex;
			}
		}
		finally
		{
			  // PERF_CODE_BEGIN : Added for Performance Analysis and Debugging
			  java.util.logging.Logger tcAPIClientPerformanceLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			  if(tcAPIClientPerformanceLogger.isLoggable(java.util.logging.Level.FINE))
			  {
				StackTraceElement caller = null;
				StackTraceElement trace[] = new Exception().getStackTrace();
				for (int i=0; i< trace.length && caller == null; i++){
					StackTraceElement ste = trace[i];
					//look only for UI classes
					if (ste.getClassName().contains(".ui.")){
						caller = ste;
					}
				}
				// Logged even when the update fails, because this runs in finally.
				tcAPIClientPerformanceLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"updateGroup","tcGroupOperationsIntf",caller != null ? caller.getClassName():"NON-UI Class",caller != null ?caller. getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - __perfStart)});
			  }
		    // PERF_CODE_END
		}
	}

	/**
	 * associates the form with the group
	 *
	 * @throws tcAPIException
	 * @throws tcGroupNotFoundException
	 * @throws tcFormNotFoundException
	 */
	@Override
	public void addForm(long targetGroupKey, long formKey, long parameterKey, int childTableCaption, int formIsDisplayed) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException
	{
		 // Avoid multiple clientcontext setting for tx
	    if (ContextManager.getContext()==null)
	    {
	      // Context setup for addForm.
	      oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
	    }
	    String strSerializedContext = null;
	    try
	    {
	      strSerializedContext = ContextManager.wrapContext();
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	    long __perfStart = System.currentTimeMillis();
    
		try
		{
			// The three longs and two ints are forwarded in parameter order. The int values
			// childTableCaption and formIsDisplayed are not interpreted here.
			tcGroupOperationsIntf.addFormx(targetGroupKey, formKey, parameterKey, childTableCaption, formIsDisplayed, strSerializedContext);
		}
		catch(javax.ejb.EJBException ex)
		{
			if(ex.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException)ex.getCause();
			}
			else
			{
				throw ex;
			}
		}
		finally
		{
			  // PERF_CODE_BEGIN : Added for Performance Analysis and Debugging
			  java.util.logging.Logger tcAPIClientPerformanceLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			  if(tcAPIClientPerformanceLogger.isLoggable(java.util.logging.Level.FINE))
			  {
				StackTraceElement caller = null;
				StackTraceElement trace[] = new Exception().getStackTrace();
				for (int i=0; i< trace.length && caller == null; i++){
					StackTraceElement ste = trace[i];
					//look only for UI classes
					if (ste.getClassName().contains(".ui.")){
						caller = ste;
					}
				}
				// The log entry names addForm, separate from the bulk addForms.
				tcAPIClientPerformanceLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"addForm","tcGroupOperationsIntf",caller != null ? caller.getClassName():"NON-UI Class",caller != null ?caller. getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - __perfStart)});
			  }
		    // PERF_CODE_END
		}
	}

	/**
	 * associates the forms with the group
	 *
	 * @throws tcAPIException
	 * @throws tcGroupNotFoundException
	 * @throws tcFormNotFoundException
	 */
	@Override
	public void addForms(long targetGroupKey, long[] formKey, long[] parameterKey, int[] childTableCaption, int[] formIsDisplayed) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException
	{
		 // Avoid multiple clientcontext setting for tx
	    if (ContextManager.getContext()==null)
	    {
	      // Context setup for addForms, the bulk counterpart of addForm.
	      oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
	    }
	    String strSerializedContext = null;
	    try
	    {
	      strSerializedContext = ContextManager.wrapContext();
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	    long __perfStart = System.currentTimeMillis();
    
		try
		{
			// The four arrays are forwarded together. Their lengths are not compared, so a
			// mismatch between formKey, parameterKey, childTableCaption and formIsDisplayed is
			// left to addFormsx.
			tcGroupOperationsIntf.addFormsx(targetGroupKey, formKey, parameterKey, childTableCaption, formIsDisplayed, strSerializedContext);
		}
		catch(javax.ejb.EJBException ex)
		{
			if(ex.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException)ex.getCause();
			}
			else
			{
				throw ex;
			}
		}
		finally
		{
			  // PERF_CODE_BEGIN : Added for Performance Analysis and Debugging
			  java.util.logging.Logger tcAPIClientPerformanceLogger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
			  if(tcAPIClientPerformanceLogger.isLoggable(java.util.logging.Level.FINE))
			  {
				StackTraceElement caller = null;
				StackTraceElement trace[] = new Exception().getStackTrace();
				for (int i=0; i< trace.length && caller == null; i++){
					StackTraceElement ste = trace[i];
					//look only for UI classes
					if (ste.getClassName().contains(".ui.")){
						caller = ste;
					}
				}
				// One log entry covers the whole bulk call.
				tcAPIClientPerformanceLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"addForms","tcGroupOperationsIntf",caller != null ? caller.getClassName():"NON-UI Class",caller != null ?caller. getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - __perfStart)});
			  }
		    // PERF_CODE_END
		}
	}
    
    /**
     * Forwards groupKey and the second key, named withGroupKey, to removeFormx. The second
     * argument is passed exactly as named, with no local lookup.
     */
    @Override
    public void removeForm(long groupKey, long withGroupKey) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        // Remains null if wrapping throws, and is then sent as null.
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       // The start time is taken after context setup, so TIME excludes it.
       long m_time = System.currentTimeMillis();
       
       try {
          tcGroupOperationsIntf.removeFormx(groupKey, withGroupKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                // A runtime cause replaces the EJBException; other EJBExceptions are rethrown
                // unchanged.
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             // The stack captured here starts in removeForm, whose class is not a UI class.
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "removeForm",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Bulk form of removeForm: withGroupKeys is sent whole in one removeFormsx call.
     */
    @Override
    public void removeForms(long groupKey, long[] withGroupKeys) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException {
        
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          // A null or empty withGroupKeys array is not rejected locally.
          tcGroupOperationsIntf.removeFormsx(groupKey, withGroupKeys, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "removeForms",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Returns the result set from getAssignedFormsx for groupKey.
     */
    @Override
    public tcResultSet getAssignedForms(long groupKey) throws tcAPIException, tcGroupNotFoundException, tcAPIException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          // The result set is returned as the remote side produced it.
          return tcGroupOperationsIntf.getAssignedFormsx(groupKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "getAssignedForms",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Returns the result set from getUnassignedFormsx for groupKey.
     */
    @Override
    public tcResultSet getUnassignedForms(long groupKey) throws tcAPIException, tcGroupNotFoundException, tcAPIException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          // Only the key and the context are sent; no filter applies.
          return tcGroupOperationsIntf.getUnassignedFormsx(groupKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "getUnassignedForms",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }

    /**
     * Takes no group key; the context string is the only argument sent to getAllFormsx.
     */
    @Override
    public tcResultSet getAllForms() throws tcAPIException, tcAPIException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          // Whatever the remote listing returns is passed back whole.
          return tcGroupOperationsIntf.getAllFormsx(tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "getAllForms",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }

    /**
     * Forwards groupsDataKey and adminGroupDataKey to addMenuItemx and returns nothing.
     */
    @Override
    public void addMenuItem(long groupsDataKey, long adminGroupDataKey) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException {
        
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          // tcFormNotFoundException and the other declared checked exceptions come straight
          // through.
          tcGroupOperationsIntf.addMenuItemx(groupsDataKey, adminGroupDataKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "addMenuItem",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Bulk form of addMenuItem: adminGroupDataKeys goes out unchanged in one addMenuItemsx call.
     */
    @Override
    public void addMenuItems(long groupsDataKey, long[] adminGroupDataKeys) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException {
        
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          // The array is not inspected before sending, so even an empty array results in a remote
          // call.
          tcGroupOperationsIntf.addMenuItemsx(groupsDataKey, adminGroupDataKeys, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "addMenuItems",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Forwards groupsDataKey and adminGroupDataKey to removeMenuItemx.
     */
    @Override
    public void removeMenuItem(long groupsDataKey, long adminGroupDataKey) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException {
        
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
       long m_time = System.currentTimeMillis();
       
       try {
          // The void result means the effect can only be seen by calling getAssignedMenuItems
          // afterwards.
          tcGroupOperationsIntf.removeMenuItemx(groupsDataKey, adminGroupDataKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "removeMenuItem",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Bulk form of removeMenuItem, forwarding adminGroupDataKeys unchanged to removeMenuItemsx.
     */
    @Override
    public void removeMenuItems(long groupsDataKey, long[] adminGroupDataKeys) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException {
        
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          // One remote call removes the whole array's worth of entries.
          tcGroupOperationsIntf.removeMenuItemsx(groupsDataKey, adminGroupDataKeys, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "removeMenuItems",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Returns the result set from getAssignedMenuItemsx for groupsDataKey.
     */
    @Override
    public tcResultSet getAssignedMenuItems(long groupsDataKey) throws tcAPIException, tcGroupNotFoundException, tcAPIException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          // Returned as received; the finally block only logs.
          return tcGroupOperationsIntf.getAssignedMenuItemsx(groupsDataKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "getAssignedMenuItems",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Returns the result set from getUnassignedMenuItemsx for groupsDataKey.
     */
    @Override
    public tcResultSet getUnassignedMenuItems(long groupsDataKey) throws tcAPIException, tcGroupNotFoundException, tcAPIException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          // No local filtering is applied to the remote result.
          return tcGroupOperationsIntf.getUnassignedMenuItemsx(groupsDataKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "getUnassignedMenuItems",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Takes no key; forwards only the context string to getAllMenuItemsx.
     */
    @Override
    public tcResultSet getAllMenuItems() throws tcAPIException, tcAPIException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          // The full listing comes back in one result set.
          return tcGroupOperationsIntf.getAllMenuItemsx(tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "getAllMenuItems",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }
    
    /**
     * Forwards groupsDataKey and requestProvPolKey to addProvisionPolicyx.
     */
    @Override
    public void addProvisionPolicy(long groupsDataKey, long requestProvPolKey) throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException, tcAPIException {
        
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        
        String tc_ctxt = null;
        
        try {
            tc_ctxt = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
       long m_time = System.currentTimeMillis();
       
       try {
          // tcPolicyNotFoundException raised remotely reaches the caller unchanged.
          tcGroupOperationsIntf.addProvisionPolicyx(groupsDataKey, requestProvPolKey, tc_ctxt);
       } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
       } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
             StackTraceElement tc[] = new Exception().getStackTrace();
             StackTraceElement tc_ui = null;
             for(int x = 0; x < tc.length && tc_ui == null; x++)
                 if ((tc[x].getClassName().contains(".ui.")))
                     tc_ui = tc[x];
             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {  "addProvisionPolicy",
                                        "tcGroupOperationsIntf",
                                        tc_ui != null ? tc_ui.getClassName() : "NON-UI Class",
                                        tc_ui != null ? tc_ui.getMethodName() : "NON-UI Method",
                                        new Long(System.currentTimeMillis() - m_time) });
          }
       }
    }

    /**
     * Bulk form of addProvisionPolicy: objectKeys is sent unchanged in one addProvisionPoliciesx
     * call.
     */
    @Override
    public void addProvisionPolicies(long groupkey , long[] objectKeys) throws tcAPIException , tcGroupNotFoundException,
    tcPolicyNotFoundException  , tcBulkException , tcAPIException {
    		if (ContextManager.getContext() == null){
                ClientContextSetter.setClientContext();
              }
    	
    	  // Wrapping sits on one line with its catch. On failure the stack trace is printed and
    	  // ctxwrapper stays null.
    	  String ctxwrapper = null;
      		try 
      		{ctxwrapper =ContextManager.wrapContext();} catch (Exception e) {e.printStackTrace();}
		 
		// Start time of the measured span, read after the context has been wrapped.
		long starttime = System.currentTimeMillis();
    	try
    	{
        	// The array reference goes out as received; duplicates are not removed locally.
        	tcGroupOperationsIntf.addProvisionPoliciesx(groupkey , objectKeys,ctxwrapper);
    	} 
    	catch(EJBException e) 
    	{
    		// The same unwrapping rule as elsewhere: only a RuntimeException cause replaces the
    		// EJBException.
    		if (e.getCause() instanceof RuntimeException)
    			throw (RuntimeException)e.getCause();
    		else
    			throw e;
    	}
    	finally
        {
            Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
            //check if logger is enabled at FINE level.
            if (_pLogger.isLoggable(Level.FINE))
            {
                // A stack captured in finally still starts at this method, so the first '.ui.'
                // frame found is a caller.
                StackTraceElement[] elms = new Exception().getStackTrace();
                StackTraceElement topelm = null;
                for(int cCnt=0; (cCnt < elms.length && topelm == null); cCnt++)
                {
                    if (elms[cCnt].getClassName().contains(".ui."))
                        topelm = elms[cCnt];
                }
                // As an example, a call from x.ui.PolicyPage.save taking 15 ms logs
                // UI:[x.ui.PolicyPage,save] and TIME:[15].
                _pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"addProvisionPolicies" ,"tcGroupOperationsIntf", (topelm!=null? topelm.getClassName():"NON-UI Class"), (topelm!=null? topelm.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-starttime)});
            }
        }
    }
    
    /**
     * Forwards groupkey and objectKey to removeProvisionPolicyx; it is the single-key counterpart
     * of removeProvisionPolicies.
     */
    @Override
    public void removeProvisionPolicy(long groupkey , long objectKey) throws tcAPIException, tcGroupNotFoundException,
    tcPolicyNotFoundException  , tcAPIException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
          }
    	
      String ctxwrapper = null;
      		try 
      		{ctxwrapper =ContextManager.wrapContext();} catch (Exception e) {e.printStackTrace();}
		  
		  long starttime = System.currentTimeMillis();
    	try
    	{
        	// Nothing is returned; failures come back only as exceptions.
        	tcGroupOperationsIntf.removeProvisionPolicyx(groupkey, objectKey,ctxwrapper);
    	} 
    	catch(EJBException e) 
    	{
    		if (e.getCause() instanceof RuntimeException)
    			throw (RuntimeException)e.getCause();
    		else
    			throw e;
    	}
    	finally
        {
            Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
            //check if logger is enabled at FINE level.
            if (_pLogger.isLoggable(Level.FINE))
            {
                StackTraceElement[] elms = new Exception().getStackTrace();
                StackTraceElement topelm = null;
                for(int cCnt=0; (cCnt < elms.length && topelm == null); cCnt++)
                {
                    if (elms[cCnt].getClassName().contains(".ui."))
                        topelm = elms[cCnt];
                }
                _pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"removeProvisionPolicy" ,"tcGroupOperationsIntf", (topelm!=null? topelm.getClassName():"NON-UI Class"), (topelm!=null? topelm.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-starttime)});
            }
        }    
    }
    
    /**
     * Returns the result set from getUnassignedProvisionPoliciesx. The single key, named objectKey
     * here, is forwarded as is.
     */
    @Override
    public tcResultSet getUnassignedProvisionPolicies(long objectKey) throws tcAPIException, tcGroupNotFoundException,
    tcAPIException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
          }
    
    		String ctxwrapper = null;
    		try 
    		{ctxwrapper =ContextManager.wrapContext();} catch (Exception e) {e.printStackTrace();}
		  
		  long starttime = System.currentTimeMillis();
    	try
    	{
        	// The result is returned directly once the remote call succeeds.
        	return tcGroupOperationsIntf.getUnassignedProvisionPoliciesx(objectKey,ctxwrapper);
    	} 
    	catch(EJBException e) 
    	{
    		if (e.getCause() instanceof RuntimeException)
    			throw (RuntimeException)e.getCause();
    		else
    			throw e;
    	}
    	finally
        {
            Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
            //check if logger is enabled at FINE level.
            if (_pLogger.isLoggable(Level.FINE))
            {
                StackTraceElement[] elms = new Exception().getStackTrace();
                StackTraceElement topelm = null;
                for(int cCnt=0; (cCnt < elms.length && topelm == null); cCnt++)
                {
                    if (elms[cCnt].getClassName().contains(".ui."))
                        topelm = elms[cCnt];
                }
                _pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getUnassignedProvisionPolicies" ,"tcGroupOperationsIntf", (topelm!=null? topelm.getClassName():"NON-UI Class"), (topelm!=null? topelm.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-starttime)});
            }
        }    
    }

    /**
     * Takes no key and forwards only the wrapped context to getAllProvisionPoliciesx.
     */
    @Override
    public tcResultSet getAllProvisionPolicies() throws tcAPIException,
            tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
          }
    
    		String ctxwrapper = null;
    
    		try 
    		{ctxwrapper =ContextManager.wrapContext();} catch (Exception e) {e.printStackTrace();}
		  
		  long starttime = System.currentTimeMillis();
    	try
    	{
        // The complete result set is returned unchanged.
        return tcGroupOperationsIntf.getAllProvisionPoliciesx(ctxwrapper);
        
    	} 
    	catch(EJBException e) 
    	{
    		if (e.getCause() instanceof RuntimeException)
    			throw (RuntimeException)e.getCause();
    		else
    			throw e;
    	}
    	finally
        {
            Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
            //check if logger is enabled at FINE level.
            if (_pLogger.isLoggable(Level.FINE))
            {
                StackTraceElement[] elms = new Exception().getStackTrace();
                StackTraceElement topelm = null;
                for(int cCnt=0; (cCnt < elms.length && topelm == null); cCnt++)
                {
                    if (elms[cCnt].getClassName().contains(".ui."))
                        topelm = elms[cCnt];
                }
                _pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getAllProvisionPolicies" ,"tcGroupOperationsIntf", (topelm!=null? topelm.getClassName():"NON-UI Class"), (topelm!=null? topelm.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-starttime)});
            }
        }    

    }

	/**
	 * Forwards groupkey and objectKey to addMembershipRulex. tcRuleNotFoundException passes
	 * through as a declared checked exception.
	 */
	@Override
	public void addMembershipRule(long groupkey, long objectKey)
			throws tcAPIException, tcGroupNotFoundException,
			tcRuleNotFoundException, tcAPIException
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		// Stays null if wrapContext throws, and is then sent as null.
		String ctxwrapper = null;
		try {
			ctxwrapper = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long starttime = System.currentTimeMillis();
		try {
			// One rule key per call; addMembershipRules handles arrays.
			tcGroupOperationsIntf
                    .addMembershipRulex(groupkey, objectKey, ctxwrapper);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
			// check if logger is enabled at FINE level.
			if (_pLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] elms = new Exception().getStackTrace();
				StackTraceElement topelm = null;
				for (int cCnt = 0; (cCnt < elms.length && topelm == null); cCnt++) {
					if (elms[cCnt].getClassName().contains(".ui."))
						topelm = elms[cCnt];
				}
				// Multi-line form of the same log entry used throughout the class.
				_pLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"addMembershipRule",
								"tcGroupOperationsIntf",
								(topelm != null ? topelm.getClassName()
										: "NON-UI Class"),
								(topelm != null ? topelm.getMethodName()
										: "NON-UI Method"),
								new Long(System.currentTimeMillis() - starttime) });
			}
		}
	}
	
	/**
	 * Bulk form of addMembershipRule, forwarding objectKeys unchanged to addMembershipRulesx.
	 */
	@Override
	public void addMembershipRules(long groupkey, long[] objectKeys)
			throws tcAPIException, tcGroupNotFoundException,
			tcRuleNotFoundException, tcBulkException, tcAPIException
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		String ctxwrapper = null;
		try {
			ctxwrapper = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long starttime = System.currentTimeMillis();
		try {
			// The array is not checked for null or duplicates before sending.
			tcGroupOperationsIntf
					.addMembershipRulesx(groupkey, objectKeys, ctxwrapper);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
			// check if logger is enabled at FINE level.
			if (_pLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] elms = new Exception().getStackTrace();
				StackTraceElement topelm = null;
				for (int cCnt = 0; (cCnt < elms.length && topelm == null); cCnt++) {
					if (elms[cCnt].getClassName().contains(".ui."))
						topelm = elms[cCnt];
				}
				_pLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"addMembershipRules",
								"tcGroupOperationsIntf",
								(topelm != null ? topelm.getClassName()
										: "NON-UI Class"),
								(topelm != null ? topelm.getMethodName()
										: "NON-UI Method"),
								new Long(System.currentTimeMillis() - starttime) });
			}
		}
	}

	/**
	 * Forwards groupkey and objectKey to removeMembershipRulex.
	 */
	@Override
	public void removeMembershipRule(long groupkey, long objectKey)
            throws tcAPIException, tcGroupNotFoundException,
            tcRuleNotFoundException, tcAPIException {
    if (ContextManager.getContext() == null){
        ClientContextSetter.setClientContext();
      }
	
	  String ctxwrapper = null;
				try 
				{ctxwrapper =ContextManager.wrapContext();} catch (Exception e) {e.printStackTrace();}
	  
	  long starttime = System.currentTimeMillis();
    try
    {
        // Void call; success shows only as the absence of an exception.
        tcGroupOperationsIntf.removeMembershipRulex(groupkey,
                objectKey,
                ctxwrapper);
    } 
    catch(EJBException e) 
    {
        if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
        else
            throw e;
    }
    finally
    {
        // Runs after both success and failure, timing the removal either way.
        Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
        // check if logger is enabled at FINE level.
        if (_pLogger.isLoggable(Level.FINE)) {
            StackTraceElement[] elms = new Exception().getStackTrace();
            StackTraceElement topelm = null;
            for (int cCnt = 0; (cCnt < elms.length && topelm == null); cCnt++) {
                if (elms[cCnt].getClassName().contains(".ui."))
                    topelm = elms[cCnt];
            }
            _pLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "removeMembershipRule",
                        "tcGroupOperationsIntf",
                        (topelm != null ? topelm.getClassName()
                                : "NON-UI Class"),
                                (topelm != null ? topelm.getMethodName()
                                        : "NON-UI Method"),
										new Long(System.currentTimeMillis() - starttime) });
		}
	}
}

/**
 * Bulk form of removeMembershipRule, forwarding objectKeys unchanged to removeMembershipRulesx.
 */
@Override
public void removeMembershipRules(long groupkey, long[] objectKeys)
		throws tcAPIException, tcGroupNotFoundException,
		tcRuleNotFoundException, tcBulkException, tcAPIException
{
	if (ContextManager.getContext() == null) {
		ClientContextSetter.setClientContext();
	}

	String ctxwrapper = null;
	try {
		ctxwrapper = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	}

	long starttime = System.currentTimeMillis();
	try {
		// A single remote call carries the whole array.
		tcGroupOperationsIntf
				.removeMembershipRulesx(groupkey, objectKeys, ctxwrapper);
	} catch (EJBException e) {
		if (e.getCause() instanceof RuntimeException)
			throw (RuntimeException) e.getCause();
		else
			throw e;
	} finally {
		Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
		// check if logger is enabled at FINE level.
		if (_pLogger.isLoggable(Level.FINE)) {
			StackTraceElement[] elms = new Exception().getStackTrace();
			StackTraceElement topelm = null;
			for (int cCnt = 0; (cCnt < elms.length && topelm == null); cCnt++) {
				if (elms[cCnt].getClassName().contains(".ui."))
					topelm = elms[cCnt];
			}
			_pLogger.log(Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
							"removeMembershipRules",
							"tcGroupOperationsIntf",
							(topelm != null ? topelm.getClassName()
									: "NON-UI Class"),
							(topelm != null ? topelm.getMethodName()
									: "NON-UI Method"),
									new Long(System.currentTimeMillis() - starttime) });
	}
}
}

/**
 * Returns the result set from getAssignedMembershipRulesx for groupkey.
 */
@Override
public tcResultSet getAssignedMembershipRules(long groupkey)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException
{
	if (ContextManager.getContext() == null) {
		ClientContextSetter.setClientContext();
	}

	String ctxwrapper = null;
	try {
		ctxwrapper = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	}

	long starttime = System.currentTimeMillis();
	try {
		// Returned unchanged once the remote call completes.
		return tcGroupOperationsIntf.getAssignedMembershipRulesx(
				groupkey, ctxwrapper);
	} 
	catch (EJBException e) {
		if (e.getCause() instanceof RuntimeException)
			throw (RuntimeException) e.getCause();
		else
			throw e;
	} finally {
		Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
		// check if logger is enabled at FINE level.
		if (_pLogger.isLoggable(Level.FINE)) {
			StackTraceElement[] elms = new Exception().getStackTrace();
			StackTraceElement topelm = null;
			for (int cCnt = 0; (cCnt < elms.length && topelm == null); cCnt++) {
				if (elms[cCnt].getClassName().contains(".ui."))
					topelm = elms[cCnt];
			}
			_pLogger.log(Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
							"getAssignedMembershipRules",
							"tcGroupOperationsIntf",
							(topelm != null ? topelm.getClassName()
									: "NON-UI Class"),
							(topelm != null ? topelm.getMethodName()
									: "NON-UI Method"),
									new Long(System.currentTimeMillis() - starttime) });
	}
}
}

/**
 * Search form of getAssignedMembershipRules: searchCriteria is forwarded as is instead of a key.
 */
@Override
public tcResultSet findAssignedMembershipRules(Map searchCriteria)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException
{
	if (ContextManager.getContext() == null) {
		ClientContextSetter.setClientContext();
	}

	String ctxwrapper = null;
	try {
		ctxwrapper = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	}

	long starttime = System.currentTimeMillis();
	try {
		// The criteria map is not read locally, so its keys are interpreted only by
		// findAssignedMembershipRulesx.
		return tcGroupOperationsIntf.findAssignedMembershipRulesx(
				searchCriteria, ctxwrapper);
	} 
	catch (EJBException e) {
		if (e.getCause() instanceof RuntimeException)
			throw (RuntimeException) e.getCause();
		else
			throw e;
	} finally {
		Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
		// check if logger is enabled at FINE level.
		if (_pLogger.isLoggable(Level.FINE)) {
			StackTraceElement[] elms = new Exception().getStackTrace();
			StackTraceElement topelm = null;
			for (int cCnt = 0; (cCnt < elms.length && topelm == null); cCnt++) {
				if (elms[cCnt].getClassName().contains(".ui."))
					topelm = elms[cCnt];
			}
			_pLogger.log(Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
							"findAssignedMembershipRules",
							"tcGroupOperationsIntf",
							(topelm != null ? topelm.getClassName()
									: "NON-UI Class"),
							(topelm != null ? topelm.getMethodName()
									: "NON-UI Method"),
									new Long(System.currentTimeMillis() - starttime) });
	}
}
}

/**
 * Returns the result set from getUnassignedMembershipRulesx for groupkey.
 */
@Override
public tcResultSet getUnassignedMembershipRules(long groupkey)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException
{
	if (ContextManager.getContext() == null) {
		ClientContextSetter.setClientContext();
	}

	String ctxwrapper = null;
	try {
		ctxwrapper = ContextManager.wrapContext();
	} catch (Exception e) {
		e.printStackTrace();
	}

	long starttime = System.currentTimeMillis();
	try {
		// Only the key and the context string travel to the remote side.
		return tcGroupOperationsIntf.getUnassignedMembershipRulesx(
				groupkey, ctxwrapper);
	} 
	catch (EJBException e) {
		if (e.getCause() instanceof RuntimeException)
			throw (RuntimeException) e.getCause();
		else
			throw e;
	} finally {
		Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
		// check if logger is enabled at FINE level.
		if (_pLogger.isLoggable(Level.FINE)) {
			StackTraceElement[] elms = new Exception().getStackTrace();
			StackTraceElement topelm = null;
			for (int cCnt = 0; (cCnt < elms.length && topelm == null); cCnt++) {
				if (elms[cCnt].getClassName().contains(".ui."))
					topelm = elms[cCnt];
			}
			_pLogger.log(Level.FINE,
					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[] {
							"getUnassignedMembershipRules",
							"tcGroupOperationsIntf",
							(topelm != null ? topelm.getClassName()
									: "NON-UI Class"),
							(topelm != null ? topelm.getMethodName()
									: "NON-UI Method"),
									new Long(System.currentTimeMillis() - starttime) });
	}
}
}

/**
 * Search form of getUnassignedMembershipRules. It declares only tcAPIException, unlike the
 * key-based form, which also declares tcGroupNotFoundException.
 */
@Override
public tcResultSet findUnassignedMembershipRules(Map searchCriteria)
        throws tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
          }
    
                String ctxwrapper = null;
                try 
                {ctxwrapper =ContextManager.wrapContext();} catch (Exception e) {e.printStackTrace();}
          
          long starttime = System.currentTimeMillis();
        try
        {
            // searchCriteria is forwarded unchanged.
            return tcGroupOperationsIntf.findUnassignedMembershipRulesx(searchCriteria, ctxwrapper);
        } 
        catch(EJBException e) 
        {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }
        finally
        {
            Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
            //check if logger is enabled at FINE level.
            if (_pLogger.isLoggable(Level.FINE))
            {
                StackTraceElement[] elms = new Exception().getStackTrace();
                StackTraceElement topelm = null;
                for(int cCnt=0; (cCnt < elms.length && topelm == null); cCnt++)
                {
                    if (elms[cCnt].getClassName().contains(".ui."))
                        topelm = elms[cCnt];
                }
                _pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"findUnassignedMembershipRules" ,"tcGroupOperationsIntf", (topelm!=null? topelm.getClassName():"NON-UI Class"), (topelm!=null? topelm.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-starttime)});
            }
        }    
    }

/**
 * Takes no key and forwards only the context string to getAllMembershipRulesx.
 */
@Override
public tcResultSet getAllMembershipRules() throws tcAPIException,
        tcAPIException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
          }

                String ctxwrapper = null;

                try 
                {ctxwrapper =ContextManager.wrapContext();} catch (Exception e) {e.printStackTrace();}
          
          long starttime = System.currentTimeMillis();
        try
        {
        // The full rule listing is returned as received.
        return tcGroupOperationsIntf.getAllMembershipRulesx(ctxwrapper);
        
        } 
        catch(EJBException e) 
        {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            else
                throw e;
        }
        finally
        {
            Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
            //check if logger is enabled at FINE level.
            if (_pLogger.isLoggable(Level.FINE))
            {
                StackTraceElement[] elms = new Exception().getStackTrace();
                StackTraceElement topelm = null;
                for(int cCnt=0; (cCnt < elms.length && topelm == null); cCnt++)
                {
                    if (elms[cCnt].getClassName().contains(".ui."))
                        topelm = elms[cCnt];
                }
                _pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getAllMembershipRules" ,"tcGroupOperationsIntf", (topelm!=null? topelm.getClassName():"NON-UI Class"), (topelm!=null? topelm.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-starttime)});
            }
        }    

    }	
	
	/**
	 * Forwards groupKey, objectKey and the insert, update and delete flags to
	 * addObjectPermissionx, in parameter order.
	 */
	@Override
	public void addObjectPermission(long groupKey, long objectKey, boolean insertAllowed, boolean updateAllowed, boolean deleteAllowed)
			throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcAPIException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// Stays null if wrapping fails, and the permission call then receives null.
		String storedContext = null;
		try {
			storedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		long startTime = System.currentTimeMillis();
		try {

			// tcDataObjectNotFoundException arrives from the remote call as a declared checked
			// exception.
			tcGroupOperationsIntf.addObjectPermissionx(groupKey, objectKey, insertAllowed, updateAllowed, deleteAllowed, storedContext);

		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				// Only the runtime cause is rethrown; the container's wrapper is dropped.
				throw (RuntimeException) e.getCause();
			}
			throw e;
		} finally {

			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				// The Exception is used only to read the stack and is never thrown.
				StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
		        StackTraceElement stackTraceElement = null;
		        for (int i = 0; i < stackTraceElements.length && stackTraceElement == null; i++)
		          if (stackTraceElements[i].getClassName().contains(".ui.")) stackTraceElement = stackTraceElements[i]; 
		        // TIME is computed last, so it includes the stack scan on the line above.
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addObjectPermission", "tcGroupOperationsIntf", (stackTraceElement != null) ? stackTraceElement.getClassName() : "NON-UI Class", (stackTraceElement != null) ? stackTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
		      } 
		} 
	}

	/**
	 * Bulk form of addObjectPermission: objectKeys and the three boolean arrays are forwarded
	 * unchanged. Their lengths are not compared here.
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

			// All four arrays go out in one remote call.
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
	 * Forwards groupKey and objectKey to removeObjectPermissionx.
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

			// Void call; the removal is confirmed only by the absence of an exception.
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
	 * Bulk form of removeObjectPermission, forwarding objectKeys unchanged.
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

			// tcBulkException from the remote side passes the catch untouched.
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
	 * Returns the result set from getAssignedObjectPermissionsx for groupKey.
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

			// Returned directly once the remote call completes.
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
	 * Map-based overload of getAssignedObjectPermissions. Both overloads log under the same name.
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

			// attributeMap is forwarded as received, without local checks.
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
	 * Returns the result set from getUnassignedObjectPermissionsx for groupKey.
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

			// Only groupKey and the context string are sent.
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
	 * Map-based overload of getUnassignedObjectPermissions, sharing its log name.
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

			// The map's contents are interpreted only on the remote side.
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
	 * Takes no key and forwards only the context string to getAllObjectPermissionsx.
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

			// The full listing is returned unchanged.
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
	 * Forwards groupKey, objectKey and an attribute map to updateObjectPermissionx. Which map keys
	 * are recognised is decided remotely.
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

			// The map is passed by reference; this method neither reads it nor changes it.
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
	 * Forwards groupKey to deleteGroupx and returns nothing. tcGroupNotFoundException from the
	 * remote side passes through unchanged.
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

			// No local state refers to the group, so nothing here needs cleaning up after a
			// successful delete.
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
	 * Bulk form of deleteGroup: groupKeys goes out whole in one deleteGroupsx call.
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

			// A null or empty groupKeys array is not rejected locally.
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
	 * Unpaged member listing from getAllMembersx for groupKey; the paged overload follows.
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

			// The result set is returned unchanged.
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

  /**
   * Paged and sorted member listing: startRow, endRow, sortColumn and ascending are forwarded
   * without checks. For example, a startRow larger than endRow still reaches getAllMembersx as
   * given.
   */
  public tcResultSet getAllMembers(long groupKey, int startRow, int endRow, String sortColumn, boolean ascending) throws tcAPIException, tcGroupNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The start time is taken after context wrapping, consistent with the other methods.
    long startMethodTime = System.currentTimeMillis();
    try {
      // The context string follows the paging and sort arguments as the last parameter.
      return this.tcGroupOperationsIntf.getAllMembersx(groupKey, startRow, endRow, sortColumn, ascending, context);

    }
    catch (EJBException ex)
    {
      // An unwrapped runtime cause keeps its own type for the caller.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        // The stack is captured in finally, so it reflects the caller chain at the time of
        // logging.
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getAllMembers", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Forwards groupKey to removeAllMembersx and returns nothing. The delegate does not enumerate
   * the members itself.
   */
  public void removeAllMembers(long groupKey) throws tcGroupNotFoundException, tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      // A single remote call performs the whole removal.
      this.tcGroupOperationsIntf.removeAllMembersx(groupKey, context);

    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"removeAllMembers", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Forwards groupKey and an array of DataObjectPermissions to updateObjectPermissionsx. The array
   * is not inspected or validated here.
   */
  public void updateObjectPermissions(long groupKey, DataObjectPermissions[] permissions) throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcBulkException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      // tcBulkException and tcDataObjectNotFoundException pass through as declared checked
      // exceptions.
      this.tcGroupOperationsIntf.updateObjectPermissionsx(groupKey, permissions, context);

    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"updateObjectPermissions", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Forwards the criteria map and groupKey to findUnAssignedGroupsx; note that the map comes
   * before the key in this signature.
   */
  public tcResultSet findUnAssignedGroups(Map criteria, long groupKey) throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      // The result is returned as the remote side produced it.
      return this.tcGroupOperationsIntf.findUnAssignedGroupsx(criteria, groupKey, context);

    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"findUnAssignedGroups", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Unpaged listing from getAllMemberUsersAndGroupsx for groupKey; the paged overload follows.
   */
  public tcResultSet getAllMemberUsersAndGroups(long groupKey) throws tcGroupNotFoundException, tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      // Returned unchanged, with logging in finally.
      return this.tcGroupOperationsIntf.getAllMemberUsersAndGroupsx(groupKey, context);

    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getAllMemberUsersAndGroups", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Paged form of getAllMemberUsersAndGroups: startRow, endRow, sortColumn and ascending are
   * forwarded in that order without range checks.
   */
  public tcResultSet getAllMemberUsersAndGroups(long groupKey, int startRow, int endRow, String sortColumn, boolean ascending) throws tcAPIException, tcGroupNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      // Both overloads log under the same API name.
      return this.tcGroupOperationsIntf.getAllMemberUsersAndGroupsx(groupKey, startRow, endRow, sortColumn, ascending, context);

    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getAllMemberUsersAndGroups", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Filtered group search: criteria, columns, startRow, endRow, orderBy and ascending are
   * forwarded unchanged. The column and order arrays are not checked against each other here.
   */
  public tcResultSet findGroupsFiltered(Map criteria, String[] columns, int startRow, int endRow, String[] orderBy, boolean ascending) throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      // Every argument, including both arrays, reaches findGroupsFilteredx exactly as the caller
      // supplied it.
      return this.tcGroupOperationsIntf.findGroupsFilteredx(criteria, columns, startRow, endRow, orderBy, ascending, context);

    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"findGroupsFiltered", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Returns the string produced by getNamex. Even this simple query sets up and sends a context
   * and is timed like any other operation.
   */
  public String getName() throws tcAPIException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      // The name is fetched from the remote side on each call and is not cached.
      return this.tcGroupOperationsIntf.getNamex(context);

    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getName", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Forwards a close request to closex. It declares no checked exceptions, and the delegate keeps
   * its remote reference afterwards, so later calls still reach the same reference.
   */
  public void close()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      // Failures surface only as runtime exceptions, because the method has no throws clause.
      this.tcGroupOperationsIntf.closex(context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"close", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Forwards the country value to setCountryx. The delegate stores nothing locally, so the value
   * has effect only if the remote side retains it.
   */
  public void setCountry(String country)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      // country is sent unchanged, including when it is null.
      this.tcGroupOperationsIntf.setCountryx(country, context);

    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setCountry", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Forwards the language value to setLanguagex and keeps no local copy.
   */
  public void setLanguage(String language)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      // Declares no checked exceptions, so remote failures reach the caller only as runtime
      // exceptions.
      this.tcGroupOperationsIntf.setLanguagex(language, context);

    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setLanguage", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

  /**
   * Forwards the variant value to setVariantx and keeps no local copy.
   */
  public void setVariant(String variant)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startMethodTime = System.currentTimeMillis();
    try {
      // As with setCountry and setLanguage, the value is sent together with the wrapped context.
      this.tcGroupOperationsIntf.setVariantx(variant, context);

    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement stack[] = new Exception().getStackTrace();
        StackTraceElement currentMethod = null;
        for (int i=0; i<stack.length && currentMethod==null; i++) {
          if (stack[i].getClassName().contains(".ui."))
            currentMethod = stack[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setVariant", "tcGroupOperationsIntf", currentMethod!=null?currentMethod.getClassName():"NON-UI Class", currentMethod!=null?currentMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-startMethodTime)});
      }
    }
  }

	/**
	 * Injects the remote reference that every operation calls. This is the required step after the
	 * no-argument constructor, and it replaces any reference set earlier by the JNDI constructor
	 * or by readObject.
	 */
	public void settcGroupOperationsIntf(tcGroupOperationsIntfExtended tcGroupOperationsIntf1)
	{
		// A null argument is accepted and simply leaves the delegate unusable until another
		// reference is set.
		tcGroupOperationsIntf=tcGroupOperationsIntf1;
	}

	/**
	 * Deserialization hook: whatever way the original instance got its reference, the restored
	 * copy takes it from the Spring bean named tcGroupOperationsIntfEJB, resolved as
	 * tcGroupOperationsIntfExtended.
	 */
	private void readObject(ObjectInputStream ois) throws IOException,
	ClassNotFoundException
	{	
		// Must run before anything else reads from ois, so that the stream stays in step with what
		// default serialization wrote.
		ois.defaultReadObject();
		// the EJB reference is transient, so look it up again after deserialization
		tcGroupOperationsIntf=SpringBeanFactory.getBean("tcGroupOperationsIntfEJB", tcGroupOperationsIntfExtended.class);
	}
	
}
