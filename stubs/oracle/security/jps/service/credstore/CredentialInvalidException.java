// Stand-in for the credential store's invalid-credential exception (oracle.security.jps.service.credstore).
package oracle.security.jps.service.credstore;

public class CredentialInvalidException extends CredStoreException {

    public CredentialInvalidException(String message) {
        super(message);
    }
}
