/*
 * Keeps two per-user flags in USR, evaluation required and evaluation in progress, and runs the
 * evaluation that resets them. The setPolicyEvaluationRequired methods set the required flag to
 * '1' for one user, or for the members of a role, an organization or a policy.
 * evaluatePoliciesForUser clears that flag and marks the user in progress, then provisions each
 * object still to grant. Afterwards it clears in progress and raises required again if any step
 * failed. objectsToProvision decides the objects with one query and drops those already held, and
 * provision hands each one to the plug-in's orchestration inside a pushed admin context. Every
 * database helper opens and closes its own connection for each statement.
 */
package oracle.iam.accesspolicy.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.accesspolicy.api.AccessPolicyService;
import oracle.iam.accesspolicy.api.AccessPolicyServiceInternal;
import oracle.iam.accesspolicy.exception.AccessPolicyEvaluationException;
import oracle.iam.accesspolicy.exception.AccessPolicyServiceException;
import oracle.iam.accesspolicy.exception.NoSuchPolicyException;
import oracle.iam.accesspolicy.exception.UserNotActiveException;
import oracle.iam.accesspolicy.utils.Constants;
import oracle.iam.accesspolicy.vo.TargetIdentifier;
import oracle.iam.identity.exception.NoSuchOrganizationException;
import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareArrayList;
import oracle.iam.platform.context.ContextAwareHashMap;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationResult;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.vo.BasicRequest;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.RequestBeneficiaryEntity;

/**
 * Evaluates the access policies of a user: the policies of the user's groups (pog), by priority
 * (the smallest pol_priority first), decide for each resource object (pop) whether it is
 * provisioned or denied. Each object to provision that the user holds no live account of is
 * provisioned through the orchestration that the ProvisionAccountPlugin builds
 * (ACCESS_POLICY_BASED_PROVISION), with the policy's details in the context. The orchestration
 * is asynchronous, as the plug-in builds it: the evaluation starts the provisioning.
 */
public class AccessPolicyServiceImpl implements AccessPolicyService, AccessPolicyServiceInternal {

    /**
     * checkUser uses this only to test whether a row exists; the status value itself is read
     * separately through flag.
     */
    private static final String USER_STATUS = "SELECT USR_STATUS FROM USR WHERE USR_KEY = ?";

    /**
     * Yields one row per policy and object reachable through the user's groups. Rows are ordered
     * by priority and then by key, so for each object the first row seen belongs to the deciding
     * policy. A policy reached through two of the user's groups repeats its rows, and the
     * first-wins check ignores the repeats.
     */
    private static final String USER_POLICY_OBJECTS = "SELECT POL.POL_KEY, POP.OBJ_KEY, POP.POP_REVOKE_OBJECT,"
            + " POP.POP_DENIAL FROM USG USG, POG POG, POL POL, POP POP WHERE USG.USR_KEY = ?"
            + " AND POG.UGP_KEY = USG.UGP_KEY AND POL.POL_KEY = POG.POL_KEY AND POP.POL_KEY = POL.POL_KEY"
            + " ORDER BY POL.POL_PRIORITY, POL.POL_KEY";

    /**
     * An account counts as live when its status is anything but 'Revoked', so a revoked account
     * does not stop the object from being provisioned again.
     */
    private static final String LIVE_ACCOUNT_OF_OBJECT = "SELECT OIU.OIU_KEY FROM OIU OIU, OST OST"
            + " WHERE OIU.USR_KEY = ? AND OIU.OST_KEY = OST.OST_KEY AND OST.OBJ_KEY = ? AND OST.OST_STATUS <> 'Revoked'";

    /**
     * When an object has several application instances, the ORDER BY together with reading only
     * the first row picks the lowest key.
     */
    private static final String APP_INSTANCE_OF_OBJECT =
            "SELECT APP_INSTANCE_KEY FROM APP_INSTANCE WHERE OBJECT_KEY = ? ORDER BY APP_INSTANCE_KEY";

    /**
     * The plug-in id looked up in the plug-in registry under the RequestOrchestration extension
     * point.
     */
    private static final String POLICY_PLUGIN = "oracle.iam.accesspolicy.plugins.ProvisionAccountPlugin";

    /**
     * Delegates to evaluatePoliciesForUser and rethrows an inactive user as
     * AccessPolicyEvaluationException, keeping the original as its cause; every other exception
     * passes through unchanged.
     */
    public void evalutePoliciesForUser(String userKey) throws NoSuchUserException, AccessPolicyServiceException,
            AccessPolicyEvaluationException {
        try {
            evaluatePoliciesForUser(userKey);
        } catch (UserNotActiveException e) {
            throw new AccessPolicyEvaluationException(e.getMessage(), e);
        }
    }

