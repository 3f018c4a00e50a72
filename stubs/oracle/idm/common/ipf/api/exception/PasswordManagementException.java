// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.exception): a failed password operation and its kind.
package oracle.idm.common.ipf.api.exception;

public class PasswordManagementException extends Exception {

    public enum PSWDEXCEPTIONTYPE {
        NO_POLICY,
        USER_DATA,
        CONFIG,
        INVALID_PASSWORD
    }

    private final PSWDEXCEPTIONTYPE type;

    public PasswordManagementException(PSWDEXCEPTIONTYPE type, String message) {
        super(message);
        this.type = type;
    }

    public PasswordManagementException(PSWDEXCEPTIONTYPE type, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
    }

    public PSWDEXCEPTIONTYPE getType() {
        return type;
    }
}
