/*
 * Manages the catalog attribute definitions kept in CATALOG_METADATA_DEFINITION. Reads go through
 * DBRepository.populateMetadataDefinition, and writes run JDBC statements on a connection from the
 * operational data source. Every write first passes the definition through column(), which checks
 * the column name and upper-cases it. addMetadata refuses a name that is already defined, and for
 * a user defined attribute it adds the CATALOG column before inserting the definition row on the
 * same connection. Updates and deletes match the column ignoring case and fail when no row
 * changed, and each SQLException is wrapped in a CatalogException.
 */
package oracle.iam.catalog.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.sql.ResultSet;

import oracle.iam.catalog.api.MetaDataDefinitionManager;
import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.repository.DBRepository;
import oracle.iam.catalog.util.Utility;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * The definitions of the catalog attributes (CATALOG_METADATA_DEFINITION). A user defined
 * attribute is a further column of CATALOG, added with its definition.
 */
public class MetaDataDefinitionManagerImpl implements MetaDataDefinitionManager {

    /** Definitions whose column or display name the criteria's value names ("*" matches any text). */
    public List search(SearchCriteria srchCriteria) throws CatalogException {
        List<MetaDataDefinition> all = new DBRepository().populateMetadataDefinition(null, false);
        // A null criteria, or a second argument that is not a String, returns every definition
        // unfiltered.
        if (srchCriteria == null || !(srchCriteria.getSecondArgument() instanceof String)) {
            return all;
        }
        // Both sides are upper-cased and "*" becomes ".*", so the pattern "CAT*" matches a column
        // "CATEGORY" or a display name "Category". Other regex characters in the value keep their
        // regex meaning.
        String pattern = ((String) srchCriteria.getSecondArgument()).toUpperCase().replace("*", ".*");
        List<MetaDataDefinition> found = new ArrayList<MetaDataDefinition>();
        for (MetaDataDefinition definition : all) {
            if (matches(definition.getDbColumnName(), pattern) || matches(definition.getDisplayName(), pattern)) {
                found.add(definition);
            }
        }
        return found;
    }

    public List getMetadataForCatalogItem() throws CatalogException {
        return new DBRepository().populateMetadataDefinition(null, false);
    }

