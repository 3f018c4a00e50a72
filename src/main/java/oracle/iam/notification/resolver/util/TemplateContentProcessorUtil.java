/*
 * Provides shared helpers for placeholder resolution. They check the three message texts for a
 * string, dispatch a prefix to the processor the factory returns for it, walk every plugin
 * registered at the processor plug-in point, and substitute text from the shared findReplaceMap.
 * The remaining methods look up requests, users, organizations and entity attribute names through
 * platform services, and turn identity attributes into display strings. Lookup failures are logged
 * at SEVERE through ResolverLog and rethrown as UnresolvedNotificationDataException with the cause
 * attached; getEntityAttributeSet is the exception and returns null instead. The only state is the
 * factory, which is cached in a static field on first use.
 */
package oracle.iam.notification.resolver.util;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.configservice.api.ConfigManager;
import oracle.iam.configservice.api.Constants;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.OrganizationManagerException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.vo.Identity;
import oracle.iam.notification.exception.UnresolvedNotificationDataException;
import oracle.iam.notification.resolver.impl.TemplateContentProcessorFactory;
import oracle.iam.notification.resolver.spi.TemplateContentProcessor;
import oracle.iam.notification.resources.LRB;
import oracle.iam.notification.vo.MessageContent;
import oracle.iam.platform.Platform;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.platform.pluginframework.PluginStoreException;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.NoRequestPermissionException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.Request;

public class TemplateContentProcessorUtil {
	/**
	 * Stays null until processContent first runs, and is then reused by every later call.
	 */
	private static TemplateContentProcessorFactory templateContentProcessorFactory = null;

	/**
	 * Dispatches only when the prefix occurs in the subject, short message or long message;
	 * otherwise findReplaceMap is left untouched. For example, prefix "$(User." with subject "Hi
	 * $(User.Manager.Email)" still dispatches, because the manager prefix contains the user
	 * prefix.
	 */
	public static void processContent(MessageContent content, String id, String prefix, Map<String, String> findReplaceMap, Map<String, Object> mapFromClient) throws UnresolvedNotificationDataException {
		//Pre-condition: The content shall not be null. As a null content shall not come to output generator.
		String subject = content.getSubject();
		String shortMessage = content.getShortMessage();
		String longMessage = content.getLongMessage();

		if(null==templateContentProcessorFactory)
			templateContentProcessorFactory = TemplateContentProcessorFactory.getInstance();

		if(checkMessageContentForString(content, prefix)){
			templateContentProcessorFactory.getTemplateContentProcessorByName(prefix).processData(content, id, prefix, findReplaceMap, mapFromClient);
		}
	}

