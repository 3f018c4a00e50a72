package oracle.iam.notification.provider;

import java.util.HashMap;

import oracle.iam.notification.exception.NotificationProviderException;

/**
 * A channel that delivers notifications, such as email.
 */
public interface NotificationProvider {

    String getName();

    void sendNotification(Payload payload);

    /**
     * Declared to throw NotificationProviderException when the settings cannot be read.
     */
    HashMap<String, Object> getProviderConfigurations() throws NotificationProviderException;
}
