/*
 * Forwards reconciliation profile configuration calls from a client to a remote
 * ReconConfigServiceExtended bean, implementing ReconConfigService on top of it. Each public
 * operation follows the same path: bind a client context on the thread if none exists, serialize
 * it with ContextManager.wrapContext, call the matching x-suffixed remote method with that string,
 * turn an EJBException carrying a RuntimeException back into that cause, and in finally log the
 * elapsed time at FINE with the nearest UI caller. The remote reference is the only shared state;
 * it comes from a JNDI lookup in the constructor, from setReconConfigService, or from the Spring
 * bean factory after deserialization.
 */
package oracle.iam.reconciliation.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.reconciliation.config.vo.Profile;

import org.springframework.jndi.JndiTemplate;

/**
 * Serializable while its remote reference is transient, so a deserialized copy depends on
 * readObject to get a working reference again.
 */
public class ReconConfigServiceDelegate implements ReconConfigService, Serializable 
{
    /**
     * Null after the no-arg constructor until setReconConfigService or readObject fills it; every
     * public operation dereferences it, so it must be set before the first call.
     */
    private transient ReconConfigServiceExtended reconConfigService;

    /**
     * Performs no lookup, so the caller must inject the remote reference with
     * setReconConfigService.
     */
    public ReconConfigServiceDelegate() throws NoSuchServiceException {}

    /**
     * Resolves the remote bean through the given JNDI template, choosing the lookup name by
     * application server.
     */
    public ReconConfigServiceDelegate(JndiTemplate template)
            throws NoSuchServiceException
        {
            try
            { 
                
                // On WebSphere the object is looked up under the remote interface name and
                // converted with PortableRemoteObject.narrow, the RMI-IIOP way to obtain a typed
                // stub instead of a plain cast.
                if (OIMPlatformFactory.isWebSphere()) {
                    this.reconConfigService = ((ReconConfigServiceExtended)PortableRemoteObject.narrow(
                            template.lookup("oracle.iam.reconciliation.api.ReconConfigServiceRemote"), ReconConfigServiceExtended.class));
                }
                else {
                // On other servers the name joins the stateless bean mapping and the remote
                // interface with '#', and the typed JndiTemplate lookup checks the result against
                // ReconConfigServiceExtended.
                this.reconConfigService = template.lookup(
                        "ejb.stateless.ReconConfigService#oracle.iam.reconciliation.api.ReconConfigServiceRemote", ReconConfigServiceExtended.class);
                }
            }
            catch (NamingException e)
            {
              // A naming failure on either branch ends construction with NoSuchServiceException
              // wrapping the original cause.
              throw new NoSuchServiceException(e);
            }
    }

    /**
     * Sends the profile to configurex together with the caller's serialized context; nothing is
     * returned.
     */
    public void configure(Profile profile)
    {
       
        String streamedContext = null;
        // A context already bound to this thread is reused as is; only when none exists is the
        // client context set, so wrapContext has something to serialize.
        if(ContextManager.getContext() ==null)
        {
        //Set in the context information of the caller for OIM Auth
                ClientContextSetter.setClientContext();
        }        
        try 
        {
          // If wrapping fails, streamedContext stays null and the remote call still runs with a null context.
          streamedContext = ContextManager.wrapContext();
        } catch (Exception exception) 
        {
          exception.printStackTrace();
        }
        // Timing starts just before the remote call and ends when the finally block logs, so
        // failed calls are timed as well as successful ones.
        long perfStartTime =  System.currentTimeMillis();
    	try
    	{
	        this.reconConfigService.configurex(profile, streamedContext);        
    	}
    	catch (EJBException ejbe) {
    		// Unchecked exceptions raised by the bean reach the client wrapped in EJBException;
    		// rethrowing the cause lets callers catch the original type, so an
    		// IllegalArgumentException thrown remotely arrives here as the cause and is thrown as
    		// IllegalArgumentException. Any other EJBException, including one with a checked or
    		// null cause, is rethrown unchanged.
    		if (ejbe.getCause() instanceof RuntimeException) {
    			throw (RuntimeException)ejbe.getCause();
    		}
    		throw ejbe;
    	}
    	finally
    	{
    		// Performance metrics start
    		Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");

    		// The stack walk and message building run only when FINE is enabled for the
    		// oracle.iam.clientperf logger, so with that level off the finally block costs one
    		// logger lookup.
    		if (clientPerfLogger.isLoggable(java.util.logging.Level.FINE))
    		{
    			// A new Exception is created only to capture the current call stack; element 0 is
    			// this method and later elements are its callers.
    			StackTraceElement[] sTraceElements = (new Exception()).getStackTrace();
    			StackTraceElement uiTraceElement = null;

    			// Stops at the first frame whose class name contains ".ui.", so the nearest UI
    			// caller is reported; for frames [this delegate, com.a.ui.Page, com.a.ui.Shell]
    			// the result is com.a.ui.Page.
    			for (int x=0;x < sTraceElements.length && uiTraceElement == null; x++)
    			{
    				if (sTraceElements[x].getClassName().contains(".ui."))
    				{
    					uiTraceElement = sTraceElements[x];
    				}
    			}

    			// Placeholders {0} and {1} name the API method and service, {2} and {3} the UI
    			// class and method or the NON-UI defaults, and {4} the elapsed milliseconds.
    			clientPerfLogger.log(java.util.logging.Level.FINE,
    					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
    					new Object[] { "configure", "reconConfigService",
    					uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class",
    					uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method",
    					new java.lang.Long(System.currentTimeMillis() - perfStartTime) });
    		}
    		// Performance metrics end
    	}
    }

