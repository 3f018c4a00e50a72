/*
 * Reads and changes rows of IDA_POLICY_VIOLATION over connections from IDAStore, and logs each
 * change in IDA_POLICY_VIOLATION_HISTORY. Searches go to IDAStore.findViolations. getDetails,
 * built on search, is the existence check that every write and the history read make first, and it
 * throws InvalidArgumentException for an unknown key. Writes go through change or the assignment
 * loop, and each write is followed by history with the current OIM user. SQL errors are rethrown
 * as server exceptions through IDAUtil.
 */
package oracle.iam.ida.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.ida.api.PolicyViolationManager;
import oracle.iam.ida.exception.IDAEngineException;
import oracle.iam.ida.exception.InvalidArgumentException;
import oracle.iam.ida.internal.impl.IDAStore;
import oracle.iam.ida.internal.impl.IDAUtil;
import oracle.iam.ida.vo.ActionHistory;
import oracle.iam.ida.vo.PolicyViolation;
import oracle.iam.ida.vo.Remediator;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * The policy violations the identity audit scans store (IDA_POLICY_VIOLATION): searched, assigned
 * to a remediator, completed and closed, each change written to the violation's action history.
 */
public class PolicyViolationManagerImpl implements PolicyViolationManager {

    private static final String CLASSNAME = PolicyViolationManagerImpl.class.getName();

    /**
     * Runs an EQUAL search on the key; no match throws, and several matches return the first.
     */
    public PolicyViolation getDetails(String policyViolationKey, Set<String> attributeNames) throws IDAEngineException {
        List<PolicyViolation> found = search(new SearchCriteria(PolicyViolation.Attribute.ENTITY_ID.attributeName,
                policyViolationKey, SearchCriteria.Operator.EQUAL), attributeNames, null);
        if (found.isEmpty()) {
            throw new InvalidArgumentException(PolicyViolation.class, policyViolationKey);
        }
        return found.get(0);
    }

