/*
 * Checked exception declared by createRoleInLDAP and createRoleInLDAPx; each constructor passes
 * its message, cause or both straight to Exception.
 */
package oracle.iam.oimtoldap.exception;

public class LDAPRoleCreationException extends Exception {

    private static final long serialVersionUID = 1L;

    public LDAPRoleCreationException(String message) {
        super(message);
    }

    public LDAPRoleCreationException(Throwable cause) {
        super(cause);
    }

    public LDAPRoleCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
