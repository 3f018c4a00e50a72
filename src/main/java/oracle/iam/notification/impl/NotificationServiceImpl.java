/*
 * Implements NotificationService by delegating template storage to a TemplateServiceImpl and
 * sending through a provider looked up by name. notify reads the event's template and turns the
 * resolver's data into "$key" replacements once. It then builds, for each user, the message in
 * that user's locale and hands it to the provider. Change and delete operations first pass the
 * template through current, which checks the caller's last-modified date. The resolvers map is
 * read by notify, getAvailableData and getEventList, so an event missing from it has no data,
 * offers no items and is not listed.
 */
package oracle.iam.notification.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.iam.notification.api.NotificationService;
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
import oracle.iam.notification.impl.util.NotificationUtil;
import oracle.iam.notification.provider.EmailPayload;
import oracle.iam.notification.provider.NotificationProvider;
import oracle.iam.notification.provider.NotificationProviderFactory;
import oracle.iam.notification.provider.UMSEmailServiceProvider;
import oracle.iam.notification.resolver.GenericNotificationResolver;
import oracle.iam.notification.resolver.util.TemplateContentProcessorUtil;
import oracle.iam.notification.resources.LRB;
import oracle.iam.notification.template.TemplateService;
import oracle.iam.notification.template.TemplateServiceImpl;
import oracle.iam.notification.vo.EventXMLObject;
import oracle.iam.notification.vo.LocalTemplate;
import oracle.iam.notification.vo.MessageContent;
import oracle.iam.notification.vo.NotificationEvent;
import oracle.iam.notification.vo.NotificationTemplate;
import oracle.iam.platform.Platform;
import oracle.iam.platform.config.NotificationConfig;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.StaleDataException;

/**
 * The notification service over the template service (templates and their texts by locale, kept as
 * orchestrations) and the notification providers. An event names a template; the template's event
 * name picks the resolver that gives the data its "$name" placeholders are replaced with, the generic
 * resolver then fills the user and request placeholders, and each user of the event is sent the text
 * of the template in the user's locale by the provider (by default the e-mail provider, set up from
 * the notificationConfig of the server's configuration).
 */
public class NotificationServiceImpl implements NotificationService {

    /**
     * Every template operation goes through this one instance, which is created with the service
     * rather than set from outside.
     */
    private final TemplateService templateService = new TemplateServiceImpl();

    /**
     * Keyed by the event name stored on a template; starts empty, so until setResolvers is called
     * no event has data or is listed.
     */
    private Map<String, NotificationEventResolver> resolvers = new HashMap<String, NotificationEventResolver>();

    /**
     * Provider used by the one-argument notify, and the only entry returned by
     * getListedNotificationProviders.
     */
    private String defaultProvider = "UMSEmailServiceProvider";

    /** The resolver of each event, by event name. */
    public void setResolvers(Map<String, NotificationEventResolver> resolvers) {
        // The map is kept by reference, so later changes the caller makes to it are seen here. It
        // must not be null, since every lookup calls get on it.
        this.resolvers = resolvers;
    }

    public void setDefaultProvider(String defaultProvider) {
        // Changes both the provider the one-argument notify uses and the name
        // getListedNotificationProviders reports.
        this.defaultProvider = defaultProvider;
    }

    public boolean notify(NotificationEvent notificationEvent) throws EventException,
        UnresolvedNotificationDataException, TemplateNotFoundException, MultipleTemplateException,
        NotificationResolverNotFoundException, UserDetailsNotFoundException, NotificationException {
        // This overload does not declare the three provider exceptions, so each is wrapped,
        // keeping its message and the original as cause.
        try {
            return notify(notificationEvent, defaultProvider);
        } catch (ProviderNotFoundException e) {
            throw new NotificationException(e.getMessage(), e);
        } catch (ProviderNotEnabledException e) {
            throw new NotificationException(e.getMessage(), e);
        } catch (NotificationProviderException e) {
            throw new NotificationException(e.getMessage(), e);
        }
    }

