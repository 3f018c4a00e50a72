package oracle.iam.templatefeature.exception;

/**
 * Thrown when the text given to reverse does not hold exactly one space.
 */
public class NoSpaceException extends Exception {

    /**
     * reverse throws it for null text too; its message then ends in "null".
     */
    private static final long serialVersionUID = 1L;

    public NoSpaceException(String message) {
        super(message);
    }

    public NoSpaceException(Throwable cause) {
        super(cause);
    }

    public NoSpaceException(String message, Throwable cause) {
        super(message, cause);
    }
}
