/*
 * Notification resolver whose getReplacedData copies selected entries from the event's input map
 * into a new map of replacement values, choosing the login-id source and the tenant entry by what
 * Utils.isMTFriendly() reports.
 */
package oracle.iam.selfservice.notification;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.identity.utils.Utils;
import oracle.iam.notification.impl.NotificationEventResolver;
import oracle.iam.notification.vo.NotificationAttribute;
import oracle.iam.passwordmgmt.vo.Constants;

public class CreateNewSelfUserResolver implements NotificationEventResolver {
    public List<NotificationAttribute> getAvailableData(String eventType,
            Map<String, Object> map) throws Exception {
        return null;
    }

    public HashMap<String, Object> getReplacedData(String eventType,
            Map<String, Object> map) throws Exception {
        // A new map is built on each call, so callers never receive or change the input map
        // itself.
        HashMap<String, Object> returnedMap = new HashMap<String, Object>();
        returnedMap.put("displayName", map.get("displayName"));
        returnedMap.put("firstName", map.get("firstName"));
        // If isMTFriendly is false, the "userLoginId" entry is copied as-is; otherwise
        // "userLoginId" is taken from the "Non MT User Login" entry and tenantName is added.
        // Absent input entries become null values under the same keys.
        if (!Utils.isMTFriendly()) {
            returnedMap.put("userLoginId",map.get("userLoginId"));
        } else {
            returnedMap.put("userLoginId", map.get("Non MT User Login"));
            returnedMap.put("tenantName", map.get(Constants.TENANT_NAME));
        }

        return returnedMap;
    }

}
