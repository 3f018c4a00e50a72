/*
 * Collects a table description through setters (schema, table, primary key, columns, foreign keys
 * and the tables they reference) and turns it into SQL text only when getStatement is called, so
 * the setters must come first. Nothing is executed here; the statements are returned for the
 * caller to run. Constraint and index names are built from a prefix, the table without its schema,
 * and a column. The drop-constraint method and isExistingColumn instead ask the database's
 * metadata about the live table.
 */
package com.selmedor.xl.dataobj.util;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcGenericDbFormatter;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the DDL that changes the structure of a form table: creating the table (operation 1),
 * adding columns and foreign keys (2) or dropping them (3). Column types come from the
 * database's formatter.
 */
public class tcStructureUtil {

    public static final int CREATE = 1;
    public static final int ADD = 2;
    public static final int DROP = 3;

    /** Oracle limits identifiers to 30 characters. */
    private static final int MAX_NAME = 30;

    private final tcDataProvider ioDataBase;

    /**
     * Defaults to ADD; a value other than 1, 2 or 3 makes getStatement return an empty array.
     */
    private int inOperation = ADD;

    private String isSchema;

    private String isPrimaryTableName;

    private String isPrimaryKey;

    private String isDescription;

    private boolean ibOrderContentTable;

    /**
     * Defaults to true; on CREATE the orc_key column is added only when this and
     * ibOrderContentTable are both true.
     */
    private boolean ibProcessTable = true;

    /**
     * Parallel to iasForeignTables: the key at index i references the table at index i, through a
     * column of the same name.
     */
    private String[] iasForeignKeys = new String[0];

    private String[] iasForeignTables = new String[0];

    /**
     * Each entry is {name, variant type, length, nullable} as text, parsed back in
     * columnDefinition.
     */
    private final List<String[]> ioColumns = new ArrayList<String[]>();

    public tcStructureUtil(tcDataProvider poDataBase) {
        ioDataBase = poDataBase;
    }

    public int getOperation() {
        return inOperation;
    }

    public void setOperation(int pnOperation) {
        inOperation = pnOperation;
    }

    public void setSchema(String psSchema) {
        isSchema = psSchema;
    }

    public void setPrimaryTableName(String psTable) {
        isPrimaryTableName = psTable;
    }

    public void setPrimaryKey(String psKey) {
        isPrimaryKey = psKey;
    }

    public String getPrimaryKey() {
        return isPrimaryKey;
    }

    public void setDescription(String psDescription) {
        isDescription = psDescription;
    }

    public String getDescription() {
        return isDescription;
    }

    /** A process or object form table, whose rows belong to a process instance (orc_key). */
    public void setOrderContentTable(boolean pbOrderContent) {
        ibOrderContentTable = pbOrderContent;
    }

    public void setProcessTable(boolean pbProcess) {
        ibProcessTable = pbProcess;
    }

    public void setForeignKey(String[] pasKeys) {
        // Null becomes an empty array so the loops need no null check; the caller's array itself
        // is kept, not copied.
        iasForeignKeys = pasKeys == null ? new String[0] : pasKeys;
    }

    public void setForeignTableName(String[] pasTables) {
        iasForeignTables = pasTables == null ? new String[0] : pasTables;
    }

