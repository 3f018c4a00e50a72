/*
 * Collects one SQL statement and its positional parameters, sends them to a tcDataProvider and
 * wraps any result rows in a tcDataSet. setStatement must come first: it fixes the provider and
 * statement and clears earlier bindings and results, so one instance can run several statements in
 * turn, as APIUtils does. Each setter stores a StatementTypeValue under its index in ioParams, and
 * a later setter on the same index replaces the earlier one. Query methods fill ioDataSet, and
 * executeUpdate leaves it untouched. Client-side failures are rethrown as tcDataAccessException,
 * so callers handle one exception type.
 */
package com.selmedor.xl.dataobj;

import com.selmedor.xl.dataaccess.tcClientDataAccessException;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

import java.io.ByteArrayInputStream;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;

/**
 * Runs one SQL statement with bound parameters through a data provider. Set the statement, bind
 * the parameters by their 1-based position, then execute (a query, whose rows getDataSet returns)
 * or executeUpdate.
 */
public class PreparedStatementUtil {

    private tcDataProvider ioDataBase;

    private String isStatement;

    /**
     * This map itself is what the provider receives, so it must hold exactly the bindings made
     * since the last setStatement.
     */
    private HashMap<Integer, StatementTypeValue> ioParams = new HashMap<Integer, StatementTypeValue>();

    /**
     * getDataSet returns null if it is read before any query method has run on the current
     * statement.
     */
    private tcDataSet ioDataSet;

    public PreparedStatementUtil() {
    }

    public void setStatement(tcDataProvider poDataBase, String psStatement) {
        ioDataBase = poDataBase;
        isStatement = psStatement;
        // Without this clear, bindings left from a previous statement with more placeholders would
        // be sent along with the new ones.
        ioParams.clear();
        // Dropping the old result stops getDataSet from handing back the rows of the previous
        // statement.
        ioDataSet = null;
    }

    public String getStatement() {
        return isStatement;
    }

    public void setString(int pnIndex, String psValue) {
        bind(pnIndex, Types.VARCHAR, psValue);
    }

    public void setLong(int pnIndex, long pnValue) {
        bind(pnIndex, Types.BIGINT, Long.valueOf(pnValue));
    }

    /**
     * Unlike the primitive overload, this accepts null and binds it with type BIGINT.
     */
    public void setLong(int pnIndex, Long poValue) {
        bind(pnIndex, Types.BIGINT, poValue);
    }

    public void setInt(int pnIndex, int pnValue) {
        bind(pnIndex, Types.INTEGER, Integer.valueOf(pnValue));
    }

    public void setShort(int pnIndex, short pnValue) {
        bind(pnIndex, Types.SMALLINT, Short.valueOf(pnValue));
    }

    public void setFloat(int pnIndex, float pfValue) {
        bind(pnIndex, Types.FLOAT, Float.valueOf(pfValue));
    }

    public void setDouble(int pnIndex, double pfValue) {
        bind(pnIndex, Types.DOUBLE, Double.valueOf(pfValue));
    }

    public void setBoolean(int pnIndex, boolean pbValue) {
        bind(pnIndex, Types.BOOLEAN, Boolean.valueOf(pbValue));
    }

    public void setDate(int pnIndex, Date poValue) {
        bind(pnIndex, Types.DATE, poValue);
    }

    public void setTime(int pnIndex, Time poValue) {
        bind(pnIndex, Types.TIME, poValue);
    }

    public void setTimestamp(int pnIndex, Timestamp poValue) {
        bind(pnIndex, Types.TIMESTAMP, poValue);
    }

    /**
     * Non-null bytes are bound as a BLOB stream with their length, so a 3-byte array becomes a
     * ByteArrayInputStream of size 3; null binds a typed BLOB null.
     */
    public void setBytes(int pnIndex, byte[] paoValue) {
        if (paoValue == null) {
            bind(pnIndex, Types.BLOB, null);
        } else {
            ioParams.put(Integer.valueOf(pnIndex),
                    new StatementTypeValue(Types.BLOB, new ByteArrayInputStream(paoValue), paoValue.length));
        }
    }

    /** An SQL array (e.g. a collection of keys for TABLE(?)). */
    public void setArray(int pnIndex, java.sql.Array poValue) {
        bind(pnIndex, Types.ARRAY, poValue);
    }

    /**
     * Stores null with the caller's java.sql.Types code, as in setNull(2, Types.VARCHAR).
     */
    public void setNull(int pnIndex, int pnSqlType) {
        bind(pnIndex, pnSqlType, null);
    }

    private void bind(int pnIndex, int pnType, Object poValue) {
        ioParams.put(Integer.valueOf(pnIndex), new StatementTypeValue(pnType, poValue));
    }

    /**
     * Runs the query on the default data source.
     */
    public void execute() throws tcDataAccessException {
        // Data source 1 is what this class uses as the default.
        execute(1);
    }

    /**
     * Runs the query on the given data source.
     */
    public void execute(int pnDataSource) throws tcDataAccessException {
        try {
            setResult(ioDataBase.readPreparedStatement(pnDataSource, isStatement, ioParams));
        } catch (tcClientDataAccessException e) {
            throw toDataAccessException(e);
        }
    }

    /**
     * Runs the query and keeps only the rows from pnStartRow to pnEndRow (1-based).
     */
    public void execute(int pnStartRow, int pnEndRow) throws tcDataAccessException {
        try {
            // Unlike execute(int), this goes through the provider overload that takes no data
            // source argument.
            setResult(ioDataBase.readPartialPreparedStatement(isStatement, ioParams, pnStartRow, pnEndRow));
        } catch (tcClientDataAccessException e) {
            throw toDataAccessException(e);
        }
    }

    /**
     * Only an alias for execute(int, int).
     */
    public void executePaginated(int pnStartRow, int pnEndRow) throws tcDataAccessException {
        execute(pnStartRow, pnEndRow);
    }

    /**
     * Runs an insert, update or delete and returns the number of rows it changed.
     */
    public int executeUpdate() throws tcDataAccessException {
        try {
            // The one-element array fills the genKeyIfInsert slot; its contents are not read here,
            // so this method returns no generated key.
            return ioDataBase.writePreparedStatement(isStatement, ioParams, new int[1]);
        } catch (tcClientDataAccessException e) {
            throw toDataAccessException(e);
        }
    }

    public tcDataSet getDataSet() {
        return ioDataSet;
    }

    private void setResult(tcDataSetData poData) {
        // Each query replaces the previous data set with a new one built on the returned data and
        // given the same provider.
        ioDataSet = new tcDataSet(poData);
        ioDataSet.setDataBase(ioDataBase);
    }

    private static tcDataAccessException toDataAccessException(tcClientDataAccessException e) {
        // Keeps the client's error code and message, with the two empty strings filling the
        // remaining constructor arguments; initCause keeps the original exception in the chain.
        tcDataAccessException retval = new tcDataAccessException(e.getErrorCode(), e.getMessage(), "", "");
        retval.initCause(e);
        return retval;
    }
}
