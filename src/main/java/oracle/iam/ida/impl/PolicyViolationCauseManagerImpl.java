/*
 * Reads and updates rows of IDA_POLICY_VIOLATION_CAUSE over connections from IDAStore. search
 * turns a SearchCriteria tree into a parameterised WHERE clause through predicate and COLUMNS,
 * then builds one PolicyViolationCause per row. getDetails is search by key and throws when
 * nothing matches. submitRemediatorActions checks the expiration date once, checks each key
 * through getDetails, and then writes the status that status derives from the action. SQL failures
 * are rethrown as server exceptions through IDAUtil.
 */
package oracle.iam.ida.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.ida.api.IDAConfigurationManager;
import oracle.iam.ida.api.PolicyViolationCauseManager;
import oracle.iam.ida.exception.IDAEngineException;
import oracle.iam.ida.exception.InvalidArgumentException;
import oracle.iam.ida.exception.InvalidRiskAcceptedExpirationDateException;
import oracle.iam.ida.internal.impl.IDAStore;
import oracle.iam.ida.internal.impl.IDAUtil;
import oracle.iam.ida.vo.PolicyViolationCause;
import oracle.iam.ida.vo.PolicyViolationCauseDetails;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * The causes of the policy violations (IDA_POLICY_VIOLATION_CAUSE): the rules that held when the
 * violation was detected, with the remediator's action on each.
 */
public class PolicyViolationCauseManagerImpl implements PolicyViolationCauseManager {

    private static final String CLASSNAME = PolicyViolationCauseManagerImpl.class.getName();

    /**
     * Maps the attribute names a criterion may use to columns of alias c. predicate rejects any
     * other name, so only these five attributes can be searched. The map is filled once in the
     * static block and only read after that.
     */
    private static final Map<String, String> COLUMNS = new HashMap<String, String>();
    static {
        COLUMNS.put(PolicyViolationCause.Attribute.ENTITY_ID.attributeName, "c.IPC_KEY");
        COLUMNS.put(PolicyViolationCause.Attribute.POLICY_VIOLATION_ID.attributeName, "c.IPV_KEY");
        COLUMNS.put(PolicyViolationCause.Attribute.RULE_ID.attributeName, "c.RUL_KEY");
        COLUMNS.put(PolicyViolationCause.Attribute.STATUS.attributeName, "c.IPC_STATUS");
        COLUMNS.put(PolicyViolationCause.Attribute.ACTION.attributeName, "c.IPC_ACTION");
    }