    public Result addMetadata(MetaDataDefinition mdDefinition) throws CatalogException {
        String column = column(mdDefinition);
        // The lookup matches the name against column names and display names, ignoring case. A new
        // column named like an existing display name is therefore refused too.
        if (!new DBRepository().populateMetadataDefinition(column, false).isEmpty()) {
            throw new CatalogException(new IllegalArgumentException("The catalog attribute " + column + " is already defined"));
        }
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            // The CATALOG column is created before the definition row. If the ALTER fails, the
            // SQLException leaves before any insert runs.
            if (mdDefinition.isUdf()) {
                try (PreparedStatement ps = con.prepareStatement(
                        "ALTER TABLE CATALOG ADD COLUMN IF NOT EXISTS " + column + " VARCHAR2(4000)")) {
                    ps.executeUpdate();
                }
            }
            try (PreparedStatement ps = con.prepareStatement(
                    "INSERT INTO CATALOG_METADATA_DEFINITION (CATALOG_METADATA_DEFN_ID, DB_COLUMN_NAME, DISPLAY_NAME,"
                    + " SEARCHABLE, SORTABLE, IS_UDF, CMD_CREATEBY, CMD_UPDATE) VALUES (CATALOG_METADATA_SEQ.NEXTVAL, ?, ?, ?, ?, ?, ?, ?)")) {
                ps.setString(1, column);
                // A null display name falls back to the upper-cased column name.
                ps.setString(2, mdDefinition.getDisplayName() == null ? column : mdDefinition.getDisplayName());
                ps.setInt(3, mdDefinition.isSearchable() ? 1 : 0);
                ps.setInt(4, mdDefinition.isSearchable() ? 1 : 0);
                ps.setInt(5, mdDefinition.isUdf() ? 1 : 0);
                // Writes the logged-in user as a numeric key, or SQL NULL when no user is
                // returned.
                setUser(ps, 6);
                ps.setTimestamp(7, new Timestamp(System.currentTimeMillis()));
                return result(ps.executeUpdate());
            }
        } catch (SQLException e) {
            throw new CatalogException(e);
        }
    }

    public Result updateMetadata(MetaDataDefinition mdDefinition) throws CatalogException {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "UPDATE CATALOG_METADATA_DEFINITION SET DISPLAY_NAME = COALESCE(?, DISPLAY_NAME), SEARCHABLE = ?,"
                     + " SORTABLE = ?, CMD_UPDATEBY = ?, CMD_UPDATE = ? WHERE UPPER(DB_COLUMN_NAME) = UPPER(?)")) {
            // COALESCE keeps the stored display name when the given one is null. SEARCHABLE and
            // SORTABLE are always overwritten.
            ps.setString(1, mdDefinition.getDisplayName());
            ps.setInt(2, mdDefinition.isSearchable() ? 1 : 0);
            ps.setInt(3, mdDefinition.isSearchable() ? 1 : 0);
            setUser(ps, 4);
            ps.setTimestamp(5, new Timestamp(System.currentTimeMillis()));
            ps.setString(6, column(mdDefinition));
            // With zero rows updated, found() throws and names the column as it was given, not
            // upper-cased.
            return found(ps.executeUpdate(), mdDefinition);
        } catch (SQLException e) {
            throw new CatalogException(e);
        }
    }

    /** Removes the definition; the values of a user defined attribute stay in their column. */
    public Result deleteMetadata(MetaDataDefinition mdDefinition) throws CatalogException {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "DELETE FROM CATALOG_METADATA_DEFINITION WHERE UPPER(DB_COLUMN_NAME) = UPPER(?)")) {
            ps.setString(1, column(mdDefinition));
            // The user defined column and its values in CATALOG are left as they are, and zero
            // rows deleted throws through found().
            return found(ps.executeUpdate(), mdDefinition);
        } catch (SQLException e) {
            throw new CatalogException(e);
        }
    }

    /** The sortable attributes: column name to display name. */
    public Map getCollectionOfSortingColumnForCatalog() throws CatalogException {
        // A LinkedHashMap keeps the rows in CATALOG_METADATA_DEFN_ID order.
        Map<String, String> columns = new LinkedHashMap<String, String>();
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "SELECT DB_COLUMN_NAME, DISPLAY_NAME FROM CATALOG_METADATA_DEFINITION WHERE SORTABLE = 1"
                     + " ORDER BY CATALOG_METADATA_DEFN_ID");
             ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                columns.put(rs.getString(1), rs.getString(2));
            }
        } catch (SQLException e) {
            throw new CatalogException(e);
        }
        return columns;
    }

    private static boolean matches(String value, String pattern) {
        // A null value never matches, and String.matches needs the whole upper-cased value to fit
        // the pattern.
        return value != null && value.toUpperCase().matches(pattern);
    }

    private static String column(MetaDataDefinition definition) throws CatalogException {
        String column = definition.getDbColumnName();
        // A name must be 1 to 30 characters: a letter first, then letters, digits or underscores.
        // "Cost_Center" returns "COST_CENTER", while "1abc" and null throw. Only names passing
        // this check are concatenated into the ALTER TABLE text in addMetadata.
        if (column == null || !column.matches("[A-Za-z][A-Za-z0-9_]{0,29}")) {
            throw new CatalogException(new IllegalArgumentException("Not a catalog column name: " + column));
        }
        return column.toUpperCase();
    }

    private static void setUser(PreparedStatement ps, int index) throws SQLException {
        String user = Utility.getLoggedInUser();
        if (user == null) {
            ps.setNull(index, java.sql.Types.BIGINT);
        } else {
            // Long.parseLong throws NumberFormatException if the logged-in user string is not a
            // number.
            ps.setLong(index, Long.parseLong(user));
        }
    }

    private static Result found(int rows, MetaDataDefinition definition) throws CatalogException {
        if (rows == 0) {
            throw new CatalogException(new IllegalArgumentException("No catalog attribute " + definition.getDbColumnName()));
        }
        return result(rows);
    }

    private static Result result(int rows) {
        Result result = new Result();
        // The flag is always true here, because failures leave through exceptions instead.
        result.setStatusFlag(true);
        result.setNoOfRowsEffected(rows);
        return result;
    }
}