    /**
     * attributeNames and params are not read, and an IllegalArgumentException from the store is
     * wrapped the same way as an SQL error.
     */
    public List<PolicyViolation> search(SearchCriteria searchCriteria, Set<String> attributeNames, Map<String, Object> params)
            throws IDAEngineException {
        try {
            return IDAStore.findViolations(searchCriteria);
        } catch (SQLException | IllegalArgumentException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "search", e);
        }
    }

    public void completePolicyViolation(String policyViolationKey) throws IDAEngineException {
        // Completion records CAUSE_ACTION as the action and passes no comment, so COALESCE keeps
        // the stored comment.
        change(policyViolationKey, PolicyViolation.Status.REMEDIATION_COMPLETED, PolicyViolation.Action.CAUSE_ACTION, null);
    }

    public void closePolicyViolation(String policyViolationKey, String actionLabelortaskName) throws IDAEngineException {
        // The label or task name becomes the new comment and the history comment; null keeps the
        // old comment.
        change(policyViolationKey, PolicyViolation.Status.CLOSED, PolicyViolation.Action.CLOSE, actionLabelortaskName);
    }

    public List<ActionHistory> getActionHistory(String policyViolationKey, Map<String, Object> params) throws IDAEngineException {
        // An unknown key throws before the query runs, so a missing violation gives an exception
        // rather than an empty list.
        getDetails(policyViolationKey, null);
        List<ActionHistory> history = new ArrayList<ActionHistory>();
        try (Connection con = IDAStore.connection();
             PreparedStatement ps = con.prepareStatement("SELECT IPH_DATE, IPH_ACTION, IPH_STATE, IPH_COMMENTS, IPH_USER_LOGIN"
                     + " FROM IDA_POLICY_VIOLATION_HISTORY WHERE IPV_KEY = ? ORDER BY IPH_DATE")) {
            ps.setLong(1, Long.parseLong(policyViolationKey));
            try (ResultSet rs = ps.executeQuery()) {
                // Entries come back oldest first because the query orders by IPH_DATE.
                while (rs.next()) {
                    ActionHistory entry = new ActionHistory();
                    entry.setActionDate(rs.getTimestamp(1));
                    entry.setLastAction(rs.getString(2));
                    entry.setState(rs.getString(3));
                    entry.setComments(rs.getString(4));
                    entry.setUserLogin(rs.getString(5));
                    // The entity type is not read from the row, so each entry is given the
                    // violation type.
                    entry.setEntityType(PolicyViolation.ENTITY_TYPE);
                    history.add(entry);
                }
            }
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "getActionHistory", e);
        }
        return history;
    }

    /** The violations of the user (entity type "User") with the key, of the policy and status when given. */
    public List<PolicyViolation> findPolicyViolationsForEntity(String entityType, String entityKey, String policyKey, String status)
            throws IDAEngineException {
        // Any other entity type returns an empty list without a query; a null type is handled as a
        // user.
        if (entityType != null && !"User".equalsIgnoreCase(entityType)) {
            return new ArrayList<PolicyViolation>();
        }
        SearchCriteria criteria = new SearchCriteria(PolicyViolation.Attribute.TARGET_USER_ID.attributeName, entityKey,
                SearchCriteria.Operator.EQUAL);
        // The policy and status criteria are added under AND only when given; with both, the tree
        // is ((user AND policy) AND status).
        if (policyKey != null) {
            criteria = new SearchCriteria(criteria, new SearchCriteria(PolicyViolation.Attribute.POLICY_ID.attributeName,
                    policyKey, SearchCriteria.Operator.EQUAL), SearchCriteria.Operator.AND);
        }
        if (status != null) {
            criteria = new SearchCriteria(criteria, new SearchCriteria(PolicyViolation.Attribute.STATUS.attributeName,
                    status, SearchCriteria.Operator.EQUAL), SearchCriteria.Operator.AND);
        }
        return search(criteria, null, null);
    }

    /**
     * Keys are handled one at a time, each on its own connection; an unknown key throws at
     * getDetails after the earlier keys have been processed.
     */
    public void assignPolicyViolations(List<String> policyViolationKeys, String remediatorKey, Remediator.RemediatorType remediatorType)
            throws IDAEngineException {
        for (String key : policyViolationKeys) {
            getDetails(key, null);
            try (Connection con = IDAStore.connection()) {
                // A ROLE remediator goes into IPV_REMEDIATOR_ROLE and clears the user column. Any
                // other type, null included, goes into the user column and clears the role.
                boolean role = remediatorType == Remediator.RemediatorType.ROLE;
                IDAStore.update(con, "UPDATE IDA_POLICY_VIOLATION SET IPV_STATUS = ?, IPV_ACTION = ?, IPV_REMEDIATOR_USER = ?,"
                        + " IPV_REMEDIATOR_ROLE = ?, IPV_ASSIGN_DATE = ?, IPV_UPDATE = ? WHERE IPV_KEY = ?",
                        PolicyViolation.Status.ASSIGNED.name(), PolicyViolation.Action.ASSIGN.name(), role ? null : remediatorKey,
                        role ? remediatorKey : null, new Date(), new Date(), Long.valueOf(key));
                // The remediator key serves as the history comment.
                history(con, key, PolicyViolation.Action.ASSIGN, PolicyViolation.Status.ASSIGNED, remediatorKey);
            } catch (SQLException e) {
                throw IDAUtil.logAndConstructServerException(CLASSNAME, "assignPolicyViolations", e);
            }
        }
    }

    /**
     * COALESCE overwrites the comment only when one is given, while the same comment, null or not,
     * goes to history.
     */
    private void change(String key, PolicyViolation.Status status, PolicyViolation.Action action, String comment) {
        getDetails(key, null);
        try (Connection con = IDAStore.connection()) {
            IDAStore.update(con, "UPDATE IDA_POLICY_VIOLATION SET IPV_STATUS = ?, IPV_ACTION = ?, IPV_COMMENT = COALESCE(?, IPV_COMMENT),"
                    + " IPV_UPDATE = ? WHERE IPV_KEY = ?", status.name(), action.name(), comment, new Date(), Long.valueOf(key));
            history(con, key, action, status, comment);
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "change", e);
        }
    }

    /**
     * Adds one history row stamped with the current time and the OIM user from ContextManager; the
     * action and status are stored by their enum names.
     */
    private static void history(Connection con, String key, PolicyViolation.Action action, PolicyViolation.Status status,
            String comments) throws SQLException {
        IDAStore.update(con, "INSERT INTO IDA_POLICY_VIOLATION_HISTORY (IPV_KEY, IPH_DATE, IPH_ACTION, IPH_STATE, IPH_COMMENTS,"
                + " IPH_USER_LOGIN) VALUES (?, ?, ?, ?, ?, ?)", Long.valueOf(key), new Date(), action.name(), status.name(),
                comments, ContextManager.getOIMUser());
    }
}
