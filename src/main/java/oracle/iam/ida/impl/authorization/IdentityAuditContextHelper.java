package oracle.iam.ida.impl.authorization;

/**
 * Tells whether identity audit objects are assigned to a user, for authorization.
 */
public interface IdentityAuditContextHelper {

    /**
     * True when the user created the scan run.
     */
    public boolean isScanRunAssignedToUser(String userKey, String scanRunId) throws Exception;

    /**
     * True when the user is the remediator of the policy violation.
     */
    public boolean isPolicyViolationAssignedToUser(String userKey, String policyViolationId) throws Exception;

    /**
     * True when the user is the remediator of the violation the cause belongs to.
     */
    public boolean isPolicyViolationCauseAssignedToUser(String userKey, String policyViolationCauseId) throws Exception;
}
