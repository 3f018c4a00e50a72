package oracle.iam.platform.authopss.spi;

/**
 * Plug-in that tells whether identity audit items are assigned to a user.
 */
public interface IdentityAuditContextResolver {

    /**
     * True when the scan run is assigned to the user.
     */
    boolean isScanRunAssignedToUser(String userKey, String scanRunId);

    boolean isPolicyViolationAssignedToUser(String userKey, String policyViolationId);

    boolean isPolicyViolationCauseAssignedToUser(String userKey, String policyViolationCauseId);
}
