// Stand-in for the policy store's invalid-argument exception (oracle.security.jps.service.policystore.info.common).
package oracle.security.jps.service.policystore.info.common;

import oracle.security.jps.service.policystore.PolicyStoreException;

public class InvalidArgumentException extends PolicyStoreException {

    public InvalidArgumentException(String message) {
        super(message);
    }
}
