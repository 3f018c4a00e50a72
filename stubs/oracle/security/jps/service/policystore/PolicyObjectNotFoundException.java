// Stand-in for the policy store's "no such object" exception (oracle.security.jps.service.policystore).
package oracle.security.jps.service.policystore;

public class PolicyObjectNotFoundException extends PolicyStoreException {

    public PolicyObjectNotFoundException(String message) {
        super(message);
    }
}
