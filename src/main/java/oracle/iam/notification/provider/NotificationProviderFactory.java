/*
 * Lazily created singleton that turns a provider name into a NotificationProvider by loading the
 * class of that simple name from this package through reflection and caching the instance. Callers
 * use getInstance first, then getNotificationProviderByName; both are synchronized, so concurrent
 * callers share one factory and get one instance per name.
 */
package oracle.iam.notification.provider;

import java.util.HashMap;
import java.util.Map;

import oracle.iam.notification.exception.ProviderNotFoundException;

/**
 * Gives the notification providers by name. A provider is the class of that name in this
 * package; one instance of each is made and kept.
 */
public class NotificationProviderFactory {

    private static NotificationProviderFactory instance;

    /**
     * Cache keyed by the exact name given; read and written only under the factory lock.
     */
    private final Map<String, NotificationProvider> providers = new HashMap<String, NotificationProvider>();

    private NotificationProviderFactory() {
    }

    public static synchronized NotificationProviderFactory getInstance() {
        if (instance == null) {
            instance = new NotificationProviderFactory();
        }
        return instance;
    }

    public synchronized NotificationProvider getNotificationProviderByName(String name) throws ProviderNotFoundException {
        NotificationProvider provider = providers.get(name);
        if (provider == null) {
            try {
                // A name such as Foo loads oracle.iam.notification.provider.Foo; the name is
                // case-sensitive and not trimmed.
                Class<?> providerClass = Class.forName(NotificationProviderFactory.class.getPackage().getName() + "." + name);
                // Needs an accessible no-argument constructor; a missing class, a failing
                // constructor, or a class that is not a NotificationProvider all become
                // ProviderNotFoundException, and nothing is cached, so a later call tries again.
                provider = (NotificationProvider) providerClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new ProviderNotFoundException(name, e);
            }
            providers.put(name, provider);
        }
        return provider;
    }
}
