package oracle.iam.ida.internal.impl;

/**
 * Constants of scan runs.
 */
public class ScanRunConstants {

    /**
     * Kinds of scan run: a detective scan of users against policies, or a maintenance run.
     */
    public static enum ScanRunType {
        DETECTIVE, MAINTENANCE
    }
}
