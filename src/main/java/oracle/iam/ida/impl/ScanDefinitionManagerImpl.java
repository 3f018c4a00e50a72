/*
 * Stores scan definitions as rows of IDA_SCAN_DEFINITION and turns rows back into ScanDefinition
 * objects. create, modify and delete write through IDAStore, opening a new connection on each
 * call. Every read (getDetails, getScanDefinitionByName and both search forms) goes through find,
 * which builds a SELECT from an optional WHERE fragment plus bound values; search builds that
 * fragment from a SearchCriteria tree with predicate. Policy and user id lists are kept as
 * comma-joined text: policyIds and userIds join them on write, and split parses them on read.
 * modify reads the stored row first and writes back the merged result.
 */
package oracle.iam.ida.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.certification.vo.BasicSelectionCriteria;
import oracle.iam.ida.exception.AlreadyExistsException;
import oracle.iam.ida.exception.IDAEngineException;
import oracle.iam.ida.exception.InvalidArgumentException;
import oracle.iam.ida.internal.api.ScanDefinitionManagerInternal;
import oracle.iam.ida.internal.impl.IDAStore;
import oracle.iam.ida.internal.impl.IDAUtil;
import oracle.iam.ida.vo.PolicySelectionCriteria;
import oracle.iam.ida.vo.ScanDefinition;
import oracle.iam.ida.vo.ScanDefinitionManagerResult;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Scan definitions kept in IDA_SCAN_DEFINITION: a name, the policies the scan evaluates (its
 * policy selection criteria) and, when its base selection criteria names them, the users it
 * scans (all users otherwise).
 */
public class ScanDefinitionManagerImpl implements ScanDefinitionManagerInternal {

    /**
     * Passed to IDAUtil.logAndConstructServerException so that logged failures name this class.
     */
    private static final String CLASSNAME = ScanDefinitionManagerImpl.class.getName();
    /**
     * Status reported in every result this class returns; a failure throws instead of returning
     * another status.
     */
    private static final String COMPLETED = "COMPLETED";
    /**
     * The order of these columns is also the order of the eleven INSERT placeholders in create and
     * of the column indexes 1 to 11 read in find, so a change here must keep all three in step.
     */
    private static final String COLUMNS = "ISD_KEY, ISD_NAME, ISD_DESCRIPTION, ISD_SCAN_TYPE, ISD_POLICY_IDS, ISD_USER_IDS,"
            + " ISD_OWNER_KEY, ISD_CREATE, ISD_CREATEBY, ISD_UPDATE, ISD_UPDATEBY";