    /** Causes by id, violation, rule, status or action (EQUAL, joined by AND or OR); null finds all. */
    public List<PolicyViolationCause> search(SearchCriteria searchCriteria, Set<String> attributeNames, Map<String, Object> params)
            throws IDAEngineException {
        // predicate fills this list in the same order as its ? markers appear in the WHERE text,
        // so the loop below can bind the values by position.
        List<Object> values = new ArrayList<Object>();
        // With null criteria there is no WHERE clause, and every cause is returned in key order.
        String where = searchCriteria == null ? null : predicate(searchCriteria, values);
        List<PolicyViolationCause> causes = new ArrayList<PolicyViolationCause>();
        try (Connection con = IDAStore.connection();
             PreparedStatement ps = con.prepareStatement("SELECT c.IPC_KEY, c.IPV_KEY, c.RUL_KEY, c.IPC_CAUSE, c.IPC_STATUS,"
                     + " c.IPC_ACTION, c.IPC_COMMENT, c.IPC_RISK_EXPIRATION, c.IPC_CREATE, c.IPC_UPDATE"
                     + " FROM IDA_POLICY_VIOLATION_CAUSE c" + (where == null ? "" : " WHERE " + where) + " ORDER BY c.IPC_KEY")) {
            // JDBC parameters start at 1, so value i binds to marker i + 1; for example, two
            // values bind to markers 1 and 2.
            for (int i = 0; i < values.size(); i++) {
                ps.setObject(i + 1, values.get(i));
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    PolicyViolationCause cause = new PolicyViolationCause();
                    cause.setEntityId(rs.getString(1));
                    cause.setAttribute(PolicyViolationCause.Attribute.ENTITY_ID.attributeName, rs.getString(1));
                    cause.setPolicyViolationId(rs.getString(2));
                    cause.setRuleId(rs.getString(3));
                    PolicyViolationCauseDetails details = new PolicyViolationCauseDetails();
                    // The stored cause text fills both the complete and the short form; no
                    // shortening is done.
                    details.setCompleteCause(rs.getString(4));
                    details.setShortCause(rs.getString(4));
                    cause.setCause(details);
                    // A status text that names no constant makes valueOf throw
                    // IllegalArgumentException, which passes out of this method because only
                    // SQLException is caught.
                    cause.setStatus(PolicyViolationCause.Status.valueOf(rs.getString(5)));
                    cause.setAction(rs.getString(6) == null ? null : PolicyViolationCause.Action.valueOf(rs.getString(6)));
                    cause.setComment(rs.getString(7));
                    cause.setRiskAcceptedExpiration(rs.getTimestamp(8));
                    cause.setAttribute(PolicyViolationCause.Attribute.CREATE_DATE.attributeName, rs.getTimestamp(9));
                    cause.setAttribute(PolicyViolationCause.Attribute.UPDATE_DATE.attributeName, rs.getTimestamp(10));
                    causes.add(cause);
                }
            }
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "search", e);
        }
        return causes;
    }

    /**
     * Runs a search with one EQUAL criterion on the key. No match throws InvalidArgumentException,
     * and several matches return the first in key order. attributeNames is passed on, but search
     * does not read it.
     */
    public PolicyViolationCause getDetails(String policyViolationCauseKey, Set<String> attributeNames) throws IDAEngineException {
        List<PolicyViolationCause> found = search(new SearchCriteria(PolicyViolationCause.Attribute.ENTITY_ID.attributeName,
                policyViolationCauseKey, SearchCriteria.Operator.EQUAL), attributeNames, null);
        if (found.isEmpty()) {
            throw new InvalidArgumentException(PolicyViolationCause.class, policyViolationCauseKey);
        }
        return found.get(0);
    }

    /**
     * Applies the action to each cause; accepting the risk needs an expiration date after now and
     * within the configured limit (riskAcceptedExpirationLimitInDays).
     */
    public void submitRemediatorActions(List<String> policyViolationCauseKeys, PolicyViolationCause.Action remediatorAction,
            String comment, Date expirationDate) throws InvalidRiskAcceptedExpirationDateException {
        Date expiration = null;
        // Only ACCEPT_RISK stores an expiration date; every other action writes null to
        // IPC_RISK_EXPIRATION.
        if (remediatorAction == PolicyViolationCause.Action.ACCEPT_RISK) {
            int days = Platform.getService(IDAConfigurationManager.class).loadIDAConfiguration().getRiskAcceptedExpirationLimitInDays();
            // The long constant makes the product long; 30 days gives 2,592,000,000 ms, which is
            // more than int can hold.
            Date limit = new Date(System.currentTimeMillis() + days * 86400000L);
            // The date must be strictly after now and not after the limit, so a date equal to the
            // limit passes. The check runs before any row is touched.
            if (expirationDate == null || !expirationDate.after(new Date()) || expirationDate.after(limit)) {
                throw new InvalidRiskAcceptedExpirationDateException(expirationDate, limit);
            }
            expiration = expirationDate;
        }
        // Each key is checked and updated on its own connection. An unknown key throws from
        // getDetails after the keys before it have been processed.
        for (String key : policyViolationCauseKeys) {
            getDetails(key, null);
            try (Connection con = IDAStore.connection()) {
                IDAStore.update(con, "UPDATE IDA_POLICY_VIOLATION_CAUSE SET IPC_STATUS = ?, IPC_ACTION = ?, IPC_COMMENT = ?,"
                        + " IPC_RISK_EXPIRATION = ?, IPC_UPDATE = ? WHERE IPC_KEY = ?", status(remediatorAction).name(),
                        remediatorAction.name(), comment, expiration, new Date(), Long.valueOf(key));
            } catch (SQLException e) {
                throw IDAUtil.logAndConstructServerException(CLASSNAME, "submitRemediatorActions", e);
            }
        }
    }

    /**
     * Maps each remediator action to the status the cause takes; for example, RESOLVE gives
     * RESOLVED. Any action not listed falls back to ACTIVE.
     */
    private static PolicyViolationCause.Status status(PolicyViolationCause.Action action) {
        switch (action) {
            case ACCEPT_RISK:
                return PolicyViolationCause.Status.RISK_ACCEPTED;
            case FIXED_MANUALLY:
                return PolicyViolationCause.Status.MANUALLY_FIXED;
            case INFER_REMEDIATION:
                return PolicyViolationCause.Status.REMEDIATION_INFERRED;
            case REQUEST_REMEDIATION:
                return PolicyViolationCause.Status.REMEDIATION_REQUESTED;
            case RESOLVE:
                return PolicyViolationCause.Status.RESOLVED;
            default:
                return PolicyViolationCause.Status.ACTIVE;
        }
    }

    /**
     * Walks the criteria tree depth first. A node whose two arguments are both criteria becomes a
     * parenthesised OR when its operator is OR, and an AND otherwise. A leaf is always read as
     * column = ?, whatever its operator. For example, status x AND action y gives (c.IPC_STATUS =
     * ? AND c.IPC_ACTION = ?) with values [x, y].
     */
    private static String predicate(SearchCriteria criteria, List<Object> values) {
        Object left = criteria.getFirstArgument();
        Object right = criteria.getSecondArgument();
        if (left instanceof SearchCriteria && right instanceof SearchCriteria) {
            String operator = criteria.getOperator() == SearchCriteria.Operator.OR ? " OR " : " AND ";
            return "(" + predicate((SearchCriteria) left, values) + operator + predicate((SearchCriteria) right, values) + ")";
        }
        String column = COLUMNS.get(String.valueOf(left));
        if (column == null) {
            throw new InvalidArgumentException("IAM-8140011", new String[] {"No policy violation cause attribute " + left});
        }
        // An enum binds by its constant name, which matches how search reads statuses and actions
        // back. Any other value binds as its string form, so a null value becomes the text "null".
        values.add(right instanceof Enum ? ((Enum) right).name() : String.valueOf(right));
        return column + " = ?";
    }
}
