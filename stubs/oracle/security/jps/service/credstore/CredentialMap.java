// Stand-in for one map of the credential store (oracle.security.jps.service.credstore).
package oracle.security.jps.service.credstore;

public interface CredentialMap {

    boolean containsKey(String key) throws CredStoreException;

    Credential getCredential(String key) throws CredStoreException;
}