    public ScanDefinitionManagerResult create(ScanDefinition context) throws IDAEngineException, AlreadyExistsException {
        String name = (String) context.getAttribute(ScanDefinition.Attribute.NAME.attributeName);
        // A null, empty or all-blank name is rejected before any database access.
        if (name == null || name.trim().length() == 0) {
            throw new InvalidArgumentException(ScanDefinition.class, null);
        }
        // Uniqueness is checked by an exact name match through find before the insert; on a clash,
        // AlreadyExistsException reports the name.
        if (!find("ISD_NAME = ?", name).isEmpty()) {
            throw new AlreadyExistsException("IAM-8100002", new String[] {name});
        }
        try (Connection con = IDAStore.connection()) {
            // The key is drawn on the same connection used for the insert and is returned as the
            // definition's id in the result.
            long key = IDAStore.nextKey(con);
            // The create and update columns get the same time and the same current OIM user, so a
            // new row shows its creation as its last update.
            IDAStore.update(con, "INSERT INTO IDA_SCAN_DEFINITION (" + COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    key, name, context.getAttribute(ScanDefinition.Attribute.DESCRIPTION.attributeName),
                    context.getAttribute(ScanDefinition.SCAN_TYPE), policyIds(context), userIds(context),
                    context.getAttribute(ScanDefinition.Attribute.OWNER_ID.attributeName), new Date(),
                    ContextManager.getOIMUser(), new Date(), ContextManager.getOIMUser());
            return new ScanDefinitionManagerResult(String.valueOf(key), COMPLETED);
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "create", e);
        }
    }

    public ScanDefinitionManagerResult delete(String key) throws IDAEngineException {
        try (Connection con = IDAStore.connection()) {
            // update returns the number of rows removed, and zero means no definition had that
            // key. A key that is not a number fails in Long.valueOf with NumberFormatException,
            // which the SQLException handler does not catch.
            if (IDAStore.update(con, "DELETE FROM IDA_SCAN_DEFINITION WHERE ISD_KEY = ?", Long.valueOf(key)) == 0) {
                throw new InvalidArgumentException(ScanDefinition.class, key);
            }
            return new ScanDefinitionManagerResult(key, COMPLETED);
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "delete", e);
        }
    }

    public ScanDefinitionManagerResult modify(ScanDefinition scandefinition) throws IDAEngineException {
        // Loading the stored definition first makes a missing or non-numeric id fail with
        // InvalidArgumentException before any write.
        ScanDefinition stored = getDetails(scandefinition.getEntityId(), null);
        // Each attribute in the given map overwrites the stored value; attributes absent from the
        // map keep their stored values.
        for (Map.Entry<String, Object> entry : scandefinition.getAttributes().entrySet()) {
            stored.setAttribute(entry.getKey(), entry.getValue());
        }
        // A null criteria keeps the stored policy list, and a null base criteria keeps the stored
        // user list. To select all users again, pass base criteria with an empty id list: userIds
        // then writes null, e.g. ids [] give a null ISD_USER_IDS.
        if (scandefinition.getPolicySelectionCriteria() != null) {
            stored.setPolicySelectionCriteria(scandefinition.getPolicySelectionCriteria());
        }
        if (scandefinition.getBaseSelectionCriteria() != null) {
            stored.setBaseSelectionCriteria(scandefinition.getBaseSelectionCriteria());
        }
        try (Connection con = IDAStore.connection()) {
            // Every column except the creation pair is rewritten from the merged definition, and
            // the update time and user are reset.
            IDAStore.update(con, "UPDATE IDA_SCAN_DEFINITION SET ISD_NAME = ?, ISD_DESCRIPTION = ?, ISD_SCAN_TYPE = ?,"
                    + " ISD_POLICY_IDS = ?, ISD_USER_IDS = ?, ISD_OWNER_KEY = ?, ISD_UPDATE = ?, ISD_UPDATEBY = ? WHERE ISD_KEY = ?",
                    stored.getAttribute(ScanDefinition.Attribute.NAME.attributeName),
                    stored.getAttribute(ScanDefinition.Attribute.DESCRIPTION.attributeName),
                    stored.getAttribute(ScanDefinition.SCAN_TYPE), policyIds(stored), userIds(stored),
                    stored.getAttribute(ScanDefinition.Attribute.OWNER_ID.attributeName), new Date(),
                    ContextManager.getOIMUser(), Long.valueOf(stored.getEntityId()));
            return new ScanDefinitionManagerResult(stored.getEntityId(), COMPLETED);
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "modify", e);
        }
    }

    public ScanDefinition getDetails(String key, Set<String> attributes) throws IDAEngineException {
        List<ScanDefinition> found;
        try {
            // A key such as "abc" fails in Long.valueOf; treating that as no match makes it raise
            // the same InvalidArgumentException as an unknown numeric key.
            found = find("ISD_KEY = ?", Long.valueOf(key));
        } catch (NumberFormatException e) {
            found = new ArrayList<ScanDefinition>();
        }
        if (found.isEmpty()) {
            throw new InvalidArgumentException(ScanDefinition.class, key);
        }
        // find orders by ISD_KEY, so if several rows match, the one with the lowest key is
        // returned.
        return found.get(0);
    }

    public ScanDefinition getScanDefinitionByName(String name) {
        // If several rows share a name, the one with the lowest ISD_KEY is returned, because find
        // orders by key.
        List<ScanDefinition> found = find("ISD_NAME = ?", name);
        return found.isEmpty() ? null : found.get(0);
    }

    public List<ScanDefinition> search(SearchCriteria searchCriteria, Set<String> attributes, Map<String, Object> params)
            throws IDAEngineException {
        return search(searchCriteria, attributes, params, false);
    }

    /** Definitions by name or id (EQUAL, or BEGINS_WITH / CONTAINS on the name); null finds all. */
    public List<ScanDefinition> search(SearchCriteria searchCriteria, Set<String> attributes, Map<String, Object> params,
            boolean orQuery) throws IDAEngineException {
        // With no criteria, find gets a null WHERE and returns every definition, ordered by key.
        if (searchCriteria == null) {
            return find(null);
        }
        // predicate appends bound values to this list in the same order as it writes the ?
        // placeholders, and find binds them from position 1.
        List<Object> values = new ArrayList<Object>();
        return find(predicate(searchCriteria, values, orQuery), values.toArray());
    }

    private static String predicate(SearchCriteria criteria, List<Object> values, boolean orQuery) {
        Object left = criteria.getFirstArgument();
        Object right = criteria.getSecondArgument();
        // A node whose two arguments are both criteria is a join: each side is rendered
        // recursively, left before right, so the values stay in placeholder order. orQuery forces
        // OR at every nested level, not just the top one.
        if (left instanceof SearchCriteria && right instanceof SearchCriteria) {
            String operator = orQuery || criteria.getOperator() == SearchCriteria.Operator.OR ? " OR " : " AND ";
            return "(" + predicate((SearchCriteria) left, values, orQuery) + operator
                    + predicate((SearchCriteria) right, values, orQuery) + ")";
        }
        String column;
        // Only the name and the entity id map to columns. Any other attribute throws
        // InvalidArgumentException, which must be unchecked because this method declares no
        // throws.
        if (ScanDefinition.Attribute.NAME.attributeName.equals(left)) {
            column = "ISD_NAME";
        } else if (ScanDefinition.Attribute.ENTITY_ID.attributeName.equals(left)) {
            column = "ISD_KEY";
        } else {
            throw new InvalidArgumentException("IAM-8140011", new String[] {"No scan definition attribute " + left});
        }
        // The value is bound as text whatever its type; e.g. ENTITY_ID EQUAL 5 adds "5" and
        // renders ISD_KEY = ?.
        String value = String.valueOf(right);
        // BEGINS_WITH "ab" binds "ab%", and CONTAINS binds "%ab%". Any % or _ inside the value
        // itself also acts as a LIKE wildcard.
        if (criteria.getOperator() == SearchCriteria.Operator.BEGINS_WITH) {
            values.add(value + "%");
            return column + " LIKE ?";
        }
        if (criteria.getOperator() == SearchCriteria.Operator.CONTAINS) {
            values.add("%" + value + "%");
            return column + " LIKE ?";
        }
        // EQUAL and every other operator fall through to an exact match.
        values.add(value);
        return column + " = ?";
    }

    /**
     * A null where selects all rows. ORDER BY ISD_KEY gives callers that take the first match a
     * fixed choice.
     */
    private static List<ScanDefinition> find(String where, Object... values) {
        List<ScanDefinition> definitions = new ArrayList<ScanDefinition>();
        try (Connection con = IDAStore.connection();
             PreparedStatement ps = con.prepareStatement("SELECT " + COLUMNS + " FROM IDA_SCAN_DEFINITION"
                     + (where == null ? "" : " WHERE " + where) + " ORDER BY ISD_KEY")) {
            // JDBC parameters are numbered from 1, so values[0] binds the first placeholder.
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    ScanDefinition definition = new ScanDefinition();
                    definition.setEntityId(rs.getString(1));
                    // The key is set both as the entity id and as the ENTITY_ID attribute, so it
                    // can be read either way.
                    definition.setAttribute(ScanDefinition.Attribute.ENTITY_ID.attributeName, rs.getString(1));
                    definition.setName(rs.getString(2));
                    definition.setAttribute(ScanDefinition.Attribute.DESCRIPTION.attributeName, rs.getString(3));
                    definition.setAttribute(ScanDefinition.SCAN_TYPE, rs.getString(4));
                    // Policy criteria are always attached, holding an empty set when the column is
                    // null, so a definition read here never has null policy criteria.
                    PolicySelectionCriteria policies = new PolicySelectionCriteria();
                    policies.setPolicyIds(split(rs.getString(5)));
                    definition.setPolicySelectionCriteria(policies);
                    // Base criteria are attached only when user ids were stored. A null column
                    // leaves no base criteria, which means the scan covers all users. Each stored
                    // id must parse as a long.
                    if (rs.getString(6) != null) {
                        BasicSelectionCriteria users = new BasicSelectionCriteria();
                        List<Long> ids = new ArrayList<Long>();
                        for (String id : split(rs.getString(6))) {
                            ids.add(Long.valueOf(id));
                        }
                        users.setIds(ids);
                        definition.setBaseSelectionCriteria(users);
                    }
                    definition.setAttribute(ScanDefinition.Attribute.OWNER_ID.attributeName, rs.getString(7));
                    definition.setAttribute(ScanDefinition.Attribute.CREATE_DATE.attributeName, rs.getTimestamp(8));
                    definition.setAttribute(ScanDefinition.Attribute.CREATE_BY_ID.attributeName, rs.getString(9));
                    definition.setAttribute(ScanDefinition.Attribute.UPDATE_DATE.attributeName, rs.getTimestamp(10));
                    definition.setAttribute(ScanDefinition.Attribute.UPDATE_BY_ID.attributeName, rs.getString(11));
                    definitions.add(definition);
                }
            }
        } catch (SQLException e) {
            // Every read failure is logged under the name search, whichever public method called
            // find.
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "search", e);
        }
        return definitions;
    }

    private static String policyIds(ScanDefinition definition) {
        PolicySelectionCriteria criteria = definition.getPolicySelectionCriteria();
        // A missing criteria or id set stores null. An empty set stores an empty string, which
        // split reads back as an empty set. The joined order follows the set's iteration order.
        return criteria == null || criteria.getPolicyIds() == null ? null : String.join(",", criteria.getPolicyIds());
    }

    private static String userIds(ScanDefinition definition) {
        BasicSelectionCriteria criteria = definition.getBaseSelectionCriteria();
        // An empty list is stored the same way as no list, as null; e.g. ids [3, 7] become "3,7".
        if (criteria == null || criteria.getIds() == null || criteria.getIds().isEmpty()) {
            return null;
        }
        List<String> ids = new ArrayList<String>();
        for (Long id : criteria.getIds()) {
            ids.add(String.valueOf(id));
        }
        return String.join(",", ids);
    }

    /**
     * Parses a stored comma list: entries are trimmed, blank ones dropped and duplicates merged,
     * e.g. " 1, ,2,2" gives {"1", "2"}; null gives an empty set. A HashSet does not keep the
     * stored order.
     */
    private static Set<String> split(String ids) {
        Set<String> set = new HashSet<String>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (id.trim().length() > 0) {
                    set.add(id.trim());
                }
            }
        }
        return set;
    }
}