    /**
     * Fetches a profile by name through getProfilex, using the same context, exception and timing
     * steps as configure.
     */
    public Profile getProfile(String profileName)
    {
      String streamedContext = null;
      if(ContextManager.getContext() ==null)
      {
      //Set in the context information of the caller for OIM Auth
    	  ClientContextSetter.setClientContext();
      }
      try 
      {
        streamedContext = ContextManager.wrapContext();
      } catch (Exception exception) 
      {
        exception.printStackTrace();
      }
      long perfStartTime =  System.currentTimeMillis();
      try
      {
        // The finally block still runs after the return value is obtained, so the timing log is
        // written before the caller receives the Profile.
        return this.reconConfigService.getProfilex(profileName, streamedContext);
      }
    	catch (EJBException ejbe) {
    		if (ejbe.getCause() instanceof RuntimeException) {
    			throw (RuntimeException)ejbe.getCause();
    		}
    		throw ejbe;
    	}
    	finally
    	{
    		// Performance metrics start
    		Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");

    		if (clientPerfLogger.isLoggable(java.util.logging.Level.FINE))
    		{
    			StackTraceElement[] sTraceElements = (new Exception()).getStackTrace();
    			StackTraceElement uiTraceElement = null;

    			for (int x=0;x < sTraceElements.length && uiTraceElement == null; x++)
    			{
    				if (sTraceElements[x].getClassName().contains(".ui."))
    				{
    					uiTraceElement = sTraceElements[x];
    				}
    			}

    			clientPerfLogger.log(java.util.logging.Level.FINE,
    					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
    					new Object[] { "getProfile", "reconConfigService",
    					uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class",
    					uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method",
    					new java.lang.Long(System.currentTimeMillis() - perfStartTime) });
    		}
    		// Performance metrics end
    	}
    }

    /**
     * Asks the bean to configure a profile by name through configureProfilex, with the same
     * surrounding steps as configure.
     */
    public void configureProfile(String profileName)
    {
      String streamedContext = null;
      if(ContextManager.getContext() ==null)
      {
      //Set in the context information of the caller for OIM Auth
    	  ClientContextSetter.setClientContext();
      }
      try 
      {
        streamedContext = ContextManager.wrapContext();
      } catch (Exception exception) 
      {
        exception.printStackTrace();
      }
      long perfStartTime =  System.currentTimeMillis();
      try
      {
    	  this.reconConfigService.configureProfilex(profileName, streamedContext);
      }
    	catch (EJBException ejbe) {
    		if (ejbe.getCause() instanceof RuntimeException) {
    			throw (RuntimeException)ejbe.getCause();
    		}
    		throw ejbe;
    	}
    	finally
    	{
    		// Performance metrics start
    		Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");

    		if (clientPerfLogger.isLoggable(java.util.logging.Level.FINE))
    		{
    			StackTraceElement[] sTraceElements = (new Exception()).getStackTrace();
    			StackTraceElement uiTraceElement = null;

    			for (int x=0;x < sTraceElements.length && uiTraceElement == null; x++)
    			{
    				if (sTraceElements[x].getClassName().contains(".ui."))
    				{
    					uiTraceElement = sTraceElements[x];
    				}
    			}

    			clientPerfLogger.log(java.util.logging.Level.FINE,
    					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
    					new Object[] { "configureProfile", "reconConfigService",
    					uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class",
    					uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method",
    					new java.lang.Long(System.currentTimeMillis() - perfStartTime) });
    		}
    		// Performance metrics end
    	}
    }

    /**
     * Passes the import argument string unchanged to importProfilex; the delegate does not read or
     * check it.
     */
    public void importProfile(String importProfileXML)
    {
      String streamedContext = null;
      if(ContextManager.getContext() ==null)
      {
    	  //Set in the context information of the caller for OIM Auth
    	  ClientContextSetter.setClientContext();
      }
      try 
      {
        streamedContext = ContextManager.wrapContext();
      } catch (Exception exception) 
      {
        exception.printStackTrace();
      }
      long perfStartTime =  System.currentTimeMillis();
      try
      {
        this.reconConfigService.importProfilex(importProfileXML, streamedContext);
      }
    	catch (EJBException ejbe) {
    		if (ejbe.getCause() instanceof RuntimeException) {
    			throw (RuntimeException)ejbe.getCause();
    		}
    		throw ejbe;
    	}
    	finally
    	{
    		// Performance metrics start
    		Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");

    		if (clientPerfLogger.isLoggable(java.util.logging.Level.FINE))
    		{
    			StackTraceElement[] sTraceElements = (new Exception()).getStackTrace();
    			StackTraceElement uiTraceElement = null;

    			for (int x=0;x < sTraceElements.length && uiTraceElement == null; x++)
    			{
    				if (sTraceElements[x].getClassName().contains(".ui."))
    				{
    					uiTraceElement = sTraceElements[x];
    				}
    			}

    			clientPerfLogger.log(java.util.logging.Level.FINE,
    					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
    					new Object[] { "importProfile", "reconConfigService",
    					uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class",
    					uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method",
    					new java.lang.Long(System.currentTimeMillis() - perfStartTime) });
    		}
    		// Performance metrics end
    	}
    }

