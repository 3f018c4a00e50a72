package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidMemberGroupException;
import Thor.API.Exceptions.tcMemberGroupNotFoundException;
import Thor.API.Exceptions.tcStaleDataUpdateException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;
import java.io.Serializable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;

/**
 * Client-side delegate for group operations. Each public method forwards to the matching method
 * with an "x" suffix on tcGroupOperationsIntf, adding the wrapped caller context as the last
 * argument. Every method runs the same steps in the same order: make sure a context exists,
 * serialize it, note the start time, make the call, unwrap EJBException, and log the timing at
 * FINE.
 */
public class tcGroupOperationsIntfDelegate implements tcGroupOperationsIntf, Serializable
{
	/**
	 * Transient, so it is not written when this object is serialized. After deserialization it is
	 * null until it is assigned again, and any call made before that fails with a
	 * NullPointerException.
	 */
	private transient tcGroupOperationsIntfExtended tcGroupOperationsIntf;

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
	      // A client context is created only when the thread has none. An existing context, such
	      // as one set by an enclosing transaction, is kept rather than replaced.
	      oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
	    }
	    String strSerializedContext = null;
	    try
	    {
	      // The serialized context string goes with the call as its last argument. If wrapping
	      // fails, the stack trace is printed and the call still goes ahead with a null context
	      // string.
	      strSerializedContext = ContextManager.wrapContext();
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	    // The clock starts after context setup, so the logged time covers only the forwarded call
	    // and the exception handling.
	    long __perfStart = System.currentTimeMillis();
    
		try
		{
			tcGroupOperationsIntf.increaseMemberGroupPriorityx(targetGroupKey, memberGroupKey, strSerializedContext);
		}
		catch(javax.ejb.EJBException ex)
		{
			// Rethrowing the RuntimeException cause lets callers see the server-side unchecked
			// exception directly instead of the container wrapper. If the cause is null or
			// checked, the EJBException itself is rethrown.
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
			  // The stack walk is costly, so it runs only when FINE is enabled for the
			  // "oracle.iam.clientperf" logger. The finally block still runs when the call throws,
			  // so failed calls are timed too.
			  if(tcAPIClientPerformanceLogger.isLoggable(java.util.logging.Level.FINE))
			  {
				StackTraceElement caller = null;
				// The new Exception is used only to capture the current stack and is never thrown.
				// Frames are ordered innermost first, so the nearest caller whose class name
				// contains ".ui." is picked.
				StackTraceElement trace[] = new Exception().getStackTrace();
				for (int i=0; i< trace.length && caller == null; i++){
					StackTraceElement ste = trace[i];
					//look only for UI classes
					if (ste.getClassName().contains(".ui.")){
						caller = ste;
					}
				}
				// The log line holds the API method name, the interface name, the UI class and
				// method (or the "NON-UI" placeholders when no frame matched), and the elapsed
				// time. For example, a start time of 1000 and an end time of 1120 logs TIME:[120].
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
			// The same flow as increaseMemberGroupPriority, with a user key in place of the member
			// group key.
			tcGroupOperationsIntf.increaseMemberUserPriorityx(targetGroupKey, memberUserKey, strSerializedContext);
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
			// Both keys are passed unchanged. Nothing here checks that the member group actually
			// belongs to the target group; that is left to the target.
			tcGroupOperationsIntf.removeMemberGroupx(targetGroupKey, memberGroupKey, strSerializedContext);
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
			// The key array is passed as given, including when it is null or empty. Per-element
			// failures surface as the declared tcBulkException from the target.
			tcGroupOperationsIntf.removeMemberGroupsx(groupKey, memberGroupKeys, strSerializedContext);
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
			// The key array is forwarded as given. This overload does not pass a revokeRoleAdmins
			// flag.
			tcGroupOperationsIntf.removeMemberUsersx(targetGroupKey, memberUserKeys, strSerializedContext);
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
			// This overload passes revokeRoleAdmins through to the target unchanged.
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
				// The logged API name is the same as in the other removeMemberUsers overload, so
				// timing entries from the two overloads share one label.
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
			// The Map comes straight from the target and is not copied. The finally block logs the
			// timing after the return value is computed and before control returns to the caller.
			return tcGroupOperationsIntf.removeMemberUsersNoTxnx(targetGroupKey, memberUserKeys,
				revokeRoleAdmins, strSerializedContext);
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
			// memberPriority is forwarded without any range check in this class.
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
			// memberPriority is forwarded without any range check in this class.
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
			// Both the result set and the map of row values are passed through unchanged. A
			// stale-data conflict is reported by the target as tcStaleDataUpdateException.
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
			// The five form arguments are forwarded in declared order, followed by the context
			// string. Swapping parameterKey and formKey would still compile, because both are
			// long.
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
			// The four arrays are forwarded without any check that their lengths match. Element i
			// of each array is expected to describe the same form, and per-element failures are
			// reported by the target as tcBulkException.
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
				tcAPIClientPerformanceLogger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"addForms","tcGroupOperationsIntf",caller != null ? caller.getClassName():"NON-UI Class",caller != null ?caller. getMethodName():"NON-UI Method",new Long(System.currentTimeMillis() - __perfStart)});
			  }
		    // PERF_CODE_END
		}
	}

}
