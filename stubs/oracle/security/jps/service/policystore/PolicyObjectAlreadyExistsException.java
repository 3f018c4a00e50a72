// Stand-in for the policy store's "object already exists" exception (oracle.security.jps.service.policystore).
package oracle.security.jps.service.policystore;

public class PolicyObjectAlreadyExistsException extends PolicyStoreException {

    public PolicyObjectAlreadyExistsException(String message) {
        super(message);
    }
}