    public void evaluatePoliciesForUser(String userKey) throws NoSuchUserException, UserNotActiveException,
            AccessPolicyServiceException, AccessPolicyEvaluationException {
        // Runs before any flag is written, so a missing or inactive user leaves both flags
        // untouched.
        long usrKey = checkActiveUser(userKey);
        // Clears required and sets in progress before any provisioning starts, so
        // isPolicyEvaluationInProgress returns true for the whole run.
        setEvaluationFlags(usrKey, "0", "1");
        boolean done = false;
        try {
            // The map keeps priority order; the first provision that throws ends the loop, and
            // later objects are not attempted.
            for (Map.Entry<String, String[]> granted : objectsToProvision(usrKey).entrySet()) {
                provision(userKey, granted.getKey(), granted.getValue());
            }
            done = true;
        } finally {
            // On success required stays '0', because null skips its update. On failure it goes
            // back to '1' so a later run retries, and in progress is cleared either way. For
            // example, if the second of three objects fails, the flags end as required '1' and in
            // progress '0', and the exception propagates.
            setEvaluationFlags(usrKey, done ? null : "1", "0");
        }
    }

    public void setPolicyEvaluationRequiredForUser(String userKey) throws NoSuchUserException,
            AccessPolicyServiceException {
        // Sets only the required flag; the in-progress flag is left unchanged.
        setEvaluationFlags(checkUser(userKey), "1", null);
    }

    public void setPolicyEvaluationRequiredForRoleMembers(String roleKey) throws NoSuchRoleException,
            AccessPolicyServiceException {
        // A non-numeric role key fails in toKey with AccessPolicyServiceException rather than
        // NoSuchRoleException.
        if (!exists("SELECT UGP_KEY FROM UGP WHERE UGP_KEY = ?", toKey(roleKey))) {
            throw new NoSuchRoleException("Role " + roleKey + " not found");
        }
        // Flags every user with a USG membership in the group; a group with no members updates
        // zero rows without error.
        update("UPDATE USR SET " + Constants.USER_POLICY_EVAL_REQUIRED
                + " = '1' WHERE USR_KEY IN (SELECT USR_KEY FROM USG WHERE UGP_KEY = ?)", toKey(roleKey));
    }

    public void setPolicyEvaluationRequiredForOrganizationMembers(String organizationKey)
            throws NoSuchOrganizationException, AccessPolicyServiceException {
        if (!exists("SELECT ACT_KEY FROM ACT WHERE ACT_KEY = ?", toKey(organizationKey))) {
            throw new NoSuchOrganizationException("Organization " + organizationKey + " not found");
        }
        // Matches only users whose own ACT_KEY is this organization.
        update("UPDATE USR SET " + Constants.USER_POLICY_EVAL_REQUIRED + " = '1' WHERE ACT_KEY = ?",
                toKey(organizationKey));
    }

    public void setPolicyEvaluationRequiredForPolicyMembers(String policyKey) throws NoSuchPolicyException,
            AccessPolicyServiceException {
        if (!exists("SELECT POL_KEY FROM POL WHERE POL_KEY = ?", toKey(policyKey))) {
            throw new NoSuchPolicyException("Access policy " + policyKey + " not found");
        }
        // Flags users belonging to any group the policy is attached to through POG; the IN
        // subquery updates a user in several such groups only once.
        update("UPDATE USR SET " + Constants.USER_POLICY_EVAL_REQUIRED + " = '1' WHERE USR_KEY IN"
                + " (SELECT USG.USR_KEY FROM USG USG, POG POG WHERE POG.UGP_KEY = USG.UGP_KEY AND POG.POL_KEY = ?)",
                toKey(policyKey));
    }

    public boolean isPolicyEvaluationInProgress(String userKey) throws NoSuchUserException,
            AccessPolicyServiceException {
        // Only the exact value '1' counts; a null column or any other value gives false.
        return "1".equals(flag(checkUser(userKey), Constants.USER_POLICY_EVAL_IN_PROGRESS));
    }

    public boolean isPolicyEvaluationPending(String userKey) throws NoSuchUserException,
            AccessPolicyServiceException {
        return "1".equals(flag(checkUser(userKey), Constants.USER_POLICY_EVAL_REQUIRED));
    }

