package oracle.iam.notification.resolver.impl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import oracle.iam.notification.exception.UnresolvedNotificationDataException;
import oracle.iam.notification.resolver.spi.TemplateContentProcessor;
import oracle.iam.notification.resolver.util.TemplateContentProcessorConstants;
import oracle.iam.notification.resolver.util.TemplateContentProcessorUtil;
import oracle.iam.notification.vo.MessageContent;
import oracle.iam.request.vo.Request;

/**
 * Fills the placeholders of a request, the prefix and a property of the request (e.g.
 * "$(Request.RequestStatus)", read by its getter), with the value of the request whose id the id is;
 * a date in the notification date format, a property without a value "N/A".
 */
public class RequestTemplateContentProcessor implements TemplateContentProcessor {

    public void processData(MessageContent content, String id, String prefix, Map<String, String> findReplaceMap,
                            Map<String, Object> mapFromClient) throws UnresolvedNotificationDataException {
        // The request is read once for all of its placeholders.
        Request request = TemplateContentProcessorUtil.getRequestDetails(id);
        for (String name : TemplateContentProcessorUtil.getPlaceholderNames(content, prefix)) {
            // Spaces are dropped to form the getter, e.g. "Request Status" calls getRequestStatus.
            Object value = TemplateContentProcessorUtil.callMethodByReflection(request, "get" + name.replace(" ", ""));
            // The key is the whole placeholder, prefix, name and end delimiter, so it matches the
            // text to replace.
            findReplaceMap.put(prefix + name + TemplateContentProcessorConstants.END_DELIMITER,
                               value == null ? TemplateContentProcessorConstants.NOT_APPLICABLE
                               : value instanceof Date ? new SimpleDateFormat(TemplateContentProcessorConstants.DATE_FORMAT).format(value)
                               : value.toString());
        }
    }
}
