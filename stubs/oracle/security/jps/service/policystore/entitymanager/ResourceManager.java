// Stand-in for the policy store's resource manager of a policy domain
// (oracle.security.jps.service.policystore.entitymanager). The tree only holds on to it.
package oracle.security.jps.service.policystore.entitymanager;

public interface ResourceManager {
}
