/*
 * Replaces "$(...)" placeholders in a notification's subject, short message and long message.
 * isGenericResolverApplicable reports whether this resolver applies: either a '$' appears in the
 * texts, or a plugin is registered at the template content processor plug-in point.
 * processContentTagsWithGenericResolver fills one findReplaceMap. When '$' is present, the user,
 * manager and request handlers run in that order for the keys found in the client map, each
 * dispatching through TemplateContentProcessorUtil.processContent. Every registered plugin then
 * adds to the same map, and all entries are substituted into the given content, which is changed
 * in place and returned.
 */
package oracle.iam.notification.resolver;

import java.util.HashMap;
import java.util.Map;

import oracle.iam.notification.exception.UnresolvedNotificationDataException;
import oracle.iam.notification.resolver.util.TemplateContentProcessorConstants;
import oracle.iam.notification.resolver.util.TemplateContentProcessorUtil;
import oracle.iam.notification.vo.MessageContent;
import oracle.iam.platform.pluginframework.PluginRegistry;

public class GenericNotificationResolver {

	/**
	 * Checks if generic notification resolver is applicable for the given notification data.
	 * Check if '$' character is present in the notification.
	 * Check if the notification resolver plugin is registered.
	 */
	public static boolean isGenericResolverApplicable(MessageContent content) throws UnresolvedNotificationDataException {

		// This null is only passed along; isNotificationResolverPluginPresent fetches its own
		// registry and never reads this value.
		PluginRegistry pluginRegistry = null;

		boolean isGenericResolver = false;

		//Check if there is a string '$' in the notification.
		if (TemplateContentProcessorUtil.checkMessageContentForString(content, TemplateContentProcessorConstants.DOLLAR)
				|| TemplateContentProcessorUtil.isNotificationResolverPluginPresent(pluginRegistry, null)) {
			// The two tests are joined by a short-circuit OR. Once a '$' is found the plugin
			// registry is not consulted, and a registry failure throws instead of returning false.
			isGenericResolver = true;
		}
		return isGenericResolver;
	}

	/**
	 * The values in map under the user, manager, request and UserId keys must be Strings. inputs
	 * must not be null when map has a request id, since the requester login is read from it.
	 */
	public static MessageContent processContentTagsWithGenericResolver(Map<String, Object> map, MessageContent content, Map<String, String> inputs) throws UnresolvedNotificationDataException {

		Map<String, String> findReplaceMap = new HashMap<String, String>();
		//Process built in types if $ is found.
		if (TemplateContentProcessorUtil.checkMessageContentForString(content, TemplateContentProcessorConstants.DOLLAR)) {
			//Process user related placeholders.
			if(map.containsKey(TemplateContentProcessorConstants.USER_LOGIN_ID))
				findReplaceMap = processUserPlaceholders(map, content, findReplaceMap);

			//Process userManager related placeholders.
			if(map.containsKey(TemplateContentProcessorConstants.USER_MANAGER_LOGIN_ID))
				findReplaceMap = processUserManagerPlaceholders(map, content, findReplaceMap);

			//Process request related placeholders.
			if (map.containsKey(TemplateContentProcessorConstants.REQUEST_ID))
				findReplaceMap = processRequestPlaceholders(map, content, inputs.get("recieverLogin"), findReplaceMap);
		}
		//Process to iterate through each plugin.
		TemplateContentProcessorUtil.procesPlugins(content, findReplaceMap, map);

		//replace based on findReplaceMap if it is not empty.
		if (!findReplaceMap.isEmpty()) {
			// Substitution runs only after the plugins, so their entries are applied in the same
			// single pass over each text.
			content.setSubject(TemplateContentProcessorUtil.replaceOwn(content.getSubject(), findReplaceMap));
			content.setShortMessage(TemplateContentProcessorUtil.replaceOwn(content.getShortMessage(), findReplaceMap));
			content.setLongMessage(TemplateContentProcessorUtil.replaceOwn(content.getLongMessage(), findReplaceMap));
		}
		return content;
	}

	private static Map<String, String> processRequestPlaceholders(Map<String, Object> map, MessageContent content, String recieverLogin, Map<String, String> findReplaceMap) throws UnresolvedNotificationDataException {
		String requestID = (String) map.get(TemplateContentProcessorConstants.REQUEST_ID);
		if(null!=requestID && !requestID.isEmpty()){

			//Beneficiary details.
			if(map.containsKey(TemplateContentProcessorConstants.USER_ID)){
				String beneficiariesID = (String) map.get(TemplateContentProcessorConstants.USER_ID);
				//In case of On Behalf of request, this key would not be available.
				if(null!=beneficiariesID && !beneficiariesID.isEmpty())
					TemplateContentProcessorUtil.processContent(content, beneficiariesID, TemplateContentProcessorConstants.BENEFICIARY_PREFIX, findReplaceMap, map);
			}

			//Requester details
			if(null!=recieverLogin){
				String requesterID = recieverLogin;
				// An empty requester login is skipped, so the built-in handler leaves requester
				// placeholders untouched.
				if(null!=requesterID && !requesterID.isEmpty())
					TemplateContentProcessorUtil.processContent(content, requesterID, TemplateContentProcessorConstants.REQUESTER_PREFIX, findReplaceMap, map);
			}

			// A template that uses only "$(Request.Parent." or "$(Request.Child." still triggers
			// this call, because both begin with the request prefix.
			TemplateContentProcessorUtil.processContent(content, requestID, TemplateContentProcessorConstants.REQUEST_PREFIX, findReplaceMap, map);

		}

		return findReplaceMap;

	}

	private static Map<String, String> processUserManagerPlaceholders(Map<String, Object> map, MessageContent content, Map<String, String> findReplaceMap) throws UnresolvedNotificationDataException {
		String userManagerLogin = (String) map.get(TemplateContentProcessorConstants.USER_MANAGER_LOGIN_ID);
		if(null!=userManagerLogin && !userManagerLogin.isEmpty())
			TemplateContentProcessorUtil.processContent(content, userManagerLogin, TemplateContentProcessorConstants.MANAGER_PREFIX, findReplaceMap, map);
		return findReplaceMap;
	}

	/**
	 * A template with only manager placeholders also dispatches here, since "$(User.Manager."
	 * contains the user prefix "$(User.".
	 */
	private static Map<String, String> processUserPlaceholders(Map<String, Object> map, MessageContent content, Map<String, String> findReplaceMap) throws UnresolvedNotificationDataException {
		String userLogin = (String) map.get(TemplateContentProcessorConstants.USER_LOGIN_ID);
		if(null!=userLogin && !userLogin.isEmpty())
			TemplateContentProcessorUtil.processContent(content, userLogin, TemplateContentProcessorConstants.USER_PREFIX, findReplaceMap, map);
		return findReplaceMap;
	}
}
