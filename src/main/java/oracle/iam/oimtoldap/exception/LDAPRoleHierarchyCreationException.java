/*
 * Checked exception declared by addRoleHierarchyInLDAP and addRoleHierarchyInLDAPx; each
 * constructor hands its message and cause unchanged to Exception.
 */
package oracle.iam.oimtoldap.exception;

public class LDAPRoleHierarchyCreationException extends Exception {

    private static final long serialVersionUID = 1L;

    public LDAPRoleHierarchyCreationException(String message) {
        super(message);
    }

    public LDAPRoleHierarchyCreationException(Throwable cause) {
        super(cause);
    }

    public LDAPRoleHierarchyCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
