/*
 * Declares a notification service whose operations send notification events, search, fetch event
 * data, and manage templates, template locales, providers and event definitions. Every method
 * takes a trailing String context argument. Many methods come in pairs that identify a template
 * either by numeric ID or by name. The methods that take a lastModifiedDate also declare
 * LastModifyDateNotSetException and StaleDataException, which callers must handle as checked
 * exceptions. Collections are raw types, so the signatures fix no element types.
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
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.StaleDataException;

public abstract interface NotificationServiceExtended
{
 /**
  * Sends an event with no provider named. The throws clause covers failures in the event, in data
  * resolution, in template lookup (none found or several found), in resolver lookup and in user
  * details.
  */
 public abstract boolean notifyx(NotificationEvent event, String context) throws EventException, UnresolvedNotificationDataException, TemplateNotFoundException, MultipleTemplateException, NotificationResolverNotFoundException, UserDetailsNotFoundException, NotificationException;
 
 /**
  * Same as the two-argument form but with an explicit providerName. This adds provider-not-found,
  * provider-not-enabled and provider failures to the throws clause.
  */
 public abstract boolean notifyx(NotificationEvent event, String providerName, String context)
   throws EventException, UnresolvedNotificationDataException, TemplateNotFoundException, MultipleTemplateException, NotificationResolverNotFoundException, UserDetailsNotFoundException, NotificationException, ProviderNotFoundException, ProviderNotEnabledException, NotificationProviderException;
 
 /**
  * Differs from the next overload only by the extra searchParams map. Both declare only
  * InvalidSearchOptionException.
  */
 public abstract List searchx(SearchCriteria criteria, Set returnAttributes, HashMap configParams, Map searchParams, String context)
   throws InvalidSearchOptionException;
 
 public abstract List searchx(SearchCriteria criteria, Set returnAttributes, HashMap configParams, String context)
   throws InvalidSearchOptionException;
 
 /**
  * getAvailableDatax takes a params map and may also fail on unresolved data, while getStaticDatax
  * takes only the event type.
  */
 public abstract List getAvailableDatax(String eventType, Map params, String context)
   throws EventException, UnresolvedNotificationDataException;
 
 public abstract List getStaticDatax(String eventType, String context)
   throws EventException;
 
 /**
  * The ID and name overloads of modifyTemplatex declare the same exceptions and both return a
  * long.
  */
 public abstract long modifyTemplatex(long templateId, HashMap attributes, Locale locale, Date lastModifiedDate, String context)
   throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException, LastModifyDateNotSetException, StaleDataException;
 
 public abstract long modifyTemplatex(String templateName, HashMap attributes, Locale locale, Date lastModifiedDate, String context)
   throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException, LastModifyDateNotSetException, StaleDataException;
 
 public abstract long deleteTemplatex(long templateId, Date lastModifiedDate, String context)
   throws TemplateNotFoundException, NotificationManagementException, LastModifyDateNotSetException, StaleDataException, MultipleTemplateException;
 
 public abstract long deleteTemplatex(String templateName, Date lastModifiedDate, String context)
   throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException, LastModifyDateNotSetException, StaleDataException;
 
 /**
  * Takes either a prepared NotificationTemplate or its name, event type, description and enabled
  * flag. Both forms declare TemplateAlreadyExistsException.
  */
 public abstract long addTemplatex(NotificationTemplate template, String context)
   throws TemplateAlreadyExistsException, NotificationManagementException;
 
 public abstract long addTemplatex(String templateName, String eventType, String description, boolean enabled, String context)
   throws TemplateAlreadyExistsException, NotificationManagementException;
 
 /**
  * Locale selects which localized content of the template is returned.
  */
 public abstract NotificationTemplate lookupTemplatex(long templateId, Locale locale, String context)
   throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException;
 
 public abstract NotificationTemplate lookupTemplatex(String templateName, Locale locale, String context)
   throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException;
 
 /**
  * The name overload declares MultipleTemplateException but the ID overload below does not, so
  * only callers of the name form must handle it.
  */
 public abstract long addLocaleToTemplatex(String templateName, Locale locale, HashMap attributes, String context)
   throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException;
 
 public abstract long addLocaleToTemplatex(long templateId, Locale locale, HashMap attributes, String context)
   throws TemplateNotFoundException, NotificationManagementException;
 
 /**
  * Declares no checked exceptions, as does getEventListx.
  */
 public abstract Set getListedNotificationProvidersx(String context);
 
 /**
  * Removing a locale uses the same lastModifiedDate exceptions as modifying and deleting a
  * template.
  */
 public abstract long removeLocalefromTemplatex(long templateId, Locale locale, Date lastModifiedDate, String context)
   throws TemplateNotFoundException, NotificationManagementException, MultipleTemplateException, LastModifyDateNotSetException, StaleDataException;
 
 public abstract long removeLocalefromTemplatex(String templateName, Locale locale, Date lastModifiedDate, String context)
   throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException, LastModifyDateNotSetException, StaleDataException;
 
 /**
  * startIndex and endIndex select a range of the templates matching criteria.
  */
 public abstract List searchTemplatex(SearchCriteria criteria, long startIndex, long endIndex, String context)
   throws InvalidSearchOptionException, NotificationManagementException;
 
 public abstract List getEventListx(String context);
 
 /**
  * Looks up one event by name and returns its details as an EventXMLObject, or fails with
  * EventException.
  */
 public abstract EventXMLObject getEventDetailsx(String eventName, String context)
   throws EventException;
}