	/**
	 * Calls a public no-argument method by name, including inherited ones, and returns its result,
	 * or null for a void method. The object must not be null. A missing method, an access failure
	 * or an exception thrown inside the target is logged and wrapped.
	 */
	public static Object callMethodByReflection(Object object, String methodToCall) throws UnresolvedNotificationDataException {

		final String methodName = "TemplateContentProcessorUtil/callMethodByReflection";

		Object ret = null;
		Method method = null;
		try {
			method = object.getClass().getMethod(methodToCall);
		} catch (NoSuchMethodException e) {
			ResolverLog.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage());
			throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
		}
		try {
			ret = method.invoke(object);
		} catch (IllegalAccessException e) {
			ResolverLog.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage());
			throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
		} catch (InvocationTargetException e) {
			ResolverLog.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage());
			throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
		}
		return ret;
	}

	/**
	 * Reads the properties file from the classpath on every call, with no caching. If the resource
	 * is missing, getResourceAsStream returns null and Properties.load throws
	 * NullPointerException, which the general catch wraps.
	 */
	public static Properties loadProperties() throws UnresolvedNotificationDataException {

		final String methodName = "TemplateContentProcessorUtil/loadProperties";

		Properties props = new Properties();

		// The file ships beside the resolver package (oracle/iam/notification/resolver).
		InputStream in = TemplateContentProcessorUtil.class.getResourceAsStream("/oracle/iam/notification/resolver/" + TemplateContentProcessorConstants.TEMPLATE_CONTENT_PROCESSOR_PROPERTIES_FILE);
		try{
			props.load(in);
			in.close();
		} catch (IOException e) {
			ResolverLog.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage());
			throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
		} catch (Exception e) {
			ResolverLog.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage());
			throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
		}
		return props;
	}

	/**
	 * Both parameters are overwritten by fresh lookups before they are read. The values a caller
	 * passes therefore have no effect, and the caller's own variables are not changed.
	 */
	public static boolean isNotificationResolverPluginPresent(PluginRegistry pluginRegistry, List<String> pluginIds) throws UnresolvedNotificationDataException {
		final String methodName = "TemplateContentProcessorUtil/isNotificationResolverPluginPresent";

		boolean isPluginPresent = false;
		try {
			pluginRegistry = PluginFramework.getPluginRegistry();
			pluginIds = pluginRegistry.getPluginIDs(TemplateContentProcessorConstants.PLUGIN_POINT_ID);
		} catch (PluginStoreException e) {
			ResolverLog.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage());
			throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
		}

		// A null or empty id list means no plugin is present.
		if (null != pluginIds && !pluginIds.isEmpty()) {
			isPluginPresent = true;
		}

		return isPluginPresent;
	}

	/**
	 * Instantiates each plugin id registered at the plug-in point, in registry order, and hands it
	 * the same content, client map and findReplaceMap, with null id and prefix. A plugin therefore
	 * sees entries added by the built-in handlers and by earlier plugins. If one instance cannot
	 * be created, the loop stops and the plugins after it never run.
	 */
	public static void procesPlugins(MessageContent content, Map<String, String> findReplaceMap, Map<String, Object> mapFromClient) throws UnresolvedNotificationDataException {
		final String methodName = "TemplateContentProcessorUtil/procesPlugins";

		TemplateContentProcessor targetObject = null;

		PluginRegistry pluginRegistry = null;
		List<String> pluginIds = new ArrayList<String>();
		//Look up the registry and the registered plugin ids here, as the callee cannot hand them back.
		try {
			pluginRegistry = PluginFramework.getPluginRegistry();
			List<String> registeredIds = pluginRegistry.getPluginIDs(TemplateContentProcessorConstants.PLUGIN_POINT_ID);
			// A null list from the registry is treated as empty, so the loop below does not run.
			if (null != registeredIds)
				pluginIds.addAll(registeredIds);
		} catch (PluginStoreException e) {
			ResolverLog.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage());
			throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
		}
		for (int i = 0; i < pluginIds.size(); i++) {
			try {
				targetObject = (TemplateContentProcessor) pluginRegistry.getPluginInstance(TemplateContentProcessorConstants.PLUGIN_POINT_ID, pluginIds.get(i));
			} catch (PluginException e) {
				ResolverLog.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage());
				throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
			}
			// An UnresolvedNotificationDataException thrown by a plugin also ends the walk,
			// because it propagates uncaught.
			targetObject.processData(content, null, null, findReplaceMap, mapFromClient);
		}
	}



	/**
	 * Replaces each key as literal text, one key at a time in the map's iteration order, each time
	 * on the result of the previous replacement. A value that contains another key can therefore
	 * be replaced again. For example, {"$(User.First Name)"->"Ann"} turns "Hi $(User.First Name)"
	 * into "Hi Ann". Neither string nor any map value may be null.
	 */
	public static String replaceOwn(String string, Map<String, String> findReplaceMap) {

		Iterator<String> iter = findReplaceMap.keySet().iterator();

		while(iter.hasNext()){
			String key = iter.next();
			string = string.replace(key, findReplaceMap.get(key));
		}
		return string;
	}

	/**
	 * Only request-service and permission failures are wrapped; the service is fetched from
	 * Platform on every call.
	 */
	public static Request getRequestDetails(String requestID) throws UnresolvedNotificationDataException {
		final String methodName = "TemplateContentProcessorUtil/getRequestDetails";
		RequestService reqService = null;
		//Get the Request Object Details for the NID.
		reqService = Platform.getService(RequestService.class);
		Request request = null;
		//Fetch request details from request.
		try {
			request = reqService.getBasicRequestData(requestID);
		} catch (RequestServiceException e) {
			ResolverLog.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage());
			throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
		} catch (NoRequestPermissionException e) {
			ResolverLog.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage());
			throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
		}
		return request;
	}

	/**
	 * Fetches the user with all its attributes; every failure, including unchecked ones, comes
	 * back wrapped.
	 */
	public static User getUserDetails(String userLogin) throws UnresolvedNotificationDataException {
		final String methodName = "TemplateContentProcessorUtil/getUserDetails";
		UserManager m_userManager = null;
		m_userManager = Platform.getService(UserManager.class);
		User user = null;
		try {
			user = m_userManager.getDetails(userLogin, null, true);
		} catch (NoSuchUserException e) {
			ResolverLog.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage());
			throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
		} catch (UserLookupException e) {
			ResolverLog.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage());
			throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
		}catch (Exception e) {
			ResolverLog.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage());
			throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
		}
		return user;
	}

	/**
	 * Scans the user's attribute names for act_key and returns its value as a decimal string; that
	 * value must be a Long, so 42L gives "42". Returns null for a null user or when the attribute
	 * is absent.
	 */
	public static String getOrganizationKey(Identity user) {
		String act_key = null;
		if(null!=user)
		{
			Map userAttributes = user.getAttributes();
			Set keys =  userAttributes.keySet();
			for(int i=0; i<keys.size(); i++)
			{
				String key = (String)keys.toArray()[i];
				if(key.equals(TemplateContentProcessorConstants.ACT_KEY))
				{
					act_key =  ((Long)user.getAttribute(key)).toString();
				}

			}
		}
		return act_key;
	}

	/**
	 * act_key is passed straight through as the lookup id; only OrganizationManagerException is
	 * wrapped.
	 */
	public static Identity getOrganizationData(String act_key) throws UnresolvedNotificationDataException {

		final String methodName = "TemplateContentProcessorUtil/getOrganizationData";
		OrganizationManager orgMgr = null;
		orgMgr = Platform.getService(OrganizationManager.class);
		Identity organization = null;
		try {
			organization = orgMgr.getDetails(act_key, null, false);
		} catch (OrganizationManagerException e) {
			ResolverLog.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage());
			throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
		}
		return organization;
	}

	/**
	 * Joins the key's attribute across all identities with ", ". Strings are used as they are,
	 * Maps by their "base" entry and Longs in decimal; other types add nothing. For example, "Ann"
	 * and 7L give "Ann, 7". An empty set returns null.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
	public static String getValueToBeReplaced(String key, Set<Identity> identities) {

		String value = null;

		for(Identity identity : identities){
			Object obj = identity.getAttribute(key);
			Map displayName = new HashMap();
			if(null!=obj){
				if(obj instanceof String){
					if(null==value)
						value = (String) obj;
					else
						value = value +", "+(String) obj;
				}

				if(obj instanceof Map){
					displayName = (Map) obj;
					if(null==value)
						value = (String) displayName.get("base");
					else
						value = value +", "+(String) displayName.get("base");
				}

				if(obj instanceof Long){
					if(null==value)
						value = Long.toString((Long) obj);
					else
						value = value +", "+Long.toString((Long) obj);
				}
			}
			// This check runs after every identity. When the first identity yields nothing, value
			// becomes "N/A" and later values are appended to it, as in "N/A, Bob".
			if(null == value || value.isEmpty())
				value = TemplateContentProcessorConstants.NOT_APPLICABLE;
		}
		return value;
	}

	/**
	 * The names of the placeholders of the prefix in the three texts: what stands between the prefix
	 * and the next ")", e.g. "First Name" of "$(User.First Name)".
	 */
	public static Set<String> getPlaceholderNames(MessageContent content, String prefix) {
		Set<String> names = new LinkedHashSet<String>();
		for (String text : new String[] { content.getSubject(), content.getShortMessage(), content.getLongMessage() }) {
			// The search resumes one character after each match, and a match with no later ")" is
			// skipped; the LinkedHashSet drops repeats and keeps first-seen order. For example,
			// prefix "$(User." in "$(User.Manager.Email)" yields "Manager.Email".
			for (int at = text.indexOf(prefix); at >= 0; at = text.indexOf(prefix, at + 1)) {
				int end = text.indexOf(TemplateContentProcessorConstants.END_DELIMITER, at + prefix.length());
				if (end >= 0)
					names.add(text.substring(at + prefix.length(), end));
			}
		}
		return names;
	}

	/**
	 * All three texts must be non-null; evaluation stops at the first text that contains toFind.
	 */
	public static boolean checkMessageContentForString(MessageContent content, String toFind){
		return content.getSubject().contains(toFind) || content.getShortMessage().contains(toFind) || content.getLongMessage().contains(toFind);
	}

	/**
	 * Returns null when the user has no act_key attribute, and makes no organization lookup in
	 * that case.
	 */
	public static Identity getOrgForUser(Identity user) throws UnresolvedNotificationDataException {

		//Organization related placeholders.
		String act_key = TemplateContentProcessorUtil.getOrganizationKey(user);
		Identity organization = null;
		if(null!=act_key && !act_key.isEmpty())
			organization = TemplateContentProcessorUtil.getOrganizationData(act_key);
		return organization;
	}
	
	/**
	 * Returns the entity's attribute names as the key set of the config service's map. Any
	 * exception during the lookup yields null instead of being thrown, so callers must test for
	 * null.
	 */
	public static Set<String> getEntityAttributeSet(Constants.Entity entity) {

		ConfigManager configService =  Platform.getService(ConfigManager.class);
		Map<String, AttributeDefinition> attributeMap = null;
		try {
			attributeMap = configService.getAttributes(entity);
		} catch (Exception e) {
			return null;
		}
		return attributeMap.keySet();
	}
}
