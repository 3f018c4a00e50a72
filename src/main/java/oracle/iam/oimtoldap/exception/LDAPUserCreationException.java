/*
 * Checked exception declared by createUserInLDAP and createUserInLDAPx; each constructor passes
 * its message, cause or both straight to Exception.
 */
package oracle.iam.oimtoldap.exception;

public class LDAPUserCreationException extends Exception {

    private static final long serialVersionUID = 1L;

    public LDAPUserCreationException(String message) {
        super(message);
    }

    public LDAPUserCreationException(Throwable cause) {
        super(cause);
    }

    public LDAPUserCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
