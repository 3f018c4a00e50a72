/*
 * Forwards seven operations to a remote AccessPolicyServiceInternalExtended object: marking policy
 * evaluation as required for a user or for the members of a role, organization or policy, running
 * evaluation for a user, and asking whether a user's evaluation is in progress or pending. Each of
 * these public methods runs the same sequence. It sets a client context when none exists, wraps it
 * into a string, calls the matching "x" method with the key and that string, unwraps runtime
 * causes from EJBException, and logs the call's duration at FINE in a finally block. The only
 * shared state is the remote service field, filled by the JNDI constructor, the setter or
 * deserialization.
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
import oracle.iam.accesspolicy.exception.NoSuchPolicyException;
import oracle.iam.accesspolicy.exception.UserNotActiveException;
import oracle.iam.accesspolicy.exception.UserPolicyEvalLifecycleMgmtException;
import oracle.iam.identity.exception.NoSuchOrganizationException;
import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class AccessPolicyServiceInternalDelegate
    implements AccessPolicyServiceInternal, Serializable
{

  /**
   * Transient, so it is not written during serialization; readObject fetches it again. Every
   * service method dereferences it without a null check.
   */
  private transient AccessPolicyServiceInternalExtended accessPolicyServiceInternal;    
	
  /**
   * Leaves the service field null, so setAccessPolicyServiceInternal must be called before any
   * service method, or the remote call throws NullPointerException.
   */
  public AccessPolicyServiceInternalDelegate() throws NoSuchServiceException {
  }
	
  /**
   * The lookup name depends on OIMPlatformFactory.isWebSphere(). When it returns true, the bare
   * remote interface name is looked up and narrowed with PortableRemoteObject.narrow. Otherwise
   * the stateless bean name followed by '#' and the interface is looked up and cast by
   * JndiTemplate. Only NamingException is caught and rewrapped as NoSuchServiceException.
   */
  public AccessPolicyServiceInternalDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException{

    try {	
      if (OIMPlatformFactory.isWebSphere())
      {
	      this.accessPolicyServiceInternal = (AccessPolicyServiceInternalExtended)
          PortableRemoteObject.narrow(
              jndiTemplate.lookup(
                  "oracle.iam.accesspolicy.api.AccessPolicyServiceInternalRemote"
              ),
              AccessPolicyServiceInternalExtended.class
          );	
      }
      else
      {
        this.accessPolicyServiceInternal = jndiTemplate.lookup(
              "ejb.stateless.AccessPolicyServiceInternal#oracle.iam.accesspolicy.api.AccessPolicyServiceInternalRemote",
              AccessPolicyServiceInternalExtended.class
            );
      }	

    } catch (NamingException e ) { 	
        throw new NoSuchServiceException(e);	
    }	
  }
  
  /**
   * Sends the user key and wrapped context to setPolicyEvaluationRequiredForUserx and returns
   * nothing.
   */
  public void setPolicyEvaluationRequiredForUser(String userKey)
      throws NoSuchUserException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException
    {
      // wrapContext runs next, so a context is put in place through ClientContextSetter whenever
      // ContextManager.getContext() returns null.
      if (ContextManager.getContext() == null) {
        ClientContextSetter.setClientContext();
      }
      String wrappedContext = null;
      try
      {
        // Any exception from wrapping is only printed. wrappedContext then stays null, and the
        // remote call below still runs with null as its second argument rather than failing here.
        wrappedContext = ContextManager.wrapContext();
      } catch (Exception e) {
        e.printStackTrace();
      }

      // The start time is taken after wrapping, so the logged TIME covers only the remote call.
      // For example, a start of 1000 and an end of 1250 logs TIME:[250].
      long startTime = System.currentTimeMillis();
      try {
        // The return inside the try still passes through the finally block, so the timing log is
        // written on success and on any exception.
        this.accessPolicyServiceInternal.setPolicyEvaluationRequiredForUserx(userKey, wrappedContext); return;
      } catch (EJBException ejbException) {
        // The container wraps exceptions in EJBException. When the cause is a RuntimeException,
        // that cause is rethrown so callers see the service's own error; any other EJBException is
        // rethrown as it is. Declared checked exceptions such as NoSuchUserException are not
        // caught and reach the caller unchanged.
        if ((ejbException.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbException.getCause());
        }
        throw ejbException;
      } finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE)) {
          // A new Exception gives the current call stack without throwing. The loop stops at the
          // first frame whose class name contains ".ui.". For example, a frame for
          // a.b.ui.Page.submit logs UI:[a.b.ui.Page,submit], and a stack with no such frame logs
          // the "NON-UI Class" and "NON-UI Method" placeholders.
          StackTraceElement[] stackTrace = new Exception().getStackTrace();
          StackTraceElement uiElement = null;
          for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
            if (stackTrace[i].getClassName().contains(".ui.")) uiElement = stackTrace[i];
          }
          // The API method and field names are fixed string literals, so they do not follow a
          // rename of the method or field. The elapsed time is boxed as a Long for the {4} slot.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setPolicyEvaluationRequiredForUser", "accessPolicyServiceInternal", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
        }
      }
    }
  
  /**
   * Sends the user key to evaluatePoliciesForUserx. Of the seven operations, only this one
   * declares UserNotActiveException and the evaluation exceptions, which pass through the
   * EJBException handler untouched.
   */
  public void evaluatePoliciesForUser(String userKey)
      throws NoSuchUserException, UserNotActiveException, AccessPolicyEvaluationUnauthorizedException, AccessPolicyServiceException, AccessPolicyEvaluationException
    {
      if (ContextManager.getContext() == null) {
        ClientContextSetter.setClientContext();
      }
      String wrappedContext = null;
      try
      {
        wrappedContext = ContextManager.wrapContext();
      } catch (Exception e) {
        e.printStackTrace();
      }

      long startTime = System.currentTimeMillis();
      try {
        this.accessPolicyServiceInternal.evaluatePoliciesForUserx(userKey, wrappedContext); return;
      } catch (EJBException ejbException) {
        if ((ejbException.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbException.getCause());
        }
        throw ejbException;
      } finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE)) {
          StackTraceElement[] stackTrace = new Exception().getStackTrace();
          StackTraceElement uiElement = null;
          for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
            if (stackTrace[i].getClassName().contains(".ui.")) uiElement = stackTrace[i];
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "evaluatePoliciesForUser", "accessPolicyServiceInternal", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
        }
      }
    }
  
  /**
   * Sends the role key, not a user key, to setPolicyEvaluationRequiredForRoleMembersx. A missing
   * role surfaces as the declared NoSuchRoleException.
   */
  public void setPolicyEvaluationRequiredForRoleMembers(String roleKey)
      throws NoSuchRoleException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException
    {
      if (ContextManager.getContext() == null) {
        ClientContextSetter.setClientContext();
      }
      String wrappedContext = null;
      try
      {
        wrappedContext = ContextManager.wrapContext();
      } catch (Exception e) {
        e.printStackTrace();
      }

      long startTime = System.currentTimeMillis();
      try {
        this.accessPolicyServiceInternal.setPolicyEvaluationRequiredForRoleMembersx(roleKey, wrappedContext); return;
      } catch (EJBException ejbException) {
        if ((ejbException.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbException.getCause());
        }
        throw ejbException;
      } finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE)) {
          StackTraceElement[] stackTrace = new Exception().getStackTrace();
          StackTraceElement uiElement = null;
          for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
            if (stackTrace[i].getClassName().contains(".ui.")) uiElement = stackTrace[i];
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setPolicyEvaluationRequiredForRoleMembers", "accessPolicyServiceInternal", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
        }
      }
    }
  
    /**
     * Sends the organization key to setPolicyEvaluationRequiredForOrganizationMembersx, with the
     * same context and logging steps as the user variant.
     */
    public void setPolicyEvaluationRequiredForOrganizationMembers(String organizationKey)
      throws NoSuchOrganizationException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException
    {
      if (ContextManager.getContext() == null) {
        ClientContextSetter.setClientContext();
      }
      String wrappedContext = null;
      try
      {
        wrappedContext = ContextManager.wrapContext();
      } catch (Exception e) {
        e.printStackTrace();
      }

      long startTime = System.currentTimeMillis();
      try {
        this.accessPolicyServiceInternal.setPolicyEvaluationRequiredForOrganizationMembersx(organizationKey, wrappedContext); return;
      } catch (EJBException ejbException) {
        if ((ejbException.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbException.getCause());
        }
        throw ejbException;
      } finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE)) {
          StackTraceElement[] stackTrace = new Exception().getStackTrace();
          StackTraceElement uiElement = null;
          for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
            if (stackTrace[i].getClassName().contains(".ui.")) uiElement = stackTrace[i];
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setPolicyEvaluationRequiredForOrganizationMembers", "accessPolicyServiceInternal", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
        }
      }
    }
    
    /**
     * Sends the policy key to setPolicyEvaluationRequiredForPolicyMembersx. A missing policy is
     * reported through the declared NoSuchPolicyException.
     */
    public void setPolicyEvaluationRequiredForPolicyMembers(String policyKey)
      throws NoSuchPolicyException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException
    {
      if (ContextManager.getContext() == null) {
        ClientContextSetter.setClientContext();
      }
      String wrappedContext = null;
      try
      {
        wrappedContext = ContextManager.wrapContext();
      } catch (Exception e) {
        e.printStackTrace();
      }

      long startTime = System.currentTimeMillis();
      try {
        this.accessPolicyServiceInternal.setPolicyEvaluationRequiredForPolicyMembersx(policyKey, wrappedContext); return;
      } catch (EJBException ejbException) {
        if ((ejbException.getCause() instanceof RuntimeException)) {
          throw ((RuntimeException)ejbException.getCause());
        }
        throw ejbException;
      } finally {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE)) {
          StackTraceElement[] stackTrace = new Exception().getStackTrace();
          StackTraceElement uiElement = null;
          for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
            if (stackTrace[i].getClassName().contains(".ui.")) uiElement = stackTrace[i];
          }
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setPolicyEvaluationRequiredForPolicyMembers", "accessPolicyServiceInternal", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
        }
      }
    }
    
    /**
     * Returns the remote isPolicyEvaluationInProgressx result directly. The finally block logs
     * before the value reaches the caller, and when the remote call throws, no value is produced.
     */
    public boolean isPolicyEvaluationInProgress(String userKey)
        throws NoSuchUserException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException
      {
        if (ContextManager.getContext() == null) {
          ClientContextSetter.setClientContext();
        }
        String wrappedContext = null;
        try
        {
          wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
          e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try
        {
          return this.accessPolicyServiceInternal.isPolicyEvaluationInProgressx(userKey, wrappedContext);
        } catch (EJBException ejbException) {
          if ((ejbException.getCause() instanceof RuntimeException)) {
            throw ((RuntimeException)ejbException.getCause());
          }
          throw ejbException;
        } finally {
          Logger logger = Logger.getLogger("oracle.iam.clientperf");
          if (logger.isLoggable(Level.FINE)) {
            StackTraceElement[] stackTrace = new Exception().getStackTrace();
            StackTraceElement uiElement = null;
            for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
              if (stackTrace[i].getClassName().contains(".ui.")) uiElement = stackTrace[i];
            }
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isPolicyEvaluationInProgress", "accessPolicyServiceInternal", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
          }
        }
      }
      
      /**
       * Returns the boolean from isPolicyEvaluationPendingx unchanged, with the same unwrapping
       * and timing as the other calls.
       */
      public boolean isPolicyEvaluationPending(String userKey)
          throws NoSuchUserException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException
        {
          if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
          }
          String wrappedContext = null;
          try
          {
            wrappedContext = ContextManager.wrapContext();
          } catch (Exception e) {
            e.printStackTrace();
          }

          long startTime = System.currentTimeMillis();
          try
          {
            return this.accessPolicyServiceInternal.isPolicyEvaluationPendingx(userKey, wrappedContext);
          } catch (EJBException ejbException) {
            if ((ejbException.getCause() instanceof RuntimeException)) {
              throw ((RuntimeException)ejbException.getCause());
            }
            throw ejbException;
          } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
              StackTraceElement[] stackTrace = new Exception().getStackTrace();
              StackTraceElement uiElement = null;
              for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
                if (stackTrace[i].getClassName().contains(".ui.")) uiElement = stackTrace[i];
              }
              logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isPolicyEvaluationPending", "accessPolicyServiceInternal", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
          }
        }
        
  /**
   * Replaces the remote service used by all seven operations. This is how an instance built with
   * the no-argument constructor becomes usable.
   */
  public void setAccessPolicyServiceInternal(
      AccessPolicyServiceInternalExtended oAccessPolicyServiceInternal) {
    this.accessPolicyServiceInternal = oAccessPolicyServiceInternal;
  }
  
  private void readObject(ObjectInputStream aInputStream) throws IOException, ClassNotFoundException {
    aInputStream.defaultReadObject();

    // After default deserialization, the transient service is restored from the
    // "AccessPolicyServiceInternalEJB" Spring bean rather than by repeating the JNDI lookup.
    this.accessPolicyServiceInternal = SpringBeanFactory.getBean("AccessPolicyServiceInternalEJB", AccessPolicyServiceInternalExtended.class);
  }
}
