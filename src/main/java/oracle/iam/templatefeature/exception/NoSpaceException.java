package oracle.iam.templatefeature.exception;

/* SKELETON */
public class NoSpaceException extends Exception {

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
