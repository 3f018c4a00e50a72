package com.selmedor.xl.dataobj;

import com.selmedor.xl.dataaccess.tcDataProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A data object whose row joins several tables, each with its own key column. The row is read
 * through the join; saving writes to each table the columns that belong to it, in table order,
 * so a key generated for one table is already in the row when the next table's part is written.
 */
public abstract class tcBusinessDataObj extends tcDataObj {

    /**
     * Column names keyed by upper-case table name. The map is shared by all instances, never
     * refreshed, and guarded by synchronizing on it.
     */
    private static final Map<String, Set<String>> tableColumns = new HashMap<String, Set<String>>();

    protected String[] iasTables;

    protected String[] iasTableKeys;

    protected boolean[] iabGeneratedKeys;

    protected String isJoinCondition;

    protected String isLoadKeyColumn;

    protected String isLoadKeyValue;

    protected tcBusinessDataObj(tcDataProvider poDataBase) {
        super(poDataBase);
    }

    protected tcBusinessDataObj(tcDataObj poParent) {
        super(poParent);
    }

    /**
     * Names the tables (in write order), the key column of each, whether that key is generated
     * from the table's sequence, and the condition that joins them.
     */
    protected void setTables(String[] pasTables, String[] pasKeys, boolean[] pabGenerated, String psJoin) {
        iasTables = pasTables;
        iasTableKeys = pasKeys;
        iabGeneratedKeys = pabGenerated;
        isJoinCondition = psJoin;
    }

    /**
     * Loads the row whose qualified key column (e.g. "sch.sch_key") has the value; a null value
     * prepares a new row.
     */
    protected void load(String psKeyColumn, String psKeyValue) {
        isLoadKeyColumn = psKeyColumn;
        isLoadKeyValue = psKeyValue;
        loadRow(new String[] { psKeyValue });
    }

    public String getTableName() {
        return iasTables[0];
    }

    public String[] getTableNames() {
        return iasTables;
    }

    protected String[] getKeyColumnNames() {
        return new String[] { isLoadKeyColumn };
    }

    protected String[] getKeyColumnValues() {
        return new String[] { isLoadKeyValue };
    }

    protected boolean isKeyGenerated() {
        return true;
    }

    protected String getSelectQuery(boolean pbByKey) {
        StringBuilder sql = new StringBuilder("select * from ");
        for (int i = 0; i < iasTables.length; i++) {
            sql.append(i > 0 ? ", " : "").append(iasTables[i]);
        }
        sql.append(" where ").append(isJoinCondition);
        // Without a key, the condition 1=2 returns no rows but still gives the joined columns.
        sql.append(pbByKey ? " and " + isLoadKeyColumn + "=?" : " and 1=2");
        return sql.toString();
    }

    protected void insert() throws Exception {
        for (int i = 0; i < iasTables.length; i++) {
            // Each table gets every row column it has, so a column that two tables share is
            // written to both.
            List<String> columns = columnsOf(iasTables[i], allColumns());
            String generated = insertInto(iasTables[i], columns, iabGeneratedKeys[i] ? iasTableKeys[i] : null);
            // Only the first table's generated key becomes isLoadKeyValue, the value
            // getKeyColumnValues returns.
            if (i == 0 && generated != null) {
                isLoadKeyValue = generated;
            }
        }
    }

    protected void update() throws Exception {
        // Only changed columns are written; a table with none is still passed to updateTable, with
        // an empty list.
        List updated = ioDataSet.getUpdatedColumns(ioDataSet.getRow());
        for (int i = 0; i < iasTables.length; i++) {
            updateTable(iasTables[i], columnsOf(iasTables[i], updated), new String[] { iasTableKeys[i] },
                    new String[] { ioDataSet.getString(iasTableKeys[i]) });
        }
    }

    protected void deleteRow() throws Exception {
        // Deletes run in the reverse of the write order.
        for (int i = iasTables.length - 1; i >= 0; i--) {
            deleteFrom(iasTables[i], new String[] { iasTableKeys[i] },
                    new String[] { ioDataSet.getString(iasTableKeys[i]) });
        }
    }

    private List<String> allColumns() throws Exception {
        List<String> columns = new ArrayList<String>();
        for (int i = 0; i < ioDataSet.getColumnCount(); i++) {
            columns.add(ioDataSet.getColumnName(i));
        }
        return columns;
    }

    /**
     * The columns of the list that the table has.
     */
    private List<String> columnsOf(String psTable, List poColumns) throws Exception {
        Set<String> own = getTableColumns(psTable);
        List<String> out = new ArrayList<String>();
        for (Object column : poColumns) {
            // Matching ignores case; a column name that appears more than once in exactly the same
            // form is kept once.
            if (own.contains(((String) column).toUpperCase()) && !out.contains(column)) {
                out.add((String) column);
            }
        }
        return out;
    }

    private Set<String> getTableColumns(String psTable) throws Exception {
        String key = psTable.toUpperCase();
        synchronized (tableColumns) {
            Set<String> columns = tableColumns.get(key);
            if (columns == null) {
                // The condition 1=2 reads no rows, only the table's column names.
                tcDataSet ds = APIUtils.executePreparedStQuery(ioDataBase, "select * from " + psTable + " where 1=2");
                columns = new HashSet<String>();
                for (int i = 0; i < ds.getColumnCount(); i++) {
                    columns.add(ds.getColumnName(i).toUpperCase());
                }
                tableColumns.put(key, columns);
            }
            return columns;
        }
    }
}
