package oracle.iam.platform.kernel;

import java.util.HashMap;

/**
 * A <tt>ValidationFailedException</tt> that allows multi-user operations to provide failure messages on a per-user
 * basis.  An example of usage:
 * <pre>
 *    HashMap&lt;String, String&gt; validationFailures = new HashMap&lt;String, String&gt;();
 *    <em>for each(usr : multiUserInput) {
 *       ...
 *       validationFailures.put(user.getUid(), "Cannot provision end date as it is not future effective!");
 *       ...
 *    }</em>
 *    if (!validationFailures.isEmpty()) throw new BulkValidationFailedException("Bulk entitle", validationFailures);
 * </pre>
 */
public class BulkValidationFailedException extends ValidationFailedException {

    /**
     * Generated serialVersionUID
     */
    private static final long serialVersionUID = 4633917650270567933L;

    /**
     * the operation being performed
     */
    private String operation;

    /**
     * the collection of input entities for which validation failed and the corresponding failure message.
     */
    HashMap<String, String> validationFailures;

    /**
     * Constructs a new exception with the specified operation and corresponding validation failures
     * @param operation the operation for which validation failed
     * @param validationFailures the map of input entities for which validation failed and the corresponding
     *                           failure message.
     */
    public BulkValidationFailedException(final String operation, final HashMap<String, String> validationFailures) {
        // Delegates with a null message, so getMessage() yields null unless
        // ValidationFailedException supplies its own.
        this(operation, validationFailures, null);
    }

    /**
     * Constructs a new exception with the specified operation, corresponding validation failures and failure message
     * @param operation the operation for which validation failed
     * @param validationFailures the map of input entities for which validation failed and the corresponding
     *                           failure message.
     * @param message the failure message
     */
    public BulkValidationFailedException(final String operation, final HashMap<String, String> validationFailures, final String message) {
        // Passes a null cause; all constructors end in the four-argument form so the fields are
        // set in one place.
        this(operation, validationFailures, message, null);
    }

    /**
     * Constructs a new exception with the specified operation and detail message and cause.
     * @param operation the operation for which validation failed
     * @param validationFailures the map of input entities for which validation failed and the corresponding
     *                           failure message.
     * @param message the failure message
     * @param cause the precipitating cause
     */
    public BulkValidationFailedException(final String operation, final HashMap<String, String> validationFailures, final String message, final Throwable cause) {
        super(message, cause);
        // The map is stored as given and not copied, so later changes by the caller show through
        // getValidationFailures(); a null map is also kept as null.
        this.operation = operation;
        this.validationFailures = validationFailures;
    }

    /**
     * Gets the operation being performed
     * @return the operation being performed
     */
    public String getOperation() {
        return operation;
    }

    /**
     * @return the collection of input entities for which validation failed and the corresponding failure message.
     */
    public HashMap<String, String> getValidationFailures() {
        // Returns the stored map itself; callers that modify it change the exception's contents,
        // and it may be null if one was passed in.
        return validationFailures;
    }
}
