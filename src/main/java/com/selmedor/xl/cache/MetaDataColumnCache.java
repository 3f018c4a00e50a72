/*
 * Builds tcColumn descriptions from a JDBC result set's metadata and keeps them in the platform
 * cache through CacheUtil, keyed by database URL and query text. Each call returns clones, not the
 * cached array. buildColumns reads each column's name, label, scale, type and precision. For
 * encrypted columns, encryptedPrecision shrinks the precision to the plain length that still fits
 * once encrypted and Base64 encoded. Outside the server CacheUtil finds and stores nothing, so the
 * metadata is rebuilt on every call.
 */
package com.selmedor.xl.cache;

import com.selmedor.xl.crypto.tcCryptoException;
import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.dataaccess.tcDataClassDefinition;
import com.selmedor.xl.dataaccess.tcClientDataAccessException;
import com.selmedor.xl.dataaccess.tcDataBase;
import com.selmedor.xl.dataaccess.tcSqlTypes;
import com.selmedor.xl.dataaccess.util.tcServerProperties;
import com.selmedor.xl.orb.dataaccess.tcColumn;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Column metadata of query results, kept in the "ColumnMetaData" cache category by database URL
 * and query text, so a query read again does not rebuild it.
 */
public final class MetaDataColumnCache {

    private static final String CATEGORY = "ColumnMetaData";

    private MetaDataColumnCache() {
    }

    public static tcColumn[] loadColumns(tcDataBase poDataBase, ResultSet poResultSet, String psQuery)
            throws SQLException, tcCryptoException, tcClientDataAccessException {
        // The URL is part of the key, so the same query text run against two databases gets two
        // cache entries.
        String cacheKey = "MetaDataColumnCache|" + poDataBase.getURL() + "|" + psQuery;
        tcColumn[] cached = (tcColumn[]) CacheUtil.getCachedObject(cacheKey, CATEGORY);
        // On a miss, and always outside the server, the columns come from the live result set, so
        // poResultSet must still be open here.
        if (cached == null) {
            cached = buildColumns(poResultSet.getMetaData());
            CacheUtil.putObjectIntoCache(cacheKey, cached, CATEGORY);
        }
        // The caller gets a new array of clones rather than the cached array, so replacing its
        // elements leaves the cache untouched.
        tcColumn[] retval = new tcColumn[cached.length];
        for (int i = 0; i < cached.length; i++) {
            retval[i] = (tcColumn) cached[i].clone();
        }
        return retval;
    }

    private static tcColumn[] buildColumns(ResultSetMetaData poMetaData) throws SQLException, tcCryptoException {
        int count = poMetaData.getColumnCount();
        tcColumn[] retval = new tcColumn[count];
        for (int i = 0; i < count; i++) {
            tcColumn c = new tcColumn();
            // JDBC column indexes start at 1, hence i + 1 for the 0-based array slot.
            c.isName = poMetaData.getColumnName(i + 1);
            c.isDescription = poMetaData.getColumnLabel(i + 1);
            c.inScale = poMetaData.getScale(i + 1);
            c.inSqlType = poMetaData.getColumnType(i + 1);
            c.inDataType = tcSqlTypes.getDataTypeFromSqlType(c.inSqlType);
            // numbers without a fractional part are read as long
            if (c.inDataType == tcDataClassDefinition.DOUBLE && (c.inScale == -127 || c.inScale == 0)) {
                c.inDataType = tcDataClassDefinition.LONG;
            }
            // Large object columns get Integer.MAX_VALUE as their precision instead of what the
            // driver reports.
            if (c.inSqlType == Types.BLOB || c.inSqlType == Types.CLOB) {
                c.inPrecision = Integer.MAX_VALUE;
            } else {
                c.inPrecision = poMetaData.getPrecision(i + 1);
                // Where the driver reports a precision of 0, the display size is used instead.
                if (c.inPrecision == 0) {
                    c.inPrecision = poMetaData.getColumnDisplaySize(i + 1);
                }
            }
            c.ibEncrypted = tcServerProperties.isEncrypted(c.isName);
            // This must come after the precision is set, because encryptedPrecision reads
            // inPrecision as the column's stored width.
            if (c.ibEncrypted) {
                c.inPrecision = encryptedPrecision(c);
            }
            retval[i] = c;
        }
        return retval;
    }

    /**
     * The longest plain value whose encrypted, Base64 form fits the column.
     */
    private static int encryptedPrecision(tcColumn poColumn) throws tcCryptoException {
        int configured = tcServerProperties.getEncryptedColumnLength(poColumn.isName);
        // A configured length other than -1 wins over the computed one.
        if (configured != -1) {
            return configured;
        }
        int capacity = poColumn.inPrecision;
        // Rounds down to a multiple of 4 and takes three quarters. For example, 30 becomes 28 and
        // then 21, and the loop then lowers precision from 21 until getEncryptedSize is at most
        // 21.
        capacity -= capacity % 4;
        capacity = capacity / 4 * 3;
        int precision = capacity;
        while (precision > 0 && tcCryptoUtil.getEncryptedSize(precision, "DBSecretKey") > capacity) {
            precision--;
        }
        // Returns -1 when no positive length passes the check.
        return precision == 0 ? -1 : precision;
    }
}
