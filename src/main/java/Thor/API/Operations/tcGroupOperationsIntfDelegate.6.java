package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcPolicyNotFoundException;
import Thor.API.Exceptions.tcRuleNotFoundException;
import Thor.API.tcResultSet;
import java.io.Serializable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;

/**
 * Delegate that passes each call, together with the wrapped client context,
 * on to the server-side group operations object and logs its timing at FINE level.
 */
public class tcGroupOperationsIntfDelegate implements tcGroupOperationsIntf, Serializable
{
    /**
     * Not serialized with the delegate, so after deserialization this field is null until it is
     * set again; every method below calls through it.
     */
    private transient tcGroupOperationsIntfExtended tcGroupOperationsIntf;

    @Override
    public void addProvisionPolicies(long groupkey , long[] objectKeys) throws tcAPIException , tcGroupNotFoundException,
    tcPolicyNotFoundException  , tcBulkException , tcAPIException {
    		// A context the caller already set is kept; a client context is created only when none
    		// is present. This has to run before wrapContext so there is a context to wrap.
    		if (ContextManager.getContext() == null){
                ClientContextSetter.setClientContext();
              }
    	
    	  // If wrapping throws, the stack trace is printed and the call goes on with a null
    	  // wrapper, so the server side receives null instead of a context.
    	  String ctxwrapper = null;
      		try 
      		{ctxwrapper =ContextManager.wrapContext();} catch (Exception e) {e.printStackTrace();}
		 
		// The clock starts after the context setup, so the logged time covers only the call
		// through tcGroupOperationsIntf.
		long starttime = System.currentTimeMillis();
    	try
    	{
        	tcGroupOperationsIntf.addProvisionPoliciesx(groupkey , objectKeys,ctxwrapper);
    	} 
    	catch(EJBException e) 
    	{
    		// A RuntimeException wrapped by the EJB layer is unwrapped, so callers see the same
    		// unchecked exception the server threw. A checked cause, or no cause at all, makes the
    		// EJBException itself propagate.
    		if (e.getCause() instanceof RuntimeException)
    			throw (RuntimeException)e.getCause();
    		else
    			throw e;
    	}
    	finally
        {
            // This runs in finally, so the timing is logged whether the call returned or threw.
            Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
            //check if logger is enabled at FINE level.
            if (_pLogger.isLoggable(Level.FINE))
            {
                // The Exception is never thrown; it only captures the current stack. Element 0 is
                // this method, and later elements lead out toward the outermost caller.
                StackTraceElement[] elms = new Exception().getStackTrace();
                StackTraceElement topelm = null;
                // The loop stops at the first frame whose class name contains ".ui.", which is the
                // innermost UI caller. For example, a stack of this delegate, then
                // a.b.ui.Page.save, then a.b.ui.Main.run picks Page.save.
                for(int cCnt=0; (cCnt < elms.length && topelm == null); cCnt++)
                {
                    if (elms[cCnt].getClassName().contains(".ui."))
                        topelm = elms[cCnt];
                }
                // This builds a message such as API:[addProvisionPolicies,tcGroupOperationsIntf]
                // UI:[a.b.ui.Page,save] TIME:[120] for a 120 ms call. The placeholders used when
                // no frame matches are "NON-UI Class" and "NON-UI Method".
                _pLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"addProvisionPolicies" ,"tcGroupOperationsIntf", (topelm!=null? topelm.getClassName():"NON-UI Class"), (topelm!=null? topelm.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-starttime)});
            }
        }
    }
    
    /**
     * This follows the same context, timing and exception handling as addProvisionPolicies, with a
     * single key in place of an array.
     */
    @Override
    public void removeProvisionPolicy(long groupkey , long objectKey) throws tcAPIException, tcGroupNotFoundException,
    tcPolicyNotFoundException  , tcAPIException {
        
        // The context has to exist before wrapContext below, or there would be nothing to wrap.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
          }
    	
      // This stays null when wrapping fails, and the call still goes ahead.
      String ctxwrapper = null;
      		try 
      		{ctxwrapper =ContextManager.wrapContext();} catch (Exception e) {e.printStackTrace();}
		  
		  long starttime = System.currentTimeMillis();
    	try
    	{
        	tcGroupOperationsIntf.removeProvisionPolicyx(groupkey, objectKey,ctxwrapper);
    	} 
    	catch(EJBException e) 
    	{
    		// Only unchecked causes are unwrapped; anything else rethrows the EJBException as it
    		// came.
    		if (e.getCause() instanceof RuntimeException)
    			throw (RuntimeException)e.getCause();
    		else
    			throw e;
    	}
    	finally
        {
            // This is logged on both normal and exceptional exit.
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
     * This returns the remote result unchanged. The timing in finally runs after the return value
     * has already been computed.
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
        	// The result is fetched before the finally block logs, so the logged time includes
        	// building the result set.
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
     * This takes no arguments; only the wrapped context is sent.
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
        // The remote call's result goes straight back to the caller, and the finally block then
        // logs how long it took.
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
	 * This is the single-key form of addMembershipRules, with the same wrapping and timing.
	 */
	@Override
	public void addMembershipRule(long groupkey, long objectKey)
			throws tcAPIException, tcGroupNotFoundException,
			tcRuleNotFoundException, tcAPIException
	{
		// An existing context is reused; a client context is set only when none exists.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		// If wrapContext fails, this stays null and null is what reaches the server call.
		String ctxwrapper = null;
		try {
			ctxwrapper = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Time taken before this point is not counted in the logged duration.
		long starttime = System.currentTimeMillis();
		try {
			tcGroupOperationsIntf
                    .addMembershipRulex(groupkey, objectKey, ctxwrapper);
		} catch (EJBException e) {
			// An unchecked cause is rethrown directly. A checked cause cannot pass through this
			// signature without wrapping, so the EJBException is rethrown instead.
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger _pLogger = Logger.getLogger("oracle.iam.clientperf");
			// check if logger is enabled at FINE level.
			if (_pLogger.isLoggable(Level.FINE)) {
				// This stack capture costs time, so it is done only when FINE logging is enabled.
				StackTraceElement[] elms = new Exception().getStackTrace();
				StackTraceElement topelm = null;
				for (int cCnt = 0; (cCnt < elms.length && topelm == null); cCnt++) {
					if (elms[cCnt].getClassName().contains(".ui."))
						topelm = elms[cCnt];
				}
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
	 * The key array is passed on as given. The tcBulkException in the signature is propagated from
	 * the remote call as is.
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

		// Timing starts after context preparation, matching the other methods.
		long starttime = System.currentTimeMillis();
		try {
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
	 * This is the single-key removal; it follows the same sequence as addMembershipRule.
	 */
	@Override
	public void removeMembershipRule(long groupkey, long objectKey)
            throws tcAPIException, tcGroupNotFoundException,
            tcRuleNotFoundException, tcAPIException {
    // This must precede wrapContext so the wrapped context reflects the client identity.
    if (ContextManager.getContext() == null){
        ClientContextSetter.setClientContext();
      }
	
	  String ctxwrapper = null;
				try 
				{ctxwrapper =ContextManager.wrapContext();} catch (Exception e) {e.printStackTrace();}
	  
	  // The start time is taken after wrapping, so a slow wrapContext does not show in the logged
	  // time.
	  long starttime = System.currentTimeMillis();
    try
    {
        tcGroupOperationsIntf.removeMembershipRulex(groupkey,
                objectKey,
                ctxwrapper);
    } 
    catch(EJBException e) 
    {
        // Unwrapping keeps server runtime exceptions visible to callers as their real type.
        if (e.getCause() instanceof RuntimeException)
            throw (RuntimeException)e.getCause();
        else
            throw e;
    }
    finally
    {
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
 * This removes the rules for every key in objectKeys through one remote call.
 */
@Override
public void removeMembershipRules(long groupkey, long[] objectKeys)
		throws tcAPIException, tcGroupNotFoundException,
		tcRuleNotFoundException, tcBulkException, tcAPIException
{
	// A context that is already present is left untouched.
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
		tcGroupOperationsIntf
				.removeMembershipRulesx(groupkey, objectKeys, ctxwrapper);
	} catch (EJBException e) {
		// A checked or absent cause leaves the EJBException itself to propagate.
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
 * This returns whatever result set the remote call yields for the group key.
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

	// The duration measures only the remote call and the unwrapping of its exception.
	long starttime = System.currentTimeMillis();
	try {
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
 * searchCriteria is handed over without being inspected or copied here.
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

	// Timing starts here, after the context has been prepared.
	long starttime = System.currentTimeMillis();
	try {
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
 * This has the same shape as getAssignedMembershipRules, calling the unassigned variant.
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

	// Logging in finally still records the time when the call throws.
	long starttime = System.currentTimeMillis();
	try {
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
 * Unlike the other lookups, this declares only tcAPIException.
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
          
          // The time is measured from here until finally runs.
          long starttime = System.currentTimeMillis();
        try
        {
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
 * This takes no arguments; only the wrapped context is passed.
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
        // The result is returned before finally logs the elapsed time.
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
                // The stack walk runs only at FINE level, so it costs nothing when that logging is
                // off.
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

}
