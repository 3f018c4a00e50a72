/*
 * Forwards request-dataset calls from a client to a remote EJB. Each of the four service methods
 * takes the same path: bind a client context if none exists and wrap it into a string. It then
 * calls the matching x-suffixed remote method with that string added, unwraps runtime causes from
 * EJBException, and in a finally block logs the elapsed time at FINE. The remote reference comes
 * from a JNDI lookup in the constructor or from the setter. Because that field is transient,
 * readObject fetches it again from the Spring bean factory after deserialization.
 */
package oracle.iam.request.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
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
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;

import org.springframework.jndi.JndiTemplate;

public  class RequestDataSetServiceDelegate
  implements RequestDataSetService, Serializable
{
  /**
   * Transient, so it is not written when the delegate is serialized; readObject refills it. The
   * no-arg constructor leaves it null until setRequestDataSetService is called.
   */
  private transient RequestDataSetServiceExtended requestDataSetService;

  public RequestDataSetServiceDelegate()
    throws NoSuchServiceException
  {
  }

  public RequestDataSetServiceDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // WebSphere gets the bare interface name plus PortableRemoteObject.narrow, which RMI-IIOP
      // stubs need in place of a plain cast. Other servers use a typed lookup of the name that
      // joins the bean name and the interface with '#'.
      if (OIMPlatformFactory.isWebSphere())
      {
        Object ref = jndiTemplate.lookup("oracle.iam.request.api.RequestDataSetServiceRemote");
  
         this.requestDataSetService = ((RequestDataSetServiceExtended)PortableRemoteObject.narrow(ref, RequestDataSetServiceExtended.class));
      }
      else
      {
        this.requestDataSetService = jndiTemplate.lookup("ejb.stateless.RequestDataSetService#oracle.iam.request.api.RequestDataSetServiceRemote", RequestDataSetServiceExtended.class);
      }
    }
    catch (NamingException ne) {
      // Wraps any JNDI failure so the constructor only ever reports NoSuchServiceException.
      throw new NoSuchServiceException(ne);
    }
  }
  /**
  *
  * @param eType the entity type for which the datasets must be retrieved
  * @param key the target entity ID
  */
  @Override
  public List getRequestDataSets(OIMType eType, String key)
    throws RequestServiceException
  {
    //client context creation
    if (ContextManager.getContext() == null)
    {
      // Binds a client context first so that wrapContext below has one to serialize.
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      // The wrapped string is the extra argument every remote call receives. If wrapping throws,
      // the stack trace is printed, context stays null and the call still goes ahead.
      context = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    //Performance monitor code
    long startTime = System.currentTimeMillis();
    try
    {
      return this.requestDataSetService.getRequestDataSetsx(eType, key, context);
    }
    catch (EJBException ex)
    {
      // The EJB container can deliver a runtime failure wrapped in EJBException; rethrowing the
      // cause hands callers the original type. An EJBException with any other cause is rethrown
      // unchanged, and RequestServiceException is not caught here at all.
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally
    {
      // Runs whether the call returned or threw, so failed calls are timed too.
      Logger oimClientPerf = Logger.getLogger("oracle.iam.clientperf");

      if (oimClientPerf.isLoggable(Level.FINE)) {
      // The stack is captured only when FINE is enabled, which keeps the cost off normal calls.
      StackTraceElement[] ste = new Exception().getStackTrace();
      StackTraceElement stackElementToUse = null;
      // Frames run from innermost outward, and the loop stops at the first class name containing
      // ".ui.". For a trace of this delegate, then a.ui.Page.load, then b.ui.Shell.run, the log
      // names a.ui.Page and load.
      for (int i = 0; (i < ste.length) && (stackElementToUse == null); i++) {
        if (ste[i].getClassName().contains(".ui.")) {
          stackElementToUse = ste[i];
        }

      }

      // Fills {0} to {4} with the API method, the service label, the UI class and method (or the
      // NON-UI placeholders) and the elapsed milliseconds; a start at 1000 and an end at 1250 logs
      // TIME:[250].
      oimClientPerf.log(
        Level.FINE, 
        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
        new Object[] { 
        "getRequestDataSets", 
        "requestDataSetService", 
        stackElementToUse != null ? stackElementToUse.getClassName() : 
        "NON-UI Class", 
        stackElementToUse != null ? stackElementToUse.getMethodName() : 
        "NON-UI Method", 
        new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Same context, unwrap and timing steps as getRequestDataSets, forwarding to
   * updateRequestDataSetx.
   */
  @Override
  public void updateRequestDataSet(RequestDataSet requestDataSet)
    throws RequestServiceException
  {
    //client context creation
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    //Performance monitor code
    long startTime = System.currentTimeMillis();
    try
    {
      this.requestDataSetService.updateRequestDataSetx(requestDataSet,context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally
    {
      Logger oimClientPerf = Logger.getLogger("oracle.iam.clientperf");

      if (oimClientPerf.isLoggable(Level.FINE)) {
      StackTraceElement[] ste = new Exception().getStackTrace();
      StackTraceElement stackElementToUse = null;
      for (int i = 0; (i < ste.length) && (stackElementToUse == null); i++) {
        if (ste[i].getClassName().contains(".ui.")) {
          stackElementToUse = ste[i];
        }

      }

      oimClientPerf.log(
        Level.FINE, 
        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
        new Object[] { 
        "updateRequestDataSet", 
        "requestDataSetService", 
        stackElementToUse != null ? stackElementToUse.getClassName() : 
        "NON-UI Class", 
        stackElementToUse != null ? stackElementToUse.getMethodName() : 
        "NON-UI Method", 
        new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Same steps as getRequestDataSets, forwarding the request id and dataset name to
   * deleteRequestDataSetx.
   */
  @Override
  public void deleteRequestDataSet(String requestId, String dataSetName)
	    throws RequestServiceException
  {
	//client context creation
	    if (ContextManager.getContext() == null)
	    {
	      ClientContextSetter.setClientContext();
	    }
	    String context = null;
	    try {
	      context = ContextManager.wrapContext();
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	    //Performance monitor code
	    long startTime = System.currentTimeMillis();
	    try
	    {
	      this.requestDataSetService.deleteRequestDataSetx(requestId, dataSetName, context);
	    }
	    catch (EJBException ex)
	    {
	      if ((ex.getCause() instanceof RuntimeException))
	        throw ((RuntimeException)ex.getCause());
	      throw ex;
	    }
	    finally
	    {
	      Logger oimClientPerf = Logger.getLogger("oracle.iam.clientperf");

	      if (oimClientPerf.isLoggable(Level.FINE)) {
	      StackTraceElement[] ste = new Exception().getStackTrace();
	      StackTraceElement stackElementToUse = null;
	      for (int i = 0; (i < ste.length) && (stackElementToUse == null); i++) {
	        if (ste[i].getClassName().contains(".ui.")) {
	          stackElementToUse = ste[i];
	        }

	      }

	      oimClientPerf.log(
	        Level.FINE, 
	        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
	        new Object[] { 
	        "deleteRequestDataSet", 
	        "requestDataSetService", 
	        stackElementToUse != null ? stackElementToUse.getClassName() : 
	        "NON-UI Class", 
	        stackElementToUse != null ? stackElementToUse.getMethodName() : 
	        "NON-UI Method", 
	        new Long(System.currentTimeMillis() - startTime) });
	      }
	    }
  }
  
  /**
   * Same steps as getRequestDataSets, forwarding to createRequestDataSetx.
   */
  @Override
  public void createRequestDataSet(RequestDataSet ds)
    throws RequestServiceException
  {
    //client context creation
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    //Performance monitor code
    long startTime = System.currentTimeMillis();
    try
    {
      this.requestDataSetService.createRequestDataSetx(ds,context);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally
    {
      Logger oimClientPerf = Logger.getLogger("oracle.iam.clientperf");

      if (oimClientPerf.isLoggable(Level.FINE)) {
      StackTraceElement[] ste = new Exception().getStackTrace();
      StackTraceElement stackElementToUse = null;
      for (int i = 0; (i < ste.length) && (stackElementToUse == null); i++) {
        if (ste[i].getClassName().contains(".ui.")) {
          stackElementToUse = ste[i];
        }

      }

      oimClientPerf.log(
        Level.FINE, 
        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
        new Object[] { 
        "createRequestDataSet", 
        "requestDataSetService", 
        stackElementToUse != null ? stackElementToUse.getClassName() : 
        "NON-UI Class", 
        stackElementToUse != null ? stackElementToUse.getMethodName() : 
        "NON-UI Method", 
        new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Supplies the remote reference for delegates built with the no-arg constructor; every service
   * method dereferences it.
   */
  public void setRequestDataSetService(RequestDataSetServiceExtended service) {
    this.requestDataSetService = service;
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Restores any non-transient fields before the transient service reference is replaced.
    in.defaultReadObject();
    // Without this lookup a deserialized delegate would hold a null service and fail on its first
    // call.
    this.requestDataSetService = 
      SpringBeanFactory.getBean("RequestDataSetServiceEJB", 
      RequestDataSetServiceExtended.class);
  }
}
