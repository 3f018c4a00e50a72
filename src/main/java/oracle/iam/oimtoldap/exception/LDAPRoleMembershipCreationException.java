/*
 * Checked exception declared by addRoleMembershipInLDAP and addRoleMembershipInLDAPx; each
 * constructor hands its message and cause unchanged to Exception.
 */
package oracle.iam.oimtoldap.exception;

public class LDAPRoleMembershipCreationException extends Exception {

    private static final long serialVersionUID = 1L;

    public LDAPRoleMembershipCreationException(String message) {
        super(message);
    }

    public LDAPRoleMembershipCreationException(Throwable cause) {
        super(cause);
    }

    public LDAPRoleMembershipCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
