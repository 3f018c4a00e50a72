/*
 * Forwards a user policy evaluation request to a remote AccessPolicyServiceExtended object,
 * sending the caller's wrapped context string along with the user key. That object comes from a
 * JNDI lookup in the JndiTemplate constructor, from setAccessPolicyService, or from the Spring
 * bean factory after deserialization. Each call makes sure a context exists, wraps it, makes the
 * remote call, unwraps runtime causes from EJBException, and logs the elapsed time at FINE in a
 * finally block.
 */
package oracle.iam.accesspolicy.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.accesspolicy.exception.AccessPolicyEvaluationException;
import oracle.iam.accesspolicy.exception.AccessPolicyEvaluationUnauthorizedException;
import oracle.iam.accesspolicy.exception.AccessPolicyServiceException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class AccessPolicyServiceDelegate 
    implements AccessPolicyService, Serializable
{

  private transient AccessPolicyServiceExtended accessPolicyService;	

  public AccessPolicyServiceDelegate() throws NoSuchServiceException { }	

   /**
    * On WebSphere (OIMPlatformFactory.isWebSphere()) the bare remote interface name is looked up
    * and the result is converted with PortableRemoteObject.narrow. Otherwise the stateless bean
    * name, with the interface after '#', is looked up and typed by JndiTemplate. A NamingException
    * from either branch becomes a NoSuchServiceException.
    */
   public AccessPolicyServiceDelegate( JndiTemplate jndiTemplate ) throws NoSuchServiceException {	
    try {	
      if (OIMPlatformFactory.isWebSphere())
      {
        this.accessPolicyService = (AccessPolicyServiceExtended) 
        PortableRemoteObject.narrow(
          jndiTemplate.lookup("oracle.iam.accesspolicy.api.AccessPolicyServiceRemote"), 
          AccessPolicyServiceExtended.class);	
      }
      else
      {
        this.accessPolicyService = jndiTemplate.lookup(
          "ejb.stateless.AccessPolicyService#oracle.iam.accesspolicy.api.AccessPolicyServiceRemote",
          AccessPolicyServiceExtended.class);
      }	

    } catch (NamingException e ) { 	
        throw new NoSuchServiceException(e);	
    }	
  }
  public void evalutePoliciesForUser(String userKey)
    throws NoSuchUserException, AccessPolicyEvaluationUnauthorizedException, AccessPolicyServiceException, AccessPolicyEvaluationException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      // An exception here is printed and swallowed, so the remote call still goes ahead with null
      // as its context argument.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      this.accessPolicyService.evalutePoliciesForUserx(userKey, wrappedContext); return;
    }
    catch (EJBException ejbException)
    {
      // Rethrowing a RuntimeException cause lets callers see the service's own exception instead
      // of the container wrapper. The declared checked exceptions are not caught here and reach
      // the caller unchanged.
      if ((ejbException.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ejbException.getCause());
      }
      throw ejbException;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        // This walks the current stack for the first frame whose class name contains ".ui.". If no
        // frame matches, "NON-UI Class" and "NON-UI Method" are logged instead.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) uiElement = stackTrace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "evalutePoliciesForUser", "accessPolicyService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  public void setAccessPolicyService(AccessPolicyServiceExtended oAccessPolicyService) {
    this.accessPolicyService = oAccessPolicyService;
  }
  private void readObject(ObjectInputStream aInputStream) throws IOException, ClassNotFoundException {
    aInputStream.defaultReadObject();

    // The service field is transient and was not serialized, so it is fetched again here from the
    // "AccessPolicyServiceEJB" bean.
    this.accessPolicyService = SpringBeanFactory.getBean("AccessPolicyServiceEJB", AccessPolicyServiceExtended.class);
  }
}
