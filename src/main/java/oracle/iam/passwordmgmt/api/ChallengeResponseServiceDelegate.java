/*
 * Client-side proxy for the challenge-question service. Each public call makes sure a client
 * context exists, serializes it to a string, and forwards it with the arguments to the matching
 * x-suffixed method of a ChallengeResponseServiceExtended target. The target comes from a JNDI
 * lookup, from setChallengeResponseService, or, after deserialization, from a Spring bean. All
 * four calls share one wrapper: an EJBException whose cause is a runtime exception is rethrown as
 * that cause, and the elapsed time is logged at FINE along with the first calling frame whose
 * class name contains ".ui.".
 */
package oracle.iam.passwordmgmt.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.passwordmgmt.exception.ChallengeResponseException;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class ChallengeResponseServiceDelegate implements ChallengeResponseService, Serializable
{
  /**
   * Transient, so it is not serialized and readObject restores it; after the no-argument
   * constructor it stays null until setChallengeResponseService is called, so it must be set
   * before any service call.
   */
  private transient ChallengeResponseServiceExtended challengeResponseService;

  public ChallengeResponseServiceDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote EJB through the given JndiTemplate, using a different JNDI name and lookup
   * style on WebSphere.
   */
  public ChallengeResponseServiceDelegate(JndiTemplate jt)
          throws NoSuchServiceException
  {
    try
    {
      if (OIMPlatformFactory.isWebSphere()) {
        // On WebSphere the raw lookup result goes through PortableRemoteObject.narrow, the
        // RMI-IIOP way to get a typed stub, before it is cast.
        challengeResponseService = (ChallengeResponseServiceExtended)PortableRemoteObject.narrow(
            jt.lookup("oracle.iam.passwordmgmt.api.ChallengeResponseServiceRemote"), 
            ChallengeResponseServiceExtended.class);
      }
      else {
        challengeResponseService = jt.lookup("ejb.stateless.ChallengeResponseService#oracle.iam.passwordmgmt.api.ChallengeResponseServiceRemote", 
          ChallengeResponseServiceExtended.class);
      }
    } catch (NamingException e) {
      // A missing or failed JNDI binding reaches the caller as NoSuchServiceException instead of
      // NamingException.
      throw new NoSuchServiceException(e);
    }
  }

  public Set getChallenges(Locale locale)
          throws ChallengeResponseException
  {
    // Creates a client context only when none is set, so an existing caller context is kept and
    // forwarded.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
  String serContext = null;
    try
    {
      // If wrapping fails, the stack trace is printed and the call still goes ahead with a null
      // context string.
      serContext = ContextManager.wrapContext();
    } catch (Exception e2) {
      e2.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return challengeResponseService.getChallengesx(locale, serContext);
    } catch (EJBException e) {
      // Strips the EJB container wrapper so callers see the original runtime exception; a checked
      // cause, or no cause, leaves the EJBException as thrown.
      if (e.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      // The finally block runs on success and failure alike, so the logged time also covers calls
      // that threw.
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE))
      {
        // A fresh Exception captures the current stack, and the loop keeps the first frame,
        // innermost first, whose class name contains ".ui.". For example, if a.b.ui.LoginPage.load
        // called this method, the log shows UI:[a.b.ui.LoginPage,load]; with no such frame it
        // shows NON-UI Class and NON-UI Method.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
    int i = 0;
        while ((i < stackTrace.length) && (ste == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            ste = stackTrace[i];
          }
      ++i;
    }
        // Placeholders {0} to {4} are the method label, the service label, the UI class, the UI
        // method and the elapsed milliseconds.
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getChallenges", "challengeResponseService", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    } 
  }

  /**
   * Uses the same wrapper as getChallenges; only the forwarded method and the log label differ.
   */
  public Set getChallengesForLoggedInUser(Locale locale)
          throws ChallengeResponseException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
  String serContext = null;
    try
    {
      serContext = ContextManager.wrapContext();
    } catch (Exception e2) {
      e2.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return challengeResponseService.getChallengesForLoggedInUserx(locale, serContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
    int i = 0;
        while ((i < stackTrace.length) && (ste == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            ste = stackTrace[i];
          }
      ++i;
    }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getChallengesForLoggedInUser", "challengeResponseService", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    } 
  }

  /**
   * The username is forwarded unchanged, ahead of the locale and the serialized context.
   */
  public Set getChallengesForUser(String username, Locale locale)
          throws ChallengeResponseException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
  String serContext = null;
    try
    {
      serContext = ContextManager.wrapContext();
    } catch (Exception e2) {
      e2.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return challengeResponseService.getChallengesForUserx(username, locale, serContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
    int i = 0;
        while ((i < stackTrace.length) && (ste == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            ste = stackTrace[i];
          }
      ++i;
    }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getChallengesForUser", "challengeResponseService", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    } 
  }

  /**
   * Returns nothing, so only a thrown exception or the FINE timing log shows how the call went.
   */
  public void setChallengeResponsesForLoggedInUser(Set challengeResponses)
          throws ChallengeResponseException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
  String serContext = null;
    try
    {
      serContext = ContextManager.wrapContext();
    } catch (Exception e2) {
      e2.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      challengeResponseService.setChallengeResponsesForLoggedInUserx(challengeResponses, serContext); 
	  } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
    int i = 0;
        while ((i < stackTrace.length) && (ste == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            ste = stackTrace[i];
          }
      ++i;
    }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setChallengeResponsesForLoggedInUser", "challengeResponseService", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    } 
  }

  /**
   * Sets the target directly and replaces whatever the JNDI constructor or deserialization put
   * there.
   */
  public void setChallengeResponseService(ChallengeResponseServiceExtended srv)
  {
    this.challengeResponseService = srv;
  }

  /**
   * Because the service field is transient, the default fields are read first and then the target
   * is reattached by fetching the Spring bean named ChallengeResponseServiceEJB.
   */
  private void readObject(ObjectInputStream stream)
          throws IOException, ClassNotFoundException
  {
    stream.defaultReadObject();
    this.challengeResponseService = SpringBeanFactory.getBean("ChallengeResponseServiceEJB", 
      ChallengeResponseServiceExtended.class);
  }
}
