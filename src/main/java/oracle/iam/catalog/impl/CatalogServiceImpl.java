/*
 * Implements the catalog service directly over JDBC, opening a connection from the operational
 * data source for each group of statements. Most calls first turn a catalog id, or an entity key
 * with an optional type, into one CATALOG_ID through keyOf, which throws when nothing matches.
 * Searches build a WHERE clause whose placeholders are filled in the order the predicate builders
 * append their values. They then read every matching row, sort by a checked column and cut the
 * requested page in memory. Writes report through Result objects. Creating an item is delegated to
 * its type's catalogable, while the category and hierarchical attribute lookups are refused as
 * unsupported.
 */
package oracle.iam.catalog.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.catalog.api.CatalogService;
import oracle.iam.catalog.api.MetaDataDefinitionManager;
import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.exception.OperationNotSupportedException;
import oracle.iam.catalog.harvest.factory.CatalogableFactory;
import oracle.iam.catalog.repository.DBRepository;
import oracle.iam.catalog.resources.LRB;
import oracle.iam.catalog.util.Utility;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.CatalogSearchCriteria;
import oracle.iam.catalog.vo.CatalogSearchResult;
import oracle.iam.catalog.vo.Category;
import oracle.iam.catalog.vo.CategoryTally;
import oracle.iam.catalog.vo.DataType;
import oracle.iam.catalog.vo.HierarchicalAttributeDetails;
import oracle.iam.catalog.vo.HierarchicalAttributes;
import oracle.iam.catalog.vo.MetaData;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.vo.OIMType;

/**
 * The catalog items kept in CATALOG: searched by tag, category and type (only items that are
 * requestable and not deleted), found by the finder criteria over the catalog attributes, read,
 * written and deleted. Rows are counted from 1 in the paged calls, both bounds included.
 */
public class CatalogServiceImpl implements CatalogService {

    /**
     * Accepted sort column names: a letter followed by up to 29 letters, digits or underscores.
     * "ENTITY_NAME" passes; "NAME DESC" does not.
     */
    private static final String CATALOG_COLUMN = "[A-Za-z][A-Za-z0-9_]{0,29}";

