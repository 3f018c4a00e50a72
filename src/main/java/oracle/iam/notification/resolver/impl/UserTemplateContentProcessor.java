package oracle.iam.notification.resolver.impl;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.vo.Identity;
import oracle.iam.notification.exception.UnresolvedNotificationDataException;
import oracle.iam.notification.resolver.spi.TemplateContentProcessor;
import oracle.iam.notification.resolver.util.TemplateContentProcessorConstants;
import oracle.iam.notification.resolver.util.TemplateContentProcessorUtil;
import oracle.iam.notification.vo.MessageContent;

/**
 * Fills the placeholders of a user, the prefix and an attribute name (e.g. "$(User.First Name)"),
 * with the attribute of the user whose login the id is; one without a value gives "N/A". It serves
 * the user, manager, beneficiary and requester prefixes.
 */
public class UserTemplateContentProcessor implements TemplateContentProcessor {

    public void processData(MessageContent content, String id, String prefix, Map<String, String> findReplaceMap,
                            Map<String, Object> mapFromClient) throws UnresolvedNotificationDataException {
        // The user is read once and wrapped in a one-element set, the form getValueToBeReplaced
        // takes.
        Set<Identity> user = Collections.<Identity>singleton(TemplateContentProcessorUtil.getUserDetails(id));
        for (String name : TemplateContentProcessorUtil.getPlaceholderNames(content, prefix)) {
            // The key is the whole placeholder as it appears in the text: prefix, attribute name
            // and end delimiter.
            findReplaceMap.put(prefix + name + TemplateContentProcessorConstants.END_DELIMITER,
                               TemplateContentProcessorUtil.getValueToBeReplaced(name, user));
        }
    }
}
