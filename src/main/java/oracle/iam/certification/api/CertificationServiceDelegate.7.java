package oracle.iam.certification.api;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import oracle.iam.certification.exception.CertificationServiceException;
import oracle.iam.certification.vo.CertificationConstants;
import oracle.iam.certification.vo.PaginationContext;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Forwards each call to the "x" variant of the wrapped service, adding the wrapped caller context
 * as the last argument. Each method follows the same steps: make sure a context exists, wrap it,
 * time the call, unwrap container exceptions, and log timing at FINE.
 */
public class CertificationServiceDelegate implements CertificationService, Serializable
{

	/**
	 * This field is transient, so it is not written when the delegate is serialized. It is null
	 * after deserialization until something assigns it again, and every method below dereferences
	 * it.
	 */
	private transient CertificationServiceExtended certificationService;
@Override
public Long getUserCertPh2Pg2UserItemCount(Long ecid, String realm, Long maxResult, SearchCriteria searchCriteria) throws CertificationServiceException{
		//if the context is null then copy context from the calling thread. Otherwise, it is a no op.
    	if (ContextManager.getContext() == null){
			// This must run before wrapContext below, because wrapping reads whatever context is
			// current on this thread. When a context is already present, nothing is changed.
			ClientContextSetter.setClientContext();		
        }
    	
    	 //wrap the context for the current request
        String wrappedContext=null;
        try {
            // If wrapping throws, the exception is only printed and the call still goes ahead,
            // with null as the wrapped context.
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    	
    	  long t0 = 0;
          
          // The timer starts after context setup, so the logged time covers only the service call
          // and the exception handling.
          t0 = System.currentTimeMillis();
          
    	
    	try{
    	// The service receives the caller's context as a string argument rather than reading it
    	// from the thread on its side.
    	return certificationService.getUserCertPh2Pg2UserItemCountx(ecid, realm, maxResult, searchCriteria, wrappedContext);
    	
    	} catch (EJBException localEJBException){
    		//if internal cause is runtime exception throw that
    		if (localEJBException.getCause() instanceof RuntimeException)
            {
                // When the container wraps a runtime exception, the original exception is
                // rethrown, so callers see the service's own failure type. A checked cause, or no
                // cause at all, leaves the EJBException to be rethrown as it is.
                throw (RuntimeException)localEJBException.getCause();
            }
            //otherwise rethrow the same ejb exception
            throw localEJBException;
    	} finally {
    		
    		// This runs in finally, so timing is logged whether the call returns, throws a
    		// CertificationServiceException, or throws a runtime exception.
    		Logger clientperflogger = (Logger) Logger.getLogger("oracle.iam.clientperf");
             
    		// The stack walk below is done only when FINE is enabled, so the cost of building a
    		// stack trace is paid only while performance debugging is on.
    		if (clientperflogger.isLoggable( Level.FINE ) )
            {
                // The new Exception is never thrown. It only captures the current call stack, so
                // the frames of the calling code can be examined.
                StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                    StackTraceElement uimethod = null;
                    // The loop stops at the first matching frame, which is the innermost caller
                    // whose class name contains ".ui.". Later matches further out are ignored.
                    for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                    {
                        // This is a plain substring test on the fully qualified class name, so any
                        // package segment named ui qualifies.
                        if ( stacktrace[i].getClassName().contains( ".ui." ))
                        {
                            uimethod = stacktrace[i] ;
                        }
                    }                    
                    

                    // The arguments fill the placeholders {0} to {4} in order: API method name,
                    // service name, UI class, UI method, and elapsed milliseconds. For example, a
                    // call started at 1000 and finishing at 1250 logs TIME:[250].
                    clientperflogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getUserCertPh2Pg2UserItemCount",
                                        "certificationService" , 
                                        (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                        (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                        new Long( System.currentTimeMillis() - t0)} );
                }
                
    	}
    	
    	
    
	}

/**
 * This has the same forwarding steps as getUserCertPh2Pg2UserItemCount, and the pagination context
 * is passed through unchanged.
 */
@Override
public List getUserCertPh2Pg2AppInstanceAccountItemList(Long ecid, String realm, Long maxResult, PaginationContext pgCtx, SearchCriteria searchCriteria) throws CertificationServiceException{

	// The context is set up before wrapping, because wrapContext reads the context current on this
	// thread.
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // If this fails, the call proceeds with a null wrapped context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        e.printStackTrace();
    }
	
	  long t0 = 0;
      
      t0 = System.currentTimeMillis();
      
	
	try{
	return certificationService.getUserCertPh2Pg2AppInstanceAccountItemListx(ecid, realm, maxResult, pgCtx, searchCriteria, wrappedContext);
	
	} catch (EJBException localEJBException){
		//if internal cause is runtime exception throw that
		if (localEJBException.getCause() instanceof RuntimeException)
        {
            // A runtime cause is rethrown directly. Any other cause leaves the EJBException as it
            // is.
            throw (RuntimeException)localEJBException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw localEJBException;
	} finally {
		
		// This logs in finally, so failed calls are timed as well.
		Logger clientperflogger = (Logger) Logger.getLogger("oracle.iam.clientperf");
         
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getUserCertPh2Pg2AppInstanceAccountItemList",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Same forwarding steps. This returns the count from the service unchanged.
 */
@Override
public Long getUserCertPh2Pg2AppInstanceAccountItemCount(Long ecid, String realm, Long maxResult, SearchCriteria searchCriteria) throws CertificationServiceException{

	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // If wrapping throws, only the stack trace is printed and null is passed on.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        e.printStackTrace();
    }
	
	  long t0 = 0;
      
      t0 = System.currentTimeMillis();
      
	
	try{
	return certificationService.getUserCertPh2Pg2AppInstanceAccountItemCountx(ecid, realm, maxResult, searchCriteria, wrappedContext);
	
	} catch (EJBException localEJBException){
		//if internal cause is runtime exception throw that
		if (localEJBException.getCause() instanceof RuntimeException)
        {
            // The container's wrapper is removed only for runtime causes.
            throw (RuntimeException)localEJBException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw localEJBException;
	} finally {
		
		Logger clientperflogger = (Logger) Logger.getLogger("oracle.iam.clientperf");
         
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getUserCertPh2Pg2AppInstanceAccountItemCount",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Same forwarding steps. The PaginationContext parameter is named ctx here and is passed in the
 * pagination position.
 */
@Override
public List getUserCertPh2Pg2EntDefinitionEntAssignItemList(Long ecid, String realm, Long maxResult, PaginationContext ctx, SearchCriteria searchCriteria) throws CertificationServiceException{

	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // If wrapping throws, null is forwarded as the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        e.printStackTrace();
    }
	
	  long t0 = 0;
      
      t0 = System.currentTimeMillis();
      
	
	try{
	return certificationService.getUserCertPh2Pg2EntDefinitionEntAssignItemListx(ecid, realm, maxResult, ctx, searchCriteria, wrappedContext);
	
	} catch (EJBException localEJBException){
		//if internal cause is runtime exception throw that
		if (localEJBException.getCause() instanceof RuntimeException)
        {
            // The runtime cause is rethrown in place of the container wrapper.
            throw (RuntimeException)localEJBException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw localEJBException;
	} finally {
		
		Logger clientperflogger = (Logger) Logger.getLogger("oracle.iam.clientperf");
         
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getUserCertPh2Pg2EntDefinitionEntAssignItemList",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Same forwarding steps as the other count methods.
 */
@Override
public Long getUserCertPh2Pg2EntDefinitionEntAssignItemCount(Long ecid, String realm, Long maxResult, SearchCriteria searchCriteria) throws CertificationServiceException{

	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // If wrapping throws, null is forwarded as the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        e.printStackTrace();
    }
	
	  long t0 = 0;
      
      t0 = System.currentTimeMillis();
      
	
	try{
	return certificationService.getUserCertPh2Pg2EntDefinitionEntAssignItemCountx(ecid, realm, maxResult, searchCriteria, wrappedContext);
	
	} catch (EJBException localEJBException){
		//if internal cause is runtime exception throw that
		if (localEJBException.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException)localEJBException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw localEJBException;
	} finally {
		
		Logger clientperflogger = (Logger) Logger.getLogger("oracle.iam.clientperf");
         
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getUserCertPh2Pg2EntDefinitionEntAssignItemCount",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Same forwarding steps. This has no return value, so only exceptions reach the caller. batchSize,
 * the date, and txnModule are passed through without checks.
 */
@Override
public void certifyUserCertPh2Pg2Items(Long ecId, String realm, Long maxResult, CertificationConstants.EntityType entityType, SearchCriteria searchCriteria, Integer batchSize, Date CertifiedToDate, String txnModule) throws CertificationServiceException{

	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // If wrapping throws, null is forwarded as the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        e.printStackTrace();
    }
	
	  long t0 = 0;
      
      t0 = System.currentTimeMillis();
      
	
	try{
	 // The date argument is passed in its declared position between batchSize and txnModule.
	 // Parameter order must match the service method exactly.
	 certificationService.certifyUserCertPh2Pg2Itemsx(ecId, realm, maxResult, entityType, searchCriteria, batchSize, CertifiedToDate, txnModule, wrappedContext);
	
	} catch (EJBException localEJBException){
		//if internal cause is runtime exception throw that
		if (localEJBException.getCause() instanceof RuntimeException)
        {
            // Only a runtime cause replaces the container exception.
            throw (RuntimeException)localEJBException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw localEJBException;
	} finally {
		
		Logger clientperflogger = (Logger) Logger.getLogger("oracle.iam.clientperf");
         
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"certifyUserCertPh2Pg2Items",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

//IDC APIs
@Override
public long getIndexForIDCUser(Long ecid, String realm, long key, PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException {
	
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // If wrapping throws, null is forwarded as the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        e.printStackTrace();
    }
	
	  long t0 = 0;
      
      t0 = System.currentTimeMillis();
      
	
	try{
	// The primitive long return value comes straight from the service.
	return certificationService.getIndexForIDCUserx(ecid, realm, key, paginationContext, searchCriteria, wrappedContext);
	
	} catch (EJBException localEJBException){
		//if internal cause is runtime exception throw that
		if (localEJBException.getCause() instanceof RuntimeException)
        {
            // Only a runtime cause replaces the container exception.
            throw (RuntimeException)localEJBException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw localEJBException;
	} finally {
		
		Logger clientperflogger = (Logger) Logger.getLogger("oracle.iam.clientperf");
         
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getIndexForIDCUser",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Same forwarding steps. The page is chosen only by paginationContext, since there is no maxResult
 * argument.
 */
@Override
public List getIDCUsersByBatch(Long ecid, String realm, PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException{
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // If wrapping throws, null is forwarded as the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        e.printStackTrace();
    }
	
	  long t0 = 0;
      
      t0 = System.currentTimeMillis();
      
	
	try{
	return certificationService.getIDCUsersByBatchx(ecid, realm, paginationContext, searchCriteria, wrappedContext);
	
	} catch (EJBException localEJBException){
		//if internal cause is runtime exception throw that
		if (localEJBException.getCause() instanceof RuntimeException)
        {
            // Only a runtime cause replaces the container exception.
            throw (RuntimeException)localEJBException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw localEJBException;
	} finally {
		
		Logger clientperflogger = (Logger) Logger.getLogger("oracle.iam.clientperf");
         
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getIDCUsersByBatch",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Same forwarding steps, with no pagination or limit arguments.
 */
@Override
public Long getFilteredUserCountByCertification(Long ecid, String realm, SearchCriteria searchCriteria) throws CertificationServiceException{
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // If wrapping throws, null is forwarded as the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        e.printStackTrace();
    }
	
	  long t0 = 0;
      
      t0 = System.currentTimeMillis();
      
	
	try{
	return certificationService.getFilteredUserCountByCertificationx(ecid, realm, searchCriteria, wrappedContext);
	
	} catch (EJBException localEJBException){
		//if internal cause is runtime exception throw that
		if (localEJBException.getCause() instanceof RuntimeException)
        {
            // Only a runtime cause replaces the container exception.
            throw (RuntimeException)localEJBException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw localEJBException;
	} finally {
		
		Logger clientperflogger = (Logger) Logger.getLogger("oracle.iam.clientperf");
         
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getFilteredUserCountByCertification",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * This overload takes an explicit id list. The overload below takes search criteria instead. Both
 * log under the same API name, so their timings cannot be told apart in the log.
 */
@Override
public void certifyUsers(Long ecid, String realm, List certifiedIds, Integer batchSize, String txnModule) throws CertificationServiceException{
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // If wrapping throws, null is forwarded as the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        e.printStackTrace();
    }
	
	  long t0 = 0;
      
      t0 = System.currentTimeMillis();
      
	
	try{
	// Overload resolution picks the List variant of certifyUsersx from the static type of
	// certifiedIds.
	certificationService.certifyUsersx(ecid, realm, certifiedIds, batchSize, txnModule, wrappedContext);
	} catch (EJBException localEJBException){
		//if internal cause is runtime exception throw that
		if (localEJBException.getCause() instanceof RuntimeException)
        {
            // Only a runtime cause replaces the container exception.
            throw (RuntimeException)localEJBException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw localEJBException;
	} finally {
		
		Logger clientperflogger = (Logger) Logger.getLogger("oracle.iam.clientperf");
         
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"certifyUsers",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * This overload takes search criteria instead of an id list. A null passed for searchCriteria from
 * a caller would be ambiguous between the two overloads unless it is cast.
 */
@Override
public void certifyUsers(Long ecid, String realm, SearchCriteria searchCriteria, Integer batchSize, String txnModule) throws CertificationServiceException{
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // If wrapping throws, null is forwarded as the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        e.printStackTrace();
    }
	
	  long t0 = 0;
      
      t0 = System.currentTimeMillis();
      
	
	try{
	// The SearchCriteria variant of certifyUsersx is chosen here.
	certificationService.certifyUsersx(ecid, realm, searchCriteria,  batchSize, txnModule, wrappedContext);
	} catch (EJBException localEJBException){
		//if internal cause is runtime exception throw that
		if (localEJBException.getCause() instanceof RuntimeException)
        {
            // Only a runtime cause replaces the container exception.
            throw (RuntimeException)localEJBException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw localEJBException;
	} finally {
		
		Logger clientperflogger = (Logger) Logger.getLogger("oracle.iam.clientperf");
         
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"certifyUsers",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * This overload takes an id list. It shares its log name with the SearchCriteria overload below.
 */
@Override
public void certifyRemainingUserContent(Long ecid, String realm, List certifiedIds, String txnModule) throws CertificationServiceException{
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // If wrapping throws, null is forwarded as the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        e.printStackTrace();
    }
	
	  long t0 = 0;
      
      t0 = System.currentTimeMillis();
      
	
	try{
	// The List variant of certifyRemainingUserContentx is chosen from the argument type.
	certificationService.certifyRemainingUserContentx(ecid, realm, certifiedIds,  txnModule, wrappedContext);
	} catch (EJBException localEJBException){
		//if internal cause is runtime exception throw that
		if (localEJBException.getCause() instanceof RuntimeException)
        {
            // Only a runtime cause replaces the container exception.
            throw (RuntimeException)localEJBException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw localEJBException;
	} finally {
		
		Logger clientperflogger = (Logger) Logger.getLogger("oracle.iam.clientperf");
         
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"certifyRemainingUserContent",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * This overload takes search criteria instead of an id list.
 */
@Override
public void certifyRemainingUserContent(Long ecid, String realm, SearchCriteria searchCriteria, String txnModule) throws CertificationServiceException{
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // If wrapping throws, null is forwarded as the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        e.printStackTrace();
    }
	
	  long t0 = 0;
      
      t0 = System.currentTimeMillis();
      
	
	try{
	// The SearchCriteria variant of certifyRemainingUserContentx is chosen here.
	certificationService.certifyRemainingUserContentx(ecid, realm, searchCriteria,  txnModule, wrappedContext);
	} catch (EJBException localEJBException){
		//if internal cause is runtime exception throw that
		if (localEJBException.getCause() instanceof RuntimeException)
        {
            // Only a runtime cause replaces the container exception.
            throw (RuntimeException)localEJBException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw localEJBException;
	} finally {
		
		Logger clientperflogger = (Logger) Logger.getLogger("oracle.iam.clientperf");
         
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"certifyRemainingUserContent",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

}