    /**
     * Writes the item as the caller set it, with its tags recalculated from its entity and its user
     * defined tags, and the values of the catalog attributes it carries (its metadata).
     */
    public Result updateCatalogItems(Catalog catalog) throws CatalogException {
        // Resolves the id and writes it back onto the item before anything else, so the later
        // metadata update finds the same row.
        long id = keyOf(catalog);
        // With key or type missing, both are read back from the stored item through the
        // repository. Element 0 becomes the key and element 1 the type.
        if (catalog.getEntityKey() == null || catalog.getEntityType() == null) {
            List keyType = new DBRepository().setEntityKeyAndTypeForCatalogid(id, null, null, null);
            catalog.setEntityKey((String) keyType.get(0));
            catalog.setEntityType((OIMType) keyType.get(1));
        }
        Result result = new Result();
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement("UPDATE CATALOG SET ENTITY_NAME = ?, ENTITY_DISPLAY_NAME = ?,"
                     + " ENTITY_DESCRIPTION = ?, PARENT_ENTITY_KEY = ?, PARENT_ENTITY_TYPE = ?, CATEGORY = ?, IS_REQUESTABLE = ?,"
                     + " IS_AUDITABLE = ?, CERTIFIABLE = ?, USER_DEFINED_TAGS = ?, TAGS = ?, AUDIT_OBJECTIVE = ?, APPROVER_USER = ?,"
                     + " APPROVER_ROLE = ?, CERTIFIER_USER = ?, CERTIFIER_ROLE = ?, FULFILLMENT_USER = ?, FULFILLMENT_ROLE = ?,"
                     + " ITEM_RISK = ?, RISK_UPDATE_DATE = ?, CATALOG_UPDATE = ? WHERE CATALOG_ID = ?")) {
            // One value per placeholder, in placeholder order: 22 values in total, the last one
            // the id for the WHERE clause. Flags become 1 or 0, and fields the caller left null
            // overwrite their columns with null.
            Object[] values = { catalog.getEntityName(), catalog.getEntityDisplayName(), catalog.getEntityDescription(),
                    catalog.getParentEntityKey(), catalog.getParentEntityType() == null ? null : catalog.getParentEntityType().getValue(),
                    catalog.getCategoryName(), catalog.isRequestable() ? 1 : 0, catalog.isAuditable() ? 1 : 0,
                    catalog.isCertifiable() ? 1 : 0, catalog.getUserDefinedTags(), Utility.reCalculateTags(catalog),
                    catalog.getAuditObjectives(), catalog.getApproverUser(), catalog.getApproverRole(), catalog.getCertifierUser(),
                    catalog.getCertfierRole(), catalog.getFulFillMentUser(), catalog.getFulFillMentRole(), catalog.getItemRisk(),
                    catalog.getRiskUpdateTime() == null ? null : new Timestamp(catalog.getRiskUpdateTime().getTime()),
                    new Timestamp(System.currentTimeMillis()), id };
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            result.setNoOfRowsEffected(ps.executeUpdate());
            result.setKey(id);
            result.setStatusFlag(true);
        } catch (SQLException e) {
            throw new CatalogException(e);
        }
        // Items carrying no metadata values skip the second update.
        if (catalog.getMetadata() == null || catalog.getMetadata().isEmpty()) {
            return result;
        }
        Result metadata = updateCatalogMetadataValues(Collections.singletonList(catalog));
        // The catalog row update has already run on its own connection. When the metadata update
        // fails, its failed Result (without the item key) is returned instead.
        return metadata.isStatusFlag() ? result : metadata;
    }

    public Result addCatalogItems(Catalog catalog) throws CatalogException {
        // Both type and key are required, because the type picks the catalogable bean and the key
        // identifies the item within it.
        if (catalog.getEntityType() == null || catalog.getEntityKey() == null) {
            throw new CatalogException(LRB.DEFAULT.getString("IAM-7130121"), "IAM-7130121");
        }
        Result result = CatalogableFactory.getInstance().getCatalogableEntities(catalog.getEntityType()).synchronizeCatalog(catalog, null);
        // The catalogable's upsert has set the id on the item; a key of 0 stands for no id.
        result.setKey(catalog.getId() == null ? 0 : catalog.getId());
        return result;
    }

    /**
     * Each item is handled on its own connection with its own Result, so one failure (unknown
     * item, SQL error) does not stop the rest. Results follow the input order.
     */
    public List<Result> deleteCatalogItems(List<Catalog> catalogs, boolean hardDelete) {
        List<Result> results = new ArrayList<Result>();
        for (Catalog catalog : catalogs) {
            Result result = new Result();
            try (Connection con = Platform.getOperationalDS().getConnection()) {
                long id = keyOf(catalog);
                if (hardDelete) {
                    // A hard delete first removes the item's rows in CATALOG_HIERARCHICAL_ATTR,
                    // which share its CATALOG_ID, then the item itself.
                    try (PreparedStatement ps = con.prepareStatement("DELETE FROM CATALOG_HIERARCHICAL_ATTR WHERE CATALOG_ID = ?")) {
                        ps.setLong(1, id);
                        ps.executeUpdate();
                    }
                }
                // A soft delete only sets IS_DELETED; CATALOG_UPDATE is left as it was.
                try (PreparedStatement ps = con.prepareStatement(hardDelete ? "DELETE FROM CATALOG WHERE CATALOG_ID = ?"
                        : "UPDATE CATALOG SET IS_DELETED = 1 WHERE CATALOG_ID = ?")) {
                    ps.setLong(1, id);
                    result.setNoOfRowsEffected(ps.executeUpdate());
                }
                result.setKey(id);
                result.setStatusFlag(true);
            } catch (SQLException | CatalogException e) {
                result.setStatusFlag(false);
                result.setException(e);
                result.setMessage(e.getMessage());
            }
            results.add(result);
        }
        return results;
    }

    public Catalog getCatalogItemDetails(Long catalogId, String entityKey, OIMType entityType, OperationContext context)
            throws CatalogException {
        // keyOf has already confirmed the row exists or thrown IAM-7130211, so the list holds the
        // item.
        List<Catalog> items = select("CATALOG_ID = ?", keyOf(catalogId, entityKey, entityType));
        return items.get(0);
    }

    public CatalogSearchResult search(CatalogSearchCriteria criteria, int startIndex, int endIndex, String sortedBy,
            CatalogSearchCriteria.SortCriteria sortCriteria) throws CatalogException {
        List<Object> values = new ArrayList<Object>();
        // A null criteria, or one that reduces to nothing (such as a tag of only "*"), adds no
        // condition beyond requestable and not deleted.
        String where = criteria == null ? null : predicate(criteria, values);
        StringBuilder sql = new StringBuilder("SELECT * FROM CATALOG WHERE IS_DELETED = 0 AND IS_REQUESTABLE = 1");
        if (where != null) {
            sql.append(" AND ").append(where);
        }
        sql.append(orderBy(sortedBy, sortCriteria));
        CatalogSearchResult result = new CatalogSearchResult();
        // Reads every match and pages in memory. Example: startIndex 11 and endIndex 20 return the
        // 11th to the 20th row.
        result.setCatalogs(page(query(sql.toString(), values.toArray()), startIndex, endIndex));
        return result;
    }

    public List<Catalog> getCatalogItemDetailsInBulk(List<Long> catalogIds, List<String> entityKeys, List<OIMType> entityTypes)
            throws CatalogException {
        List<Catalog> items = new ArrayList<Catalog>();
        // The lists are read by index. Ids, when given, set the count; otherwise entity keys do.
        // The types list may be shorter, and missing types leave the key to match any type.
        int count = catalogIds != null ? catalogIds.size() : entityKeys == null ? 0 : entityKeys.size();
        for (int i = 0; i < count; i++) {
            Long id = catalogIds == null ? null : catalogIds.get(i);
            String key = entityKeys == null ? null : entityKeys.get(i);
            OIMType type = entityTypes == null || entityTypes.size() <= i ? null : entityTypes.get(i);
            // Each entry costs a lookup plus a read. An entry with no item throws and ends the
            // whole call.
            items.addAll(select("CATALOG_ID = ?", keyOf(id, key, type)));
        }
        return items;
    }

    /** Writes the values of the items' user defined attributes. */
    public Result updateCatalogMetadataValues(List<Catalog> catalogs) {
        Result result = new Result();
        long rows = 0;
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            for (Catalog catalog : catalogs) {
                long id = keyOf(catalog);
                // Element 0 is SQL appended right after "CATALOG_UPDATE = ?", so it is either
                // empty or starts with a further assignment. Element 1 holds the values of its
                // placeholders, in order.
                List queryAndValues = Utility.getUpdateSQLForMetaData(catalog);
                List<String> metadataValues = (List<String>) queryAndValues.get(1);
                try (PreparedStatement ps = con.prepareStatement("UPDATE CATALOG SET CATALOG_UPDATE = ?"
                        + queryAndValues.get(0) + " WHERE CATALOG_ID = ?")) {
                    ps.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
                    for (int i = 0; i < metadataValues.size(); i++) {
                        ps.setString(i + 2, metadataValues.get(i));
                    }
                    // Parameter 1 is the timestamp, the metadata values take 2 to n+1 and the id
                    // takes n+2. Example: two values are bound at 2 and 3, and the id at 4.
                    ps.setLong(metadataValues.size() + 2, id);
                    rows += ps.executeUpdate();
                }
            }
            result.setStatusFlag(true);
            result.setNoOfRowsEffected(rows);
        } catch (SQLException | CatalogException e) {
            result.setStatusFlag(false);
            result.setException(e);
            result.setMessage(e.getMessage());
        }
        return result;
    }

    /** Every catalog attribute of the item with its value. */
    public List<MetaData> getCatalogDetailsAsMetadata(Long catalogId, String entityKey, OIMType entityType,
            OperationContext context) throws CatalogException {
        // Fails with IAM-7130211 when no item matches, so the select below finds its row.
        long id = keyOf(catalogId, entityKey, entityType);
        List<MetaDataDefinition> definitions = Platform.getService(MetaDataDefinitionManager.class).getMetadataForCatalogItem();
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement("SELECT * FROM CATALOG WHERE CATALOG_ID = ?")) {
            ps.setLong(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                // keyOf has just found the row, so next() lands on it.
                rs.next();
                return Utility.getMetaDataColumnsPopulatedAsMetaDataIfAny(rs, definitions, false);
            }
        } catch (SQLException e) {
            throw new CatalogException(e);
        }
    }

    public List<MetaDataDefinition> getMetaDataDefinition(String category) throws CatalogException {
        return new DBRepository().populateMetadataDefinition(category, false);
    }

    public CategoryTally getCategoryWithCount(CatalogSearchCriteria criteria) throws CatalogException {
        // Pages 1 to Integer.MAX_VALUE take every requestable, undeleted match, which is then
        // counted per category.
        return tally(search(criteria, 1, Integer.MAX_VALUE, null, null).getCatalogs());
    }

    public List<Catalog> findCatalog(SearchCriteria criteria, int startIndex, int endIndex, String sortedBy,
            CatalogSearchCriteria.SortCriteria sortCriteria) throws CatalogException {
        List<HashMap<DataType, Object>> values = new ArrayList<HashMap<DataType, Object>>();
        // Unlike search, the finder filters only on IS_DELETED = 0, so unrequestable items are
        // found too.
        String sql = finderSql(criteria, values) + orderBy(sortedBy, sortCriteria);
        List<Catalog> items = new ArrayList<Catalog>();
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(sql)) {
            // Each map in the values list fills the placeholder at its own position.
            bind(ps, values);
            try (ResultSet rs = ps.executeQuery()) {
                items = Utility.getCatalogVoFromResultSet(rs);
            }
        } catch (SQLException e) {
            throw new CatalogException(e);
        }
        return page(items, startIndex, endIndex);
    }

    public List<Category> findAvailableCategories(SearchCriteria criteria) throws CatalogException {
        // Always refused with error IAM-7130604, as are both hierarchical data calls below.
        throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
    }

    public CategoryTally getCategoryWithCountForComplexSearchCriteria(SearchCriteria criteria) throws CatalogException {
        // Counts per category across every finder match, unrequestable items included.
        return tally(findCatalog(criteria, 1, Integer.MAX_VALUE, null, null));
    }

    public HierarchicalAttributes getHierarchicalData(Long catalogId, String entityKey, OIMType entityType,
            String attributeName, int startIndex, int endIndex) throws CatalogException {
        throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
    }

    public HierarchicalAttributeDetails getDetailsOfHierarchicalData(Long catalogId, String entityKey, OIMType entityType,
            String attributeName) throws CatalogException {
        throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
    }

    /** The item's catalog id: its own, or that of the item of its entity key and type. */
    private static long keyOf(Catalog catalog) throws CatalogException {
        long id = keyOf(catalog.getId(), catalog.getEntityKey(), catalog.getEntityType());
        catalog.setId(id);
        return id;
    }

    /**
     * The catalog id wins when given. Otherwise the entity key is used, narrowed by type only when
     * a type is given. With neither, IAM-7130121 is thrown; with no matching row, IAM-7130211.
     */
    private static long keyOf(Long catalogId, String entityKey, OIMType entityType) throws CatalogException {
        StringBuilder sql = new StringBuilder("SELECT CATALOG_ID FROM CATALOG WHERE ");
        List<Object> values = new ArrayList<Object>();
        if (catalogId != null) {
            sql.append("CATALOG_ID = ?");
            values.add(catalogId);
        } else if (entityKey != null) {
            sql.append("ENTITY_KEY = ?");
            values.add(entityKey);
            if (entityType != null) {
                sql.append(" AND ENTITY_TYPE = ?");
                values.add(entityType.getValue());
            }
        } else {
            throw new CatalogException(LRB.DEFAULT.getString("IAM-7130121"), "IAM-7130121");
        }
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(sql.toString())) {
            for (int i = 0; i < values.size(); i++) {
                ps.setObject(i + 1, values.get(i));
            }
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    throw new CatalogException(LRB.DEFAULT.getString("IAM-7130211"), "IAM-7130211");
                }
                return rs.getLong(1);
            }
        } catch (SQLException e) {
            throw new CatalogException(e);
        }
    }

    private static List<Catalog> select(String where, Object... values) throws CatalogException {
        return query("SELECT * FROM CATALOG WHERE " + where, values);
    }

    /**
     * Values are bound positionally, so their order must follow the placeholders in the SQL.
     */
    private static List<Catalog> query(String sql, Object[] values) throws CatalogException {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return Utility.getCatalogVoFromResultSet(rs);
            }
        } catch (SQLException e) {
            throw new CatalogException(e);
        }
    }

    /**
     * The SQL of a catalog search criteria: a TAG matches items whose tags contain the value
     * (its leading and trailing "*" dropped, ignoring case), a CATEGORY or TYPE the items of any
     * of its comma-separated values; criteria are joined with their AND or OR.
     */
    private static String predicate(CatalogSearchCriteria criteria, List<Object> values) {
        Object left = criteria.getFirstArgument();
        Object right = criteria.getSecondArgument();
        // Both sides are criteria: each is built recursively and appends its values in turn,
        // keeping values in the same left-to-right order as the placeholders.
        if (left instanceof CatalogSearchCriteria && right instanceof CatalogSearchCriteria) {
            String first = predicate((CatalogSearchCriteria) left, values);
            String second = predicate((CatalogSearchCriteria) right, values);
            // A side that adds no condition is dropped, and the other stands alone; when both are
            // dropped the result is null.
            if (first == null || second == null) {
                return first == null ? second : first;
            }
            // Any operator other than OR joins as AND, and the parentheses keep the join intact
            // inside an outer one.
            String operator = criteria.getOperator() == CatalogSearchCriteria.Operator.OR ? " OR " : " AND ";
            return "(" + first + operator + second + ")";
        }
        if (left == CatalogSearchCriteria.Argument.TAG && right != null) {
            String tag = right.toString().trim();
            // Only leading and trailing stars are removed; stars inside the tag stay as they are.
            // Example: "*Pay*" becomes the pattern "%PAY%".
            while (tag.startsWith("*")) {
                tag = tag.substring(1);
            }
            while (tag.endsWith("*")) {
                tag = tag.substring(0, tag.length() - 1);
            }
            // A tag made only of stars or blanks adds no condition.
            if (tag.length() == 0) {
                return null;
            }
            values.add("%" + tag.toUpperCase() + "%");
            return "UPPER(TAGS) LIKE ?";
        }
        if ((left == CatalogSearchCriteria.Argument.CATEGORY || left == CatalogSearchCriteria.Argument.TYPE) && right != null) {
            StringBuilder in = new StringBuilder(left == CatalogSearchCriteria.Argument.TYPE ? "ENTITY_TYPE IN (" : "CATEGORY IN (");
            // Example: "Role, Entitlement" gives ENTITY_TYPE IN (?, ?) with "Role" and
            // "Entitlement". split drops trailing empty tokens, so "Role," gives a single value.
            String[] tokens = right.toString().split(",");
            for (int i = 0; i < tokens.length; i++) {
                in.append(i == 0 ? "?" : ", ?");
                values.add(tokens[i].trim());
            }
            return in.append(")").toString();
        }
        // Any other argument, or a null value, adds no condition.
        return null;
    }

    private static String finderSql(SearchCriteria criteria, List<HashMap<DataType, Object>> values) throws CatalogException {
        StringBuffer where = new StringBuffer();
        if (criteria != null) {
            List<MetaDataDefinition> definitions = Platform.getService(MetaDataDefinitionManager.class).getMetadataForCatalogItem();
            // Only two nested criteria joined by an operator other than AND or OR are taken apart
            // here.
            if (criteria.getFirstArgument() instanceof SearchCriteria && criteria.getSecondArgument() instanceof SearchCriteria
                    && criteria.getOperator() != SearchCriteria.Operator.AND && criteria.getOperator() != SearchCriteria.Operator.OR) {
                // criteria joined by another operator (as DOBProvisioningUtil joins them) apply together
                Utility.getPredicatesFromSearchCriteriaForFinderAPIInMap((SearchCriteria) criteria.getFirstArgument(), where, definitions, values);
                Utility.getPredicatesFromSearchCriteriaForFinderAPIInMap((SearchCriteria) criteria.getSecondArgument(), where, definitions, values);
            } else {
                // Every other shape, including AND and OR joins, goes whole to the utility, which
                // appends predicates to the buffer and values to the list.
                Utility.getPredicatesFromSearchCriteriaForFinderAPIInMap(criteria, where, definitions, values);
            }
        }
        // With no criteria or no predicates, the finder returns every item not deleted.
        return "SELECT * FROM CATALOG WHERE IS_DELETED = 0" + (where.length() > 0 ? " AND " + where : "");
    }

    private static void bind(PreparedStatement ps, List<HashMap<DataType, Object>> values) throws SQLException {
        for (int i = 0; i < values.size(); i++) {
            for (Map.Entry<DataType, Object> entry : values.get(i).entrySet()) {
                // The data type chooses the JDBC setter for the value. Each map is expected to
                // hold one entry, since all entries share position i+1.
                entry.getKey().setObjectInPreparedStetement(ps, i + 1, entry.getValue());
            }
        }
    }

    private static String orderBy(String sortedBy, CatalogSearchCriteria.SortCriteria sortCriteria) {
        // A name that fails the pattern falls back to CATALOG_ID without raising an error.
        String column = sortedBy != null && sortedBy.matches(CATALOG_COLUMN) ? sortedBy : "CATALOG_ID";
        // The direction defaults to ASC, and CATALOG_ID is always added last so rows with equal
        // sort values keep one order from call to call and pages do not overlap.
        return " ORDER BY " + column + " " + (sortCriteria == null ? "ASC" : sortCriteria.getValue()) + ", CATALOG_ID";
    }

    private static List<Catalog> page(List<Catalog> items, int startIndex, int endIndex) {
        // Indexes count from 1 and both bounds are included; a start below 1 is read as 1.
        int from = Math.max(startIndex, 1) - 1;
        // An end below 1 means to the last row, and an end past the list is clipped. Example: 25
        // items with start 21 and end 30 give from 20 and to 25, so 5 items.
        int to = endIndex < 1 ? items.size() : Math.min(endIndex, items.size());
        // A start beyond the end gives an empty list. The copy keeps the page independent of the
        // full list.
        return from >= to ? new ArrayList<Catalog>() : new ArrayList<Catalog>(items.subList(from, to));
    }

    private static CategoryTally tally(List<Catalog> items) {
        Map<String, Integer> counts = new HashMap<String, Integer>();
        for (Catalog item : items) {
            String category = item.getCategoryName();
            // Items without a category are counted under a null key.
            counts.put(category, counts.containsKey(category) ? counts.get(category) + 1 : 1);
        }
        CategoryTally tally = new CategoryTally();
        // The total counts every item, including those without a category.
        tally.setTotalCount(items.size());
        tally.setCategoryCount(counts);
        return tally;
    }
}
