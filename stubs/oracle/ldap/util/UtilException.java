// Stand-in for the directory utility library (oracle.ldap.util): a failure carrying the LDAP result code.
package oracle.ldap.util;

public class UtilException extends Exception {

    private final int ldapErrorCode;

    public UtilException(String message, int ldapErrorCode, Throwable cause) {
        super(message, cause);
        this.ldapErrorCode = ldapErrorCode;
    }

    /** The LDAP result code, or -1 when the failure did not come from the directory. */
    public int getLDAPErrorCode() {
        return ldapErrorCode;
    }
}
