package oracle.iam.notification.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.notification.vo.NotificationAttribute;

/**
 * Resolves the data of a notification event: the items it offers, and their values for one
 * notification.
 */
public interface NotificationEventResolver {

    /**
     * The data items the event offers for use in templates.
     */
    List<NotificationAttribute> getAvailableData(String eventType, Map<String, Object> params) throws Exception;

    /**
     * Each key becomes a "$key" placeholder; the caller drops entries whose value is null.
     */
    HashMap<String, Object> getReplacedData(String eventType, Map<String, Object> params) throws Exception;
}
