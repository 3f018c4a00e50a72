// Stand-in for the credential store's user name and password credential (oracle.security.jps.service.credstore).
package oracle.security.jps.service.credstore;

public interface PasswordCredential extends Credential {

    String getName();

    char[] getPassword();
}
