/*
 * Client-side proxy for access-policy operations. Each public method passes its arguments, plus a
 * context string, to the method of the same name with an x suffix on a remote bean held in one
 * transient field. That bean comes from one of three places: a JNDI lookup in the JndiTemplate
 * constructor, settcAccessPolicyOperationsIntf, or a Spring bean lookup after deserialization. The
 * no-argument constructor leaves it null. Each call first makes sure a client context exists and
 * wraps it into a string. It then times the remote call and unwraps runtime causes from
 * EJBException. Its finally block logs the elapsed time and the first caller frame whose class
 * name contains .ui., but only when FINE logging is on.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAlreadyMemberException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcObjectNotAssignedException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcPolicyNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.vo.AccessPolicyResourceData;

import java.io.IOException;
import java.io.ObjectInputStream;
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
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Implements the operations interface and Serializable. The remote reference is transient, so a
 * serialized copy carries no bean reference, and readObject has to supply one when the copy is
 * rebuilt.
 */
public class tcAccessPolicyOperationsIntfDelegate implements
		tcAccessPolicyOperationsIntf, Serializable
{
	/**
	 * Target of every forwarding call. It holds one remote reference shared by all methods of an
	 * instance. If it is still null when an operation runs, the call throws a
	 * NullPointerException, which the EJBException handler does not intercept.
	 */
	private transient tcAccessPolicyOperationsIntfExtended tcAccessPolicyOperationsIntf;
	/**
	 * Leaves the remote reference unset. An instance built this way needs
	 * settcAccessPolicyOperationsIntf before any operation. The declared NoSuchServiceException is
	 * never thrown by this body.
	 */
	public tcAccessPolicyOperationsIntfDelegate() throws NoSuchServiceException{}
	/**
	 * Resolves the bean once, at construction, and keeps it for the life of the object. A
	 * NamingException from either branch becomes a NoSuchServiceException, so callers deal with a
	 * single failure type. That includes the type mismatch the typed Spring lookup raises when the
	 * bound object is the wrong class.
	 */
	public tcAccessPolicyOperationsIntfDelegate(JndiTemplate jndiTemplate)throws NoSuchServiceException
	{
		try
		{
			// On WebSphere the lookup can return a remote stub. PortableRemoteObject.narrow
			// converts it to the extended interface before the cast. Without it, the plain cast
			// could fail with ClassCastException.
			if(OIMPlatformFactory.isWebSphere()){
				tcAccessPolicyOperationsIntf = (tcAccessPolicyOperationsIntfExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("Thor.API.Operations.tcAccessPolicyOperationsIntfRemote"),tcAccessPolicyOperationsIntfExtended.class);
			}else{
				// Other servers use the name with the hash-separated interface suffix.
				// JndiTemplate checks the type itself and signals a wrong type with a
				// NamingException, which the catch below also wraps.
				tcAccessPolicyOperationsIntf = jndiTemplate.lookup("ejb.stateless.tcAccessPolicyOperationsIntf#Thor.API.Operations.tcAccessPolicyOperationsIntfRemote",tcAccessPolicyOperationsIntfExtended.class);
			}
		}
		catch (NamingException e)
		{
			throw new NoSuchServiceException(e);
		}
	}
	/**
	 * Returns the result set from findAccessPoliciesx for the given attribute map, without
	 * changing it. The steps in this body are repeated by every operation below; only the remote
	 * method, its arguments and the log label differ.
	 */
	public tcResultSet findAccessPolicies(Map attrMap)throws  tcAPIException, tcAPIException{
		// A client context is created only when none is present, and an existing one is reused as
		// it is. This check comes before wrapContext so that wrapping always starts from a
		// context.
		if( ContextManager.getContext() == null )
		  {
		    ClientContextSetter.setClientContext();
		  }
		  // Starts as null. If wrapping throws, the remote call still runs and receives null as
		  // its context argument.
		  String ctx = null;
		  try
		  {
		    ctx = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        // A wrapping failure is printed to standard error and swallowed, so it never stops the
        // operation.
        e.printStackTrace();
      }
		  // The start time is taken after context setup. The logged TIME therefore covers the
		  // remote call and the exception handling, not the wrapping.
		  long st = System.currentTimeMillis();
		  
		  try {
		    // ctx is always the last argument. The remote method's name is this method's name with
		    // an x suffix.
		    return this.tcAccessPolicyOperationsIntf.findAccessPoliciesx( attrMap,ctx );
		  }
		  catch (EJBException ejb){
		    // When the container wraps a bean's runtime failure in EJBException, the original
		    // runtime exception is rethrown, so callers see that type. A null or checked cause
		    // fails the instanceof test, and the EJBException itself is rethrown. The declared
		    // checked exceptions are never caught here and reach the caller directly.
		    if( ejb.getCause() instanceof RuntimeException)
		      throw (RuntimeException) ejb.getCause();
		    else 
		      throw ejb;
		  }
		  finally{
		    // Runs on success and on every exception path, so failed calls are timed and logged
		    // too. The logger is fetched by name on each call.
		    Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    // Keeps the stack capture, the loop and the parameter array off the normal path
		    // whenever FINE is disabled for this logger.
		    if (logger.isLoggable(Level.FINE)) {
		      // The new Exception is never thrown; it is used only to capture the current stack.
		      // Frame 0 is this method, and later frames move outward through the callers.
		      StackTraceElement[] stack = new Exception().getStackTrace();
		      StackTraceElement caller = null;
		      // The loop stops at the first frame whose class name contains .ui. Take the stack
		      // [this delegate, a service helper, app.ui.PolicyPage.save]: caller becomes the
		      // third frame, and any frames after it are never examined.
		      for (int i = 0; (i < stack.length) && (caller == null); i++) {
		        if (stack[i].getClassName().contains(".ui.")) {
		          caller = stack[i];
		        }
		      }

		      // The MessageFormat slots 0 to 4 take the label, this interface name, the caller's
		      // class and method (or the NON-UI defaults), and the elapsed milliseconds. With st
		      // at 1000 and the clock at 1250, TIME shows 250.
		      logger.log(Level.FINE,
		        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		        new Object[] { "findAccessPolicies", "tcAccessPolicyOperationsIntf",
		        (caller != null) ? caller.getClassName() : "NON-UI Class",
		        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
		          new Long(System.currentTimeMillis() - st) });
		    }
		  }
	}
	/**
	 * Forwards one policy id and an array of group ids to assignGroupToPoliciesx and returns
	 * nothing. No length or null check is made on groupIds before the call.
	 */
	public void assignGroupToPolicies(long accessPolicyId, long[] groupIds)
			throws tcPolicyNotFoundException, tcGroupNotFoundException,
			tcAPIException
	{
		// Same guard as in every operation. If this method runs inside code that already set a
		// context, that context is what gets wrapped.
		if( ContextManager.getContext() == null )
		  {
		    ClientContextSetter.setClientContext();
		  }
		  String ctx = null;
		  try
		  {
		    ctx = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
		  long st = System.currentTimeMillis();
		
		  try {
		    // tcPolicyNotFoundException and tcGroupNotFoundException from the remote side pass
		    // through untouched, because only EJBException is caught around this call.
		    this.tcAccessPolicyOperationsIntf.assignGroupToPoliciesx( accessPolicyId, groupIds,ctx );
		  }
		  catch (EJBException ejb){
		    if( ejb.getCause() instanceof RuntimeException)
		      throw (RuntimeException) ejb.getCause();
		    else 
		      throw ejb;
		  }
		  finally{
		    Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
		      StackTraceElement[] stack = new Exception().getStackTrace();
		      StackTraceElement caller = null;
		      // The caller == null test in the loop condition ends the scan at the first match,
		      // not at the end of the stack. A deep stack with several UI frames therefore reports
		      // the innermost one.
		      for (int i = 0; (i < stack.length) && (caller == null); i++) {
		        if (stack[i].getClassName().contains(".ui.")) {
		          caller = stack[i];
		        }
		      }

		      logger.log(Level.FINE,
		        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		        new Object[] { "assignGroupToPolicies", "tcAccessPolicyOperationsIntf",
		        (caller != null) ? caller.getClassName() : "NON-UI Class",
		        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
		          new Long(System.currentTimeMillis() - st) });
		    }
		  }
	}

	/**
	 * Removes the listed groups from policy accessPolicyId through unAssignGroupsx. The declared
	 * tcBulkException, like the other checked exceptions, is not handled here.
	 */
	public void unAssignGroups(long accessPolicyId, long[] groupIds)
			throws tcPolicyNotFoundException, tcAPIException, tcBulkException,
			tcAPIException
	{
		if( ContextManager.getContext() == null )
		  {
		    ClientContextSetter.setClientContext();
		  }
		  String ctx = null;
		  try
		  {
		    ctx = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
		  long st = System.currentTimeMillis();
		
		  try {
		    this.tcAccessPolicyOperationsIntf.unAssignGroupsx( accessPolicyId, groupIds, ctx);
		  }
		  catch (EJBException ejb){
		    // A caller that catches EJBException from this method sees it only when the wrapped
		    // cause is missing or is not a RuntimeException.
		    if( ejb.getCause() instanceof RuntimeException)
		      throw (RuntimeException) ejb.getCause();
		    else 
		      throw ejb;
		  }
		  finally{
		    Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
		      StackTraceElement[] stack = new Exception().getStackTrace();
		      StackTraceElement caller = null;
		      for (int i = 0; (i < stack.length) && (caller == null); i++) {
		        if (stack[i].getClassName().contains(".ui.")) {
		          caller = stack[i];
		        }
		      }

		      logger.log(Level.FINE,
		        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		        new Object[] { "unAssignGroups", "tcAccessPolicyOperationsIntf",
		        (caller != null) ? caller.getClassName() : "NON-UI Class",
		        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
		          new Long(System.currentTimeMillis() - st) });
		    }
		  }
	}

	/**
	 * Unlike most operations here, it takes boxed Long ids. They are forwarded with columnName and
	 * keyValue to removeEntitlementFromPolicyx, and its boolean result is returned. No null check
	 * is made on the ids here.
	 */
	public boolean removeEntitlementFromPolicy(Long accessPolicyId, Long ent_Id,
			String columnName, String keyValue) throws tcPolicyNotFoundException,
			tcAPIException
	{
		if( ContextManager.getContext() == null )
		  {
		    ClientContextSetter.setClientContext();
		  }
		  String ctx = null;
		  try
		  {
		    ctx = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
		  long st = System.currentTimeMillis();
		
		  try {
		  	// The return value comes straight from the remote call. The finally block still runs
		  	// and logs before the value reaches the caller.
		  	return this.tcAccessPolicyOperationsIntf.removeEntitlementFromPolicyx( accessPolicyId,
		        ent_Id, columnName, keyValue, ctx );
		  }
		  catch (EJBException ejb){
		    if( ejb.getCause() instanceof RuntimeException)
		      throw (RuntimeException) ejb.getCause();
		    else 
		      throw ejb;
		  }
		  finally{
		    Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
		      StackTraceElement[] stack = new Exception().getStackTrace();
		      StackTraceElement caller = null;
		      for (int i = 0; (i < stack.length) && (caller == null); i++) {
		        if (stack[i].getClassName().contains(".ui.")) {
		          caller = stack[i];
		        }
		      }

		      logger.log(Level.FINE,
		        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		        new Object[] { "removeEntitlementFromPolicy", "tcAccessPolicyOperationsIntf",
		        (caller != null) ? caller.getClassName() : "NON-UI Class",
		        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
		          new Long(System.currentTimeMillis() - st) });
		    }
		  }
	}

	/**
	 * Returns the result set that getAssignedObjectsx produces for policy Id. Log lines carry the
	 * label getAssignedObjects.
	 */
	public tcResultSet getAssignedObjects(long Id)
			throws tcPolicyNotFoundException, tcAPIException, tcAPIException
	{
		if( ContextManager.getContext() == null )
		  {
		    ClientContextSetter.setClientContext();
		  }
		  String ctx = null;
		  try
		  {
		    ctx = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
		  long st = System.currentTimeMillis();
		
		  try {
		  	// If ctx is null because wrapping failed earlier, the remote side receives Id and
		  	// null.
		  	return this.tcAccessPolicyOperationsIntf.getAssignedObjectsx(Id,ctx);
		  }
		  catch (EJBException ejb){
		    if( ejb.getCause() instanceof RuntimeException)
		      throw (RuntimeException) ejb.getCause();
		    else 
		      throw ejb;
		  }
		  finally{
		    Logger logger = Logger.getLogger("oracle.iam.clientperf");
		    if (logger.isLoggable(Level.FINE)) {
		      StackTraceElement[] stack = new Exception().getStackTrace();
		      StackTraceElement caller = null;
		      for (int i = 0; (i < stack.length) && (caller == null); i++) {
		        if (stack[i].getClassName().contains(".ui.")) {
		          caller = stack[i];
		        }
		      }

		      logger.log(Level.FINE,
		        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
		        new Object[] { "getAssignedObjects", "tcAccessPolicyOperationsIntf",
		        (caller != null) ? caller.getClassName() : "NON-UI Class",
		        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
		          new Long(System.currentTimeMillis() - st) });
		    }
		  }
	}

	/**
	 * Forwards Id to getDataSpecifiedForx and returns its result set. The context, timing and
	 * logging steps are the same as in findAccessPolicies.
	 */
	public tcResultSet getDataSpecifiedFor(long Id)
			throws tcPolicyNotFoundException, tcAPIException, tcAPIException
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  // Wrapping time is excluded here as elsewhere. A slow wrapContext does not inflate
			  // the TIME value.
			  long st = System.currentTimeMillis();
			
			  try {
			  	return this.tcAccessPolicyOperationsIntf.getDataSpecifiedForx( Id, ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "getDataSpecifiedFor", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

		/**
		 * Fetches the resource data for one assignment. The policy id, the assigned object id and
		 * assignKey are passed in that order, and the single AccessPolicyResourceData from
		 * getDataSpecifiedForObjectx is returned. tcObjectNotAssignedException comes from the
		 * remote call unchanged.
		 */
		public AccessPolicyResourceData getDataSpecifiedForObject(long accessPolicyId,
				long assignObjectId, long assignKey) throws tcPolicyNotFoundException,
				tcAPIException, tcObjectNotAssignedException, tcAPIException
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  long st = System.currentTimeMillis();
			
			  try {
			  	return this.tcAccessPolicyOperationsIntf.getDataSpecifiedForObjectx( accessPolicyId,
			        assignObjectId, assignKey, ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "getDataSpecifiedForObject", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

		/**
		 * Array form of the single-object lookup. It returns whatever array
		 * getDataSpecifiedForObjectsx builds for policy Id.
		 */
		public AccessPolicyResourceData[] getDataSpecifiedForObjects(long Id)
				throws tcPolicyNotFoundException, tcAPIException, tcAPIException
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  long st = System.currentTimeMillis();
			
			  try {
			  	return this.tcAccessPolicyOperationsIntf.getDataSpecifiedForObjectsx( Id, ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "getDataSpecifiedForObjects", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

		/**
		 * Sends a result set of policy data together with an attribute map to updateAccessPolicyx.
		 * It returns nothing, so success shows only as the absence of an exception.
		 */
		public void updateAccessPolicy(tcResultSet accessPolicyData,
				Map attr) throws tcPolicyNotFoundException,
				tcInvalidAttributeException, tcAPIException, tcAPIException
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  long st = System.currentTimeMillis();
			
			  try {
			  	// Both arguments go across in one call, so the update and the context string
			  	// travel together. A tcInvalidAttributeException raised for the map propagates
			  	// unchanged.
			  	this.tcAccessPolicyOperationsIntf.updateAccessPolicyx( accessPolicyData, attr,
			        ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "updateAccessPolicy", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

		/**
		 * Returns the result set from getUnassignedObjectsx for policy Id. It mirrors
		 * getAssignedObjects in every step except the remote method and the log label.
		 */
		public tcResultSet getUnassignedObjects(long Id)
				throws tcPolicyNotFoundException, tcAPIException, tcAPIException
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  long st = System.currentTimeMillis();
			
			  try {
			  	return this.tcAccessPolicyOperationsIntf.getUnassignedObjectsx(Id,ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "getUnassignedObjects", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

		/**
		 * Takes no policy argument. The wrapped context is the only value sent to
		 * getAssignableObjectsx.
		 */
		public tcResultSet getAssignableObjects() throws tcAPIException, tcAPIException
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    // The context is wrapped even for a call with no other arguments, because the
			    // remote method still expects ctx.
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  long st = System.currentTimeMillis();
			
			  try {
			  	return this.tcAccessPolicyOperationsIntf.getAssignableObjectsx(ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "getAssignableObjects", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

		/**
		 * Returns the result set from getUnassignedGroupsx for policy Id, logged under
		 * getUnassignedGroups.
		 */
		public tcResultSet getUnassignedGroups(long Id)
				throws tcAPIException, tcPolicyNotFoundException, tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	return this.tcAccessPolicyOperationsIntf.getUnassignedGroupsx( Id, ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "getUnassignedGroups", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Parameterless query, like getAssignableObjects. Only ctx reaches
			 * getAssignableGroupsx, and its result set is returned.
			 */
			public tcResultSet getAssignableGroups() throws tcAPIException, tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	return this.tcAccessPolicyOperationsIntf.getAssignableGroupsx(ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "getAssignableGroups", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Returns the result set from getAssignedGroupsx for policy Id. The declared
			 * tcPolicyNotFoundException is not caught here.
			 */
			public tcResultSet getAssignedGroups(long Id) throws tcAPIException, tcPolicyNotFoundException, tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	return this.tcAccessPolicyOperationsIntf.getAssignedGroupsx(Id, ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "getAssignedGroups", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Creates a policy from an attribute map, object ids, an array of non-leaf action
			 * types, group ids and entitlement ids, and returns the long that createAccessPolicyx
			 * yields. No argument is checked before it is forwarded.
			 */
			public long createAccessPolicy(Map attr, long[] objects,
					PolicyNLAObjectActionType[] nonLeafActions, long[] groups, long[] entitlements)
					throws tcObjectNotFoundException, tcGroupNotFoundException,
					tcInvalidAttributeException, tcAPIException, tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	return this.tcAccessPolicyOperationsIntf.createAccessPolicyx( attr, objects,
				        nonLeafActions, groups,entitlements, ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    // All six createAccessPolicy overloads log the same label. Perf lines record
				    // timing and caller but do not show which overload ran.
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "createAccessPolicy", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Same shape as the previous overload, but a boolean array of directCopyFlags replaces
			 * the action types. Java picks the matching remote overload from the static type of
			 * that third argument.
			 */
			public long createAccessPolicy(Map attr, long[] objects,
					boolean[] directCopyFlags, long[] groups, long[] entitlements)
					throws tcObjectNotFoundException, tcGroupNotFoundException,
					tcInvalidAttributeException, tcAPIException, tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	// The argument order matches the declaration, with ctx added last. Swapping
				  	// objects and groups, both long arrays, would still compile but change what
				  	// the remote call receives.
				  	return this.tcAccessPolicyOperationsIntf.createAccessPolicyx( attr, objects,
				        directCopyFlags, groups, entitlements, ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "createAccessPolicy", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Extends the action-type overload with dataSpecifiedFor, which sits just before ctx
			 * in the forwarded call. tcObjectNotAssignedException is added to the declared
			 * exceptions.
			 */
			public long createAccessPolicy(Map attr, long[] objects,
					PolicyNLAObjectActionType[] nonLeafActions, long[] groups, long[] entitlements,
					AccessPolicyResourceData[] dataSpecifiedFor) throws tcObjectNotFoundException,
					tcGroupNotFoundException, tcInvalidAttributeException,
					tcObjectNotAssignedException, tcAPIException, tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	return this.tcAccessPolicyOperationsIntf.createAccessPolicyx( attr, objects,
				        nonLeafActions, groups, entitlements, dataSpecifiedFor, ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "createAccessPolicy", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Boolean-flag counterpart of the previous overload. It forwards six values plus ctx
			 * to the createAccessPolicyx that takes boolean directCopyFlags and a resource data
			 * array.
			 */
			public long createAccessPolicy(Map attr, long[] objects,
					boolean[] directCopyFlags, long[] groups, long[] entitlements,
					AccessPolicyResourceData[] dataSpecifiedFor) throws tcObjectNotFoundException,
					tcGroupNotFoundException, tcInvalidAttributeException,
					tcObjectNotAssignedException, tcAPIException, tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	return this.tcAccessPolicyOperationsIntf.createAccessPolicyx( attr, objects,
				        directCopyFlags, groups, entitlements, dataSpecifiedFor, ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "createAccessPolicy", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Shortest overload: entitlements are omitted. Its throws clause lists
			 * tcObjectNotFoundException, tcInvalidAttributeException and tcAPIException but not
			 * tcGroupNotFoundException, even though group ids are passed.
			 */
			public long createAccessPolicy(Map attr, long[] objects,
					PolicyNLAObjectActionType[] nonLeafActions, long[] groups)
					throws tcObjectNotFoundException, tcInvalidAttributeException,
					tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	return this.tcAccessPolicyOperationsIntf.createAccessPolicyx( attr, objects,
				        nonLeafActions, groups, ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "createAccessPolicy", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Action-type overload with dataSpecifiedFor but without entitlements. The remote call
			 * receives attr, objects, nonLeafActions, groups and dataSpecifiedFor, followed by
			 * ctx.
			 */
			public long createAccessPolicy(Map attr, long[] objects,
					PolicyNLAObjectActionType[] nonLeafActions, long[] groups,
					AccessPolicyResourceData[] dataSpecifiedFor) throws tcObjectNotFoundException,
					tcInvalidAttributeException, tcObjectNotAssignedException, tcAPIException, tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	return this.tcAccessPolicyOperationsIntf.createAccessPolicyx( attr, objects,
				        nonLeafActions, groups, dataSpecifiedFor, ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "createAccessPolicy", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Assigns object ids to policy Id. It sends the dataSpecifiedFor map alongside them,
			 * whereas the create overloads pass resource data as an array. Nothing is returned.
			 */
			public void assignObjects(long Id, long[] objects, Map dataSpecifiedFor)
					throws tcPolicyNotFoundException, tcBulkException,
					tcInvalidAttributeException, tcAPIException, tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	// tcBulkException and tcInvalidAttributeException from assignObjectsx reach
				  	// the caller directly, since only EJBException is intercepted.
				  	this.tcAccessPolicyOperationsIntf.assignObjectsx( Id, objects, dataSpecifiedFor,
				        ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "assignObjects", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Adds the group ids to policy Id through assignGroupsx. Unlike assignGroupToPolicies,
			 * it declares tcBulkException rather than tcGroupNotFoundException.
			 */
			public void assignGroups(long Id, long[] groups) throws tcPolicyNotFoundException,
					tcBulkException, tcAPIException, tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	// A null or empty groups array is forwarded without a local check. How it is
				  	// handled depends on the remote method.
				  	this.tcAccessPolicyOperationsIntf.assignGroupsx( Id, groups, ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "assignGroups", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Removes the listed object ids from policy Id through unAssignObjectsx. It returns
			 * nothing and leaves the checked exceptions uncaught.
			 */
			public void unAssignObjects(long Id, long[] objects)
					throws tcPolicyNotFoundException, tcAPIException, tcBulkException,
					tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	this.tcAccessPolicyOperationsIntf.unAssignObjectsx( Id, objects, ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "unAssignObjects", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Stores resource data for one assignment, identified by policy Id, assignedObjectId
			 * and assignObjectKey. All four values plus ctx are passed to
			 * setDataSpecifiedForObjectx.
			 */
			public void setDataSpecifiedForObject(long Id, long assignedObjectId,
					long assignObjectKey, AccessPolicyResourceData accessPolicyResourceData)
					throws tcPolicyNotFoundException, tcObjectNotAssignedException, tcAPIException, tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	this.tcAccessPolicyOperationsIntf.setDataSpecifiedForObjectx( Id, assignedObjectId,
				        assignObjectKey, accessPolicyResourceData, ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "setDataSpecifiedForObject", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Returns the result set from evaluatePolicyEffectx. ObjectId is passed first and ApId
			 * second; both are long, so swapping them would compile and query the wrong pairing.
			 */
			public tcResultSet evaluatePolicyEffect(long ObjectId, long ApId)
					throws tcUserNotFoundException, tcAPIException, tcAlreadyMemberException, tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	// tcUserNotFoundException and tcAlreadyMemberException are declared for this
				  	// call. Like the other checked exceptions, they come straight from the remote
				  	// side.
				  	return this.tcAccessPolicyOperationsIntf.evaluatePolicyEffectx( ObjectId, ApId, ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "evaluatePolicyEffect", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Returns the int from getLowestPriorityx. Only ctx is sent.
			 */
			public int getLowestPriority() throws tcAPIException, tcAPIException
			{
				if( ContextManager.getContext() == null )
				  {
				    ClientContextSetter.setClientContext();
				  }
				  String ctx = null;
				  try
				  {
				    ctx = ContextManager.wrapContext();
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
				  long st = System.currentTimeMillis();
				
				  try {
				  	// The primitive int goes back to the caller after the finally block has logged
				  	// under getLowestPriority.
				  	return this.tcAccessPolicyOperationsIntf.getLowestPriorityx(ctx);
				  }
				  catch (EJBException ejb){
				    if( ejb.getCause() instanceof RuntimeException)
				      throw (RuntimeException) ejb.getCause();
				    else 
				      throw ejb;
				  }
				  finally{
				    Logger logger = Logger.getLogger("oracle.iam.clientperf");
				    if (logger.isLoggable(Level.FINE)) {
				      StackTraceElement[] stack = new Exception().getStackTrace();
				      StackTraceElement caller = null;
				      for (int i = 0; (i < stack.length) && (caller == null); i++) {
				        if (stack[i].getClassName().contains(".ui.")) {
				          caller = stack[i];
				        }
				      }

				      logger.log(Level.FINE,
				        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
				        new Object[] { "getLowestPriority", "tcAccessPolicyOperationsIntf",
				        (caller != null) ? caller.getClassName() : "NON-UI Class",
				        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
				          new Long(System.currentTimeMillis() - st) });
				    }
				  }
			}

			/**
			 * Stores an array of resource data for policy Id in one call to
			 * setDataSpecifiedForObjectsx. It is the write counterpart of
			 * getDataSpecifiedForObjects.
			 */
			public void setDataSpecifiedForObjects(long Id,
					AccessPolicyResourceData[] dataSpecifiedFor)
					throws tcPolicyNotFoundException, tcObjectNotAssignedException, tcAPIException, tcAPIException
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  long st = System.currentTimeMillis();
			
			  try {
			  	this.tcAccessPolicyOperationsIntf.setDataSpecifiedForObjectsx( Id, dataSpecifiedFor,
			        ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "setDataSpecifiedForObjects", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

		/**
		 * Deletes the resource data for one assignment. Policy Id, assignObjectId and assignKey go
		 * to removeDataSpecifiedForObjectx in that order.
		 */
		public void removeDataSpecifiedForObject(long Id, long assignObjectId,
				long assignKey) throws tcPolicyNotFoundException, tcAPIException,
				tcObjectNotAssignedException, tcAPIException
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  long st = System.currentTimeMillis();
			
			  try {
			  	this.tcAccessPolicyOperationsIntf.removeDataSpecifiedForObjectx( Id, assignObjectId,
			        assignKey, ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "removeDataSpecifiedForObject", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

		/**
		 * Forwards policy Id, assignobjectKey, assignKey and the new resource data to
		 * updateAllDataSpecifiedForObjectx. It takes the same arguments as
		 * setDataSpecifiedForObject but calls a different remote method.
		 */
		public void updateAllDataSpecifiedForObject(long Id, long assignobjectKey,
				long assignKey, AccessPolicyResourceData accessPolicyResourceData)
				throws tcPolicyNotFoundException, tcObjectNotAssignedException, tcAPIException, tcAPIException
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  long st = System.currentTimeMillis();
			
			  try {
			  	this.tcAccessPolicyOperationsIntf.updateAllDataSpecifiedForObjectx( Id,
			        assignobjectKey, assignKey, accessPolicyResourceData, ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "updateAllDataSpecifiedForObject", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

		/**
		 * Looks policies up by a resource name string rather than by a numeric id.
		 * tcObjectNotFoundException from getAccessPolicyByResourceNamex is passed through.
		 */
		public tcResultSet getAccessPolicyByResourceName(String resourceName)
				throws tcAPIException, tcObjectNotFoundException, tcAPIException
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  long st = System.currentTimeMillis();
			
			  try {
			  	// The name is forwarded as given, with no trimming or null check here.
			  	return this.tcAccessPolicyOperationsIntf.getAccessPolicyByResourceNamex( resourceName,
			        ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "getAccessPolicyByResourceName", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

		/**
		 * Returns the string produced by getNamex. Only the context is sent.
		 */
		public String getName() throws tcAPIException
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  long st = System.currentTimeMillis();
			
			  try {
			  	return this.tcAccessPolicyOperationsIntf.getNamex(ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "getName", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

		/**
		 * Forwards closex with only ctx and declares no checked exceptions, so only runtime
		 * failures can leave it. The remote reference field is not cleared.
		 */
		public void close()
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  long st = System.currentTimeMillis();
			
			  try {
			  	// Runs under the same timing and unwrapping as the other calls. A close that fails
			  	// at runtime is still logged with its duration.
			  	this.tcAccessPolicyOperationsIntf.closex(ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "close", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

		/**
		 * Sends countryCode to setCountryx. Nothing is stored in this object, so the value is kept
		 * only wherever the remote side keeps it.
		 */
		public void setCountry(String countryCode)
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  long st = System.currentTimeMillis();
			
			  try {
			  	this.tcAccessPolicyOperationsIntf.setCountryx(countryCode,ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "setCountry", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

		/**
		 * Sends langCode to setLanguagex. Like setCountry, it keeps no local copy and returns
		 * nothing.
		 */
		public void setLanguage(String langCode)
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  long st = System.currentTimeMillis();
			
			  try {
			  	this.tcAccessPolicyOperationsIntf.setLanguagex(langCode, ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "setLanguage", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

		/**
		 * Sends the variant string to setVariantx, the third of the locale setters. It declares no
		 * checked exceptions.
		 */
		public void setVariant(String variant)
		{
			if( ContextManager.getContext() == null )
			  {
			    ClientContextSetter.setClientContext();
			  }
			  String ctx = null;
			  try
			  {
			    ctx = ContextManager.wrapContext();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
			  long st = System.currentTimeMillis();
			
			  try {
			  	this.tcAccessPolicyOperationsIntf.setVariantx(variant, ctx);
			  }
			  catch (EJBException ejb){
			    if( ejb.getCause() instanceof RuntimeException)
			      throw (RuntimeException) ejb.getCause();
			    else 
			      throw ejb;
			  }
			  finally{
			    Logger logger = Logger.getLogger("oracle.iam.clientperf");
			    if (logger.isLoggable(Level.FINE)) {
			      StackTraceElement[] stack = new Exception().getStackTrace();
			      StackTraceElement caller = null;
			      for (int i = 0; (i < stack.length) && (caller == null); i++) {
			        if (stack[i].getClassName().contains(".ui.")) {
			          caller = stack[i];
			        }
			      }

			      logger.log(Level.FINE,
			        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
			        new Object[] { "setVariant", "tcAccessPolicyOperationsIntf",
			        (caller != null) ? caller.getClassName() : "NON-UI Class",
			        (caller != null) ? caller.getMethodName() : "NON-UI Method", 
			          new Long(System.currentTimeMillis() - st) });
			    }
			  }
		}

    /**
     * Replaces the remote reference used by every later call. This is how an instance from the
     * no-argument constructor becomes usable, and it can also swap in another implementation of
     * the extended interface.
     */
    public void settcAccessPolicyOperationsIntf(tcAccessPolicyOperationsIntfExtended delegate)
	  {
	    this.tcAccessPolicyOperationsIntf = delegate;
	  }

    /**
     * Custom deserialization hook. Because the reference field is transient, it would be null
     * after reading, so this method fills it in again.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		    // Reads the default serialized fields first. This class declares no non-transient
		    // fields of its own.
		    in.defaultReadObject();
		    // The restored reference comes from the Spring bean tcAccessPolicyOperationsIntfEJB in
		    // the deserializing process, not from the JNDI names the constructor uses. A
		    // deserialized copy may therefore reach a different binding than the original.
		    this.tcAccessPolicyOperationsIntf = SpringBeanFactory.getBean("tcAccessPolicyOperationsIntfEJB", tcAccessPolicyOperationsIntfExtended.class);
		}


}