    /**
     * Returns the string produced by exportProfilex unchanged, with the same surrounding steps as
     * configure.
     */
    public String exportProfile(String profileName)
    {
      String streamedContext = null;
      if(ContextManager.getContext() ==null)
      {
      //Set in the context information of the caller for OIM Auth
      	ClientContextSetter.setClientContext();
      }
      try {
        streamedContext = ContextManager.wrapContext();
      } catch (Exception exception) 
      {
        exception.printStackTrace();
      }
      long perfStartTime =  System.currentTimeMillis();
      try
      {
        return this.reconConfigService.exportProfilex(profileName, streamedContext);
      }
    	catch (EJBException ejbe) {
    		if (ejbe.getCause() instanceof RuntimeException) {
    			throw (RuntimeException)ejbe.getCause();
    		}
    		throw ejbe;
    	}
    	finally
    	{
    		// Performance metrics start
    		Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");

    		if (clientPerfLogger.isLoggable(java.util.logging.Level.FINE))
    		{
    			StackTraceElement[] sTraceElements = (new Exception()).getStackTrace();
    			StackTraceElement uiTraceElement = null;

    			for (int x=0;x < sTraceElements.length && uiTraceElement == null; x++)
    			{
    				if (sTraceElements[x].getClassName().contains(".ui."))
    				{
    					uiTraceElement = sTraceElements[x];
    				}
    			}

    			clientPerfLogger.log(java.util.logging.Level.FINE,
    					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
    					new Object[] { "exportProfile", "reconConfigService",
    					uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class",
    					uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method",
    					new java.lang.Long(System.currentTimeMillis() - perfStartTime) });
    		}
    		// Performance metrics end
    	}
    }

    /**
     * Removes the named profile through deleteProfilex, with the same surrounding steps as
     * configure.
     */
    public void deleteProfile(String profileName)
    {
      String streamedContext = null;
      if(ContextManager.getContext() ==null)
      {
      //Set in the context information of the caller for OIM Auth
      	ClientContextSetter.setClientContext();
      }
      try 
      {
        streamedContext = ContextManager.wrapContext();
      } catch (Exception exception)
      {
        exception.printStackTrace();
      }
      long perfStartTime =  System.currentTimeMillis();
      try
      {
        this.reconConfigService.deleteProfilex(profileName, streamedContext);
      }
    	catch (EJBException ejbe) {
    		if (ejbe.getCause() instanceof RuntimeException) {
    			throw (RuntimeException)ejbe.getCause();
    		}
    		throw ejbe;
    	}
    	finally
    	{
    		// Performance metrics start
    		Logger clientPerfLogger = Logger.getLogger("oracle.iam.clientperf");

    		if (clientPerfLogger.isLoggable(java.util.logging.Level.FINE))
    		{
    			StackTraceElement[] sTraceElements = (new Exception()).getStackTrace();
    			StackTraceElement uiTraceElement = null;

    			for (int x=0;x < sTraceElements.length && uiTraceElement == null; x++)
    			{
    				if (sTraceElements[x].getClassName().contains(".ui."))
    				{
    					uiTraceElement = sTraceElements[x];
    				}
    			}

    			clientPerfLogger.log(java.util.logging.Level.FINE,
    					"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
    					new Object[] { "deleteProfile", "reconConfigService",
    					uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class",
    					uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method",
    					new java.lang.Long(System.currentTimeMillis() - perfStartTime) });
    		}
    		// Performance metrics end
    	}
    }

    /**
     * Replaces whatever reference the constructor or readObject set; this is how a delegate built
     * with the no-arg constructor becomes usable.
     */
    public void setReconConfigService(ReconConfigServiceExtended reconConfigService)
    {
      this.reconConfigService = reconConfigService;
    }
      
    /**
     * Custom deserialization hook: defaultReadObject restores the non-transient state first, and
     * then the transient remote reference, which would otherwise stay null, is fetched again.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException 
    {
      in.defaultReadObject();

      // The reference comes from the Spring bean named ReconConfigServiceEJB, not from the JNDI
      // template used at construction.
      this.reconConfigService = SpringBeanFactory.getBean("ReconConfigServiceEJB", ReconConfigServiceExtended.class);
    }
}
