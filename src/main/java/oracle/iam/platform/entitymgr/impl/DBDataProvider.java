/*
 * Turns entity operations into SQL against the platform's operational data source: create, modify
 * and delete build INSERT, UPDATE and DELETE text and run it through update, while lookup and
 * search both go through select. Values head for the database through toStore and come back
 * through fromStore, driven by the type text of the attribute definition. The metadata given at
 * construction is the only state and is consulted on every call for the table, key, sequence and
 * columns. Every statement gets its connection from DataSourceUtils and releases it in a finally
 * block, so a Spring transaction bound to the thread is joined.
 */
package oracle.iam.platform.entitymgr.impl;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.AttributeDataType;
import oracle.iam.platform.entitymgr.InvalidSearchCriteriaException;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.ProviderException;
import oracle.iam.platform.entitymgr.UnknownAttributeException;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderLookupResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderSearchResult;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.AttributeDefinition;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

import org.springframework.jdbc.datasource.DataSourceUtils;

/**
 * The data provider of an entity type kept in one database table: the provider parameters of the
 * type's definition name the table ("table"), the key attribute ("key") and the sequence new keys
 * come from ("sequence"). Each attribute is kept in the column its attribute map names. Values are
 * passed to SQL as parameters; a search condition becomes a WHERE clause.
 */
public class DBDataProvider implements Searchable {

    /**
     * Names looked up in the provider parameters; parameter reads only the first value listed
     * under each.
     */
    public static final String TABLE = "table";
    public static final String KEY = "key";
    public static final String SEQUENCE = "sequence";
    /** The attribute holding the key of the parent entity, for types kept as a hierarchy. */
    public static final String PARENT = "parent";

    /**
     * The only state the provider holds; set once and never replaced.
     */
    protected final EntityMetadata metadata;

    public DBDataProvider(EntityMetadata metadata) {
        this.metadata = metadata;
    }

    public String getTable() {
        return parameter(TABLE);
    }

    public String getKeyAttribute() {
        return parameter(KEY);
    }

    /**
     * Returns null when the name is missing or its list is empty; values after the first are
     * ignored.
     */
    protected String parameter(String name) {
        List<String> values = metadata.getProviderParameters().get(name);
        return (null == values || values.isEmpty()) ? null : values.get(0);
    }

    /**
     * A name missing from the attribute map fails here with UnknownAttributeException, before any
     * SQL is built.
     */
    protected String column(String attribute) {
        String column = metadata.getAttributeMap().get(attribute);
        if (null == column) {
            throw new UnknownAttributeException("Unknown attribute " + attribute + " of " + metadata.getEntityType());
        }
        return column;
    }

