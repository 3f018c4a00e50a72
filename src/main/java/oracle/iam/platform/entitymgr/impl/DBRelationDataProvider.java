package oracle.iam.platform.entitymgr.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.ProviderException;
import oracle.iam.platform.entitymgr.spi.entity.Searchable.SortOrder;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

import org.springframework.jdbc.datasource.DataSourceUtils;

/**
 * The data provider of a relation type kept in one database table, one row a relation: the
 * provider parameters of the relation's definition name the table ("table") and the attributes
 * holding the keys of the first and the second related entity ("first", "second"). The relation's
 * own attributes are kept in the columns their attribute maps name.
 */
public class DBRelationDataProvider extends DBDataProvider {

    public static final String FIRST = "first";
    public static final String SECOND = "second";

    public DBRelationDataProvider(EntityMetadata metadata) {
        super(metadata);
    }

    /**
     * The rows are selected by the key of the first entity.
     */
    @Override
    public String getKeyAttribute() {
        // Selecting by key therefore matches the column of the first entity, which may hold many
        // relations.
        return getFirstAttribute();
    }

    public String getFirstAttribute() {
        return parameter(FIRST);
    }

    public String getSecondAttribute() {
        return parameter(SECOND);
    }

    /**
     * Inserts the relation between the two entities with the given attributes.
     */
    public void add(String firstId, String secondId, Map<String, Object> attributes) {
        HashMap<String, Object> values = new HashMap<String, Object>();
        if (null != attributes) {
            values.putAll(attributes);
        }
        // These are set after the given attributes, so the two ids replace entries of the same
        // names in attributes.
        values.put(getFirstAttribute(), firstId);
        values.put(getSecondAttribute(), secondId);
        create(values);
    }

    /**
     * Deletes the relation between the two entities.
     *
     * @return the number of relations deleted
     */
    public int remove(String firstId, String secondId) {
        // The table and column names come from the definition and are joined into the SQL. Only
        // the two ids are bound as parameters.
        String sql = "DELETE FROM " + getTable() + " WHERE " + column(getFirstAttribute()) + " = ? AND "
                     + column(getSecondAttribute()) + " = ?";
        DataSource ds = Platform.getOperationalDS();
        // The connection takes part in the running Spring transaction if there is one.
        // releaseConnection in finally closes it only when it is not bound to such a transaction.
        Connection conn = DataSourceUtils.getConnection(ds);
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setObject(1, toStore(getFirstAttribute(), firstId));
            ps.setObject(2, toStore(getSecondAttribute(), secondId));
            // Returns 0 when no such relation exists, which is not an error.
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new ProviderException("Change of " + metadata.getEntityType() + " failed: " + e.getMessage(), e);
        } finally {
            DataSourceUtils.releaseConnection(conn, ds);
        }
    }

    /**
     * The relations of the entity on the given side (true: first, false: second), each with the
     * given attributes (all for null) and the keys of both entities.
     */
    public List<HashMap<String, Object>> find(boolean first, String entityId, Set<String> returnAttrs, long startIndex,
                                              long endIndex, String sortBy, SortOrder sortOrder) {
        Set<String> attrs = null;
        if (null != returnAttrs) {
            // The caller's set is copied, not changed. The second key is added so that each row
            // names the entity on the other side.
            attrs = new LinkedHashSet<String>(returnAttrs);
            attrs.add(getSecondAttribute());
        }
        // true matches the entity against the first column, false against the second.
        String attr = first ? getFirstAttribute() : getSecondAttribute();
        return select(new SearchCriteria(attr, entityId, SearchCriteria.Operator.EQUAL), attrs, startIndex, endIndex,
                      sortBy, sortOrder);
    }
}
