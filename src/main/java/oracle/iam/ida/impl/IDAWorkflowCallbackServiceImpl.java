package oracle.iam.ida.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import oracle.iam.ida.api.IDAWorkflowCallbackService;
import oracle.iam.ida.api.PolicyViolationManager;
import oracle.iam.ida.internal.impl.IDAStore;
import oracle.iam.ida.internal.impl.IDAUtil;
import oracle.iam.ida.vo.PolicyViolation;
import oracle.iam.ida.vo.Remediator;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;

/**
 * The workflow's callbacks on the remediation task of a policy violation (IDA_POLICY_VIOLATION):
 * an assignment, proxy, escalation, claim or routing makes the named user (or role) the
 * violation's remediator, a release hands a claimed task back to the role, completion marks the
 * remediation completed and expiry the violation expired; each change is written to the
 * violation's action history with the task id. An unknown violation is refused by
 * PolicyViolationManager.getDetails.
 */
public class IDAWorkflowCallbackServiceImpl implements IDAWorkflowCallbackService {

    private static final String CLASSNAME = IDAWorkflowCallbackServiceImpl.class.getName();

    /**
     * The assignee type decides whether the user or the role column takes the assignee.
     */
    public void assignPolicyViolationCallback(String policyViolationKey, String taskId, String assignee, String assigneeType)
            throws Exception {
        remediator(policyViolationKey, taskId, assignee, assigneeType);
    }

    public void completePolicyViolationCallback(String policyViolationKey, String taskId) throws Exception {
        change(policyViolationKey, taskId, PolicyViolation.Status.REMEDIATION_COMPLETED, PolicyViolation.Action.COMPLETE);
    }

    /**
     * Expiry only sets status and action. The history comment is the task id alone.
     */
    public void expirePolicyViolationCallback(String policyViolationKey, String taskId) throws Exception {
        change(policyViolationKey, taskId, PolicyViolation.Status.EXPIRED, PolicyViolation.Action.EXPIRE);
    }

    /**
     * No type is passed, so the escalation target is always stored as a user.
     */
    public void escalatePolicyViolationCallback(String policyViolationKey, String taskId, String escalatedTo) throws Exception {
        remediator(policyViolationKey, taskId, escalatedTo, null);
    }

    /** The remediation task given by proxy (or reassigned) to the remediator of the type. */
    public void proxyPolicyViolationCallback(String policyViolationKey, String taskId, String remediator, String remediatorType)
            throws Exception {
        remediator(policyViolationKey, taskId, remediator, remediatorType);
    }