    public boolean isExistingForeignKey(String psColumn) {
        for (String key : iasForeignKeys) {
            // Compared ignoring case, so "ORC_KEY" matches "orc_key".
            if (key.equalsIgnoreCase(psColumn)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a column (variant type and length as tcVariantTypes and the form define them) to the
     * statements.
     */
    public void setColumn(String psName, int pnVariantType, int pnLength, boolean pbNullable) {
        // No duplicate check: adding the same column twice puts it twice in the DDL.
        ioColumns.add(new String[] { psName, String.valueOf(pnVariantType), String.valueOf(pnLength),
                String.valueOf(pbNullable) });
    }

    private String table() {
        // A null or blank schema gives the bare name; schema "XL" and table "UD_AD" give
        // "XL.UD_AD".
        return (isSchema == null || isSchema.trim().length() == 0 ? "" : isSchema + ".") + isPrimaryTableName;
    }

    /**
     * A formatter is looked up on each call, so once per column and once per key column.
     */
    private tcGenericDbFormatter formatter() throws Exception {
        return tcGenericDbFormatter.getFormatter(ioDataBase.getDatabaseProductName(),
                ioDataBase.getDatabaseProductVersion());
    }

    private String columnDefinition(String[] paColumn) throws Exception {
        String type = formatter().getSqlColumnType(Integer.parseInt(paColumn[1]), Integer.parseInt(paColumn[2]));
        // For {"UD_NAME","2","100","false"} this gives "UD_NAME " plus the formatter's type plus "
        // NOT NULL"; "true" appends nothing.
        return paColumn[0] + " " + type + (Boolean.parseBoolean(paColumn[3]) ? "" : " NOT NULL");
    }

    private String keyType() throws Exception {
        // Every key column uses variant type 8 with length 19: the primary key, orc_key and each
        // foreign key.
        return formatter().getSqlColumnType(8, 19);
    }

    private static String name(String psPrefix, String psTable, String psColumn) {
        String name = psPrefix + "_" + psTable + "_" + psColumn;
        // "FK", "UD_ADUSER" and "UD_ADUSER_ORGANIZATION" join to 35 characters and are cut to
        // "FK_UD_ADUSER_UD_ADUSER_ORGANIZ"; two columns that agree on their leading characters can
        // therefore get the same name.
        return name.length() > MAX_NAME ? name.substring(0, MAX_NAME) : name;
    }

    /**
     * The statements for the operation and the columns and foreign keys set.
     */
    public String[] getStatement() throws Exception {
        List<String> out = new ArrayList<String>();
        if (inOperation == CREATE) {
            StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table()).append(" (").append(isPrimaryKey)
                    .append(" ").append(keyType()).append(" NOT NULL");
            // orc_key is added as a nullable column with no constraint of its own.
            if (ibOrderContentTable && ibProcessTable) {
                sql.append(", orc_key ").append(keyType());
            }
            for (String[] column : ioColumns) {
                sql.append(", ").append(columnDefinition(column));
            }
            for (String key : iasForeignKeys) {
                sql.append(", ").append(key).append(" ").append(keyType());
            }
            sql.append(", CONSTRAINT ").append(name("PK", isPrimaryTableName, isPrimaryKey)).append(" PRIMARY KEY (")
                    .append(isPrimaryKey).append("))");
            out.add(sql.toString());
            // Foreign key constraints follow as separate statements, after the CREATE that defines
            // their columns.
            addForeignKeyConstraints(out);
        } else if (inOperation == ADD) {
            for (String[] column : ioColumns) {
                // One ALTER statement per column, so each can be run on its own.
                out.add("ALTER TABLE " + table() + " ADD " + columnDefinition(column));
            }
            for (String key : iasForeignKeys) {
                out.add("ALTER TABLE " + table() + " ADD " + key + " " + keyType());
            }
            addForeignKeyConstraints(out);
        } else if (inOperation == DROP) {
            for (String[] column : ioColumns) {
                // DROP removes only the columns; their constraints come from
                // getDropForeignKeyConstraintStatement.
                out.add("ALTER TABLE " + table() + " DROP COLUMN " + column[0]);
            }
            for (String key : iasForeignKeys) {
                out.add("ALTER TABLE " + table() + " DROP COLUMN " + key);
            }
        }
        return out.toArray(new String[out.size()]);
    }

    private void addForeignKeyConstraints(List<String> poOut) {
        // Stops at the shorter array, so a key without a table at the same index gets its column
        // but no constraint.
        for (int i = 0; i < iasForeignKeys.length && i < iasForeignTables.length; i++) {
            poOut.add("ALTER TABLE " + table() + " ADD CONSTRAINT " + name("FK", isPrimaryTableName, iasForeignKeys[i])
                    + " FOREIGN KEY (" + iasForeignKeys[i] + ") REFERENCES " + iasForeignTables[i] + " ("
                    + iasForeignKeys[i] + ")");
        }
    }

    /** The index on a foreign key column of the table. */
    public String getIndicesStatement(String psForeignKey) {
        // Table UD_AD and key ACT_KEY give "CREATE INDEX IDX_UD_AD_ACT_KEY ON UD_AD (ACT_KEY)",
        // with the schema prefix only after ON.
        return "CREATE INDEX " + name("IDX", isPrimaryTableName, psForeignKey) + " ON " + table() + " ("
                + psForeignKey + ")";
    }

    /**
     * The statements that drop the foreign key constraints on the column of the table.
     */
    public String[] getDropForeignKeyConstraintStatement(String psForeignKey) throws Exception {
        // Only the table name is upper-cased; the schema is passed as set, unlike in
        // isExistingColumn.
        tcDataSetData data = ioDataBase.getImportedKeys(null, isSchema, isPrimaryTableName.toUpperCase());
        tcDataSet ds = new tcDataSet(data);
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < ds.getRowCount(); i++) {
            ds.goToRow(i);
            // Matches the column ignoring case and skips rows with no constraint name, producing
            // one DROP per constraint found.
            if (ds.getString("FKCOLUMN_NAME").equalsIgnoreCase(psForeignKey) && !ds.isNull("FK_NAME")) {
                out.add("ALTER TABLE " + table() + " DROP CONSTRAINT " + ds.getString("FK_NAME"));
            }
        }
        return out.toArray(new String[out.size()]);
    }

    /**
     * Whether the table has the column, as the database's metadata reports it.
     */
    public static boolean isExistingColumn(tcDataProvider poDataBase, String psSchema, String psTable, String psColumn)
            throws Exception {
        // Schema, table and column are upper-cased for the lookup; a null schema stays null.
        tcDataSetData data = poDataBase.getColumns(null, psSchema == null ? null : psSchema.toUpperCase(),
                psTable.toUpperCase(), psColumn.toUpperCase());
        // True only when the metadata result holds at least one row.
        return data != null && data.ioData != null && data.ioData.length > 0;
    }
}
