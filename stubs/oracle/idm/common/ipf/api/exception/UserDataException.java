// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.exception).
package oracle.idm.common.ipf.api.exception;

public class UserDataException extends Exception {

    public UserDataException(String message) {
        super(message);
    }

    public UserDataException(Throwable cause) {
        super(cause);
    }

    public UserDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
