// Stand-in for the platform security services' context (oracle.security.jps): gives the
// service instances of the process, the shared policy store and the shared credential store.
package oracle.security.jps;

import oracle.security.jps.service.credstore.CredentialStore;
import oracle.security.jps.service.policystore.PolicyStore;

public class JpsContext {

    JpsContext() {
    }

    /** Returns the service of the given type, or null when this context has none of it. */
    public <T> T getServiceInstance(Class<T> serviceClass) {
        if (serviceClass == PolicyStore.class) {
            return serviceClass.cast(PolicyStore.getStore());
        }
        if (serviceClass == CredentialStore.class) {
            return serviceClass.cast(CredentialStore.getStore());
        }
        return null;
    }
}
