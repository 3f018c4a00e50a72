/*
 * Client-side proxy for scan-definition operations that forwards each call to a remote EJB
 * reference held in a transient field. The reference comes from a JNDI lookup in the constructor,
 * from the setter, or from a Spring bean after deserialization. Each public operation first makes
 * sure a platform context exists and wraps it into a string. It then calls the matching x-suffixed
 * remote method with that string appended. An EJBException with a runtime cause is unwrapped
 * before it reaches the caller, and the elapsed time plus the first UI-package caller frame are
 * logged at FINE whether the call succeeds or fails.
 */
package oracle.iam.ida.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class ScanDefinitionManagerDelegate
  implements ScanDefinitionManager, Serializable
{

  /**
   * Transient, so serialization skips the remote reference and readObject replaces it. With the
   * no-argument constructor it stays null until setScanDefinitionManager is called, so that call
   * must come before any operation.
   */
  private transient ScanDefinitionManagerExtended scanDefinitionManager;


  /**
   * Does no lookup and leaves the reference unset for later injection.
   */
  public ScanDefinitionManagerDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote bean at construction, so a failed lookup means the delegate is never
   * created.
   */
  public ScanDefinitionManagerDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the lookup uses the bare remote interface name, and the result goes through
      // PortableRemoteObject.narrow, the RMI-IIOP cast. Elsewhere a longer name ending in '#' plus
      // the interface name is used, and JndiTemplate casts the result to the requested type.
      if(OIMPlatformFactory.isWebSphere())
      {
        scanDefinitionManager =(ScanDefinitionManagerExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.ida.api.ScanDefinitionManagerRemote"),oracle.iam.ida.api.ScanDefinitionManagerExtended.class);
      } else
      {
        scanDefinitionManager =jndiTemplate.lookup("ejb.stateless.ScanDefinitionManager#oracle.iam.ida.api.ScanDefinitionManagerRemote",oracle.iam.ida.api.ScanDefinitionManagerExtended.class);
      }
    }
    catch(NamingException namingexception)
    {
      // On both branches a naming failure surfaces as NoSuchServiceException, with the original
      // NamingException as its cause.
      throw new NoSuchServiceException(namingexception);
    }
  }


    public oracle.iam.ida.vo.ScanDefinitionManagerResult delete(String scanDefinitionKey) throws oracle.iam.ida.exception.IDAEngineException 
    {

    // A client context is set up only when ContextManager reports no current context, so an
    // existing caller context is kept rather than replaced.
    if(ContextManager.getContext() == null)
    {
  		ClientContextSetter.setClientContext();
    }

        // Stays null if wrapping fails; the stack trace is printed and the remote call still goes
        // ahead with a null ctx argument.
        String wrappedContext = null;
		try
		{
			wrappedContext= ContextManager.wrapContext();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}

       // Taken just before the remote call and read in finally, so the logged time spans the
       // remote call, including calls that throw.
       long perftime = System.currentTimeMillis();
		try
		{

        // IDAEngineException and other checked exceptions from the remote call propagate
        // unchanged, because only EJBException is caught.
        return (scanDefinitionManager.deletex(scanDefinitionKey,wrappedContext)); 

		}
		catch(EJBException ze)
		{
			// Rethrows the wrapped RuntimeException so callers see the underlying runtime error
			// rather than the EJB wrapper. An EJBException whose cause is checked or null is
			// rethrown as is.
			if(ze.getCause() instanceof RuntimeException)
				throw (RuntimeException )ze.getCause();
			else
				throw ze;
		}
     finally {

	  // Runs on success and on exception; the stack walk below happens only when FINE is enabled
	  // on the oracle.iam.clientperf logger.
	  java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
     if ( logger.isLoggable(java.util.logging.Level.FINE) )  {
         // A fresh Exception is built only to capture the current call stack; element 0 is this
         // method, so the loop scans outward toward the callers.
         java.lang.StackTraceElement[] trEvs = new Exception().getStackTrace(); 
        java.lang.StackTraceElement frame = null;
        // Stops at the first frame whose class name contains '.ui.'. For a caller class a.ui.Page
        // in method load, the log shows UI:[a.ui.Page,load]; if no frame matches, it shows NON-UI
        // Class and NON-UI Method.
        for (int cnt=0; cnt<trEvs.length && frame == null; cnt++) {
              String cname = trEvs[cnt].getClassName();
              if ( cname.contains(".ui.") ) // search for the UI layer caller
                 frame = trEvs[cnt]; 
        }
        // Elapsed time is in milliseconds: a start of 1000 and an end of 1250 log TIME:[250]. The
        // first two placeholders carry the operation and manager names as constants.
        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            new Object[] {"delete", "scanDefinitionManager", (frame != null) ? frame.getClassName() : "NON-UI Class",(frame != null) ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis()-perftime)});
        
     }
    }


    } 


    public java.util.List search(oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria, java.util.Set returnCols, java.util.Map additionalParams) throws oracle.iam.ida.exception.IDAEngineException 
    {

    // Same context setup, wrapping, error unwrapping and timing as delete; only the remote call
    // and the logged operation name differ.
    if(ContextManager.getContext() == null)
    {
  		ClientContextSetter.setClientContext();
    }

        String wrappedContext = null;
		try
		{
			wrappedContext= ContextManager.wrapContext();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}

       long perftime = System.currentTimeMillis();
		try
		{

        // returnCols and additionalParams are passed as given, so how null values are handled is
        // left to the remote searchx.
        return (scanDefinitionManager.searchx(searchCriteria,returnCols,additionalParams,wrappedContext)); 

		}
		catch(EJBException ze)
		{
			if(ze.getCause() instanceof RuntimeException)
				throw (RuntimeException )ze.getCause();
			else
				throw ze;
		}
     finally {

	  java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
     if ( logger.isLoggable(java.util.logging.Level.FINE) )  {
         java.lang.StackTraceElement[] trEvs = new Exception().getStackTrace(); 
        java.lang.StackTraceElement frame = null;
        for (int cnt=0; cnt<trEvs.length && frame == null; cnt++) {
              String cname = trEvs[cnt].getClassName();
              if ( cname.contains(".ui.") ) // search for the UI layer caller
                 frame = trEvs[cnt]; 
        }
        // Logged under the operation name search, the same as the four-argument overload, so the
        // perf log does not tell the two apart.
        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            new Object[] {"search", "scanDefinitionManager", (frame != null) ? frame.getClassName() : "NON-UI Class",(frame != null) ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis()-perftime)});
        
     }
    }


    } 


    /**
     * Variant of search that joins the criteria with OR; orQuery is passed through to the remote
     * searchx unchanged.
     */
    public java.util.List search(oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria, java.util.Set returnCols, java.util.Map additionalParams, boolean orQuery) throws oracle.iam.ida.exception.IDAEngineException 
    {

    if(ContextManager.getContext() == null)
    {
  		ClientContextSetter.setClientContext();
    }

        String wrappedContext = null;
		try
		{
			wrappedContext= ContextManager.wrapContext();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}

       long perftime = System.currentTimeMillis();
		try
		{

        return (scanDefinitionManager.searchx(searchCriteria,returnCols,additionalParams,orQuery,wrappedContext)); 

		}
		catch(EJBException ze)
		{
			if(ze.getCause() instanceof RuntimeException)
				throw (RuntimeException )ze.getCause();
			else
				throw ze;
		}
     finally {

	  java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
     if ( logger.isLoggable(java.util.logging.Level.FINE) )  {
         java.lang.StackTraceElement[] trEvs = new Exception().getStackTrace(); 
        java.lang.StackTraceElement frame = null;
        for (int cnt=0; cnt<trEvs.length && frame == null; cnt++) {
              String cname = trEvs[cnt].getClassName();
              if ( cname.contains(".ui.") ) // search for the UI layer caller
                 frame = trEvs[cnt]; 
        }
        // The log line carries no trace of the orQuery value.
        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            new Object[] {"search", "scanDefinitionManager", (frame != null) ? frame.getClassName() : "NON-UI Class",(frame != null) ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis()-perftime)});
        
     }
    }


    } 


    public oracle.iam.ida.vo.ScanDefinitionManagerResult create(oracle.iam.ida.vo.ScanDefinition scanDefinition) throws oracle.iam.ida.exception.IDAEngineException,oracle.iam.ida.exception.AlreadyExistsException 
    {

    if(ContextManager.getContext() == null)
    {
  		ClientContextSetter.setClientContext();
    }

        String wrappedContext = null;
		try
		{
			wrappedContext= ContextManager.wrapContext();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}

       long perftime = System.currentTimeMillis();
		try
		{

        // AlreadyExistsException from the remote createx reaches the caller directly, since only
        // EJBException is caught.
        return (scanDefinitionManager.createx(scanDefinition,wrappedContext)); 

		}
		catch(EJBException ze)
		{
			if(ze.getCause() instanceof RuntimeException)
				throw (RuntimeException )ze.getCause();
			else
				throw ze;
		}
     finally {

	  java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
     if ( logger.isLoggable(java.util.logging.Level.FINE) )  {
         java.lang.StackTraceElement[] trEvs = new Exception().getStackTrace(); 
        java.lang.StackTraceElement frame = null;
        for (int cnt=0; cnt<trEvs.length && frame == null; cnt++) {
              String cname = trEvs[cnt].getClassName();
              if ( cname.contains(".ui.") ) // search for the UI layer caller
                 frame = trEvs[cnt]; 
        }
        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            new Object[] {"create", "scanDefinitionManager", (frame != null) ? frame.getClassName() : "NON-UI Class",(frame != null) ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis()-perftime)});
        
     }
    }


    } 


    public oracle.iam.ida.vo.ScanDefinition getDetails(String scanDefinitionKey, java.util.Set returnCols) throws oracle.iam.ida.exception.IDAEngineException 
    {

    if(ContextManager.getContext() == null)
    {
  		ClientContextSetter.setClientContext();
    }

        String wrappedContext = null;
		try
		{
			wrappedContext= ContextManager.wrapContext();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}

       long perftime = System.currentTimeMillis();
		try
		{

        return (scanDefinitionManager.getDetailsx(scanDefinitionKey,returnCols,wrappedContext)); 

		}
		catch(EJBException ze)
		{
			if(ze.getCause() instanceof RuntimeException)
				throw (RuntimeException )ze.getCause();
			else
				throw ze;
		}
     finally {

	  java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
     if ( logger.isLoggable(java.util.logging.Level.FINE) )  {
         java.lang.StackTraceElement[] trEvs = new Exception().getStackTrace(); 
        java.lang.StackTraceElement frame = null;
        for (int cnt=0; cnt<trEvs.length && frame == null; cnt++) {
              String cname = trEvs[cnt].getClassName();
              if ( cname.contains(".ui.") ) // search for the UI layer caller
                 frame = trEvs[cnt]; 
        }
        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            new Object[] {"getDetails", "scanDefinitionManager", (frame != null) ? frame.getClassName() : "NON-UI Class",(frame != null) ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis()-perftime)});
        
     }
    }


    } 


    public oracle.iam.ida.vo.ScanDefinitionManagerResult modify(oracle.iam.ida.vo.ScanDefinition scanDefinition) throws oracle.iam.ida.exception.IDAEngineException 
    {

    if(ContextManager.getContext() == null)
    {
  		ClientContextSetter.setClientContext();
    }

        String wrappedContext = null;
		try
		{
			wrappedContext= ContextManager.wrapContext();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}

       long perftime = System.currentTimeMillis();
		try
		{

        return (scanDefinitionManager.modifyx(scanDefinition,wrappedContext)); 

		}
		catch(EJBException ze)
		{
			if(ze.getCause() instanceof RuntimeException)
				throw (RuntimeException )ze.getCause();
			else
				throw ze;
		}
     finally {

	  java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
     if ( logger.isLoggable(java.util.logging.Level.FINE) )  {
         java.lang.StackTraceElement[] trEvs = new Exception().getStackTrace(); 
        java.lang.StackTraceElement frame = null;
        for (int cnt=0; cnt<trEvs.length && frame == null; cnt++) {
              String cname = trEvs[cnt].getClassName();
              if ( cname.contains(".ui.") ) // search for the UI layer caller
                 frame = trEvs[cnt]; 
        }
        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
            new Object[] {"modify", "scanDefinitionManager", (frame != null) ? frame.getClassName() : "NON-UI Class",(frame != null) ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis()-perftime)});
        
     }
    }


    } 


  /**
   * Replaces the remote reference used by every operation; a later deserialization swaps it for
   * the Spring bean.
   */
  public void setScanDefinitionManager(ScanDefinitionManagerExtended scanDefinitionManager)
  {
    this.scanDefinitionManager = scanDefinitionManager;
  }


  /**
   * defaultReadObject must run first, as the serialization protocol expects. The field then comes
   * from the Spring bean ScanDefinitionManagerEJB, so the reference held before serialization is
   * never restored.
   */
  private void readObject(ObjectInputStream objectinputstream)
    throws IOException, ClassNotFoundException
  {
    objectinputstream.defaultReadObject();
    // the transient EJB reference is looked up again after deserialization
    scanDefinitionManager =SpringBeanFactory.getBean("ScanDefinitionManagerEJB",oracle.iam.ida.api.ScanDefinitionManagerExtended.class);
  }
}
