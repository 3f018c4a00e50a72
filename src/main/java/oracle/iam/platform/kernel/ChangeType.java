package oracle.iam.platform.kernel;

/**
 * How a child process was triggered by its parent's event result.
 */
public enum ChangeType {
    /**
     * The constants are lower case, so name and valueOf use lower-case text.
     */
    immediate,
    deferred
}
