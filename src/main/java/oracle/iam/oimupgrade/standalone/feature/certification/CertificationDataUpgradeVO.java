/*
 * A serializable bean describing one certification column value to rewrite. It carries the table,
 * column and row id as strings, along with the value before and after the upgrade. Each field is
 * null until its setter is called.
 */
package oracle.iam.oimupgrade.standalone.feature.certification;

import java.io.Serializable;

/**
 * A value of a certification table column to be upgraded: the row id, the column, its old and its new value.
 */
public class CertificationDataUpgradeVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tableName;
    private String columnName;
    private String columnValue;
    /**
     * The row id is kept as a string, so any numeric key arrives here already converted to text.
     */
    private String idStr;
    /**
     * This value stays null until the new value has been worked out and set, so a reader can tell
     * rows not yet given one apart from rows that were.
     */
    private String newColumnValue;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnValue() {
        return columnValue;
    }

    public void setColumnValue(String columnValue) {
        this.columnValue = columnValue;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getNewColumnValue() {
        return newColumnValue;
    }

    public void setNewColumnValue(String newColumnValue) {
        this.newColumnValue = newColumnValue;
    }
}
