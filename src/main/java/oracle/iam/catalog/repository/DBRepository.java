package oracle.iam.catalog.repository;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.util.Constants;
import oracle.iam.catalog.util.Utility;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.CatalogEnrichmentData;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.vo.OIMType;

/**
 * Catalog repository backed by the catalog tables of the operational database (CATALOG,
 * CATALOG_METADATA_DEFINITION and CATALOG_HIERARCHICAL_ATTR, see db/catalog.sql).
 */
public class DBRepository {

    /**
     * System property that makes the values of searchable user defined attributes part of an
     * item's tags ("true" turns it on).
     */
    private static final String SEARCHABLE_UDF_PART_OF_TAGS = "XL.CatalogSearchableUDFPartOfTags";

    /**
     * Marks each catalog item of the map (keyed by catalog id) that has hierarchical data in
     * CATALOG_HIERARCHICAL_ATTR.
     */
    public void populateTheHierarchicalDataForCatalog(Map<Long, Catalog> catalogMap) throws CatalogException {
        // Returning early also keeps an empty "IN ()", which is invalid SQL, from being built.
        if (catalogMap == null || catalogMap.isEmpty()) {
            return;
        }
        List<Long> ids = new ArrayList<Long>(catalogMap.keySet());
        StringBuilder sql = new StringBuilder("SELECT DISTINCT " + Constants.CATALOG_HIERARCHICAL_DATA_CATALOG_ID
                + " FROM " + Constants.CATALOG_HIERARCHICAL_ATTRIBUTE_TABLE_NAME + " WHERE "
                + Constants.CATALOG_HIERARCHICAL_DATA_CATALOG_ID + " IN (");
        // One placeholder per id: three ids give "IN (?, ?, ?)". The placeholders and the bindings
        // below both follow the order of the ids list.
        for (int i = 0; i < ids.size(); i++) {
            sql.append(i == 0 ? "?" : ", ?");
        }
        sql.append(")");
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = conn.prepareStatement(sql.toString())) {
            for (int i = 0; i < ids.size(); i++) {
                ps.setLong(i + 1, ids.get(i));
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Returned ids missing from the map are ignored. Items without hierarchical
                    // data keep their flag as it was; it is never set to false here.
                    Catalog catalog = catalogMap.get(rs.getLong(1));
                    if (catalog != null) {
                        catalog.setHierachicalDataAvailable(true);
                    }
                }
            }
        } catch (SQLException e) {
            __.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new CatalogException(e);
        }
    }

    /**
     * True when the system property XL.CatalogSearchableUDFPartOfTags (table PTY) is "true"; a
     * missing property counts as false.
     */
    public boolean isSearchableUdfPartOfTags() throws CatalogException {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = conn.prepareStatement("SELECT PTY_VALUE FROM PTY WHERE PTY_KEYWORD = ?")) {
            ps.setString(1, SEARCHABLE_UDF_PART_OF_TAGS);
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first row counts. " TRUE " is true after trimming, and a NULL value is
                // false.
                return rs.next() && rs.getString(1) != null && "true".equalsIgnoreCase(rs.getString(1).trim());
            }
        } catch (SQLException e) {
            __.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new CatalogException(e);
        }
    }

    /**
     * The metadata definitions of the catalog, in the order they were defined. A non-null name
     * keeps only the definition whose column name or display name it is (ignoring case), the way
     * definitions are looked up by name elsewhere; onlyUdf keeps only the user defined ones
     * (IS_UDF = 1), whose columns are the extra columns of the CATALOG table.
     */
    public List<MetaDataDefinition> populateMetadataDefinition(String name, boolean onlyUdf) throws CatalogException {
        StringBuilder sql = new StringBuilder("SELECT " + Constants.CATALOG_METADATA_DB_COLUMN_NAME + ", "
                + Constants.CATALOG_METADATA_DISPLAY_NAME + ", " + Constants.IS_CATALOG_METADATA_SEARCHABLE + ", "
                + Constants.IS_CATALOG_METADTA_UDF + " FROM " + Constants.CATALOG_METADATA_DEFINITION_TABLE
                + " WHERE 1 = 1");
        if (onlyUdf) {
            sql.append(" AND " + Constants.IS_CATALOG_METADTA_UDF + " = 1");
        }
        if (name != null) {
            sql.append(" AND (UPPER(" + Constants.CATALOG_METADATA_DB_COLUMN_NAME + ") = UPPER(?) OR UPPER("
                    + Constants.CATALOG_METADATA_DISPLAY_NAME + ") = UPPER(?))");
        }
        sql.append(" ORDER BY " + Constants.CATALOG_METADATA_ID);
        List<MetaDataDefinition> definitions = new ArrayList<MetaDataDefinition>();
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = conn.prepareStatement(sql.toString())) {
            if (name != null) {
                // The name is bound twice: once for the column name and once for the display name.
                ps.setString(1, name);
                ps.setString(2, name);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    MetaDataDefinition definition = new MetaDataDefinition();
                    definition.setDbColumnName(rs.getString(1));
                    definition.setDisplayName(rs.getString(2));
                    // Any flag value other than 1 reads as false, and every definition is typed
                    // String.
                    definition.setSearchable(rs.getInt(3) == 1);
                    definition.setUdf(rs.getInt(4) == 1);
                    definition.setDataType(MetaDataDefinition.Type.String);
                    definitions.add(definition);
                }
            }
        } catch (SQLException e) {
            __.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new CatalogException(e);
        }
        return definitions;
    }

    /**
     * The entity key and type of a catalog item, as a list of two: the key (String) and the type
     * (OIMType). The item is found by its catalog id or, without one, by its entity name and type;
     * the given key and type are returned when no item is found.
     */
    public List setEntityKeyAndTypeForCatalogid(Long catalogId, String entityKey, OIMType entityType,
                                                String entityName) throws CatalogException {
        String sql;
        // A catalog id takes precedence over name and type. Without a type, only the entity name
        // is matched.
        if (catalogId != null) {
            sql = "SELECT ENTITY_KEY, ENTITY_TYPE FROM CATALOG WHERE CATALOG_ID = ?";
        } else if (entityType != null) {
            sql = "SELECT ENTITY_KEY, ENTITY_TYPE FROM CATALOG WHERE ENTITY_NAME = ? AND ENTITY_TYPE = ?";
        } else {
            sql = "SELECT ENTITY_KEY, ENTITY_TYPE FROM CATALOG WHERE ENTITY_NAME = ?";
        }
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = conn.prepareStatement(sql)) {
            if (catalogId != null) {
                ps.setLong(1, catalogId);
            } else {
                // A null entity name compares with "= NULL", which matches no row, so the given
                // key and type come back unchanged.
                ps.setString(1, entityName);
                if (entityType != null) {
                    ps.setString(2, entityType.getValue());
                }
            }
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first row is used when several items match.
                if (rs.next()) {
                    entityKey = rs.getString(1);
                    entityType = Utility.getEntityType(rs.getString(2));
                }
            }
        } catch (SQLException e) {
            __.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new CatalogException(e);
        }
        // Index 0 holds the key and index 1 the type; callers read them by position.
        List keyType = new ArrayList(2);
        keyType.add(entityKey);
        keyType.add(entityType);
        return keyType;
    }

    /**
     * Fills the map (entity name to entity key) with the keys of the entities of the given type
     * that have those names: roles by UGP_NAME, application instances by APP_INSTANCE_NAME and
     * entitlements by ENT_VALUE. An entitlement is looked up under its parent application
     * instance (same resource object and IT resource) when a parent key is given, and in the form
     * field with the given label when sdcLabel is given. Names with no entity keep their value.
     */
    public void populateEntityKeyForName(HashMap<String, Long> entityNameKey, OIMType oimType, String parentKey,
                                         OIMType parentEntityType, String sdcLabel) throws CatalogException {
        if (entityNameKey == null || entityNameKey.isEmpty()) {
            return;
        }
        // Filtering by parent applies only when the parent is an application instance or its type
        // is not given.
        boolean byParent = parentKey != null && (parentEntityType == null || parentEntityType == OIMType.ApplicationInstance);
        String sql;
        if (oimType == OIMType.Role) {
            sql = "SELECT " + Constants.ROLE_KEY + " FROM " + Constants.ROLE_TABLE_NAME + " WHERE UGP_NAME = ?";
        } else if (oimType == OIMType.ApplicationInstance) {
            sql = "SELECT " + Constants.APP_INSTANCE_KEY + " FROM " + Constants.APP_INSTANCE_TABLE_NAME
                    + " WHERE APP_INSTANCE_NAME = ?";
        } else if (oimType == OIMType.Entitlement) {
            StringBuilder ent = new StringBuilder("SELECT ENT_LIST.ENT_LIST_KEY FROM ENT_LIST ENT_LIST");
            if (byParent) {
                ent.append(", APP_INSTANCE APP_INSTANCE");
            }
            if (sdcLabel != null) {
                ent.append(", SDC SDC");
            }
            ent.append(" WHERE ENT_LIST.ENT_VALUE = ?");
            if (byParent) {
                ent.append(" AND ENT_LIST.OBJ_KEY = APP_INSTANCE.OBJECT_KEY AND ENT_LIST.SVR_KEY = APP_INSTANCE.ITRESOURCE_KEY"
                        + " AND APP_INSTANCE.APP_INSTANCE_KEY = ?");
            }
            if (sdcLabel != null) {
                ent.append(" AND ENT_LIST.SDC_KEY = SDC.SDC_KEY AND SDC.SDC_LABEL = ?");
            }
            sql = ent.toString();
        } else {
            // Any other entity type is refused before a connection is opened.
            throw new CatalogException(new IllegalArgumentException("No catalog entities of type " + oimType));
        }
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = conn.prepareStatement(sql)) {
            // Walking a copy of the keys keeps the puts below apart from the key set being
            // iterated. The one prepared statement is reused for every name.
            for (String name : new ArrayList<String>(entityNameKey.keySet())) {
                int index = 1;
                // Binding order must follow the SQL built above: the name, then the parent key,
                // then the form label. Roles and application instances bind only the name.
                ps.setString(index++, name);
                if (oimType == OIMType.Entitlement) {
                    if (byParent) {
                        ps.setString(index++, parentKey);
                    }
                    if (sdcLabel != null) {
                        ps.setString(index++, sdcLabel);
                    }
                }
                try (ResultSet rs = ps.executeQuery()) {
                    // Only the first match is taken. A name with no entity keeps the value it
                    // already had in the map.
                    if (rs.next()) {
                        entityNameKey.put(name, rs.getLong(1));
                    }
                }
            }
        } catch (SQLException e) {
            __.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new CatalogException(e);
        }
    }

    /**
     * Seeds a batch of enrichment data: each entry's entity (its own key, or the key found for its
     * name in entityNameKey) gets a catalog item if it has none, and the entry's data becomes the
     * item's hierarchical data (replacing any earlier data). Entries whose entity is not found are
     * skipped and logged with the file they came from.
     */
    public void insertIntoCatalog(List<CatalogEnrichmentData> catalogEnrichmentDatas,
                                  HashMap<String, Long> entityNameKey, OIMType oimType, String parentKey,
                                  OIMType parentEntityType, String sdcLabel, String fileName) throws CatalogException {
        String findSql = "SELECT CATALOG_ID FROM CATALOG WHERE ENTITY_KEY = ? AND ENTITY_TYPE = ?";
        String insertSql = "INSERT INTO CATALOG (CATALOG_ID, ENTITY_TYPE, ENTITY_KEY, ENTITY_NAME, ENTITY_DISPLAY_NAME,"
                + " PARENT_ENTITY_KEY, PARENT_ENTITY_TYPE, CATALOG_CREATE, CATALOG_UPDATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        String deleteDataSql = "DELETE FROM " + Constants.CATALOG_HIERARCHICAL_ATTRIBUTE_TABLE_NAME + " WHERE "
                + Constants.CATALOG_HIERARCHICAL_DATA_CATALOG_ID + " = ?";
        String insertDataSql = "INSERT INTO " + Constants.CATALOG_HIERARCHICAL_ATTRIBUTE_TABLE_NAME + " ("
                + Constants.CATALOG_HIERARCHICAL_DATA_CATALOG_ID + ", " + Constants.CATALOG_HIERARCHICAL_DATA
                + ") VALUES (?, ?)";
        try (Connection conn = Platform.getOperationalDS().getConnection()) {
            for (CatalogEnrichmentData data : catalogEnrichmentDatas) {
                String entityKey = data.getEntityKey();
                // The entry's own key wins; the name lookup is used only when the entry has no
                // key.
                if (entityKey == null && entityNameKey != null && entityNameKey.get(data.getEntityName()) != null) {
                    entityKey = String.valueOf(entityNameKey.get(data.getEntityName()));
                }
                if (entityKey == null) {
                    __.LOGGER.log(Level.WARNING, "No " + oimType + " named " + data.getEntityName()
                            + " for the catalog data of " + fileName);
                    continue;
                }
                Long catalogId = null;
                // An item is matched by both entity key and type, so the same key under another
                // type gets an item of its own.
                try (PreparedStatement ps = conn.prepareStatement(findSql)) {
                    ps.setString(1, entityKey);
                    ps.setString(2, oimType.getValue());
                    try (ResultSet rs = ps.executeQuery()) {
                        if (rs.next()) {
                            catalogId = rs.getLong(1);
                        }
                    }
                }
                // A new item takes its id from the catalog sequence. Its display name starts as
                // the entity name, and its create and update times share one timestamp.
                if (catalogId == null) {
                    try (PreparedStatement ps = conn.prepareStatement(Constants.SELECT_CATALOG_SEQ);
                         ResultSet rs = ps.executeQuery()) {
                        rs.next();
                        catalogId = rs.getLong(Constants.NEXT_CATALOG_KEY);
                    }
                    Timestamp now = new Timestamp(System.currentTimeMillis());
                    try (PreparedStatement ps = conn.prepareStatement(insertSql)) {
                        ps.setLong(1, catalogId);
                        ps.setString(2, oimType.getValue());
                        ps.setString(3, entityKey);
                        ps.setString(4, data.getEntityName());
                        ps.setString(5, data.getEntityName());
                        ps.setString(6, parentKey);
                        ps.setString(7, parentEntityType == null ? null : parentEntityType.getValue());
                        ps.setTimestamp(8, now);
                        ps.setTimestamp(9, now);
                        ps.executeUpdate();
                    }
                }
                // Deleting before inserting makes the new data replace the item's data rather than
                // add to it. An existing item is otherwise left as it is, parent fields included.
                try (PreparedStatement ps = conn.prepareStatement(deleteDataSql)) {
                    ps.setLong(1, catalogId);
                    ps.executeUpdate();
                }
                try (PreparedStatement ps = conn.prepareStatement(insertDataSql)) {
                    ps.setLong(1, catalogId);
                    ps.setString(2, data.getData());
                    ps.executeUpdate();
                }
            }
        } catch (SQLException e) {
            __.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new CatalogException(e);
        }
    }
}
