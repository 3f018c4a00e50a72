package oracle.iam.ida.internal.impl;

/**
 * Constants of scan runs.
 */
public class ScanRunConstants {

    /**
     * Kinds of scan run: a detective scan of users against policies, a maintenance run, or a
     * preview (detective, or preventive of a change) whose violations are kept apart as previews.
     */
    public static enum ScanRunType {
        /**
         * Stored by name in ISR_SCAN_TYPE, so renaming a constant changes what new runs record.
         */
        DETECTIVE, MAINTENANCE, DETECTIVE_PREVIEW, PREVENTIVE_PREVIEW
    }
}
