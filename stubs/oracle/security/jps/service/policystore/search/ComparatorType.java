// Stand-in for the policy store search comparator (oracle.security.jps.service.policystore.search).
package oracle.security.jps.service.policystore.search;

public enum ComparatorType {
    EQUALITY
}
