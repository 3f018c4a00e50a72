package oracle.iam.notification.provider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import Thor.API.Operations.tcITResourceInstanceOperationsIntf;
import Thor.API.tcResultSet;

import oracle.iam.notification.exception.NotificationProviderException;
import oracle.iam.platform.Platform;

/**
 * Base of the notification providers: the sender of the notifications and the reading of
 * provider settings from an IT resource.
 */
public abstract class NotificationProviderBase implements NotificationProvider {

    /**
     * The user the notifications are sent as; null means the logged-in user.
     */
    protected String sender;

    public abstract String getName();

    public abstract void sendNotification(Payload payload);

    public abstract HashMap<String, Object> getProviderConfigurations() throws NotificationProviderException;

    /**
     * The values of the named parameters of the IT resource with the given name. Parameters the
     * resource does not have are left out.
     */
    protected Map<String, String> getITResourceValues(String itResourceName, Set<String> paramNames) throws NotificationProviderException {
        Map<String, String> values = new HashMap<String, String>();
        try {
            tcITResourceInstanceOperationsIntf itResService = Platform.getService(tcITResourceInstanceOperationsIntf.class);
            HashMap<String, String> filter = new HashMap<String, String>();
            // The instance is found by its name through this filter column.
            filter.put("IT Resources.Name", itResourceName);
            tcResultSet instances = itResService.findITResourceInstances(filter);
            // No instance with that name gives an empty map, not an exception.
            if (instances.getRowCount() == 0) {
                return values;
            }
            // Only one instance's parameters are read: the one on the row the result set is
            // positioned on.
            tcResultSet params = itResService.getITResourceInstanceParameters(instances.getLongValue("IT Resource.Key"));
            for (int i = 0; i < params.getRowCount(); i++) {
                // getStringValue reads the current row, so each row must be selected first.
                params.goToRow(i);
                String name = params.getStringValue("IT Resources Type Parameter.Name");
                // Parameters not asked for are skipped. Names asked for but absent are left out.
                if (paramNames.contains(name)) {
                    values.put(name, params.getStringValue("IT Resources Type Parameter Value.Value"));
                }
            }
        } catch (Exception e) {
            // Any failure, including the service lookup, is wrapped with its cause kept.
            throw new NotificationProviderException(e.getMessage(), e);
        }
        return values;
    }
}
