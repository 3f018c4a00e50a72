package oracle.iam.notification.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.notification.exception.EventException;
import oracle.iam.notification.exception.InvalidSearchOptionException;
import oracle.iam.notification.exception.LastModifyDateNotSetException;
import oracle.iam.notification.exception.MultipleTemplateException;
import oracle.iam.notification.exception.NotificationException;
import oracle.iam.notification.exception.NotificationManagementException;
import oracle.iam.notification.exception.NotificationProviderException;
import oracle.iam.notification.exception.NotificationResolverNotFoundException;
import oracle.iam.notification.exception.ProviderNotEnabledException;
import oracle.iam.notification.exception.ProviderNotFoundException;
import oracle.iam.notification.exception.TemplateAlreadyExistsException;
import oracle.iam.notification.exception.TemplateNotFoundException;
import oracle.iam.notification.exception.UnresolvedNotificationDataException;
import oracle.iam.notification.exception.UserDetailsNotFoundException;
import oracle.iam.notification.vo.EventXMLObject;
import oracle.iam.notification.vo.NotificationEvent;
import oracle.iam.notification.vo.NotificationTemplate;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.StaleDataException;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * This class delegates the service clients' calls to the remote
 * NotificationService implementation, passing along the wrapped client
 * context. When the call fails with an EJBException whose cause is a
 * RuntimeException, that cause is rethrown instead.
 *
 * @see oracle.iam.notification.api.NotificationService
 * @see oracle.iam.notification.exception.NotificationException
 */
