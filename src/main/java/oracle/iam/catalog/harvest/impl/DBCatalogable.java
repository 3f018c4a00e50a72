/*
 * Subclasses supply only the entity type, its SQL query and, optionally, the parent type. Every
 * operation here runs that query or reads CATALOG over a fresh connection from the operational
 * data source. A harvest walks the query rows and builds a Catalog for each changed row. It passes
 * each one to upsert, which inserts a row numbered from the catalog sequence or updates and
 * revives the existing one. A full harvest then soft-deletes the items of the type whose entity
 * keys the query no longer returned. preProcessSynchronizeCatalog defaults and checks items,
 * synchronizeCatalog writes each one, and postProcessSynchronizeCatalog rewrites their tags
 * through the shared utility.
 */
package oracle.iam.catalog.harvest.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.harvest.api.Catalogable;
import oracle.iam.catalog.util.Constants;
import oracle.iam.catalog.util.Utility;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.Mode;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.vo.OIMType;

/**
 * Catalog items of one entity type harvested from the entity's own table: each entity changed
 * since the last harvest gets (or updates) its catalog item, tagged with its name, display name
 * and description; a full harvest also marks deleted the items whose entity is gone. The entity
 * query of a subclass answers, in this order, the entity's key, name, display name, description,
 * category, parent key and update date.
 */
public abstract class DBCatalogable implements Catalogable {

    /**
     * Finds an item by its entity key and type, which upsert treats as the item's identity.
     */
    private static final String SELECT_ITEM = "SELECT * FROM CATALOG WHERE ENTITY_KEY = ? AND ENTITY_TYPE = ?";

    /**
     * The type stamped on every item this class writes, and the one that limits its reads of
     * CATALOG.
     */
    protected abstract OIMType getType();

    /** The entities of the type: key, name, display name, description, category, parent key, update date. */
    protected abstract String getEntityQuery();

    /** The type of the entities' parents, or null. */
    protected OIMType getParentType() {
        // With null, harvested items get no parent type even when the query returns a parent key.
        return null;
    }

