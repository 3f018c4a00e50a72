package oracle.iam.rolesod.exception;

/**
 * Thrown when role SoD conflicts cannot be stored or read.
 */
public class RoleSODServiceException extends Exception {

    /**
     * Checked, so every caller of RoleSODService must catch or declare it.
     */
    private static final long serialVersionUID = 1L;

    public RoleSODServiceException(String message) {
        super(message);
    }

    public RoleSODServiceException(Throwable cause) {
        super(cause);
    }

    public RoleSODServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
