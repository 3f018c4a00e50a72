/*
 * Answers the authorization checks by fetching the object from its Platform service and comparing
 * it with the user. Scan runs are matched by creator login, violations by remediator user id, and
 * causes through the violation they point to. One instance is shared through
 * getIdentityAuditContextHelper.
 */
package oracle.iam.ida.impl.authorization;

import oracle.iam.ida.api.PolicyViolationCauseManager;
import oracle.iam.ida.api.PolicyViolationManager;
import oracle.iam.ida.api.ScanRunManager;
import oracle.iam.ida.vo.PolicyViolation;
import oracle.iam.ida.vo.PolicyViolationCause;
import oracle.iam.ida.vo.ScanRun;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.Platform;

/**
 * Answers the assignment checks from the scan runs, violations and causes held by the services.
 */
public class IdentityAuditContextHelperImpl implements IdentityAuditContextHelper {

    /**
     * Created once when the class loads and returned by every call to
     * getIdentityAuditContextHelper.
     */
    private static final IdentityAuditContextHelper INSTANCE = new IdentityAuditContextHelperImpl();

    public static IdentityAuditContextHelper getIdentityAuditContextHelper() {
        return INSTANCE;
    }

    public boolean isScanRunAssignedToUser(String userKey, String scanRunId) throws Exception {
        ScanRun scanRun = Platform.getService(ScanRunManager.class).getDetails(scanRunId, null);
        // A run with no recorded creator is assigned to nobody. The login comparison ignores case.
        if (scanRun == null || scanRun.getCreatorLogin() == null) {
            return false;
        }
        User user = Platform.getService(UserManager.class).getDetails(userKey, null, false);
        return user != null && scanRun.getCreatorLogin().equalsIgnoreCase(user.getLogin());
    }

    public boolean isPolicyViolationAssignedToUser(String userKey, String policyViolationId) throws Exception {
        PolicyViolation violation = Platform.getService(PolicyViolationManager.class).getDetails(policyViolationId, null);
        // The key must equal the remediator id exactly, and a null key always gives false.
        return violation != null && userKey != null && userKey.equals(violation.getRemediatorUserId());
    }

    public boolean isPolicyViolationCauseAssignedToUser(String userKey, String policyViolationCauseId) throws Exception {
        PolicyViolationCause cause = Platform.getService(PolicyViolationCauseManager.class).getDetails(policyViolationCauseId, null);
        // A cause is assigned to whoever is assigned the violation it belongs to.
        return cause != null && isPolicyViolationAssignedToUser(userKey, cause.getPolicyViolationId());
    }
}