    /** A user claims the task, which stays with the role it was assigned to. */
    public void claimPolicyViolationCallback(String policyViolationKey, String taskId, String claimedBy) throws Exception {
        // Throws for an unknown key, so nothing is written. Only the user column is set and
        // IPV_REMEDIATOR_ROLE is left untouched, which keeps the role.
        Platform.getService(PolicyViolationManager.class).getDetails(policyViolationKey, null);
        try (Connection con = IDAStore.connection()) {
            IDAStore.update(con, "UPDATE IDA_POLICY_VIOLATION SET IPV_STATUS = ?, IPV_ACTION = ?, IPV_REMEDIATOR_USER = ?,"
                    + " IPV_ASSIGN_DATE = ?, IPV_UPDATE = ? WHERE IPV_KEY = ?", PolicyViolation.Status.ASSIGNED.name(),
                    PolicyViolation.Action.ASSIGN.name(), claimedBy, new Date(), new Date(), Long.valueOf(policyViolationKey));
            history(con, policyViolationKey, PolicyViolation.Action.ASSIGN, PolicyViolation.Status.ASSIGNED, taskId, claimedBy);
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "claimPolicyViolationCallback", e);
        }
    }

    /**
     * As with escalation, the routing target is always stored as a user.
     */
    public void routePolicyViolationCallback(String policyViolationKey, String taskId, String routedTo) throws Exception {
        remediator(policyViolationKey, taskId, routedTo, null);
    }

    /** The user who claimed the task releases it: it is the role's again, no user remediates it. */
    public void releasePolicyViolationCallback(String policyViolationKey, String taskId, String releasedBy) throws Exception {
        Platform.getService(PolicyViolationManager.class).getDetails(policyViolationKey, null);
        try (Connection con = IDAStore.connection()) {
            // The user column is cleared only when the releaser is the stored remediator user.
            // Status and role are not changed.
            IDAStore.update(con, "UPDATE IDA_POLICY_VIOLATION SET IPV_ACTION = ?, IPV_REMEDIATOR_USER = NULL, IPV_UPDATE = ?"
                    + " WHERE IPV_KEY = ? AND IPV_REMEDIATOR_USER = ?", PolicyViolation.Action.ASSIGN.name(), new Date(),
                    Long.valueOf(policyViolationKey), releasedBy);
            // The history row records the releaser next to the task id.
            history(con, policyViolationKey, PolicyViolation.Action.ASSIGN, PolicyViolation.Status.ASSIGNED, taskId, releasedBy);
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "releasePolicyViolationCallback", e);
        }
    }

    /** The remediator of the violation: a role when the type names one ("Group" or ROLE), else a user. */
    private void remediator(String key, String taskId, String remediator, String remediatorType) {
        Platform.getService(PolicyViolationManager.class).getDetails(key, null);
        // Either form of the ROLE type matches, ignoring case. A null type (escalate, route)
        // matches neither, so the remediator is taken as a user.
        boolean role = Remediator.RemediatorType.ROLE.name.equalsIgnoreCase(remediatorType)
                || Remediator.RemediatorType.ROLE.name().equalsIgnoreCase(remediatorType);
        try (Connection con = IDAStore.connection()) {
            // Exactly one remediator column is filled and the other cleared, so the previous
            // remediator of either kind is replaced.
            IDAStore.update(con, "UPDATE IDA_POLICY_VIOLATION SET IPV_STATUS = ?, IPV_ACTION = ?, IPV_REMEDIATOR_USER = ?,"
                    + " IPV_REMEDIATOR_ROLE = ?, IPV_ASSIGN_DATE = ?, IPV_UPDATE = ? WHERE IPV_KEY = ?",
                    PolicyViolation.Status.ASSIGNED.name(), PolicyViolation.Action.ASSIGN.name(), role ? null : remediator,
                    role ? remediator : null, new Date(), new Date(), Long.valueOf(key));
            history(con, key, PolicyViolation.Action.ASSIGN, PolicyViolation.Status.ASSIGNED, taskId, remediator);
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "remediator", e);
        }
    }

    /**
     * Writes status and action only; the remediator columns keep their values.
     */
    private void change(String key, String taskId, PolicyViolation.Status status, PolicyViolation.Action action) {
        Platform.getService(PolicyViolationManager.class).getDetails(key, null);
        try (Connection con = IDAStore.connection()) {
            IDAStore.update(con, "UPDATE IDA_POLICY_VIOLATION SET IPV_STATUS = ?, IPV_ACTION = ?, IPV_UPDATE = ? WHERE IPV_KEY = ?",
                    status.name(), action.name(), new Date(), Long.valueOf(key));
            history(con, key, action, status, taskId, null);
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "change", e);
        }
    }

    private static void history(Connection con, String key, PolicyViolation.Action action, PolicyViolation.Status status,
            String taskId, String actor) throws SQLException {
        // The comment is the task id, plus a space and the actor when one is given; task "T7" with
        // actor "user1" gives "T7 user1". IPH_USER_LOGIN is the context's user, not the actor.
        IDAStore.update(con, "INSERT INTO IDA_POLICY_VIOLATION_HISTORY (IPV_KEY, IPH_DATE, IPH_ACTION, IPH_STATE, IPH_COMMENTS,"
                + " IPH_USER_LOGIN) VALUES (?, ?, ?, ?, ?, ?)", Long.valueOf(key), new Date(), action.name(), status.name(),
                actor == null ? taskId : taskId + " " + actor, ContextManager.getOIMUser());
    }
}