    /**
     * Reads every entity row in one query and writes through the same connection, so each row is
     * upserted as it is read. The oimType argument plays no part; getType() decides the type.
     * Returns a failed Result carrying the SQLException instead of throwing it, and rows already
     * written are not reported then.
     */
    public Result harvestCatalogItems(Mode mode, OIMType oimType, Date lastSyncDate) {
        Result result = new Result();
        long rows = 0;
        // Keys are collected before the skip test, so in a full harvest (where nothing is skipped)
        // the set holds every key the query returned.
        Set<String> seen = new HashSet<String>();
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(getEntityQuery());
             ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                String key = rs.getString(1);
                seen.add(key);
                // Column 7 is the update date, or the create date when the entity has no update
                // date.
                Timestamp updated = rs.getTimestamp(7);
                // Only incremental runs skip rows, and only rows updated strictly before the last
                // sync. Example: with a last sync at 10:00, a row updated at 09:59 is skipped and
                // one updated at 10:00 is harvested. A null sync date or a null update date
                // harvests the row.
                if (mode != Mode.Full && lastSyncDate != null && updated != null && updated.before(lastSyncDate)) {
                    continue;
                }
                Catalog item = new Catalog();
                item.setEntityKey(key);
                item.setEntityType(getType());
                item.setEntityName(rs.getString(2));
                // A null display name falls back to the entity name, so the item always shows
                // something when the name is set.
                item.setEntityDisplayName(rs.getString(3) == null ? rs.getString(2) : rs.getString(3));
                item.setEntityDescription(rs.getString(4));
                item.setCategoryName(rs.getString(5));
                item.setParentEntityKey(rs.getString(6));
                // The parent type is set only alongside a parent key, so an item never carries a
                // type without a key.
                item.setParentEntityType(rs.getString(6) == null ? null : getParentType());
                // upsert writes this flag only when it inserts; updating an existing item leaves
                // IS_REQUESTABLE as it was.
                item.setRequestable(true);
                // Harvested tags are the distinct words of name, display name and description,
                // joined with a single space.
                item.setTags(Utility.getStringFromListSeparetdByDelimiter(tags(item), " "));
                rows += upsert(con, item);
            }
            // Runs after the loop, so the set of seen keys is complete before anything is marked
            // deleted.
            if (mode == Mode.Full) {
                rows += markDeletedExcept(con, seen);
            }
            result.setStatusFlag(true);
            result.setNoOfRowsEffected(rows);
        } catch (SQLException e) {
            __.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            result.setStatusFlag(false);
            result.setException(e);
            result.setMessage(e.getMessage());
        }
        return result;
    }

    /** The catalog items of the type among the ids given (all of them when null) that can be requested. */
    public List<Catalog> getRequestableEntities(List<Long> availableCatalogIds, String seedValue) {
        // An id list of null means every requestable, undeleted item of the type. Otherwise items
        // are kept only when their id is in the list, checked in memory after reading all of them.
        // On a database or conversion error the failure is logged and the items gathered so far
        // (possibly none) are returned.
        List<Catalog> items = new ArrayList<Catalog>();
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "SELECT * FROM CATALOG WHERE ENTITY_TYPE = ? AND IS_DELETED = 0 AND IS_REQUESTABLE = 1 ORDER BY CATALOG_ID")) {
            ps.setString(1, getType().getValue());
            try (ResultSet rs = ps.executeQuery()) {
                for (Catalog item : Utility.getCatalogVoFromResultSet(rs)) {
                    if (availableCatalogIds == null || availableCatalogIds.contains(item.getId())) {
                        items.add(item);
                    }
                }
            }
        } catch (SQLException | CatalogException e) {
            __.LOGGER.log(Level.SEVERE, e.getMessage(), e);
        }
        return items;
    }

    /** The tags of the entity with the key: the words of its name, display name and description. */
    public List<String> getAutoTag(String itemName) throws CatalogException {
        // Scans the whole entity query and compares column 1, the entity key, with the argument.
        // The tags of the first match are built from its name, display name and description as
        // found in the source table, not in CATALOG.
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(getEntityQuery());
             ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                if (rs.getString(1).equals(itemName)) {
                    Catalog item = new Catalog();
                    item.setEntityName(rs.getString(2));
                    item.setEntityDisplayName(rs.getString(3));
                    item.setEntityDescription(rs.getString(4));
                    return tags(item);
                }
            }
            // No entity with that key gives an empty list, not an error.
            return new ArrayList<String>();
        } catch (SQLException e) {
            throw new CatalogException(e);
        }
    }

    /** The ids of items of the type that are neither deleted nor unrequestable. */
    public List<Long> filterSearchResultOnSecurity(List<Long> searchResult) {
        // Runs one lookup per id, reusing the statement. The result keeps the input order and
        // drops ids that are deleted, unrequestable or of another type. On an SQL error the
        // failure is logged and only the ids passed so far are returned.
        List<Long> allowed = new ArrayList<Long>();
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "SELECT 1 FROM CATALOG WHERE CATALOG_ID = ? AND ENTITY_TYPE = ? AND IS_DELETED = 0 AND IS_REQUESTABLE = 1")) {
            for (Long id : searchResult) {
                ps.setLong(1, id);
                ps.setString(2, getType().getValue());
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        allowed.add(id);
                    }
                }
            }
        } catch (SQLException e) {
            __.LOGGER.log(Level.SEVERE, e.getMessage(), e);
        }
        return allowed;
    }

    /** Recalculates the tags of every item of the type from its entity and user defined tags. */
    public Result recalculateAndUpdateTags(OIMType oimType) {
        // The items are read completely and their result set closed before any update runs on the
        // same connection. Each row gets its own current timestamp, and rows already updated stay
        // updated if a later one fails.
        Result result = new Result();
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            List<Catalog> items;
            try (PreparedStatement ps = con.prepareStatement("SELECT * FROM CATALOG WHERE ENTITY_TYPE = ? AND IS_DELETED = 0")) {
                ps.setString(1, getType().getValue());
                try (ResultSet rs = ps.executeQuery()) {
                    items = Utility.getCatalogVoFromResultSet(rs);
                }
            }
            long rows = 0;
            try (PreparedStatement ps = con.prepareStatement("UPDATE CATALOG SET TAGS = ?, CATALOG_UPDATE = ? WHERE CATALOG_ID = ?")) {
                for (Catalog item : items) {
                    ps.setString(1, Utility.reCalculateTags(item));
                    ps.setTimestamp(2, new Timestamp(System.currentTimeMillis()));
                    ps.setLong(3, item.getId());
                    rows += ps.executeUpdate();
                }
            }
            result.setStatusFlag(true);
            result.setNoOfRowsEffected(rows);
        } catch (SQLException | CatalogException e) {
            __.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            result.setStatusFlag(false);
            result.setException(e);
            result.setMessage(e.getMessage());
        }
        return result;
    }

    /** Writes the item: it becomes the catalog item of its entity, created when there is none. */
    public Result synchronizeCatalog(Catalog catalogItem, String harvest) throws CatalogException {
        // Fills in tags only when the caller gave none, so tags supplied with the item are written
        // unchanged. upsert stores the item's catalog id back on the item, which addCatalogItems
        // reads afterwards.
        Result result = new Result();
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            if (catalogItem.getTags() == null) {
                catalogItem.setTags(Utility.getStringFromListSeparetdByDelimiter(tags(catalogItem), " "));
            }
            result.setNoOfRowsEffected(upsert(con, catalogItem));
            result.setStatusFlag(true);
        } catch (SQLException e) {
            throw new CatalogException(e);
        }
        return result;
    }

    /**
     * Items with no type take this class's type. The first item without an entity key throws error
     * IAM-7130121, and the items before it have already been given their default type.
     */
    public void preProcessSynchronizeCatalog(oracle.iam.platform.utils.vo.Operation operation, List<Catalog> catalogList)
            throws CatalogException {
        for (Catalog item : catalogList) {
            if (item.getEntityType() == null) {
                item.setEntityType(getType());
            }
            if (item.getEntityKey() == null) {
                throw new CatalogException(oracle.iam.catalog.resources.LRB.DEFAULT.getString("IAM-7130121"), "IAM-7130121");
            }
        }
    }

    /**
     * Each item is written on its own connection through the single-item synchronizeCatalog. An
     * exception from one item stops the loop, and the items written before it are kept. The row
     * count adds up what each upsert reports.
     */
    public Result synchronizeCatalog(oracle.iam.platform.utils.vo.Operation operation, List<Catalog> catalogList)
            throws CatalogException {
        Result result = new Result();
        long rows = 0;
        for (Catalog item : catalogList) {
            rows += synchronizeCatalog(item, null).getNoOfRowsEffected();
        }
        result.setStatusFlag(true);
        result.setNoOfRowsEffected(rows);
        return result;
    }

    /** Recalculates the tags of the synchronized items. */
    public void postProcessSynchronizeCatalog(oracle.iam.platform.utils.vo.Operation operation, List<Catalog> catalogList)
            throws CatalogException {
        // Matches rows by entity key and this class's type, not the item's own type. The update
        // counts are not checked, so an item with no row is passed over.
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement("UPDATE CATALOG SET TAGS = ? WHERE ENTITY_KEY = ? AND ENTITY_TYPE = ?")) {
            for (Catalog item : catalogList) {
                ps.setString(1, Utility.reCalculateTags(item));
                ps.setString(2, item.getEntityKey());
                ps.setString(3, getType().getValue());
                ps.executeUpdate();
            }
        } catch (SQLException e) {
            throw new CatalogException(e);
        }
    }

    /**
     * Splits each non-null text on runs of whitespace. The linked set drops repeats, comparing
     * case-sensitively, and keeps first-seen order. Example: name "HR App", display "HR App",
     * description "Payroll app" gives [HR, App, Payroll, app].
     */
    private static List<String> tags(Catalog item) {
        Set<String> tags = new LinkedHashSet<String>();
        for (String value : new String[] {item.getEntityName(), item.getEntityDisplayName(), item.getEntityDescription()}) {
            if (value != null) {
                tags.addAll(Arrays.asList(value.trim().split("\\s+")));
            }
        }
        // Trimming and splitting an empty text yields one empty word, which would otherwise become
        // a tag.
        tags.remove("");
        return new ArrayList<String>(tags);
    }

    /**
     * Returns the JDBC update count of the insert or update and leaves the item's catalog id set
     * either way.
     */
    private int upsert(Connection con, Catalog item) throws SQLException {
        Long id = null;
        try (PreparedStatement ps = con.prepareStatement(SELECT_ITEM)) {
            ps.setString(1, item.getEntityKey());
            ps.setString(2, item.getEntityType().getValue());
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    id = rs.getLong("CATALOG_ID");
                }
            }
        }
        Timestamp now = new Timestamp(System.currentTimeMillis());
        // No item yet for this key and type: the next id comes from the catalog sequence query and
        // the row is inserted not deleted, with its create and update times equal.
        if (id == null) {
            try (PreparedStatement ps = con.prepareStatement(Constants.SELECT_CATALOG_SEQ);
                 ResultSet rs = ps.executeQuery()) {
                rs.next();
                id = rs.getLong(Constants.NEXT_CATALOG_KEY);
            }
            try (PreparedStatement ps = con.prepareStatement(
                    "INSERT INTO CATALOG (CATALOG_ID, ENTITY_TYPE, ENTITY_KEY, ENTITY_NAME, ENTITY_DISPLAY_NAME,"
                    + " ENTITY_DESCRIPTION, PARENT_ENTITY_KEY, PARENT_ENTITY_TYPE, CATEGORY, IS_REQUESTABLE, IS_DELETED,"
                    + " TAGS, CATALOG_CREATE, CATALOG_UPDATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, ?, ?, ?)")) {
                ps.setLong(1, id);
                ps.setString(2, item.getEntityType().getValue());
                ps.setString(3, item.getEntityKey());
                ps.setString(4, item.getEntityName());
                ps.setString(5, item.getEntityDisplayName());
                ps.setString(6, item.getEntityDescription());
                ps.setString(7, item.getParentEntityKey());
                ps.setString(8, item.getParentEntityType() == null ? null : item.getParentEntityType().getValue());
                ps.setString(9, item.getCategoryName());
                ps.setInt(10, item.isRequestable() ? 1 : 0);
                ps.setString(11, item.getTags());
                ps.setTimestamp(12, now);
                ps.setTimestamp(13, now);
                // The id is set on the item before the insert runs, so the caller sees it on
                // success.
                item.setId(id);
                return ps.executeUpdate();
            }
        }
        // An existing item is updated in place. A null category keeps the stored one, IS_DELETED
        // is reset to 0 so a re-harvested entity reappears, and the requestable flag and create
        // time are left unchanged.
        try (PreparedStatement ps = con.prepareStatement(
                "UPDATE CATALOG SET ENTITY_NAME = ?, ENTITY_DISPLAY_NAME = ?, ENTITY_DESCRIPTION = ?, PARENT_ENTITY_KEY = ?,"
                + " PARENT_ENTITY_TYPE = ?, CATEGORY = COALESCE(?, CATEGORY), IS_DELETED = 0, TAGS = ?, CATALOG_UPDATE = ?"
                + " WHERE CATALOG_ID = ?")) {
            ps.setString(1, item.getEntityName());
            ps.setString(2, item.getEntityDisplayName());
            ps.setString(3, item.getEntityDescription());
            ps.setString(4, item.getParentEntityKey());
            ps.setString(5, item.getParentEntityType() == null ? null : item.getParentEntityType().getValue());
            ps.setString(6, item.getCategoryName());
            ps.setString(7, item.getTags());
            ps.setTimestamp(8, now);
            ps.setLong(9, id);
            item.setId(id);
            return ps.executeUpdate();
        }
    }

    /**
     * Collects the ids first and closes the result set before updating. Keys are compared as
     * strings against the keys the harvest saw, and each soft delete gets its own update time.
     */
    private int markDeletedExcept(Connection con, Set<String> present) throws SQLException {
        List<Long> gone = new ArrayList<Long>();
        try (PreparedStatement ps = con.prepareStatement(
                "SELECT CATALOG_ID, ENTITY_KEY FROM CATALOG WHERE ENTITY_TYPE = ? AND IS_DELETED = 0")) {
            ps.setString(1, getType().getValue());
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    if (!present.contains(rs.getString(2))) {
                        gone.add(rs.getLong(1));
                    }
                }
            }
        }
        int rows = 0;
        try (PreparedStatement ps = con.prepareStatement("UPDATE CATALOG SET IS_DELETED = 1, CATALOG_UPDATE = ? WHERE CATALOG_ID = ?")) {
            for (Long id : gone) {
                ps.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
                ps.setLong(2, id);
                rows += ps.executeUpdate();
            }
        }
        return rows;
    }
}
