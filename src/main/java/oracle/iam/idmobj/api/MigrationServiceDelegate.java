/*
 * Implements MigrationService on the client side by forwarding import and export lists to a remote
 * migration bean, along with a serialized form of the caller's context. The remote reference comes
 * from a JNDI lookup in one constructor, from setMigrationService, or from a bean-factory lookup
 * after deserialization. Each call first makes sure a context exists, then wraps it and times the
 * remote call. It unwraps runtime causes of EJBException and logs the timing and the calling UI
 * frame at FINE level.
 */
package oracle.iam.idmobj.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.exception.OIMServiceException;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class MigrationServiceDelegate implements MigrationService, Serializable{	

	/**
	 * Leaves migrationService null, so setMigrationService must be called before importOperation
	 * or exportOperation is used.
	 */
	public MigrationServiceDelegate() throws NoSuchServiceException
	{

	}
	
    /**
     * The isWebSphere branch looks up the bare interface name and narrows the result through
     * PortableRemoteObject for RMI-IIOP stubs. Otherwise the bean#interface name is looked up with
     * a typed lookup. A NamingException from either branch is rethrown as NoSuchServiceException.
     */
    public MigrationServiceDelegate(JndiTemplate jt) throws NoSuchServiceException
    {
    	try
    	{
    		if (OIMPlatformFactory.isWebSphere())
    		{
        		migrationService = (MigrationServiceExtended) PortableRemoteObject.narrow(jt.lookup("oracle.iam.idmobj.api.MigrationServiceRemote"), MigrationServiceExtended.class);    			
    		}
    		else
    		{
    			migrationService = jt.lookup("ejb.stateless.MigrationService#oracle.iam.idmobj.api.MigrationServiceRemote", MigrationServiceExtended.class);
    		}
    	}
    	catch (NamingException e)
    	{
    		throw new NoSuchServiceException(e);
    	}
    }

    private transient MigrationServiceExtended migrationService;

	public List importOperation(List vo) throws OIMServiceException 
	{
    	// wrapContext needs a current context, so a client context is set when none exists yet.
    	if (ContextManager.getContext() == null)
    	{
    		ClientContextSetter.setClientContext();
    	}
    	
        // If wrapping throws, the exception is only printed, and the remote call still runs with
        // cs left null.
        String cs = null;
		try {
			cs = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
	       
    	// The start time is taken after context setup, so the logged time covers the remote call
    	// only.
    	long st = System.currentTimeMillis();
    	try
    	{
    		return migrationService.importOperationx(vo, cs);
    	}
    	catch (EJBException e)
    	{
    		// The container wraps failures in EJBException, so a runtime cause is rethrown to give
    		// callers the original unchecked exception. Any other cause leaves the EJBException
    		// itself to propagate.
    		if (e.getCause() instanceof RuntimeException)
    		{
        		throw (RuntimeException) e.getCause();    			
    		}
    		else
    		{
    			throw e;
    		}
    	}
    	finally
    	{
    		// Because this runs in finally, both successful and failing calls are timed, but only
    		// when the clientperf logger has FINE enabled.
    		Logger logger = Logger.getLogger("oracle.iam.clientperf");
    		if (logger.isLoggable(Level.FINE))
    		{
    			// Scans the current stack from the innermost frame outward and keeps the first
    			// class whose name contains ".ui.". For example, frames [Delegate, x.ui.Page,
    			// y.ui.Main] yield x.ui.Page.
    			StackTraceElement[] ste = new Exception().getStackTrace();
    			StackTraceElement ui_ste = null;
    			for (int i = 0; i < ste.length && ui_ste == null; i++)
    			{
    				if (ste[i].getClassName().contains(".ui."))
    				{
    					ui_ste = ste[i];
    				}
    			}
    			logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] { "importOperation", "migrationService", ui_ste != null ? ui_ste.getClassName() : "NON-UI Class", ui_ste != null ? ui_ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st)});
    		}    		
    	}
	}

	/**
	 * Works the same way as importOperation, but calls exportOperationx and returns the exported
	 * list.
	 */
	public List exportOperation(List vo) throws OIMServiceException 
    {
    	if (ContextManager.getContext() == null)
    	{
    		ClientContextSetter.setClientContext();
    	}
    	
        String cs = null;
		try {
			cs = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
	       
    	long st = System.currentTimeMillis();
    	try
    	{
    		return migrationService.exportOperationx(vo, cs);
    	}
    	catch (EJBException e)
    	{
    		if (e.getCause() instanceof RuntimeException)
    		{
        		throw (RuntimeException) e.getCause();    			
    		}
    		else
    		{
    			throw e;
    		}
    	}
    	finally
    	{
    		Logger logger = Logger.getLogger("oracle.iam.clientperf");
    		if (logger.isLoggable(Level.FINE))
    		{
    			StackTraceElement[] ste = new Exception().getStackTrace();
    			StackTraceElement ui_ste = null;
    			for (int i = 0; i < ste.length && ui_ste == null; i++)
    			{
    				if (ste[i].getClassName().contains(".ui."))
    				{
    					ui_ste = ste[i];
    				}
    			}
    			logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object [] { "exportOperation", "migrationService", ui_ste != null ? ui_ste.getClassName() : "NON-UI Class", ui_ste != null ? ui_ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st)});
    		}    		
    	}        	
    }
    
	public void setMigrationService(MigrationServiceExtended migrationService)
	{
		this.migrationService = migrationService;
	}
	
	
	/**
	 * Restores the non-transient fields first and then refetches the service under the bean name
	 * "MigrationServiceEJB".
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
	    in.defaultReadObject();
	    // the service reference is transient, so look it up again after deserialization
	    this.migrationService = SpringBeanFactory.getBean("MigrationServiceEJB", MigrationServiceExtended.class);
	  }
	
}