    /**
     * The objects the user's policies provision and the user holds no live account of, each with
     * its policy's details: policy key, revoke flag, provisioning type. The first policy (by
     * priority) that names an object decides it; a denial keeps it from being provisioned.
     */
    private Map<String, String[]> objectsToProvision(long usrKey) throws AccessPolicyServiceException {
        // A null value records a denial and keeps the object in the map, so later, lower-priority
        // policies cannot grant it.
        Map<String, String[]> decided = new LinkedHashMap<String, String[]>();
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = conn.prepareStatement(USER_POLICY_OBJECTS)) {
            ps.setLong(1, usrKey);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    String objectKey = rs.getString(2);
                    // The first row seen per object wins. For example, if the priority-1 policy
                    // denies object 7 and the priority-2 policy grants it, the priority-1 row
                    // arrives first and stores null, the priority-2 row is skipped, and object 7
                    // is not provisioned.
                    if (!decided.containsKey(objectKey)) {
                        boolean denied = "1".equals(rs.getString(4));
                        // The array holds [0] the policy key, [1] POP_REVOKE_OBJECT and [2]
                        // Constants.ACCESS_POLICY. Only an exact '1' counts as a denial, so a null
                        // or any other POP_DENIAL value grants.
                        decided.put(objectKey, denied ? null
                                : new String[] { rs.getString(1), rs.getString(3), Constants.ACCESS_POLICY });
                    }
                }
            }
        } catch (SQLException e) {
            throw new AccessPolicyServiceException(e.getMessage(), e);
        }
        Map<String, String[]> granted = new LinkedHashMap<String, String[]>();
        // Runs after the first result set and connection are closed, and issues one live-account
        // query for each granted object.
        for (Map.Entry<String, String[]> entry : decided.entrySet()) {
            if (entry.getValue() != null
                    && !exists(LIVE_ACCOUNT_OF_OBJECT, usrKey, Long.parseLong(entry.getKey()))) {
                granted.put(entry.getKey(), entry.getValue());
            }
        }
        return granted;
    }

    /**
     * Runs the orchestration the ProvisionAccountPlugin builds for the user and the application
     * instance of the object, with the policy details in the context under ACCESS_POLICY_DATA.
     */
    private void provision(String userKey, String objectKey, String[] policyDetails)
            throws AccessPolicyEvaluationException, AccessPolicyServiceException {
        // A granted object with no application instance stops the evaluation; policyDetails[0] is
        // the policy key from the query.
        Long appInstanceKey = appInstanceOf(Long.parseLong(objectKey));
        if (appInstanceKey == null) {
            throw new AccessPolicyEvaluationException("No application instance of resource object " + objectKey
                    + " named by access policy " + policyDetails[0]);
        }
        // Targets the application instance, not the resource object, with the provision operation
        // for the single user beneficiary.
        RequestBeneficiaryEntity entity = new RequestBeneficiaryEntity();
        entity.setEntityType("ApplicationInstance");
        entity.setEntityKey(String.valueOf(appInstanceKey));
        entity.setOperation(Constants.ACCOUNT_OPER_PROVISION);
        Beneficiary beneficiary = new Beneficiary("User", userKey);
        List<RequestBeneficiaryEntity> entities = new ArrayList<RequestBeneficiaryEntity>();
        entities.add(entity);
        beneficiary.setTargetEntities(entities);
        BasicRequest request = new BasicRequest(Constants.ACCESS_POLICY_BASED_PROV_REQUEST_TEMPLATE);
        List<Beneficiary> beneficiaries = new ArrayList<Beneficiary>();
        beneficiaries.add(beneficiary);
        request.setBeneficiaries(beneficiaries);

        // Wraps the details in the same order as the array, so the policy key stays first.
        ArrayList<ContextAwareString> details = new ArrayList<ContextAwareString>();
        for (String detail : policyDetails) {
            details.add(new ContextAwareString(detail));
        }
        HashMap<String, ContextAware> policyData = new HashMap<String, ContextAware>();
        // With a null discriminator the key is just the object key, for example "7".
        policyData.put(new TargetIdentifier(objectKey, null).toString(),
                new ContextAwareArrayList<ContextAwareString>(details));

        // The policy data is set in this pushed admin context, and the finally block pops it, so
        // the data is gone from the caller's context even when provisioning fails.
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            ContextManager.setValue(Constants.ACCESS_POLICY_DATA, new ContextAwareHashMap(policyData), true);
            RequestOrchestration plugin = (RequestOrchestration) PluginFramework.getPluginRegistry()
                    .getPluginInstance(RequestOrchestration.class.getName(), POLICY_PLUGIN);
            Orchestration orchestration = plugin.createOrchestration(request);
            OrchestrationEngine engine = Platform.getService(OrchestrationEngine.class);
            OrchestrationResult result = engine.orchestrate(orchestration);
            // Only FAILED and COMPENSATED count as failure; every other status returned by
            // orchestrate is treated as success.
            if (OrchestrationEngine.ProcessStatus.FAILED.equals(result.getProcessStatus())
                    || OrchestrationEngine.ProcessStatus.COMPENSATED.equals(result.getProcessStatus())) {
                Throwable reason = engine.getFailureReason(result.getProcessId());
                // Uses the engine's failure reason as message and cause; when there is none, a
                // generic message names the object and the cause is null.
                throw new AccessPolicyEvaluationException(reason == null ? "Provisioning of resource object "
                        + objectKey + " failed" : reason.getMessage(), reason);
            }
        } catch (AccessPolicyEvaluationException e) {
            // Rethrown as is, so the catch below does not wrap it a second time.
            throw e;
        } catch (Exception e) {
            // Any other failure, including a plug-in lookup or cast failure, becomes an evaluation
            // exception that keeps the original as its cause.
            throw new AccessPolicyEvaluationException(e.getMessage(), e);
        } finally {
            ContextManager.popContext();
        }
    }

    private Long appInstanceOf(long objectKey) throws AccessPolicyServiceException {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = conn.prepareStatement(APP_INSTANCE_OF_OBJECT)) {
            ps.setLong(1, objectKey);
            try (ResultSet rs = ps.executeQuery()) {
                // Returns null rather than throwing, so the caller can name the policy in its
                // error.
                return rs.next() ? Long.valueOf(rs.getLong(1)) : null;
            }
        } catch (SQLException e) {
            throw new AccessPolicyServiceException(e.getMessage(), e);
        }
    }

    private long checkUser(String userKey) throws NoSuchUserException, AccessPolicyServiceException {
        long key = parseUserKey(userKey);
        // Any row for the key means the user exists, whatever the status.
        if (!exists(USER_STATUS, key)) {
            throw new NoSuchUserException("User " + userKey + " not found");
        }
        return key;
    }

    /**
     * A user who is disabled or deleted gets no access by policy.
     */
    private long checkActiveUser(String userKey) throws NoSuchUserException, UserNotActiveException,
            AccessPolicyServiceException {
        long key = checkUser(userKey);
        // The comparison ignores case, so "DISABLED" is rejected too; a null or any other status
        // passes as active.
        String status = flag(key, "USR_STATUS");
        if ("Disabled".equalsIgnoreCase(status) || "Deleted".equalsIgnoreCase(status)) {
            throw new UserNotActiveException("User " + userKey + " is " + status);
        }
        return key;
    }

    /**
     * A non-numeric key is reported as a missing user, the same way as an unknown numeric key.
     */
    private static long parseUserKey(String userKey) throws NoSuchUserException {
        try {
            return Long.parseLong(userKey);
        } catch (NumberFormatException e) {
            throw new NoSuchUserException("User " + userKey + " not found");
        }
    }

    /**
     * Used for role, organization and policy keys; a non-numeric key becomes a generic service
     * exception carrying the parse message.
     */
    private static long toKey(String key) throws AccessPolicyServiceException {
        try {
            return Long.parseLong(key);
        } catch (NumberFormatException e) {
            throw new AccessPolicyServiceException(e.getMessage(), e);
        }
    }

    /**
     * A null argument leaves that column unchanged. The two updates run as separate statements,
     * each on its own connection.
     */
    private void setEvaluationFlags(long usrKey, String required, String inProgress)
            throws AccessPolicyServiceException {
        if (required != null) {
            update("UPDATE USR SET " + Constants.USER_POLICY_EVAL_REQUIRED + " = ? WHERE USR_KEY = ?", required, usrKey);
        }
        if (inProgress != null) {
            update("UPDATE USR SET " + Constants.USER_POLICY_EVAL_IN_PROGRESS + " = ? WHERE USR_KEY = ?", inProgress,
                    usrKey);
        }
    }

    /**
     * The column name is placed into the SQL text and only the user key is bound; callers here
     * pass constants or "USR_STATUS". Returns null when the user has no row.
     */
    private String flag(long usrKey, String column) throws AccessPolicyServiceException {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = conn.prepareStatement("SELECT " + column + " FROM USR WHERE USR_KEY = ?")) {
            ps.setLong(1, usrKey);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (SQLException e) {
            throw new AccessPolicyServiceException(e.getMessage(), e);
        }
    }

    /**
     * Binds the parameters positionally with setObject and returns true when the query yields at
     * least one row.
     */
    private boolean exists(String sql, Object... params) throws AccessPolicyServiceException {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next();
            }
        } catch (SQLException e) {
            throw new AccessPolicyServiceException(e.getMessage(), e);
        }
    }

    /**
     * Returns the number of rows the statement changed; callers here ignore it.
     */
    private int update(String sql, Object... params) throws AccessPolicyServiceException {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new AccessPolicyServiceException(e.getMessage(), e);
        }
    }
}
