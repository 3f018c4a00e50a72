package oracle.iam.notification.template;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.iam.notification.exception.InvalidSearchOptionException;
import oracle.iam.notification.exception.MultipleTemplateException;
import oracle.iam.notification.exception.NotificationManagementException;
import oracle.iam.notification.exception.TemplateAlreadyExistsException;
import oracle.iam.notification.exception.TemplateNotFoundException;
import oracle.iam.notification.vo.NotificationTemplate;
import oracle.iam.notification.vo.SearchResult;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Gateway interface for all Template management operation
 * 
 * 
 */
public interface TemplateService {

	/**
	 * Add a new notification template
	 * 
	 * @param notificationTemplate
	 * @return templateId
	 * @throws TemplateAlreadyExistsException
	 * @throws NotificationManagementException
	 */
	public long addTemplate(NotificationTemplate notificationTemplate) throws TemplateAlreadyExistsException,
			NotificationManagementException;

	/**
	 * Add a new Template with the given name, subject and content
	 * 
	 * @param templateName
	 * @param subject
	 * @param content
	 * @param isHtml
	 * @return
	 * @throws NotificationManagementException
	 * @throws TemplateAlreadyExistsException
	 */
	public long addTemplate(String templateName, String subject, String content, boolean isHtml)
			throws TemplateAlreadyExistsException, NotificationManagementException;

	/**
	 * Adds a localized version of notification template to the already existing
	 * selected template with the provided values.
	 * 
	 * @param templateId
	 * @param locale
	 * @param subject
	 * @param htmlBody
	 * @param textBody
	 * @param messageBody
	 * @return templateId of created notification template
	 * @throws TemplateNotFoundException
	 * @throws NotificationManagementException
	 */
	public long addLocaletoTemplate(long templateId, Locale locale, String subject, String htmlBody, String textBody,
			String messageBody, String mimeType) throws TemplateNotFoundException, NotificationManagementException;

	/**
	 * Adds a localized version to an existing template found by name rather than by id. The
	 * remaining parameters come in the same order as in the id-based overload, so callers can
	 * switch between the two without reordering arguments. Unlike the id-based overload, this one
	 * also declares MultipleTemplateException, so callers must handle the case where the name does
	 * not lead to exactly one template. The by-name lookupTemplate declares the same exception.
	 */
	public long addLocaletoTemplate(String templateName, Locale locale, String subject, String htmlBody,
			String textBody, String messageBody, String mimeType) throws TemplateNotFoundException,
			MultipleTemplateException, NotificationManagementException;

	/**
	 * Returns list of the Notification Templates based on search criteria.
	 * 
	 * @param templateName
	 * @param module
	 * @param locale
	 * @return
	 */
	public List<NotificationTemplate> searchTemplates(String templateName, String module, Locale locale);

	/**
	 * Returns the list of the search results for the given criteria.
	 * 
	 * @param criteria
	 * @param startIndex
	 * @param maxSize
	 * @return
	 * @throws InvalidSearchOptionException
	 */
	public List<SearchResult> searchTemplates(SearchCriteria criteria, long startIndex, long maxSize)
			throws InvalidSearchOptionException;

	/**
	 * Lookup a NotificationTemplate by Name
	 * 
	 * @param templateName
	 * @return
	 * @throws TemplateNotFoundException
	 * @throws MultipleTemplateException
	 */
	public NotificationTemplate lookupTemplate(String templateName, Locale locale) throws TemplateNotFoundException,
			MultipleTemplateException;

	/**
	 * Lookup a NotificationTemplate by Id
	 * 
	 * @param templateId
	 * @return
	 * @throws TemplateNotFoundException
	 * @throws MultipleTemplateException
	 */
	public NotificationTemplate lookupTemplate(long templateId, Locale locale) throws TemplateNotFoundException,
			MultipleTemplateException;

	/**
	 * Deletes the notification template depending on the entity type provided.
	 * 
	 * @param entityId
	 * @param entityType
	 * @return
	 */
	public long deleteTemplate(long entityId, Class entityType);

	/**
	 * Updates the notification template.
	 * 
	 * @param entityId
	 * @param entityVals
	 * @param entityType
	 * @return
	 * @throws NotificationManagementException
	 */
	public long modifyTemplate(long entityId, HashMap<String, Object> entityVals, Class entityType)
			throws NotificationManagementException;

	/**
	 * Returns the list of the search results for the given criteria and
	 * requested attributes.
	 * 
	 * @param searchCriteria
	 * @param attributes
	 * @param envParams
	 * @param MDSContext
	 * @return
	 * @throws InvalidSearchOptionException
	 */
	public List<SearchResult> searchTemplates(SearchCriteria searchCriteria, Set<String> attributes,
			HashMap<String, Object> envParams, Map<String, Object> MDSContext) throws InvalidSearchOptionException;
}
