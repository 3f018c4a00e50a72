/*
 * Declares the notification operations: sending an event's notification, searching and managing
 * templates and their per-locale texts, listing providers and events, and reading the data an
 * event offers. The methods that change or remove a template take the last-modified date the
 * caller read, so a template changed since then fails with StaleDataException. In
 * NotificationServiceImpl, a null date fails with LastModifyDateNotSetException. Most template
 * operations come in pairs: one by numeric id and one by template name.
 */
package oracle.iam.notification.api;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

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
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.StaleDataException;

/**
 * Notification service: sends notifications and manages templates, events and providers.
 */
@Service
public interface NotificationService
{
  /**
   * Sends through the default provider. NotificationServiceImpl returns false when the event names
   * no users, returns true once each user has been sent to, and wraps provider failures in a plain
   * NotificationException.
   */
  public boolean notify(NotificationEvent notificationEvent)
    throws EventException, UnresolvedNotificationDataException, TemplateNotFoundException, MultipleTemplateException, NotificationResolverNotFoundException, UserDetailsNotFoundException, NotificationException;

  /**
   * issuingSystemHandle names the provider to send through, and provider failures surface here as
   * their own exception types.
   */
  public boolean notify(NotificationEvent notificationEvent, String issuingSystemHandle)
    throws EventException, UnresolvedNotificationDataException, TemplateNotFoundException, MultipleTemplateException, NotificationResolverNotFoundException, UserDetailsNotFoundException, NotificationException, ProviderNotFoundException, ProviderNotEnabledException, NotificationProviderException;

  /**
   * searchParams is passed to the template service together with the criteria.
   */
  public List search(SearchCriteria by, Set attrNames, HashMap objectName, Map searchParams)
    throws InvalidSearchOptionException;

  /**
   * Same search with no extra parameters; NotificationServiceImpl passes an empty map.
   */
  public List search(SearchCriteria by, Set attrNames, HashMap objectName)
    throws InvalidSearchOptionException;

  /**
   * Lists the data items an event's resolver offers for initialParams; in NotificationServiceImpl
   * an event without a resolver gives EventException.
   */
  public List getAvailableData(String eventName, Map initialParams)
    throws EventException, UnresolvedNotificationDataException;

  /**
   * NotificationServiceImpl keeps no static data and always throws EventException carrying the
   * attribute name.
   */
  public List getStaticData(String attributeName)
    throws EventException;

  /**
   * With a null locale the template itself is changed, otherwise its text in that locale; the
   * template service's result is returned.
   */
  public long modifyTemplate(long templateId, HashMap modifiedValues, Locale locale, Date lastModifyDate)
    throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException, LastModifyDateNotSetException, StaleDataException;

  /**
   * Resolves the name to an id, then behaves as the id form.
   */
  public long modifyTemplate(String templateName, HashMap modifiedValues, Locale locale, Date lastModifyDate)
    throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException, LastModifyDateNotSetException, StaleDataException;

  /**
   * In NotificationServiceImpl every locale text of the template is deleted before the template
   * itself.
   */
  public long deleteTemplate(long templateId, Date lastModifyDate)
    throws TemplateNotFoundException, NotificationManagementException, LastModifyDateNotSetException, StaleDataException, MultipleTemplateException;

  public long deleteTemplate(String templateName, Date lastModifyDate)
    throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException, LastModifyDateNotSetException, StaleDataException;

  /**
   * Adds the template and then each of its locale texts; a name already in use gives
   * TemplateAlreadyExistsException.
   */
  public long addTemplate(NotificationTemplate tmpl)
    throws TemplateAlreadyExistsException, NotificationManagementException;

  /**
   * Adds a template with no texts; texts are added afterwards through addLocaleToTemplate.
   */
  public long addTemplate(String templateName, String templateDescription, String templateType, boolean notificationEnable)
    throws TemplateAlreadyExistsException, NotificationManagementException;

  /**
   * NotificationServiceImpl passes the locale straight to the template service.
   */
  public NotificationTemplate lookupTemplate(long templateId, Locale locale)
    throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException;

  public NotificationTemplate lookupTemplate(String templateName, Locale locale)
    throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException;

  /**
   * Each field of the text is read from values by key, so a missing key leaves that field null.
   */
  public long addLocaleToTemplate(String templateName, Locale locale, HashMap values)
    throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException;

  /**
   * Id form; unlike the name form, it declares no MultipleTemplateException.
   */
  public long addLocaleToTemplate(long templateId, Locale locale, HashMap values)
    throws TemplateNotFoundException, NotificationManagementException;

  /**
   * NotificationServiceImpl lists only its default provider.
   */
  public Set getListedNotificationProviders();

  /**
   * Removes the template's text in the given locale, after the same last-modified check as
   * deleteTemplate.
   */
  public long removeLocalefromTemplate(long templateId, Locale locale, Date lastModifyDate)
    throws TemplateNotFoundException, NotificationManagementException, MultipleTemplateException, LastModifyDateNotSetException, StaleDataException;

  public long removeLocalefromTemplate(String templateName, Locale locale, Date lastModifyDate)
    throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException, LastModifyDateNotSetException, StaleDataException;

  /**
   * from and to are passed unchanged to the template service.
   */
  public List searchTemplate(SearchCriteria by, long from, long to)
    throws InvalidSearchOptionException, NotificationManagementException;

  /**
   * NotificationServiceImpl lists the names of the events that have a resolver.
   */
  public List getEventList();

  /**
   * NotificationServiceImpl keeps no event details and always throws EventException carrying the
   * name.
   */
  public EventXMLObject getEventDetails(String eventQName)
    throws EventException;
}
