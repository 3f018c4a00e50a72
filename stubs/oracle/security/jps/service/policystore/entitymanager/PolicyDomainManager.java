// Stand-in for the policy store's policy domain manager (oracle.security.jps.service.policystore.entitymanager).
package oracle.security.jps.service.policystore.entitymanager;

import oracle.security.jps.service.policystore.PolicyStoreException;
import oracle.security.jps.service.policystore.info.PolicyDomainEntry;

public interface PolicyDomainManager {

    PolicyDomainEntry getPolicyDomain(String name) throws PolicyStoreException;
}
