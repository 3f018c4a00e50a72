package oracle.iam.oimupgrade.standalone.exception;

/**
 * Thrown when a standalone upgrade step or its report fails.
 */
public class UpgradeException extends Exception {

    private static final long serialVersionUID = 1L;

    public UpgradeException(String message) {
        super(message);
    }

    /**
     * With only a cause, the message becomes the cause's toString, as Throwable sets it.
     */
    public UpgradeException(Throwable cause) {
        super(cause);
    }

    public UpgradeException(String message, Throwable cause) {
        super(message, cause);
    }
}
