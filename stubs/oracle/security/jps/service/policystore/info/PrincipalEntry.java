// Stand-in for the policy store's principal entry (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public interface PrincipalEntry {

    /** The principal's class name (for an application role, its role class). */
    String getClassName();

    String getName();
}
