package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Base.tcBaseUtility;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcMetaDataSet;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataObj;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Row and statement helpers that the operations beans working straight on their tables share.
 */
abstract class tcTableOperationsBase extends tcBaseUtility {

    tcTableOperationsBase(String name) {
        super(name);
    }

    /**
     * The row of the table with the key, or a new row for key 0.
     */
    tcTableDataObj openRow(String table, long key) {
        // The key column is taken as the table name plus "_key".
        tcTableDataObj row = new tcTableDataObj(getDataBase(), table, table + "_key");
        // Key 0 is passed as a null id, which opens a new row.
        row.initialize(key == 0 ? null : String.valueOf(key), null);
        return row;
    }

    /**
     * Sets the columns that the attribute codes of the map name; a code naming no column of the
     * row is an invalid attribute.
     */
    void setColumns(tcDataObj row, Map attributes) throws tcInvalidAttributeException, tcAPIException {
        if (attributes == null) {
            return;
        }
        for (Iterator it = attributes.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            // Unlike the scheduler's columns(), the resolved name is not lowercased before
            // hasColumn.
            String column = getColumnName(String.valueOf(entry.getKey()));
            if (!row.hasColumn(column)) {
                throw new tcInvalidAttributeException("Invalid attribute " + entry.getKey());
            }
            row.setString(column, entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
    }

    /**
     * Saves the row, or fails with the first error the save raised.
     */
    static void save(tcDataObj row) throws tcAPIException {
        if (!row.save()) {
            tcError[] errors = row.getErrors();
            if (errors != null && errors.length > 0) {
                // Only the first error is reported; any others are dropped.
                throw new tcAPIException(errors[0].isCode, errors[0].isDescription);
            }
            throw new tcAPIException("Save of " + row.getTableName() + " failed");
        }
    }

    /**
     * Deletes the row, or fails with the first error the delete raised.
     */
    static void remove(tcDataObj row) throws tcAPIException {
        if (!row.delete()) {
            tcError[] errors = row.getErrors();
            if (errors != null && errors.length > 0) {
                throw new tcAPIException(errors[0].isCode, errors[0].isDescription);
            }
            throw new tcAPIException("Delete from " + row.getTableName() + " failed");
        }
    }

    private PreparedStatementUtil prepare(String sql, Object... params) {
        PreparedStatementUtil ps = new PreparedStatementUtil();
        ps.setStatement(getDataBase(), sql);
        // Placeholders are 1-based. Long and Integer are bound as numbers; anything else is bound
        // as text, and null as a null string.
        for (int i = 0; i < params.length; i++) {
            if (params[i] instanceof Long) {
                ps.setLong(i + 1, (Long) params[i]);
            } else if (params[i] instanceof Integer) {
                ps.setInt(i + 1, ((Integer) params[i]).intValue());
            } else {
                ps.setString(i + 1, params[i] == null ? null : params[i].toString());
            }
        }
        return ps;
    }

    tcDataSet query(String sql, Object... params) throws tcAPIException {
        try {
            PreparedStatementUtil ps = prepare(sql, params);
            ps.execute();
            return ps.getDataSet();
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /** Refuses a resource object key that names no row of OBJ. */
    void checkObject(long objectKey) throws tcObjectNotFoundException, tcAPIException {
        if (!exists("select obj_key from obj where obj_key = ?", objectKey)) {
            throw new tcObjectNotFoundException("Resource object " + objectKey + " not found");
        }
    }

    /** Refuses a group key that names no row of UGP. */
    void checkGroup(long groupKey) throws tcGroupNotFoundException, tcAPIException {
        if (!exists("select ugp_key from ugp where ugp_key = ?", groupKey)) {
            throw new tcGroupNotFoundException("Group " + groupKey + " not found");
        }
    }

    /** Refuses a user key that names no row of USR. */
    void checkUser(long userKey) throws tcUserNotFoundException, tcAPIException {
        if (!exists("select usr_key from usr where usr_key = ?", userKey)) {
            throw new tcUserNotFoundException("User " + userKey + " not found");
        }
    }

    /** Refuses a form key that names no row of SDK. */
    void checkForm(long formKey) throws tcFormNotFoundException, tcAPIException {
        if (!exists("select sdk_key from sdk where sdk_key = ?", formKey)) {
            throw new tcFormNotFoundException("Form " + formKey + " not found");
        }
    }

    boolean exists(String sql, Object... params) throws tcAPIException {
        try {
            return query(sql, params).getRowCount() > 0;
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    tcResultSet result(String sql, Object... params) throws tcAPIException {
        return new tcMetaDataSet(query(sql, params), getDataBase());
    }

    int update(String sql, Object... params) throws tcAPIException {
        try {
            return prepare(sql, params).executeUpdate();
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * The where-clause conditions (each starting with " and ") for the column codes of the map.
     */
    String filter(Map criteria, List<Object> params) throws tcAPIException {
        if (criteria == null || criteria.isEmpty()) {
            return "";
        }
        Vector<String> values = new Vector<String>();
        // getQueryFilter fills values in placeholder order. Callers must add the parameters of
        // earlier placeholders before calling this.
        String where = getQueryFilter(criteria, values);
        params.addAll(values);
        return where;
    }

    /**
     * The order-by clause for the column codes, or none.
     */
    String orderBy(String[] columnCodes, boolean ascending) throws tcAPIException {
        if (columnCodes == null || columnCodes.length == 0) {
            return "";
        }
        StringBuilder sql = new StringBuilder(" order by ");
        for (int i = 0; i < columnCodes.length; i++) {
            String column = getColumnName(columnCodes[i]);
            // The name goes into the SQL as text rather than as a bound parameter, so only word
            // characters and dots are accepted.
            if (!column.matches("[\\w.]+")) {
                throw new tcAPIException("Invalid sort column " + columnCodes[i]);
            }
            sql.append(i == 0 ? "" : ", ").append(column).append(ascending ? " asc" : " desc");
        }
        return sql.toString();
    }

    /**
     * Rows startRow to endRow (1-based, inclusive) of the query when startRow is above 0.
     */
    tcResultSet page(String sql, int startRow, int endRow, List<Object> params) throws tcAPIException {
        // Otherwise the whole result is returned. For example, rows 11 to 20 give offset 10 and
        // fetch 10.
        if (startRow > 0 && endRow >= startRow) {
            sql += " offset ? rows fetch next ? rows only";
            // Added last because these placeholders come at the end of the statement.
            params.add(Integer.valueOf(startRow - 1));
            params.add(Integer.valueOf(endRow - startRow + 1));
        }
        return result(sql, params.toArray());
    }

    /**
     * The values of the column in each row.
     */
    List<Long> longs(tcDataSet ds, String column) throws tcAPIException {
        List<Long> values = new ArrayList<Long>();
        try {
            for (int i = 0; i < ds.getRowCount(); i++) {
                // Rows are 0-based here, unlike the 1-based startRow of page().
                ds.goToRow(i);
                values.add(Long.valueOf(ds.getLong(column)));
            }
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        return values;
    }

    /**
     * The column of the first row, or null when there is none.
     */
    static String first(tcDataSet ds, String column) throws tcAPIException {
        try {
            // An empty result gives null rather than an error.
            if (ds.getRowCount() == 0) {
                return null;
            }
            ds.goToRow(0);
            return ds.getString(column);
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }
}
