package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Base.tcBaseUtility;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.tcMetaDataSet;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataObj;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.util.Iterator;
import java.util.Map;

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
        tcTableDataObj row = new tcTableDataObj(getDataBase(), table, table + "_key");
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
        for (int i = 0; i < params.length; i++) {
            if (params[i] instanceof Long) {
                ps.setLong(i + 1, (Long) params[i]);
            } else if (params[i] instanceof Integer) {
                ps.setInt(i + 1, ((Integer) params[i]).intValue());
            } else {
                ps.setString(i + 1, (String) params[i]);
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
}
