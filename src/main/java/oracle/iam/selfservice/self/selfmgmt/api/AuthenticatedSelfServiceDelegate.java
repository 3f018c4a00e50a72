/*
 * Client-side proxy for authenticated self-service calls. Each public method forwards its
 * arguments, plus a wrapped context id, to the matching x-suffixed method of a remote
 * AuthenticatedSelfServiceExtended bean and returns that method's result. The transient bean
 * reference is set in one of three places: a JNDI lookup in the JndiTemplate constructor, the
 * setter, or a Spring bean lookup in readObject. The no-argument constructor sets nothing, so one
 * of the other paths must run before any service call. Every forwarding method runs the same
 * steps: ensure a context exists, wrap it into an id, call the bean, unwrap EJBException, and
 * finally log the elapsed time at FINE.
 */
package oracle.iam.selfservice.self.selfmgmt.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.RecursiveProxyException;
import oracle.iam.identity.exception.UserManagerException;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.selfservice.exception.AuthSelfServiceException;
import oracle.iam.selfservice.exception.ChangePasswordException;
import oracle.iam.selfservice.exception.ResetPasswordException;
import oracle.iam.selfservice.exception.SetChallengeValueException;
import oracle.iam.selfservice.exception.UserAccountDisabledException;
import oracle.iam.selfservice.exception.UserAccountInvalidException;
import oracle.iam.selfservice.exception.UserLookupException;
import oracle.iam.selfservice.exception.ValidationFailedException;
import oracle.idm.common.ipf.api.vo.UserInfoInterface;

import org.springframework.jndi.JndiTemplate;

/**
 * Implementing Serializable lets instances be serialized, but the remote reference is transient
 * and is rebuilt in readObject. A deserialized delegate therefore never carries the stub it held
 * before being written.
 */
