package oracle.iam.platform.utils;

/**
 * Thrown when a lookup query is not a single SELECT statement.
 */
public class InvalidLookupQueryException extends SuperException {

    private static final long serialVersionUID = 1L;

    /**
     * This is a checked exception, so code that runs lookup queries must handle it.
     */
    public InvalidLookupQueryException(String message) {
        super(message);
    }
}
