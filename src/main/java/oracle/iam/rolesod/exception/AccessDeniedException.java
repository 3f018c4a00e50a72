package oracle.iam.rolesod.exception;

/**
 * Thrown when the logged-in user may not read or change role SoD conflicts.
 */
public class AccessDeniedException extends RoleSODServiceException {

    /**
     * Subclass of RoleSODServiceException, so a handler for that also catches this.
     */
    private static final long serialVersionUID = 1L;

    public AccessDeniedException(String message) {
        super(message);
    }

    public AccessDeniedException(Throwable cause) {
        super(cause);
    }

    public AccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }
}
