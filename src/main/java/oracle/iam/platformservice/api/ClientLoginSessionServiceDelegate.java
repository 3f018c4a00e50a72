/*
 * Forwards login-session creation and destruction notices to a remote session service bean,
 * passing a serialized caller context string with each call. The constructor that takes a
 * JndiTemplate finds the bean under a platform-specific name. With the no-argument constructor the
 * target stays null until setClientLoginSessionService supplies it. Each forwarding method ensures
 * a thread context exists, wraps it, calls the matching x-suffixed remote method, unwraps
 * RuntimeException causes from EJBException, and at FINE level logs the elapsed time with the
 * first caller frame from a ".ui." package. After deserialization the transient target is fetched
 * again from the Spring bean factory.
 */
package oracle.iam.platformservice.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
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

public class ClientLoginSessionServiceDelegate implements ClientLoginSessionService, Serializable {

	/**
	 * Transient, so it is not written during serialization and readObject has to restore it; it
	 * must be assigned by the lookup constructor, the setter or readObject before either
	 * forwarding method runs, since both dereference it.
	 */
	private transient ClientLoginSessionServiceExtended clientLoginSessionService = null;

    /**
     * Does no lookup, so the target must be injected afterwards through
     * setClientLoginSessionService.
     */
    public ClientLoginSessionServiceDelegate() throws NoSuchServiceException {
    }

    public ClientLoginSessionServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
           // On WebSphere the bean is found under the bare remote interface name and narrowed
           // through PortableRemoteObject, because an RMI-IIOP stub cannot just be cast; elsewhere
           // a typed lookup uses the bean name and the interface joined by '#'.
           if (OIMPlatformFactory.isWebSphere()) {
                   Object remoteBean = jndiTemplate.lookup("oracle.iam.platformservice.api.ClientLoginSessionServiceRemote");
                   this.clientLoginSessionService = (ClientLoginSessionServiceExtended) PortableRemoteObject.narrow(remoteBean,
                            ClientLoginSessionServiceExtended.class);
           }
           else {
                   clientLoginSessionService = jndiTemplate.lookup("ejb.stateless.ClientLoginSessionService#oracle.iam.platformservice.api.ClientLoginSessionServiceRemote",
                               ClientLoginSessionServiceExtended.class);
           }

        } catch (NamingException e) {
            // Any naming failure from either branch reaches the caller as NoSuchServiceException,
            // so callers handle a single failure type.
            throw new NoSuchServiceException(e);
        }
    }


    public void loginSessionCreated(String cookie) {        
      // Sets a client context when the thread has none, so that wrapContext has something to
      // serialize.
      if (ContextManager.getContext() == null) {
              ClientContextSetter.setClientContext();
      }
      String ctx = null;
      // A failure while wrapping is only printed; ctx then stays null and the remote call still
      // goes ahead with a null context.
      try {
         ctx = ContextManager.wrapContext();
      }
      catch (Exception e){
            e.printStackTrace();
      }
      // The start time is taken after the context has been prepared, so the logged time mainly
      // covers the remote call.
      long appServerStartTime = System.currentTimeMillis();

	  try{
            clientLoginSessionService.loginSessionCreatedx(cookie, ctx);
	  }catch(EJBException ejbex){
		  // The container may wrap a RuntimeException from the service in an EJBException, so that
		  // cause is rethrown to give callers the service's own exception; any other cause leaves
		  // the EJBException to propagate as is.
		  if(ejbex.getCause() instanceof RuntimeException)
			  throw (RuntimeException)ejbex.getCause();
		  else
			  throw ejbex;
	  }finally{
		  
		  // Runs in finally, so timing is logged after both success and failure. Only at FINE
		  // level does it scan a fresh stack trace from this method outward and stop at the first
		  // class name containing ".ui."; if none matches, the placeholders "NON-UI Class" and
		  // "NON-UI Method" are logged instead.
		  Logger logger_api = Logger.getLogger("oracle.iam.clientperf");
          if (logger_api.isLoggable(Level.FINE)) {
        	  StackTraceElement[]  classTrace = (new Exception()).getStackTrace();
        	  StackTraceElement uiElemnt = null;
			  for(int i=0; i< classTrace.length && uiElemnt == null; i++ ){
				String uiClass = classTrace[i].getClassName();
    			 if( uiClass.contains(".ui.")){
    				 uiElemnt = classTrace[i];
				 }
			  }
        	  logger_api.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
          					new Object[] {"loginSessionCreated", "clientLoginSessionService", (uiElemnt!= null)? uiElemnt.getClassName():"NON-UI Class",(uiElemnt!= null)? uiElemnt.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - appServerStartTime)});
        	}
	  }	  
    }

    /**
     * Same sequence as loginSessionCreated, but it calls loginSessionDestroyedx and labels its log
     * entry "loginSessionDestroyed".
     */
    public void loginSessionDestroyed(String cookie) {
      if (ContextManager.getContext() == null) {
          ClientContextSetter.setClientContext();
      }
      String ctx = null;
      try {
         ctx = ContextManager.wrapContext();
      }
      catch (Exception e){
            e.printStackTrace();
      }      
      long appServerStartTime = System.currentTimeMillis();

	  try{
        clientLoginSessionService.loginSessionDestroyedx(cookie, ctx);
      }catch(EJBException ejbex){
		  if(ejbex.getCause() instanceof RuntimeException)
			  throw (RuntimeException)ejbex.getCause();
		  else
			  throw ejbex;
	  }finally{
		  
		  Logger logger_api = Logger.getLogger("oracle.iam.clientperf");
          if (logger_api.isLoggable(Level.FINE)) {
        	  StackTraceElement[]  classTrace = (new Exception()).getStackTrace();
        	  StackTraceElement uiElemnt = null;
			  for(int i=0; i< classTrace.length && uiElemnt == null; i++ ){
				String uiClass = classTrace[i].getClassName();
    			 if( uiClass.contains(".ui.")){
    				 uiElemnt = classTrace[i];
				 }
			  }
        	  logger_api.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
          					new Object[] {"loginSessionDestroyed", "clientLoginSessionService", (uiElemnt!= null)? uiElemnt.getClassName():"NON-UI Class",(uiElemnt!= null)? uiElemnt.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - appServerStartTime)});
        	}
	  }
    }
    
    /**
     * Replaces whatever target is current, including one found by JNDI lookup.
     */
    public void setClientLoginSessionService(ClientLoginSessionServiceExtended clientLoginSessionService_in) {
        this.clientLoginSessionService = clientLoginSessionService_in;
    }

    /**
     * Deserialization depends on the Spring bean factory holding "ClientLoginSessionServiceEJB" in
     * the receiving JVM; defaultReadObject is still called first so the standard stream format is
     * kept.
     */
    private void readObject(ObjectInputStream objInStream) throws IOException, ClassNotFoundException {
        objInStream.defaultReadObject();
        
        // The transient service is not serialized; resolve it again from the Spring bean factory.
        clientLoginSessionService = SpringBeanFactory.getBean("ClientLoginSessionServiceEJB", ClientLoginSessionServiceExtended.class);
    }
}