    public boolean notify(NotificationEvent notificationEvent, String issuingSystemHandle) throws EventException,
        UnresolvedNotificationDataException, TemplateNotFoundException, MultipleTemplateException,
        NotificationResolverNotFoundException, UserDetailsNotFoundException, NotificationException,
        ProviderNotFoundException, ProviderNotEnabledException, NotificationProviderException {
        // Looked up by name with no locale; the text each user receives is chosen later by
        // localTemplate from the texts this template carries.
        NotificationTemplate template = templateService.lookupTemplate(notificationEvent.getTemplateName(), null);
        // Copied so the resolvers work on a map of their own, and so that null event parameters
        // become an empty map.
        Map<String, Object> params = new HashMap<String, Object>();
        if (notificationEvent.getParams() != null) {
            params.putAll(notificationEvent.getParams());
        }
        // Built once for all users, since the resolver is called with the event's data and not per
        // recipient.
        Map<String, String> replacements = new HashMap<String, String>();
        NotificationEventResolver resolver = resolvers.get(template.getEventname());
        // An event without a resolver is not an error: replacements stay empty and "$"
        // placeholders are left for the generic resolver or as written.
        if (resolver != null) {
            try {
                Map<String, Object> data = resolver.getReplacedData(template.getEventname(), params);
                if (data != null) {
                    for (Map.Entry<String, Object> entry : data.entrySet()) {
                        // Null values are skipped, leaving their placeholders as they are. Other
                        // values become strings: for example, key "count" with Integer 3 gives
                        // "$count" -> "3".
                        if (entry.getValue() != null) {
                            replacements.put("$" + entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                }
            } catch (Exception e) {
                // Any resolver failure, checked or not, surfaces as
                // UnresolvedNotificationDataException before anything is sent.
                throw new UnresolvedNotificationDataException(e.getMessage(), e);
            }
        }
        // Looked up before the recipient check, so this happens even when no user will be sent to.
        NotificationProvider provider = NotificationProviderFactory.getInstance().getNotificationProviderByName(issuingSystemHandle);
        NotificationConfig config = Platform.getConfiguration().getNotificationConfig();
        // Only the e-mail provider is configured, and only when the server configuration has a
        // notification section. The settings are set on it again on every call from the
        // configuration read just above.
        if (provider instanceof UMSEmailServiceProvider && config != null) {
            UMSEmailServiceProvider email = (UMSEmailServiceProvider) provider;
            email.setItrName(config.getItrName());
            email.setWs_url(config.getWs_url());
            email.setPolicies(config.getPolicies());
            email.setKeystoreAlias(config.getKeystoreAlias());
            email.setCSFKey(config.getCSFKey());
        }
        String[] userIds = notificationEvent.getUserIds();
        // With no recipients nothing is sent and false is returned, though the template lookup and
        // the resolver have already run.
        if (userIds == null || userIds.length == 0) {
            return false;
        }
        // The sender's address becomes both sender and reply-to of every message; a sender without
        // an e-mail leaves both unset.
        String senderEmail = null;
        if (notificationEvent.getSender() != null) {
            senderEmail = (String) NotificationUtil.getUserPreferences(notificationEvent.getSender())
                .get(ContextManager.USERDETAILS.EMAIL.getKey());
        }
        // Users are sent to in array order. A failure on one user stops the loop, and users before
        // it have already received their messages.
        for (String userId : userIds) {
            Map<String, Object> preferences = NotificationUtil.getUserPreferences(userId);
            String email = (String) preferences.get(ContextManager.USERDETAILS.EMAIL.getKey());
            if (email == null) {
                // A user without an e-mail stops the whole notification at that user.
                throw new UserDetailsNotFoundException(LRB.DEFAULT.getString("IAM-1080004"));
            }
            // The locale preference is passed as stored; localTemplate matches it by its toString
            // form.
            LocalTemplate text = localTemplate(template, preferences.get(ContextManager.USERDETAILS.LOCALE.getKey()));
            // Null text fields become empty strings, so replacement and the empty-long-message
            // test below never see null. The message counts as HTML when the content type contains
            // "html" in any case, for example "text/HTML; charset=UTF-8".
            MessageContent content = new MessageContent(orEmpty(text.getSubject()), orEmpty(text.getShortmessage()),
                orEmpty(text.getLongmessage()),
                text.getContenttype() != null && text.getContenttype().toLowerCase().contains("html"), text.getEncoding());
            // Replacement is done per user because each user may receive a different locale text.
            if (!replacements.isEmpty()) {
                content.setSubject(TemplateContentProcessorUtil.replaceOwn(content.getSubject(), replacements));
                content.setShortMessage(TemplateContentProcessorUtil.replaceOwn(content.getShortMessage(), replacements));
                content.setLongMessage(TemplateContentProcessorUtil.replaceOwn(content.getLongMessage(), replacements));
            }
            // Runs after the event replacements, with the recipient's login under the key
            // "recieverLogin". It receives the copied params and its returned content replaces the
            // current one.
            if (GenericNotificationResolver.isGenericResolverApplicable(content)) {
                Map<String, String> inputs = new HashMap<String, String>();
                inputs.put("recieverLogin", userId);
                content = GenericNotificationResolver.processContentTagsWithGenericResolver(params, content, inputs);
            }
            EmailPayload payload = new EmailPayload();
            payload.setEmailId(email);
            payload.setSubject(content.getSubject());
            // An empty long message falls back to the short one, so a template with only a short
            // message still sends that text as the body.
            payload.setLongMessage(content.getLongMessage().isEmpty() ? content.getShortMessage() : content.getLongMessage());
            if (senderEmail != null) {
                payload.setSenderEmailID(senderEmail);
                payload.setReplyToMailId(senderEmail);
            }
            // Every message is sent as an EmailPayload, whichever provider was named.
            provider.sendNotification(payload);
        }
        return true;
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /** The template's text in the locale given, else in the server's locale, else the first there is. */
    private LocalTemplate localTemplate(NotificationTemplate template, Object locale) throws TemplateNotFoundException {
        // Keys are compared with toString of a locale, for example "en_US". addTemplate splits the
        // same keys on "_".
        Map<String, LocalTemplate> texts = template.getLocaltemplateCollection();
        // A template with no texts at all cannot be sent.
        if (texts.isEmpty()) {
            throw new TemplateNotFoundException(LRB.DEFAULT.getString("IAM-1080004"), null);
        }
        // Tried in order: the user's locale, the server's default locale, then that locale's
        // language alone; a null user locale is skipped. For example, a "de_AT" user on an en_US
        // server with texts {"en","fr"} misses "de_AT" and "en_US" and gets "en".
        for (Object wanted : new Object[] { locale, Locale.getDefault(), Locale.getDefault().getLanguage() }) {
            if (wanted != null && texts.containsKey(wanted.toString())) {
                return texts.get(wanted.toString());
            }
        }
        // When nothing matches, the first text in the map's iteration order is used.
        return texts.values().iterator().next();
    }

    public List search(SearchCriteria by, Set attrNames, HashMap objectName, Map searchParams)
        throws InvalidSearchOptionException {
        return templateService.searchTemplates(by, attrNames, objectName, searchParams);
    }

    public List search(SearchCriteria by, Set attrNames, HashMap objectName) throws InvalidSearchOptionException {
        return templateService.searchTemplates(by, attrNames, objectName, new HashMap<String, Object>());
    }

    public List getAvailableData(String eventName, Map initialParams)
        throws EventException, UnresolvedNotificationDataException {
        NotificationEventResolver resolver = resolvers.get(eventName);
        // Only events with a registered resolver have data; the exception message is the event
        // name.
        if (resolver == null) {
            throw new EventException(eventName);
        }
        try {
            return resolver.getAvailableData(eventName, initialParams);
        } catch (Exception e) {
            throw new UnresolvedNotificationDataException(e.getMessage(), e);
        }
    }

    public List getStaticData(String attributeName) throws EventException {
        throw new EventException(attributeName);
    }

    public long modifyTemplate(long templateId, HashMap modifiedValues, Locale locale, Date lastModifyDate)
        throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException,
        LastModifyDateNotSetException, StaleDataException {
        // The staleness check runs on the template as looked up with the locale, before either
        // branch.
        NotificationTemplate template = current(templateService.lookupTemplate(templateId, locale), lastModifyDate);
        // With no locale, the change applies to the template record itself.
        if (locale == null) {
            return templateService.modifyTemplate(template.getId(), modifiedValues, NotificationTemplate.class);
        }
        // With a locale, the first text the lookup returned is the one changed; a template with no
        // texts gives NoSuchElementException.
        LocalTemplate text = template.getLocaltemplateCollection().values().iterator().next();
        return templateService.modifyTemplate(text.getId(), modifiedValues, LocalTemplate.class);
    }

    public long modifyTemplate(String templateName, HashMap modifiedValues, Locale locale, Date lastModifyDate)
        throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException,
        LastModifyDateNotSetException, StaleDataException {
        // The name is looked up without a locale only to get its id; the id form looks the
        // template up again with the locale.
        return modifyTemplate(templateService.lookupTemplate(templateName, null).getId(), modifiedValues, locale,
                              lastModifyDate);
    }

    public long deleteTemplate(long templateId, Date lastModifyDate) throws TemplateNotFoundException,
        NotificationManagementException, LastModifyDateNotSetException, StaleDataException, MultipleTemplateException {
        // Checked before any deletion, so a stale date deletes nothing.
        NotificationTemplate template = current(templateService.lookupTemplate(templateId, null), lastModifyDate);
        // Texts are deleted before the template itself; a failure part way leaves the earlier
        // texts deleted and the template in place.
        for (LocalTemplate text : template.getLocaltemplateCollection().values()) {
            templateService.deleteTemplate(text.getId(), LocalTemplate.class);
        }
        return templateService.deleteTemplate(templateId, NotificationTemplate.class);
    }

    public long deleteTemplate(String templateName, Date lastModifyDate) throws TemplateNotFoundException,
        MultipleTemplateException, NotificationManagementException, LastModifyDateNotSetException, StaleDataException {
        return deleteTemplate(templateService.lookupTemplate(templateName, null).getId(), lastModifyDate);
    }

    /** The template, when the caller read it at its last change; a change since makes the data stale. */
    private NotificationTemplate current(NotificationTemplate template, Date lastModifyDate)
        throws LastModifyDateNotSetException, StaleDataException {
        // The date is required; a null date is refused rather than skipping the check.
        if (lastModifyDate == null) {
            throw new LastModifyDateNotSetException(LRB.DEFAULT.getString("IAM-1080004"));
        }
        // Stale only when the stored time is strictly later. For example, a stored 1000 ms passes
        // against the caller's 1000 ms, while 1001 fails. A template with no stored time always
        // passes. The message is the template id.
        if (template.getLastupdated() != null && template.getLastupdated().getTime() > lastModifyDate.getTime()) {
            throw new StaleDataException(String.valueOf(template.getId()));
        }
        return template;
    }

    public long addTemplate(NotificationTemplate tmpl) throws TemplateAlreadyExistsException,
        NotificationManagementException {
        // Checked before anything is written; a null name skips the check.
        refuseTaken(tmpl.getTemplatename());
        long id = templateService.addTemplate(tmpl);
        for (Map.Entry<String, LocalTemplate> entry : tmpl.getLocaltemplateCollection().entrySet()) {
            LocalTemplate text = entry.getValue();
            // The key is padded with two underscores and split keeping empty parts, so it always
            // yields at least three parts. "en_US" becomes "en_US__" -> ["en","US","",""], and
            // "fr" becomes ["fr","",""].
            String[] parts = (entry.getKey() + "__").split("_", -1);
            try {
                templateService.addLocaletoTemplate(id, new Locale(parts[0], parts[1], parts[2]), text.getSubject(),
                    text.getShortmessage(), text.getLongmessage(), text.getContenttype(), text.getEncoding());
            } catch (TemplateNotFoundException e) {
                // The template was just added, so this is reported as a management failure; the
                // template and any texts added before it stay in place.
                throw new NotificationManagementException(e.getMessage(), e);
            }
        }
        return id;
    }

    public long addTemplate(String templateName, String templateDescription, String templateType,
                            boolean notificationEnable) throws TemplateAlreadyExistsException,
        NotificationManagementException {
        refuseTaken(templateName);
        // The template service takes the type first, unlike this method's parameter order.
        return templateService.addTemplate(templateType, templateName, templateDescription, notificationEnable);
    }

    /** A name that a template has already gives TemplateAlreadyExistsException. */
    private void refuseTaken(String templateName) throws TemplateAlreadyExistsException {
        // A null name is passed on to the template service without the check.
        if (templateName == null) {
            return;
        }
        try {
            // Only a successful lookup or a MultipleTemplateException reaches the throw below.
            templateService.lookupTemplate(templateName, null);
        } catch (TemplateNotFoundException e) {
            // Not found means the name is free.
            return;
        } catch (MultipleTemplateException e) {
        }
        // Reached when one or several templates already have the name.
        throw new TemplateAlreadyExistsException(templateName);
    }

    public NotificationTemplate lookupTemplate(long templateId, Locale locale)
        throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException {
        return templateService.lookupTemplate(templateId, locale);
    }

    public NotificationTemplate lookupTemplate(String templateName, Locale locale)
        throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException {
        return templateService.lookupTemplate(templateName, locale);
    }

    /** The values are the template's text: subject, shortmessage, longmessage, contenttype, encoding. */
    public long addLocaleToTemplate(String templateName, Locale locale, HashMap values)
        throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException {
        // A missing key gives a null field, and a value that is not a String fails the cast with
        // ClassCastException.
        return templateService.addLocaletoTemplate(templateName, locale, (String) values.get("subject"),
            (String) values.get("shortmessage"), (String) values.get("longmessage"),
            (String) values.get("contenttype"), (String) values.get("encoding"));
    }

    public long addLocaleToTemplate(long templateId, Locale locale, HashMap values)
        throws TemplateNotFoundException, NotificationManagementException {
        return templateService.addLocaletoTemplate(templateId, locale, (String) values.get("subject"),
            (String) values.get("shortmessage"), (String) values.get("longmessage"),
            (String) values.get("contenttype"), (String) values.get("encoding"));
    }

    public Set getListedNotificationProviders() {
        // A new set is built on each call, so callers changing it do not affect the service.
        Set<String> providers = new LinkedHashSet<String>();
        providers.add(defaultProvider);
        return providers;
    }

    public long removeLocalefromTemplate(long templateId, Locale locale, Date lastModifyDate)
        throws TemplateNotFoundException, NotificationManagementException, MultipleTemplateException,
        LastModifyDateNotSetException, StaleDataException {
        // The lookup with the locale supplies both the staleness check and the text to remove.
        NotificationTemplate template = current(templateService.lookupTemplate(templateId, locale), lastModifyDate);
        // The first text returned is removed; a template with no texts gives
        // NoSuchElementException.
        LocalTemplate text = template.getLocaltemplateCollection().values().iterator().next();
        return templateService.deleteTemplate(text.getId(), LocalTemplate.class);
    }

    public long removeLocalefromTemplate(String templateName, Locale locale, Date lastModifyDate)
        throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException,
        LastModifyDateNotSetException, StaleDataException {
        // Resolved to an id without a locale; the id form looks the template up again with the
        // locale.
        return removeLocalefromTemplate(templateService.lookupTemplate(templateName, null).getId(), locale,
                                        lastModifyDate);
    }

    public List searchTemplate(SearchCriteria by, long from, long to)
        throws InvalidSearchOptionException, NotificationManagementException {
        return templateService.searchTemplates(by, from, to);
    }

    public List getEventList() {
        // A new list of the resolver names, in the key order of the map given to setResolvers.
        return new ArrayList<String>(resolvers.keySet());
    }

    public EventXMLObject getEventDetails(String eventQName) throws EventException {
        // No event details are kept here; every call fails with the event name as message.
        throw new EventException(eventQName);
    }
}