public class NotificationServiceDelegate
        implements NotificationService, Serializable {
  /**
   * The remote
   * {@link oracle.iam.notification.api.NotificationServiceExtended} object
   * that calls are delegated to.
   */
  private transient NotificationServiceExtended notificationService;

  /**
   * Creates a delegate without a bound service; the service is set through
   * {@link #setNotificationService(NotificationServiceExtended)}.
   */
  public NotificationServiceDelegate()
          throws NoSuchServiceException {
  } // NotificationServiceDelegate()

  /**
   * Instantiates the delegate implementation.
   *
   * @param jndiTemplate the {@link org.springframework.jndi.JndiTemplate}
   *                     object that encapsulates a naming context lookup.
   * @throws NoSuchServiceException if the delegate could not bind to the EJB.
   */
  public NotificationServiceDelegate(JndiTemplate jndiTemplate)
          throws NoSuchServiceException {
    // The WebSphere branch looks up the remote interface by its plain name and then narrows it
    // with PortableRemoteObject. A stub obtained over RMI-IIOP cannot just be cast to the business
    // interface, so narrowing is needed before the cast.
    try {
      if (OIMPlatformFactory.isWebSphere()) {
        Object obj = jndiTemplate.lookup("oracle.iam.notification.api" +
                ".NotificationServiceRemote");
        // The narrowed object is stored as the extended interface. All delegating methods call the
        // x-suffixed variants on it, which take the wrapped context string as their last argument.
        this.notificationService =
                (NotificationServiceExtended) PortableRemoteObject.narrow(obj,
                        NotificationServiceExtended.class); // websphere
        // specific change
      } // if
      else {
        // On other servers the lookup uses the stateless bean's mapped name joined to the remote
        // interface name by '#'. The typed lookup form returns an object that already has the
        // required type, so no narrowing step is used here.
        this.notificationService = jndiTemplate.lookup("ejb.stateless.NotificationService#" +
                        "oracle.iam.notification.api.NotificationServiceRemote",
                        NotificationServiceExtended.class);
      } // else
    } // try
    catch (NamingException namingEx) {
      // Only NamingException is translated into NoSuchServiceException. Any other failure from the
      // lookup, such as a ClassCastException from the cast, passes through unchanged.
      throw new NoSuchServiceException(namingEx);
    } // catch
  } // NotificationServiceDelegate(JndiTemplate template)

  /**
   * Sends the supplied notification event to the notification service.
   *
   * @param notificationEvent NotificationEvent object representing the event
   * @return boolean true if a notification has been queued successfully
   *         otherwise false
   * @throws EventException                 if the event cannot be processed
   * @throws UnresolvedNotificationDataException
   *                                        if unresolved objects exist
   * @throws TemplateNotFoundException      if no template could be found
   *                                        matching the NotificationEvent's template name
   * @throws MultipleTemplateException      if more than one template could be
   *                                        found matching the NotificationEvent's template name.
   * @throws NotificationResolverNotFoundException
   *                                        if no NotificationResolver with the
   *                                        specified handle could be found.
   * @throws UserDetailsNotFoundException   if user details for the specified user
   *                                        could not be found.
   * @throws NotificationException          if any other notification error
   *                                        occurs
   */
  @Override
  public boolean notify(NotificationEvent notificationEvent)
          throws EventException, UnresolvedNotificationDataException,
          TemplateNotFoundException, MultipleTemplateException,
          NotificationResolverNotFoundException, UserDetailsNotFoundException,
          NotificationException {
    // A client context is created only when the current thread has none. A context the caller has
    // already set is kept and sent as it is. Every delegating method below starts with this same
    // check.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // The current context is wrapped into a string so it can travel with the remote call. If
      // wrapping throws, the stack trace is printed, contextStr stays null, and the remote method
      // is still called with null.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    // The start time is taken after the context setup. The logged duration therefore covers the
    // remote call and the exception handling, but not the context preparation.
    long startTimestamp = System.currentTimeMillis();
    try {
      // The event and the wrapped context are passed to notifyx. The boolean it returns is handed
      // straight back to the caller.
      return notificationService.notifyx(notificationEvent, contextStr);
    } catch (EJBException ejbEx) {
      // When the container wraps a runtime failure in an EJBException, the original
      // RuntimeException is rethrown so callers see the server-side type. If the cause is a
      // checked exception, is null, or is an Error, the EJBException itself is rethrown.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      // The timing log sits in finally so a line is written after a normal return and after a
      // thrown exception alike. It is written only when the shared "oracle.iam.clientperf" logger
      // is enabled at FINE.
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        // The exception is created only to capture the current stack; it is never thrown. Walking
        // the frames finds the nearest caller in a package containing ".ui.". For example, a stack
        // of [delegate.notify, a.ui.Bean.submit, a.ui.Page.run] reports a.ui.Bean and submit.
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        // The loop stops at the first matching frame, so the innermost UI caller wins over any
        // outer ones. With an empty stack, or no ".ui." frame, foundste stays null.
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The parameters fill {0} through {4}: API method name, service name, UI class, UI method,
        // and elapsed milliseconds. "NON-UI Class" and "NON-UI Method" stand in when no UI frame
        // was found.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "notify", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // notify(NotificationEvent notificationEvent)

  /**
   * Sends the supplied notification event to the notification service on
   * behalf of the system identified by the supplied handle.
   *
   * @param notificationEvent   NotificationEvent object representing the event
   * @param issuingSystemHandle contains the handle of the system that invoked
   *                            this API.
   * @return boolean true if a notification has been queued successfully
   *         otherwise false
   * @throws EventException if the event cannot be processed
   * @throws UnresolvedNotificationDataException
   *                        if unresolved objects exist
   * @throws TemplateNotFoundException
   *                        if no template could be found matching the
   *                        NotificationEvent's template name
   * @throws MultipleTemplateException
   *                        if more than one template could be found matching the
   *                        NotificationEvent's template name.
   * @throws NotificationResolverNotFoundException
   *                        if no NotificationResolver with the specified
   *                        handle could be found.
   * @throws UserDetailsNotFoundException
   *                        if user details for the specified user could not
   *                        be found.
   * @throws NotificationException
   *                        if any other notification error occurs
   * @throws ProviderNotFoundException
   *                        if the notification provider could not be found
   * @throws ProviderNotEnabledException
   *                        if the notification provider is not enabled
   * @throws NotificationProviderException
   *                        if the notification provider fails
   **/
  @Override
  public boolean notify(NotificationEvent notificationEvent,
                        String issuingSystemHandle)
          throws EventException, UnresolvedNotificationDataException,
          TemplateNotFoundException, MultipleTemplateException,
          NotificationResolverNotFoundException, UserDetailsNotFoundException,
          NotificationException, ProviderNotFoundException,
          ProviderNotEnabledException, NotificationProviderException {
    // The same context check as the single-argument notify applies. An existing thread context is
    // never replaced.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // A failure to wrap the context is printed, and the call still goes ahead with a null
      // context string.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    // Timing starts after the context work, matching the other delegating methods.
    long startTimestamp = System.currentTimeMillis();
    try {
      // issuingSystemHandle is passed between the event and the context string, following the
      // notifyx overload's parameter order.
      return notificationService.notifyx(notificationEvent,
              issuingSystemHandle, contextStr);
    } catch (EJBException ejbEx) {
      // Only a RuntimeException cause is unwrapped. Checked provider and template exceptions reach
      // the caller through the remote method's declared throws.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      // The log line uses the same API name "notify" as the other overload, so the two overloads
      // cannot be told apart in the timing output.
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        // The stack is captured inside finally. It therefore reflects the caller chain of this
        // method, not the server-side frames.
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The elapsed time is measured from startTimestamp to the moment the log entry is built.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "notify", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // notify(NotificationEvent notificationEvent, String issuingSystemHandle)

  /**
   * Performs a search on the notification events using the supplied search
   * criteria.
   *
   * @param by           search criterion to be used
   * @param attrNames    names of the attributes to be returned
   * @param objectName   parameters identifying the entity to be searched for
   * @param searchParams additional search parameters
   * @return a List containing the result of the search
   * @throws InvalidSearchOptionException if the search options are invalid
   */
  @Override
  public List search(SearchCriteria by, Set attrNames, HashMap objectName,
                     Map searchParams)
          throws InvalidSearchOptionException {
    // The context is prepared before the search, so the server receives it with the criteria.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // If wrapping fails, the search still runs with a null context string.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // searchParams is passed before the context string. The four-argument search below uses a
      // searchx overload without it.
      return notificationService.searchx(by, attrNames, objectName,
              searchParams,
              contextStr);
    } catch (EJBException ejbEx) {
      // A runtime cause such as an argument error raised on the server is rethrown unwrapped.
      // Other causes leave the EJBException as it is.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      // Logging happens on every exit path. Its cost is paid only when the logger is enabled at
      // FINE.
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The logged API name is "search" for both search overloads.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "search", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // search(SearchCriteria by, Set attrNames, HashMap objectName,
  //  Map searchParams)

  /**
   * Performs a search on the notification events using the supplied search
   * criteria.
   *
   * @param by         search criterion to be used
   * @param attrNames  names of the attributes to be returned
   * @param objectName parameters identifying the entity to be searched for
   * @return a List containing the result of the search
   * @throws InvalidSearchOptionException if the search options are invalid
   */
  @Override
  public List search(SearchCriteria by, Set attrNames, HashMap objectName)
          throws InvalidSearchOptionException {
    // This overload sets up the context in the same way as the search with extra parameters.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // No search parameter map is sent. The searchx overload used here takes only the criteria,
      // attribute names, object name and context.
      return notificationService.searchx(by, attrNames, objectName,
              contextStr);
    } catch (EJBException ejbEx) {
      // The same unwrapping rule applies: only RuntimeException causes replace the EJBException.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        // The stack snapshot is taken only when FINE logging is enabled, so the call pays no
        // stack-walk cost otherwise.
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "search", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // search(SearchCriteria by, Set attrNames, HashMap objectName)

  /**
   * Gets the available data for creation of NotificationEvent.
   *
   * @param eventName     the name of the event for which NotificationEvent
   *                      needs to be created.
   * @param initialParams a map containing initial parameters for this
   *                      instance of NotificationEvent.
   * @return the List of the available data objects.
   * @throws EventException   if an error occurred during the initialization
   *                          of NotificationEvent.
   * @throws UnresolvedNotificationDataException
   *                          if an error occurred during fetching the unresolved
   *                          objects for NotificationEvent.
   */
  @Override
  public List getAvailableData(String eventName, Map initialParams)
          throws EventException, UnresolvedNotificationDataException {
    // A client context is created only when the thread has none, before the available data is
    // fetched.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // A wrapping failure is printed, and getAvailableDatax then receives a null context.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // eventName and initialParams are forwarded unchanged. The List the remote method returns is
      // handed straight back.
      return notificationService.getAvailableDatax(eventName,
              initialParams, contextStr);
    } catch (EJBException ejbEx) {
      // Checked EventException and UnresolvedNotificationDataException arrive through the declared
      // throws, while runtime causes are unwrapped here.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The API name in the log is "getAvailableData", which identifies this method in the
        // timing output.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "getAvailableData", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // getAvailableData(String eventName, Map initialParams)

  /**
   * Gets the static data for the attribute of the available data object.
   *
   * @param attributeName the name of the attribute for which the static data
   *                      needs to be fetched.
   * @return the List of the static data for the attribute.
   * @throws EventException if an error occurred during the fetching the
   *                        static data for the attribute.
   */
  @Override
  public List getStaticData(String attributeName)
          throws EventException {
    // The context is prepared before the static data is fetched.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // If wrapping fails, the call continues with a null context string.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // attributeName is forwarded together with the wrapped context only.
      return notificationService.getStaticDatax(attributeName,
              contextStr);
    } catch (EJBException ejbEx) {
      // A runtime cause is rethrown directly. Any other cause keeps the container's EJBException.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The logged elapsed time includes the remote round trip for getStaticDatax.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "getStaticData", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // getStaticData(String attributeName)

  /**
   * Modifies Template for the supplied templateId and locale.
   *
   * @param templateId     this is the templateId of the template which needs to be
   *                       updated.
   * @param modifiedValues contains the modified values of the template
   * @param locale         The locale of the template to be modified.
   * @param lastModifyDate used by the caller for optimistic locking to
   *                       detect outdated data.
   * @return templateId of the modified template
   * @throws TemplateNotFoundException       if there is no such template
   * @throws MultipleTemplateException       if multiple templates exists in
   *                                         the database.
   * @throws NotificationManagementException any error that is not
   *                                         NotificationException type.
   * @throws LastModifyDateNotSetException if the <code>lastModifyDate</code>
   *                                       is not set
   * @throws StaleDataException            if the data being modified is stale
   */
  @Override
  public long modifyTemplate(long templateId, HashMap modifiedValues,
                             Locale locale, Date lastModifyDate)
          throws TemplateNotFoundException, MultipleTemplateException,
          NotificationManagementException, LastModifyDateNotSetException,
          StaleDataException {
    // The context must be present before the modification, since the wrapped string is sent with
    // it.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // A wrapping failure does not stop the call; modifyTemplatex then receives a null context.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // lastModifyDate is forwarded untouched. The optimistic-lock check against it, and the
      // stale-data and unset-date exceptions, come from the remote method.
      return notificationService.modifyTemplatex(templateId, modifiedValues,
              locale, lastModifyDate, contextStr);
    } catch (EJBException ejbEx) {
      // StaleDataException reaches the caller through the declared throws. Only RuntimeException
      // causes of an EJBException are unwrapped here.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // Both modifyTemplate overloads log under the same API name.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "modifyTemplate", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // modifyTemplate(long templateId, HashMap modifiedValues,
  // Locale locale,
  //  Date lastModifyDate)

  /**
   * Modifies Template for the supplied templateName and locale.
   *
   * @param templateName   name of the template to be modified.
   * @param modifiedValues contains the modified values of the template
   * @param locale         contains the locale of the template to be modified.
   * @param lastModifyDate used by the caller for optimistic locking to
   *                       detect outdated data.
   * @return templateId of the modified template
   * @throws TemplateNotFoundException       if there is no such template
   * @throws MultipleTemplateException       if multiple templates exists in
   *                                         the database.
   * @throws NotificationManagementException any error that is not
   *                                         NotificationException type.
   * @throws LastModifyDateNotSetException if the <code>lastModifyDate</code>
   *                                       is not set
   * @throws StaleDataException            if the data being modified is stale
   */
  @Override
  public long modifyTemplate(String templateName, HashMap modifiedValues,
                             Locale locale, Date lastModifyDate)
          throws TemplateNotFoundException, MultipleTemplateException,
          NotificationManagementException, LastModifyDateNotSetException,
          StaleDataException {
    // The same context setup applies as for the id-based modifyTemplate.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // If wrapping fails, the stack trace is printed and the modification proceeds with a null
      // context.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // The name-based overload of modifyTemplatex is chosen by the String first argument. The
      // other arguments are in the same order as in the id-based form.
      return notificationService.modifyTemplatex(templateName,
              modifiedValues,
              locale, lastModifyDate,
              contextStr);
    } catch (EJBException ejbEx) {
      // A runtime cause is rethrown unwrapped, and other causes leave the EJBException in place.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The logged API name is "modifyTemplate", shared with the id-based overload.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "modifyTemplate", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // modifyTemplate(String templateName, HashMap modifiedValues, Locale
  // locale,
  //  Date lastModifyDate)

  /**
   * Deletes a template with the supplied templateId.
   *
   * @param templateId     the id of the template which needs to be deleted
   * @param lastModifyDate used by the caller for optimistic locking to
   *                       detect outdated data.
   * @return templateId of the deleted template
   * @throws TemplateNotFoundException       if there is no such template
   * @throws MultipleTemplateException       if multiple templates exists in
   *                                         the database.
   * @throws NotificationManagementException any error that is not
   *                                         NotificationException type.
   * @throws LastModifyDateNotSetException if the <code>lastModifyDate</code>
   *                                       is not set
   * @throws StaleDataException            if the data being deleted is stale
   */
  @Override
  public long deleteTemplate(long templateId, Date lastModifyDate)
          throws TemplateNotFoundException, NotificationManagementException,
          LastModifyDateNotSetException, StaleDataException,
          MultipleTemplateException {
    // The context is prepared before the deletion is sent.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // A failure to wrap the context results in a null context string being sent.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // The id and the lastModifyDate for the optimistic check are forwarded together with the
      // context. The value returned by the remote method is passed back.
      return notificationService.deleteTemplatex(templateId,
              lastModifyDate, contextStr);
    } catch (EJBException ejbEx) {
      // Only RuntimeException causes are unwrapped; everything else is rethrown as the
      // EJBException.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // Both deleteTemplate overloads share the API name "deleteTemplate" in the log.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "deleteTemplate", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // deleteTemplate(long templateId, Date lastModifyDate)

  /**
   * Deletes a template with the supplied templateName.
   *
   * @param templateName   name of the template which needs to be deleted
   * @param lastModifyDate used by the caller for optimistic locking to
   *                       detect outdated data.
   * @return templateId of the deleted template
   * @throws TemplateNotFoundException       if there is no such template
   * @throws MultipleTemplateException       if multiple templates exists in
   *                                         the database.
   * @throws NotificationManagementException any error that is not
   *                                         NotificationException type.
   * @throws LastModifyDateNotSetException if the <code>lastModifyDate</code>
   *                                       is not set
   * @throws StaleDataException            if the data being deleted is stale
   */
  @Override
  public long deleteTemplate(String templateName, Date lastModifyDate)
          throws TemplateNotFoundException, MultipleTemplateException,
          NotificationManagementException, LastModifyDateNotSetException,
          StaleDataException {
    // An existing thread context is kept; a new one is created only when none is set.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // If wrapping fails, the deletion is still attempted with a null context.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // The String argument selects the name-based deleteTemplatex overload.
      return notificationService.deleteTemplatex(templateName,
              lastModifyDate, contextStr);
    } catch (EJBException ejbEx) {
      // The same unwrapping rule applies as in every delegating method.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The logged duration covers the remote deletion and any exception translation.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "deleteTemplate", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // deleteTemplate(String templateName, Date lastModifyDate)

  /**
   * Adds a notification template taking the NotificationTemplate object as the
   * argument.
   *
   * @param tmpl a NotificationTemplate object specifying the information of
   *             the template to be added.
   * @return templateId of the added template
   * @throws TemplateAlreadyExistsException if the template that is to be added
   *                                        already exists in the database.
   * @throws NotificationManagementException if any error occurs that is not
   *                                        NotificationException type.
   */
  @Override
  public long addTemplate(NotificationTemplate tmpl)
          throws TemplateAlreadyExistsException, NotificationManagementException {
    // The context is prepared before the template is added.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // A wrapping failure leaves the context string null, and the add still runs.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // The template object is handed to addTemplatex as it is. The id returned by the remote call
      // is passed back.
      return notificationService.addTemplatex(tmpl,
              contextStr);
    } catch (EJBException ejbEx) {
      // TemplateAlreadyExistsException arrives through the declared throws. Only runtime causes
      // are unwrapped here.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // Both addTemplate overloads log under "addTemplate".
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "addTemplate", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // addTemplate(NotificationTemplate tmpl)

  /**
   * Adds a notification template taking primitive data types as arguments.
   *
   * @param templateName        name of the template to be added.
   * @param templateDescription description of this template.
   * @param templateType        type of this template.
   * @param notificationEnable  if this template should be enabled.
   * @return templateId of the created template
   * @throws TemplateAlreadyExistsException if the template that is to be added
   *                                        already exists in the database.
   * @throws NotificationManagementException if any error occurs that is not
   *                                        NotificationException type.
   */
  @Override
  public long addTemplate(String templateName, String templateDescription,
                          String templateType, boolean notificationEnable)
          throws TemplateAlreadyExistsException,
          NotificationManagementException {
    // The same context setup applies as for the object-based addTemplate.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // If wrapping fails, the add proceeds with a null context string.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // The four template fields are passed in declaration order, followed by the context string.
      return notificationService.addTemplatex(templateName,
              templateDescription,
              templateType,
              notificationEnable,
              contextStr);
    } catch (EJBException ejbEx) {
      // A runtime cause replaces the EJBException; any other cause does not.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The API name matches the object-based addTemplate overload.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "addTemplate", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // addTemplate(String templateName, String templateDescription,
  // String templateType, boolean notificationEnable)

  /**
   * Looks up the template with the supplied Id for the supplied locale.
   *
   * @param templateId the id of the template to be looked up
   * @param locale     locale for this template
   * @return NotificationTemplate containing the template details of the looked up
   *         template.
   * @throws TemplateNotFoundException       if there is no such template
   * @throws MultipleTemplateException       if multiple templates exists in
   *                                         the database.
   * @throws NotificationManagementException any error that is not
   *                                         NotificationException type.
   */
  @Override
  public NotificationTemplate lookupTemplate(long templateId, Locale locale)
          throws TemplateNotFoundException, MultipleTemplateException,
          NotificationManagementException {
    // The context is set up before the lookup so the server receives it.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // A wrapping failure leads to a null context string in lookupTemplatex.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // templateId and locale are forwarded unchanged. The NotificationTemplate returned by the
      // remote call is passed back.
      return notificationService.lookupTemplatex(templateId, locale,
              contextStr);
    } catch (EJBException ejbEx) {
      // The unwrapping rule is the same as in the other delegating methods.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // Both lookupTemplate overloads share the API name "lookupTemplate" in the log.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "lookupTemplate", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // lookupTemplate(long templateId, Locale locale)

  /**
   * Looks up the template with the supplied templateName for the supplied
   * locale.
   *
   * @param templateName the name of the template to be looked up
   * @param locale       is the locale for this template
   * @return NotificationTemplate a NotificationTemplate object containing the
   *         details of the looked up template.
   * @throws TemplateNotFoundException       if there is no such template
   * @throws MultipleTemplateException       if multiple templates exists in
   *                                         the database.
   * @throws NotificationManagementException any error that is not
   *                                         NotificationException type.
   */
  @Override
  public NotificationTemplate lookupTemplate(String templateName, Locale locale)
          throws TemplateNotFoundException, MultipleTemplateException,
          NotificationManagementException {
    // The same context check applies as in the id-based lookup.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // If wrapping fails, the lookup still runs with a null context.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // The String argument selects the name-based lookupTemplatex overload.
      return notificationService.lookupTemplatex(templateName, locale,
              contextStr);
    } catch (EJBException ejbEx) {
      // Only RuntimeException causes are unwrapped.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The logged duration covers the remote name-based lookup.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "lookupTemplate", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // lookupTemplate(String templateName, Locale locale)

  /**
   * Adds a locale with the supplied values to the supplied template.
   *
   * @param templateName the name of the template to which the supplied locale needs
   *                     to be added
   * @param locale       locale to be added to the template
   * @param values       the values to be set for the added locale
   * @return the id returned for the added locale
   * @throws TemplateNotFoundException       if there is no such template
   * @throws MultipleTemplateException       if multiple templates exists in
   *                                         the database.
   * @throws NotificationManagementException any error that is not
   *                                         NotificationException type.
   */
  @Override
  public long addLocaleToTemplate(String templateName, Locale locale,
                                  HashMap values)
          throws TemplateNotFoundException, MultipleTemplateException,
          NotificationManagementException {
    // The context is prepared before the locale is added.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // A wrapping failure leaves a null context string, and the call proceeds anyway.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // templateName, locale and values are forwarded in order, followed by the context string.
      return notificationService.addLocaleToTemplatex(templateName,
              locale, values,
              contextStr);
    } catch (EJBException ejbEx) {
      // A runtime cause is rethrown directly; other causes keep the EJBException.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // Both addLocaleToTemplate overloads log under the same API name.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "addLocaleToTemplate", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // addLocaleToTemplate(String templateName, Locale locale, HashMap
  // values)

  /**
   * Adds a locale with the supplied values to the supplied template.
   *
   * @param templateId the id of the template to which the supplied locale needs to be
   *                   added
   * @param locale     locale to be added to the template
   * @param values     the values to be set for the added locale
   * @return the id returned for the added locale
   * @throws TemplateNotFoundException       if there is no such template
   * @throws NotificationManagementException any error that is not
   *                                         NotificationException type.
   */
  @Override
  public long addLocaleToTemplate(long templateId, Locale locale,
                                  HashMap values)
          throws TemplateNotFoundException,
          NotificationManagementException {
    // The same context setup applies as for the name-based overload.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // If wrapping fails, the call is made with a null context.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // The long first argument selects the id-based addLocaleToTemplatex overload. This overload
      // does not declare MultipleTemplateException.
      return notificationService.addLocaleToTemplatex(templateId,
              locale, values, contextStr);
    } catch (EJBException ejbEx) {
      // The unwrapping rule matches the other delegating methods.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The API name matches the name-based overload.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "addLocaleToTemplate", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // addLocaleToTemplate(long templateId, Locale locale, HashMap values)

  /**
   * Lists the notification providers of the notification service.
   *
   * @return Set of notification providers in the notification service.
   */
  @Override
  public Set getListedNotificationProviders() {
    // The context is prepared even though this call takes no other arguments, because the wrapped
    // context is its only parameter.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // If wrapping fails, getListedNotificationProvidersx receives null as its only argument.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // The Set returned by the remote call is passed back to the caller.
      return notificationService.getListedNotificationProvidersx(contextStr);
    } catch (EJBException ejbEx) {
      // With no checked exceptions declared, every failure reaches the caller as a
      // RuntimeException, either the unwrapped cause or the EJBException itself.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The log line records "getListedNotificationProviders" with its timing.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "getListedNotificationProviders", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // getListedNotificationProviders()

  /**
   * Removes the supplied locale from the supplied template.
   *
   * @param templateId     the id of the template from which the supplied locale
   *                       needs to be removed
   * @param locale         locale to be removed from the template
   * @param lastModifyDate used by the caller for optimistic locking to
   *                       detect outdated data.
   * @return the id returned for the removed locale
   * @throws TemplateNotFoundException       if there is no such template
   * @throws MultipleTemplateException       if multiple templates exists in
   *                                         the database.
   * @throws NotificationManagementException any error that is not
   *                                         NotificationException type.
   * @throws LastModifyDateNotSetException if the <code>lastModifyDate</code>
   *                                       is not set
   * @throws StaleDataException            if the data being modified is stale
   */
  @Override
  public long removeLocalefromTemplate(long templateId, Locale locale,
                                       Date lastModifyDate)
          throws TemplateNotFoundException, NotificationManagementException,
          MultipleTemplateException, LastModifyDateNotSetException,
          StaleDataException {
    // The context is set up before the locale removal is sent.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // A wrapping failure results in a null context for the removal.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // lastModifyDate is forwarded for the optimistic-lock check done by the remote method.
      return notificationService.removeLocalefromTemplatex(templateId,
              locale, lastModifyDate, contextStr);
    } catch (EJBException ejbEx) {
      // Only RuntimeException causes are unwrapped. StaleDataException and the other checked
      // exceptions come through the declared throws.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // Both removeLocalefromTemplate overloads share the same API name in the log.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "removeLocalefromTemplate", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // removeLocalefromTemplate(long templateId, Locale locale, Date
  // lastModifyDate)

  /**
   * Removes the supplied locale from the supplied template.
   *
   * @param templateName   the name of the template from which the supplied locale
   *                       needs to be removed
   * @param locale         locale to be removed from the template
   * @param lastModifyDate used by the caller for optimistic locking to
   *                       detect outdated data.
   * @return the id returned for the removed locale.
   * @throws TemplateNotFoundException       if there is no such template
   * @throws MultipleTemplateException       if multiple templates exists in
   *                                         the database.
   * @throws NotificationManagementException any error that is not
   *                                         NotificationException type.
   * @throws LastModifyDateNotSetException if the <code>lastModifyDate</code>
   *                                       is not set
   * @throws StaleDataException            if the data being modified is stale
   */
  @Override
  public long removeLocalefromTemplate(String templateName, Locale locale,
                                       Date lastModifyDate)
          throws TemplateNotFoundException, MultipleTemplateException,
          NotificationManagementException, LastModifyDateNotSetException,
          StaleDataException {
    // The same context setup applies as for the id-based removal.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // If wrapping fails, the removal is attempted with a null context.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // The String argument selects the name-based removeLocalefromTemplatex overload.
      return notificationService.removeLocalefromTemplatex(templateName,
              locale, lastModifyDate, contextStr);
    } catch (EJBException ejbEx) {
      // The unwrapping rule matches the other delegating methods.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The logged duration covers the remote name-based removal.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "removeLocalefromTemplate", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // removeLocalefromTemplate(String templateName, Locale locale, Date
  // lastModifyDate)

  /**
   * Performs a search on the templates using the supplied search criterion,
   * returning the results between the from and to indexes.
   *
   * @param by   search criterion to be used on the template name attribute
   * @param from starting index from which the search result has to be returned
   * @param to   end index of the search result
   * @return a List containing the result of the search
   * @throws InvalidSearchOptionException if the search options are invalid
   * @throws NotificationManagementException
   *                                      if there is any other error
   */
  @Override
  public List searchTemplate(SearchCriteria by, long from, long to)
          throws InvalidSearchOptionException,
          NotificationManagementException {
    // The context is prepared before the template search.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // If wrapping fails, the search still runs with a null context.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // from and to are forwarded as given. This method checks neither their order nor their
      // range.
      return notificationService.searchTemplatex(by, from, to, contextStr);
    } catch (EJBException ejbEx) {
      // A runtime cause is rethrown directly; any other cause keeps the EJBException.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The API name "searchTemplate" separates this search from the event search in the log.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "searchTemplate", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // searchTemplate(SearchCriteria by, long from, long to)

  /**
   * Returns a list of all the available events.
   *
   * @return List of the available events.
   */
  @Override
  public List getEventList() {
    // The context is prepared even though the wrapped context is the only argument of the call.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // A wrapping failure results in getEventListx being called with null.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // The List returned by the remote call is passed back to the caller.
      return notificationService.getEventListx(contextStr);
    } catch (EJBException ejbEx) {
      // With no checked exceptions declared, failures surface only as runtime exceptions.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The log line records "getEventList" with its timing.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "getEventList", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // getEventList()

  /**
   * Fetches the details for an event.
   *
   * @param eventQName the event QName for which the details are to be fetched
   * @return the EventXMLObject which consists of the details of the event.
   * @throws EventException if the event details cannot be fetched.
   */
  @Override
  public EventXMLObject getEventDetails(String eventQName)
          throws EventException {
    // The context is set up before the event details are fetched.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      // If wrapping fails, getEventDetailsx receives a null context.
      contextStr = ContextManager.wrapContext();
    } catch (Exception ctxStrEx) {
      ctxStrEx.printStackTrace();
    }
    long startTimestamp = System.currentTimeMillis();
    try {
      // eventQName is forwarded unchanged, together with the wrapped context.
      return notificationService.getEventDetailsx(eventQName, contextStr);
    } catch (EJBException ejbEx) {
      // EventException arrives through the declared throws; runtime causes are unwrapped here.
      if (ejbEx.getCause() instanceof RuntimeException) {
        throw (RuntimeException) ejbEx.getCause();
      } else {
        throw ejbEx;
      }
    } finally {
      final Logger logger =
              Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        final Exception exp = new Exception();
        final StackTraceElement[] ste = exp.getStackTrace();
        StackTraceElement foundste = null;
        for (int i = 0; i < ste.length && foundste == null; i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            foundste = ste[i];
          }
        }
        // The log line records "getEventDetails" with its timing.
        logger.log(Level.FINE,
                "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                new Object[]{
                        "getEventDetails", "notificationService",
                        (foundste != null) ? foundste.getClassName() :
                                "NON-UI Class",
                        (foundste != null) ? foundste.getMethodName() :
                                "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTimestamp)
                });
      }
    }
  } // getEventDetails(String eventQName)

  /**
   * Sets the service that calls are delegated to.
   *
   * @param notificationService the service to delegate to
   */
  public void setNotificationService(NotificationServiceExtended notificationService) {
    // This setter is the only way a delegate built with the no-argument constructor gets a
    // service. Until it is called, every delegating method fails on the null field.
    this.notificationService = notificationService;
  } // setNotificationService(NotificationServiceExtended notificationService)

  /**
   * Restores the transient service from the Spring bean factory after
   * deserialization.
   *
   * @param in the stream to read from
   * @throws IOException
   * @throws ClassNotFoundException
   */
  private void readObject(ObjectInputStream in)
          throws IOException, ClassNotFoundException {
    // The non-transient state is read first. The transient service field is never serialized, so
    // it must be reassigned afterwards.
    in.defaultReadObject();
    // After deserialization the service comes from the Spring bean "NotificationServiceEJB", not
    // from a new JNDI lookup. A service assigned before serialization is therefore not restored.
    this.notificationService =
            SpringBeanFactory.getBean(
                    "NotificationServiceEJB", NotificationServiceExtended.class);
  } // readObject(ObjectInputStream in)
}
