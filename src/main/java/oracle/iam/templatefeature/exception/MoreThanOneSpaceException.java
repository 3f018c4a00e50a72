package oracle.iam.templatefeature.exception;

/**
 * Thrown when the text given to reverse does not hold exactly one space.
 */
public class MoreThanOneSpaceException extends Exception {

    /**
     * reverse throws it on finding a second space, as in "a b c" or "a  b".
     */
    private static final long serialVersionUID = 1L;

    public MoreThanOneSpaceException(String message) {
        super(message);
    }

    public MoreThanOneSpaceException(Throwable cause) {
        super(cause);
    }

    public MoreThanOneSpaceException(String message, Throwable cause) {
        super(message, cause);
    }
}