    /**
     * Inserts a row and returns its key: the key attribute's value when given, else the next value
     * of the type's sequence.
     */
    public String create(Map<String, Object> attributes) {
        // Unmapped attributes are dropped and values converted by toStore; insertion order fixes
        // the column order of the INSERT.
        LinkedHashMap<String, Object> values = storedValues(attributes);
        String keyColumn = column(getKeyAttribute());
        // A supplied key wins over the sequence: a key attribute of "42" is inserted as given, or
        // as 42L for a number attribute, and the sequence is not touched; a null key falls through
        // to nextKey.
        Object key = values.get(keyColumn);
        if (null == key) {
            key = nextKey();
            values.put(keyColumn, key);
        }
        // Columns and placeholders grow in step, so values bind by position: columns A and B give
        // "(A, B) VALUES (?, ?)".
        StringBuilder cols = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (String col : values.keySet()) {
            cols.append(cols.length() == 0 ? "" : ", ").append(col);
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        update("INSERT INTO " + getTable() + " (" + cols + ") VALUES (" + marks + ")",
               new ArrayList<Object>(values.values()));
        // A sequence key is a long, so it comes back as decimal text.
        return String.valueOf(key);
    }

    /**
     * Changes the given attributes of the row of the key.
     *
     * @throws NoSuchEntityException when there is no such row
     */
    public void modify(String entityId, Map<String, Object> attributes) {
        LinkedHashMap<String, Object> values = storedValues(attributes);
        String keyColumn = column(getKeyAttribute());
        // The key column is never rewritten; the row is found by entityId alone.
        values.remove(keyColumn);
        // With nothing left to set no UPDATE runs, yet a missing entity must still fail, so
        // existence is checked by a lookup.
        if (values.isEmpty()) {
            if (null == lookup(entityId, null)) {
                throw new NoSuchEntityException("No " + metadata.getEntityType() + " " + entityId);
            }
            return;
        }
        StringBuilder set = new StringBuilder();
        for (String col : values.keySet()) {
            set.append(set.length() == 0 ? "" : ", ").append(col).append(" = ?");
        }
        List<Object> params = new ArrayList<Object>(values.values());
        // The key goes last, matching the WHERE placeholder that follows all SET placeholders.
        params.add(keyValue(entityId));
        // Zero changed rows means no row has that key.
        if (update("UPDATE " + getTable() + " SET " + set + " WHERE " + keyColumn + " = ?", params) == 0) {
            throw new NoSuchEntityException("No " + metadata.getEntityType() + " " + entityId);
        }
    }

    /**
     * @throws NoSuchEntityException when there is no such row
     */
    public void delete(String entityId) {
        // The affected-row count doubles as the existence check; zero becomes
        // NoSuchEntityException.
        if (update("DELETE FROM " + getTable() + " WHERE " + column(getKeyAttribute()) + " = ?",
                   Arrays.asList(keyValue(entityId))) == 0) {
            throw new NoSuchEntityException("No " + metadata.getEntityType() + " " + entityId);
        }
    }

    /**
     * @return the attributes of the entity, null when there is none
     */
    public HashMap<String, Object> lookup(String entityId, Set<String> returnAttrs) {
        // An EQUAL condition on the key through select; startIndex 0 acts as 1 and endIndex -1 as
        // no limit, so all matching rows are read and the first is returned.
        List<HashMap<String, Object>> rows =
            select(new SearchCriteria(getKeyAttribute(), entityId, SearchCriteria.Operator.EQUAL), returnAttrs,
                   0L, -1L, null, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public DataProviderSearchResult search(SearchCriteria criteria, Set<String> returnAttrs, long startIndex,
                                           long endIndex, String sortBy, SortOrder sortOrder,
                                           HashMap<String, Object> configParams) {
        List<DataProviderResult> results = new ArrayList<DataProviderResult>();
        // select puts the key attribute in every row, so its value, as text, becomes the id of
        // each result.
        for (HashMap<String, Object> row : select(criteria, returnAttrs, startIndex, endIndex, sortBy, sortOrder)) {
            results.add(new DataProviderLookupResult(String.valueOf(row.get(getKeyAttribute())),
                                                     DataProviderResult.Status.SUCCESS, row));
        }
        return new DataProviderSearchResult(results);
    }

    /**
     * The rows matching the condition (all for a null condition) with the given attributes (all
     * for null) and the key. startIndex and endIndex are 1-based and inclusive (0 is taken as 1);
     * -1 as endIndex means no limit.
     */
    public List<HashMap<String, Object>> select(SearchCriteria criteria, Set<String> returnAttrs, long startIndex,
                                                long endIndex, String sortBy, SortOrder sortOrder) {
        // The key is selected first, then the requested attributes; duplicates and names outside
        // the attribute map are dropped without error.
        List<String> attrs = new ArrayList<String>();
        attrs.add(getKeyAttribute());
        for (String attr : (null == returnAttrs ? metadata.getAttributeMap().keySet() : returnAttrs)) {
            if (!attrs.contains(attr) && metadata.getAttributeMap().containsKey(attr)) {
                attrs.add(attr);
            }
        }
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < attrs.size(); i++) {
            // Result column i + 1 holds attrs.get(i); the read loop below depends on this order.
            sql.append(i == 0 ? "" : ", ").append(column(attrs.get(i)));
        }
        sql.append(" FROM ").append(getTable());
        List<Object> params = new ArrayList<Object>();
        if (null != criteria) {
            // toSql appends to params in the order it writes placeholders.
            sql.append(" WHERE ").append(toSql(criteria, params));
        }
        if (null != sortBy) {
            // The sort attribute must be mapped or column throws; only DESCENDING gives DESC, so a
            // null order sorts ascending.
            sql.append(" ORDER BY ").append(column(sortBy))
               .append(SortOrder.DESCENDING == sortOrder ? " DESC" : " ASC");
        }
        // Paging happens in Java, not SQL: startIndex 11 with endIndex 20 reads and skips rows 1
        // to 10, keeps 11 to 20, and stops on reading row 21.
        long first = Math.max(startIndex, 1L);
        List<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        DataSource ds = Platform.getOperationalDS();
        Connection conn = DataSourceUtils.getConnection(ds);
        try (PreparedStatement ps = conn.prepareStatement(sql.toString())) {
            bind(ps, params);
            try (ResultSet rs = ps.executeQuery()) {
                long position = 0;
                while (rs.next()) {
                    position++;
                    if (position < first) {
                        continue;
                    }
                    // A negative endIndex sets no bound; endIndex 0 breaks on the first row,
                    // giving an empty list.
                    if (endIndex >= 0 && position > endIndex) {
                        break;
                    }
                    HashMap<String, Object> row = new HashMap<String, Object>();
                    for (int i = 0; i < attrs.size(); i++) {
                        row.put(attrs.get(i), fromStore(attrs.get(i), rs.getObject(i + 1)));
                    }
                    rows.add(row);
                }
            }
        } catch (SQLException e) {
            // Wrapping in ProviderException keeps the SQLException as the cause and spares callers
            // a checked exception.
            throw new ProviderException("Search of " + metadata.getEntityType() + " failed: " + e.getMessage(), e);
        } finally {
            // Runs even when the query fails; inside a Spring transaction the connection stays
            // open until the transaction ends.
            DataSourceUtils.releaseConnection(conn, ds);
        }
        return rows;
    }

    /**
     * The condition as SQL, its values added to params in order.
     */
    protected String toSql(SearchCriteria criteria, List<Object> params) {
        SearchCriteria.Operator op = criteria.getOperator();
        Object first = criteria.getFirstArgument();
        Object second = criteria.getSecondArgument();
        // AND, OR and NOT recurse, each part in parentheses so SQL precedence follows the tree;
        // the left side is rendered first, keeping params in placeholder order.
        switch (op) {
        case AND:
        case OR:
            return "(" + toSql((SearchCriteria) first, params) + " " + op.name() + " "
                   + toSql((SearchCriteria) second, params) + ")";
        case NOT:
            return "(NOT " + toSql((SearchCriteria) first, params) + ")";
        default:
            break;
        }
        // For every other operator the first argument names the attribute and the second holds the
        // value.
        String attr = String.valueOf(first);
        String col = column(attr);
        // Attributes of type string compare case-insensitively with both sides under UPPER, so
        // "smith" matches a stored "Smith".
        boolean text = isText(attr);
        String lhs = text ? "UPPER(" + col + ")" : col;
        String rhs = text ? "UPPER(?)" : "?";
        switch (op) {
        case EQUAL:
        case NOT_EQUAL:
            // A null cannot be compared with = in SQL, so it becomes IS NULL or IS NOT NULL with
            // no parameter.
            if (null == second) {
                return col + (op == SearchCriteria.Operator.EQUAL ? " IS NULL" : " IS NOT NULL");
            }
            // For example "ab*" binds "ab%", which under UPPER matches any text starting with AB
            // in any case.
            if (text && second instanceof String && ((String) second).contains("*")) {
                // A "*" in a text value matches any text, as the callers' "User Login" = "*" asks.
                params.add(((String) second).replace("*", "%"));
                return lhs + (op == SearchCriteria.Operator.EQUAL ? " LIKE " : " NOT LIKE ") + rhs;
            }
            // For a number attribute the text "7" binds as 7L.
            params.add(toStore(attr, second));
            return lhs + (op == SearchCriteria.Operator.EQUAL ? " = " : " <> ") + rhs;
        case GREATER_THAN:
        case GREATER_EQUAL:
        case LESS_THAN:
        case LESS_EQUAL:
            params.add(toStore(attr, second));
            // Range operators use op.getValue() as the SQL operator and skip UPPER, even for text.
            return col + " " + op.getValue() + " ?";
        case BEGINS_WITH:
        case DOES_NOT_BEGIN_WITH:
            // The value is concatenated as text, so a "%" or "_" in it keeps its LIKE meaning;
            // BEGINS_WITH "ab" binds "ab%".
            params.add(second + "%");
            return lhs + (op == SearchCriteria.Operator.BEGINS_WITH ? " LIKE " : " NOT LIKE ") + rhs;
        case ENDS_WITH:
        case DOES_NOT_END_WITH:
            params.add("%" + second);
            return lhs + (op == SearchCriteria.Operator.ENDS_WITH ? " LIKE " : " NOT LIKE ") + rhs;
        case CONTAINS:
        case DOES_NOT_CONTAIN:
            params.add("%" + second + "%");
            return lhs + (op == SearchCriteria.Operator.CONTAINS ? " LIKE " : " NOT LIKE ") + rhs;
        case IN:
        case NOT_IN:
            // The values may come as an array or a Collection; any other value fails the cast.
            Collection<?> values = second instanceof Object[] ? Arrays.asList((Object[]) second) : (Collection<?>) second;
            // SQL has no empty IN list, so a constant condition takes its place: IN matches
            // nothing, NOT IN everything.
            if (values.isEmpty()) {
                return op == SearchCriteria.Operator.IN ? "1 = 0" : "1 = 1";
            }
            StringBuilder marks = new StringBuilder();
            for (Object value : values) {
                params.add(toStore(attr, value));
                // One placeholder per value: IN of "a" and "b" on a text attribute gives
                // UPPER(col) IN (UPPER(?), UPPER(?)).
                marks.append(marks.length() == 0 ? "" : ", ").append(rhs);
            }
            return lhs + (op == SearchCriteria.Operator.IN ? " IN (" : " NOT IN (") + marks + ")";
        default:
            // Any operator not handled above is rejected instead of reaching SQL.
            throw new InvalidSearchCriteriaException("The operator " + op + " is not supported by the database provider of "
                                                     + metadata.getEntityType());
        }
    }

    private boolean isText(String attribute) {
        AttributeDefinition def = metadata.getAttribute(attribute);
        // Only a definition typed "string", in any case, counts; an attribute without a definition
        // is not text.
        return null != def && "string".equalsIgnoreCase(def.getType());
    }

    /**
     * The columns and values of the given attributes that the type keeps; other entries are left
     * out.
     */
    private LinkedHashMap<String, Object> storedValues(Map<String, Object> attributes) {
        LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();
        // Null attributes give an empty map, which create then fills with just the key.
        if (null == attributes) {
            return values;
        }
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            String col = metadata.getAttributeMap().get(entry.getKey());
            // Unmapped attributes are skipped silently; a null value stays as an entry and is
            // written as NULL.
            if (null != col) {
                values.put(col, toStore(entry.getKey(), entry.getValue()));
            }
        }
        return values;
    }

    /**
     * A value as the column of the attribute takes it: a multi-language value (a map from locale
     * to text) as its base text.
     */
    protected Object toStore(String attribute, Object value) {
        // Unwrapped first so the type checks below see the base value.
        if (value instanceof AttributeDataType) {
            value = ((AttributeDataType) value).toBaseDataType();
        }
        if (null == value) {
            return null;
        }
        AttributeDefinition def = metadata.getAttribute(attribute);
        String type = null == def ? null : def.getType();
        // Text for a number attribute is trimmed and parsed: " 42 " becomes 42L, blank text null,
        // and "4.5" throws NumberFormatException.
        if ("number".equalsIgnoreCase(type) && !(value instanceof Number)) {
            String text = value.toString().trim();
            return text.isEmpty() ? null : Long.valueOf(text);
        }
        // A plain Date becomes a java.sql.Timestamp of the same milliseconds; a Timestamp passes
        // as is.
        if ("date".equalsIgnoreCase(type) && value instanceof Date && !(value instanceof Timestamp)) {
            return new Timestamp(((Date) value).getTime());
        }
        if ("string".equalsIgnoreCase(type) && value instanceof Map) {
            return LocaleUtil.getStringValue(value);
        }
        // Any other value of a text attribute is stored as its toString, e.g. 7 as "7".
        if ("string".equalsIgnoreCase(type) && !(value instanceof String)) {
            return value.toString();
        }
        return value;
    }

    /**
     * A column value as the attribute's type: numbers as Long, dates as Date, the rest as read.
     */
    protected Object fromStore(String attribute, Object value) {
        if (null == value) {
            return null;
        }
        AttributeDefinition def = metadata.getAttribute(attribute);
        String type = null == def ? null : def.getType();
        // longValue drops any fraction: 3.9 reads back as 3.
        if ("number".equalsIgnoreCase(type) && value instanceof Number) {
            return ((Number) value).longValue();
        }
        if ("date".equalsIgnoreCase(type) && value instanceof Timestamp) {
            return new Date(((Timestamp) value).getTime());
        }
        // BigDecimal becomes Long whatever the attribute's type, fraction dropped: 2.50 reads as
        // 2.
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).longValue();
        }
        return value;
    }

    /**
     * Converts the id text to the key attribute's type, so a number key binds 42L rather than
     * "42".
     */
    protected Object keyValue(String entityId) {
        return toStore(getKeyAttribute(), entityId);
    }

    private Object nextKey() {
        // The sequence name from the parameters is pasted into the SQL text, and the database must
        // accept the NEXTVAL ... FROM DUAL form.
        String sequence = parameter(SEQUENCE);
        DataSource ds = Platform.getOperationalDS();
        Connection conn = DataSourceUtils.getConnection(ds);
        try (PreparedStatement ps = conn.prepareStatement("SELECT " + sequence + ".NEXTVAL FROM DUAL");
             ResultSet rs = ps.executeQuery()) {
            // A single row is expected; its first column is the new key.
            rs.next();
            return rs.getLong(1);
        } catch (SQLException e) {
            throw new ProviderException("No new key for " + metadata.getEntityType() + ": " + e.getMessage(), e);
        } finally {
            DataSourceUtils.releaseConnection(conn, ds);
        }
    }

    /**
     * Runs one statement with positional parameters and returns the affected row count, which
     * modify and delete read as existence; connections are handled as in select.
     */
    private int update(String sql, List<Object> params) {
        DataSource ds = Platform.getOperationalDS();
        Connection conn = DataSourceUtils.getConnection(ds);
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            bind(ps, params);
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new ProviderException("Change of " + metadata.getEntityType() + " failed: " + e.getMessage(), e);
        } finally {
            DataSourceUtils.releaseConnection(conn, ds);
        }
    }

    /**
     * JDBC parameters are 1-based, so list index i binds to position i + 1; setObject leaves the
     * SQL type to the driver.
     */
    private static void bind(PreparedStatement ps, List<Object> params) throws SQLException {
        for (int i = 0; i < params.size(); i++) {
            ps.setObject(i + 1, params.get(i));
        }
    }
}
