// Stand-in for the credential store's credential holding any object (oracle.security.jps.service.credstore).
package oracle.security.jps.service.credstore;

public interface GenericCredential extends Credential {

    Object getCredential();
}
