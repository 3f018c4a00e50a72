/*
 * Processors implement this contract to add placeholder replacements to the shared findReplaceMap
 * for one id and prefix; plugins receive null for both.
 */
package oracle.iam.notification.resolver.spi;

import java.util.Map;

import oracle.iam.notification.exception.UnresolvedNotificationDataException;
import oracle.iam.notification.vo.MessageContent;

public interface TemplateContentProcessor {
	void processData(MessageContent content, String id, String prefix, Map<String, String> findReplaceMap, Map<String, Object> mapFromClient) throws UnresolvedNotificationDataException;
}