public class AuthenticatedSelfServiceDelegate
  implements AuthenticatedSelfService, Serializable
{
  /**
   * Target of every forwarding call. It stays null after the no-argument constructor until
   * setAuthenticatedSelfService runs, and a service method called while it is null fails with a
   * NullPointerException at the remote call. Because it is transient, serialization skips it and
   * readObject supplies a new one.
   */
  private transient AuthenticatedSelfServiceExtended authenticatedSelfService;

  /**
   * OOTB Constructor
   * 
   * @throws oracle.iam.platform.utils.NoSuchServiceException
   */
  public AuthenticatedSelfServiceDelegate() throws NoSuchServiceException
  {
  }

  /**
   * Extended constructor
   * 
   * @param template Context holder
   * @throws oracle.iam.platform.utils.NoSuchServiceException
   */
  public AuthenticatedSelfServiceDelegate(JndiTemplate template) throws NoSuchServiceException
  {
    // Both lookup branches share this try, so any JNDI failure surfaces as the single
    // NoSuchServiceException that the constructor declares.
    try
    {
      // On WebSphere the looked-up object is narrowed with PortableRemoteObject, the RMI-IIOP way
      // to turn a JNDI reference into an interface type, and the name is the bare remote interface
      // name. Elsewhere the name joins a bean name and the remote interface name with '#', and
      // JndiTemplate's typed lookup checks the result against the required class. Both branches
      // look up the Remote interface name but store the Extended type, so the bound object must
      // implement the extended interface.
      if (OIMPlatformFactory.isWebSphere())
        authenticatedSelfService = 
            (AuthenticatedSelfServiceExtended) PortableRemoteObject.narrow(
                                                template.lookup("oracle.iam.selfservice.self.selfmgmt.api.AuthenticatedSelfServiceRemote"), 
                                                AuthenticatedSelfServiceExtended.class);
      else
        authenticatedSelfService = 
            template.lookup("ejb.stateless.AuthenticatedSelfService#oracle.iam.selfservice.self.selfmgmt.api.AuthenticatedSelfServiceRemote", 
                                               AuthenticatedSelfServiceExtended.class);
    }
    catch (NamingException e)
    {
      // Keeps the NamingException as the cause. A missing binding or an unreachable naming service
      // therefore reaches the caller only as NoSuchServiceException, and no half-built delegate is
      // returned.
      throw (new NoSuchServiceException(e));
    }
  }

  /**
   * Returns the UserInfoInterface that the remote getUserInfox produces; the wrapped context id is
   * the only thing sent. The steps in this method are the template that every forwarding method
   * below repeats, with a different remote call and log label.
   */
  public UserInfoInterface getUserInfo() throws AuthSelfServiceException
  {
    // Creates a client context only when none is bound, so a caller that already set one keeps it.
    // This must come before wrapContext below so that there is a context to wrap.
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();

    // Declared outside the try so it stays in scope for the remote call. If wrapContext fails, it
    // stays null, and null is what the remote method receives as its context id.
    String ctxtId = null;
    try
    {
      // Turns the current context into the String id that the remote bean takes as its last
      // argument.
      ctxtId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // An exception from wrapContext is only printed to standard error and is not rethrown, so
      // execution continues to the remote call.
      e.printStackTrace();
    }
    // Captured after context setup, so the logged time covers only the remote call and its
    // exception handling, not the creation or wrapping of the context.
    long beforeTime = System.currentTimeMillis();
    try
    {
      // Checked exceptions declared by the remote method reach the caller untouched, because only
      // EJBException is caught below.
      return authenticatedSelfService.getUserInfox(ctxtId);
    }
    catch (EJBException e)
    {
      // Unwraps a runtime exception that the container carried inside EJBException, so the caller
      // sees the original type. For example, an EJBException whose cause is an
      // IllegalArgumentException is replaced by that IllegalArgumentException. An EJBException
      // whose cause is checked, or that has no cause, is rethrown as it is.
      if (e.getCause() instanceof RuntimeException) 
        throw (RuntimeException) e.getCause();
      else
        throw e;
    }
    finally
    {
      // The finally block runs after a normal return and after any exception, so failed calls are
      // timed and logged too. The logger is fetched by name on each call, and java.util.logging
      // hands back the same named logger each time.
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      // This guard keeps the stack capture and the message building off the normal path when FINE
      // is disabled for this logger.
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        // A fresh Exception is created only to read the current call stack. Frame 0 is this
        // method, whose package contains no ".ui.", so the search below always moves outward to
        // the callers.
        StackTraceElement[] stack = new Exception().getStackTrace();
        // Walks from the innermost frame outward and stops at the first match, so the nearest UI
        // caller wins when several are on the stack.
        for (int i=0; i<stack.length; i++)
        {
          // Any class whose qualified name contains ".ui." counts as the UI caller. For a stack of
          // this method, x.service.Helper.load and x.ui.ProfilePage.show, the frame picked is
          // x.ui.ProfilePage.show. If no frame matches, the NON-UI fallback labels are used.
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          { 
            uiStackElem = stack[i];
            break;
          }
        }
        // The message uses MessageFormat placeholders: {0} is the method label, {1} the service
        // label, {2} and {3} the UI class and method or their fallbacks, and {4} the elapsed
        // milliseconds. With beforeTime at 1000 and a current time of 1250, the entry ends with
        // TIME:[250].
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "getUserInfo", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem!=null?uiStackElem.getClassName():"NON-UI Class", //NON-NLS
            uiStackElem!=null?uiStackElem.getMethodName():"NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Sends the challenge map to setChallengeValuesx without any null or content check on this side.
   * ValidationFailedException or SetChallengeValueException from the remote method reaches the
   * caller unchanged.
   */
  public void setChallengeValues(Map challengeValues)
    throws ValidationFailedException, SetChallengeValueException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // Nothing is returned, so a successful call is only visible through the absence of an
      // exception and the FINE timing entry.
      authenticatedSelfService.setChallengeValuesx(challengeValues, ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i=0; i<stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          { 
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "setChallengeValues", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem!=null?uiStackElem.getClassName():"NON-UI Class", //NON-NLS
            uiStackElem!=null?uiStackElem.getMethodName():"NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Returns the List from getCurrentProxiesx as it is. The raw List type means element types are
   * not checked on this side.
   */
  public List getCurrentProxies()
    throws AccessDeniedException, NoSuchUserException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // NoSuchUserException and AccessDeniedException declared here pass straight through from
      // this call.
      return authenticatedSelfService.getCurrentProxiesx(ctxtId);
    } catch (EJBException e) {
      // The single-line if/else has the same effect as the braced form in the other methods: a
      // RuntimeException cause replaces the EJBException, and anything else rethrows it.
      if (e.getCause() instanceof RuntimeException) throw (RuntimeException)e.getCause();
      else throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i=0; i<stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          { 
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "getCurrentProxies", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem!=null?uiStackElem.getClassName():"NON-UI Class", //NON-NLS
            uiStackElem!=null?uiStackElem.getMethodName():"NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Follows the same steps as getCurrentProxies but calls getPastProxiesx. Only
   * AccessDeniedException is declared, so it is the one checked exception callers must handle.
   */
  public List getPastProxies() throws AccessDeniedException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try
    {
      ctxtId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      return authenticatedSelfService.getPastProxiesx(ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else
        throw e;
    }
    finally
    {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i=0; i<stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          { 
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "getPastProxies", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem!=null?uiStackElem.getClassName():"NON-UI Class", //NON-NLS
            uiStackElem!=null?uiStackElem.getMethodName():"NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Key-based overload. It forwards the long key and both dates, which are not checked here, and
   * returns the long that addProxyForUserx yields.
   */
  public long addProxyForUser(long proxyUserKey, Date startDate, Date endDate)
    throws NoSuchUserException, RecursiveProxyException,
           UserManagerException, AccessDeniedException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // Argument order matches the remote signature: key, start date, end date, then the context
      // id last.
      return authenticatedSelfService.addProxyForUserx(proxyUserKey, startDate, endDate, ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else
        throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i=0; i<stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          { 
            uiStackElem = stack[i];
            break;
          }
        }
        // Both addProxyForUser overloads log the same label, so entries from the key-based and the
        // name-based call cannot be told apart by label alone.
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "addProxyForUser", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem!=null?uiStackElem.getClassName():"NON-UI Class", //NON-NLS
            uiStackElem!=null?uiStackElem.getMethodName():"NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * This is the name-based variant with an isUserLogin flag. It returns the string value from the
   * remote call.
   */
  public String addProxyForUser(String proxyUserId, Date startDate, Date endDate, boolean isUserLogin)
    throws NoSuchUserException, RecursiveProxyException,
    UserManagerException, AccessDeniedException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try
    {
      ctxtId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // The isUserLogin flag goes through unchanged. How the id is interpreted is decided by the
      // remote addProxyForUserx, not here.
      return authenticatedSelfService.addProxyForUserx(proxyUserId, startDate, endDate, isUserLogin, ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else
        throw e;
    }
    finally
    {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i=0; i<stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "addProxyForUser", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Updates the settings of the proxy with the given key with the attributes in the map.
   */
  public void updateProxyForUser(long proxyKey, Map attributes)
    throws NoSuchUserException, RecursiveProxyException,
           UserManagerException, AccessDeniedException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // The attributes map is sent as it is; no keys are required or filtered on this side.
      authenticatedSelfService.updateProxyForUserx(proxyKey, attributes, ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i=0; i<stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        // Both updateProxyForUser overloads use this same label, so the log does not show whether
        // the key or the String id form was called.
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "updateProxyForUser", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }

  }

  /**
   * Same as the key-based update, but the proxy is identified by a String id.
   */
  public void updateProxyForUser(String proxyId, Map attributes)
    throws NoSuchUserException, RecursiveProxyException,
    UserManagerException, AccessDeniedException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // Resolves to the String overload of updateProxyForUserx, chosen at compile time from the
      // type of proxyId.
      authenticatedSelfService.updateProxyForUserx(proxyId, attributes, ctxtId);
    }
    catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) throw (RuntimeException)e.getCause();
      // The missing else has the same effect as the if/else elsewhere. The line above already
      // throws, so this line runs only when the cause is not a RuntimeException.
      throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i=0; i<stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "updateProxyForUser", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Three-argument change. The old, new and confirmation passwords go to changePasswordx as char
   * arrays. No comparison of the new and confirm values happens here, and this method does not
   * clear the arrays.
   */
  public void changePassword(char[] oldPassword, char[] newPassword, char[] confirmPassword)
    throws ValidationFailedException, ChangePasswordException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // A failure from the remote side arrives as ValidationFailedException or
      // ChangePasswordException, or as an unwrapped runtime exception.
      authenticatedSelfService.changePasswordx(oldPassword, newPassword, confirmPassword, ctxtId);
    }
    catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
      throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i = 0; i < stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "changePassword", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Single-argument overload that forwards only the new password. It declares
   * ResetPasswordException instead of ChangePasswordException, so callers of the two overloads
   * handle different checked exceptions.
   */
  public void changePassword(char[] newPassword)
    throws ValidationFailedException, ResetPasswordException
  {
    if (ContextManager.getContext() == null) 
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      authenticatedSelfService.changePasswordx(newPassword, ctxtId);
    }
    catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();

      // Reached only when the cause is not a RuntimeException, since the line above throws
      // otherwise.
      throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i = 0; i < stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        // Both changePassword overloads log under the same label.
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "changePassword", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Forwards to getAllProxiesx and returns its raw List without filtering or copying on this side.
   */
  public List getAllProxies() throws AccessDeniedException
  {
    if (ContextManager.getContext() == null) 
      ClientContextSetter.setClientContext();
    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      return authenticatedSelfService.getAllProxiesx(ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();

      throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i = 0; i < stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "getAllProxies", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Takes no arguments, so the wrapped context id is the only data the remote
   * removeAllProxiesForUserx receives.
   */
  public void removeAllProxiesForUser()
    throws NoSuchUserException, UserManagerException, AccessDeniedException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // Nothing comes back. NoSuchUserException, UserManagerException or AccessDeniedException
      // from the remote method are the only checked signals of failure.
      authenticatedSelfService.removeAllProxiesForUserx(ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else
        throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i = 0; i < stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "removeAllProxiesForUser", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Four-argument overload. The user id, proxy key, attribute map and checkExpiry flag are passed
   * in that order, followed by the context id.
   */
  public void removeProxy(String userId, long proxyKey, Map attributes, boolean checkExpiry)
    throws NoSuchUserException, UserManagerException, AccessDeniedException
  {
    if (ContextManager.getContext() == null) 
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // The checkExpiry flag is not read here; it is handed to removeProxyx as given.
      authenticatedSelfService.removeProxyx(userId, proxyKey, attributes, checkExpiry, ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else
        throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i = 0; i < stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "removeProxy", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Overload by numeric key. Unlike the four-argument form, it does not declare
   * NoSuchUserException.
   */
  public void removeProxy(long proxyID)
    throws UserManagerException, AccessDeniedException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // Matches the long overload of removeProxyx; this method passes no attribute map or expiry
      // flag.
      authenticatedSelfService.removeProxyx(proxyID, ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else
        throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i = 0; i < stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        // All three removeProxy overloads log the same label, so the timing entries do not show
        // which form was used.
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "removeProxy", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Overload by String id. Java picks between this and the long overload at compile time from the
   * argument type, and it forwards to the String variant of removeProxyx.
   */
  public void removeProxy(String proxyId)
    throws UserManagerException, AccessDeniedException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      authenticatedSelfService.removeProxyx(proxyId, ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else
        throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i = 0; i < stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "removeProxy", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Returns the HashMap from getChallengeValuesForSelfx. Because the declared return type is
   * concrete, the remote result must be a HashMap.
   */
  public HashMap getChallengeValuesForSelf()
    throws AuthSelfServiceException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // The wrapped context id is the only argument.
      return authenticatedSelfService.getChallengeValuesForSelfx(ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else
        throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i = 0; i < stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "getChallengeValuesForSelf", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Returns the question array from the remote call. No copy is made here, so the caller gets the
   * same array this method received.
   */
  public String[] getSystemChallengeQuestions()
    throws AuthSelfServiceException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // AuthSelfServiceException from the remote side passes through; runtime causes are unwrapped
      // below.
      return authenticatedSelfService.getSystemChallengeQuestionsx(ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else
        throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i = 0; i < stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "getSystemChallengeQuestions", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Forwards the challengeUser name together with the context id. UserAccountDisabledException and
   * UserAccountInvalidException can come only from the remote call, since nothing in this method
   * raises them.
   */
  public String[] getUserDefinedChallengeQuestions(String challengeUser)
    throws UserAccountDisabledException, UserAccountInvalidException,
    AuthSelfServiceException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // The challengeUser string is sent without any null or blank check here.
      return authenticatedSelfService.getUserDefinedChallengeQuestionsx(challengeUser, ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else
        throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i = 0; i < stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "getUserDefinedChallengeQuestions", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Sends the profile changes in attributes and returns the map produced by the server.
   */
  public HashMap modifyProfileDetails(HashMap attributes)
    throws ValidationFailedException, AccessDeniedException,
    AuthSelfServiceException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // The remote result map is returned unchanged; the delegate neither merges nor inspects it.
      return authenticatedSelfService.modifyProfileDetailsx(attributes, ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else
        throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i = 0; i < stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "modifyProfileDetails", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Same shape as modifyProfileDetails but routed to modifyProfileDetailsDirectx, a separate
   * remote entry point. The delegate method the caller invokes decides which path is used.
   */
  public HashMap modifyProfileDetailsDirect(HashMap attributes)
    throws ValidationFailedException, AccessDeniedException,
    AuthSelfServiceException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // Declares the same three checked exceptions as modifyProfileDetails, so callers can treat
      // the two paths alike for error handling.
      return authenticatedSelfService.modifyProfileDetailsDirectx(attributes, ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else
        throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i = 0; i < stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "modifyProfileDetailsDirect", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }

  /**
   * Asks getProfileDetailsx for the attributes named in attrNames and returns its User. Only
   * UserLookupException is declared.
   */
  public User getProfileDetails(Set attrNames)
    throws UserLookupException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();

    String ctxtId = null;
    try {
      ctxtId = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beforeTime = System.currentTimeMillis();
    try {
      // The attrNames set is forwarded as it is; an empty or null set is not handled specially
      // here.
      return authenticatedSelfService.getProfileDetailsx(attrNames, ctxtId);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException)
        throw (RuntimeException) e.getCause();
      else
        throw e;
    }
    finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement uiStackElem = null;
        StackTraceElement[] stack = new Exception().getStackTrace();
        for (int i = 0; i < stack.length; i++)
        {
          if (stack[i].getClassName().contains(".ui.")) //NON-NLS
          {
            uiStackElem = stack[i];
            break;
          }
        }
        perfLogger.log(
          Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
          new Object[]{
            "getProfileDetails", //NON-NLS
            "authenticatedSelfService", //NON-NLS
            uiStackElem != null ? uiStackElem.getClassName() : "NON-UI Class", //NON-NLS
            uiStackElem != null ? uiStackElem.getMethodName() : "NON-UI Method", //NON-NLS
            new Long(System.currentTimeMillis()-beforeTime)
        });
      }
    }
  }
  
	/**
	 * Forwards the attribute set and the search-parameter map, in that order, to getMyDirectsx and
	 * returns its raw List.
	 */
	public List getMyDirects(Set attributes, HashMap hmSearchParams)
			throws UserManagerException, AccessDeniedException {
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();
		
		String ctxtId = null;
		try {
			ctxtId = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long beforeTime = System.currentTimeMillis();
		try {
			// The context id is the third argument here, which is still the last position, as in
			// every other forwarding call.
			return authenticatedSelfService.getMyDirectsx(attributes,
					hmSearchParams, ctxtId);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			else
				throw e;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement uiStackElem = null;
				StackTraceElement[] stack = new Exception().getStackTrace();
				for (int i = 0; i < stack.length; i++) {
					if (stack[i].getClassName().contains(".ui.")) //NON-NLS
					{
						uiStackElem = stack[i];
						break;
					}
				}
				// Uses the same message pattern and fallbacks as the other methods, under the
				// label getMyDirects.
				perfLogger.log(Level.FINE, 
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", //NON-NLS
						new Object[] {"getMyDirects", //NON-NLS
								"authenticatedSelfService", //NON-NLS
								uiStackElem != null ? uiStackElem.getClassName()
										: "NON-UI Class", //NON-NLS
								uiStackElem != null ? uiStackElem
										.getMethodName() : "NON-UI Method", //NON-NLS
								new Long(System.currentTimeMillis() - beforeTime) });
			}
		}

	}

  /**
   * Injects the bean directly and replaces any reference obtained from JNDI. For a delegate built
   * with the no-argument constructor, this is the only way to set the reference before
   * serialization. There is no null check, so passing null leaves service calls failing at the
   * remote call.
   */
  public void setAuthenticatedSelfService(AuthenticatedSelfServiceExtended authenticatedSelf)
  {
    // Not synchronized; a change made here while another thread is in a forwarding method may or
    // may not be seen by that call.
    authenticatedSelfService = authenticatedSelf;
  }

  // The transient service reference is re-resolved from the bean factory after deserialization.
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Must come first: the serialization protocol requires the default field data to be read
    // before anything else is done with the stream.
    in.defaultReadObject();
    // Overwrites the field with the bean named AuthenticatedSelfServiceEJB. This happens whether
    // the serialized instance got its reference from JNDI or from the setter, so after reading,
    // calls go to whatever that bean factory supplies.
    authenticatedSelfService = SpringBeanFactory.getBean("AuthenticatedSelfServiceEJB", AuthenticatedSelfServiceExtended.class);
  }
}
