// Stand-in for the policy store's checked exception (oracle.security.jps.service.policystore).
package oracle.security.jps.service.policystore;

import oracle.security.jps.JpsException;

public class PolicyStoreException extends JpsException {

    public PolicyStoreException(String message) {
        super(message);
    }

    public PolicyStoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
