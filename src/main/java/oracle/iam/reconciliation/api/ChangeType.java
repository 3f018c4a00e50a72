package oracle.iam.reconciliation.api;

/**
 * How the data of a reconciliation event was collected: a regular (full) run or a change log.
 */
public enum ChangeType {
    /**
     * These have the same constants as the config ChangeType, but the two enums are separate
     * types.
     */
    REGULAR,
    CHANGELOG
}
