/*
 * Turns values into Oracle SQL literals and data-class types into Oracle column types, and
 * otherwise falls back to the generic formatter. Dates and times become TO_DATE calls, and byte
 * arrays become HEXTORAW calls.
 */
package com.selmedor.xl.dataobj;

import com.selmedor.xl.dataaccess.tcDataClassDefinition;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * SQL formatting for Oracle: date literals through TO_DATE, binary literals through HEXTORAW,
 * Oracle column types. Keys come from each table's sequence, not from identity columns, so
 * the key column is written like any other and nothing is read back after an insert.
 */
public class tcOracle extends tcGenericDbFormatter {

    public tcOracle() {
    }

    public String format(Date value, int sqlType) {
        return "TO_DATE('" + value + "', 'YYYY-MM-DD')";
    }

    public String format(Time value, int sqlType) {
        return "TO_DATE('" + value + "', 'HH24:MI:SS')";
    }

    public String format(Timestamp value, int sqlType) {
        String text = String.valueOf(value);
        // The text from the first '.' onward is cut off, since the TO_DATE mask has no fraction
        // field, so "...HH:MM:SS.f" becomes "...HH:MM:SS".
        int dot = text.indexOf('.');
        return "TO_DATE('" + (dot > 0 ? text.substring(0, dot) : text) + "', 'YYYY-MM-DD HH24:MI:SS')";
    }

    public String format(byte[] ba, int sqlType) {
        // Drops the first two characters of the generic hex literal and passes the remaining hex
        // digits to HEXTORAW.
        String hex = super.format(ba, sqlType);
        return "HEXTORAW('" + hex.substring(2) + "')";
    }

    public String getAlterColumnStatement() {
        return "MODIFY";
    }

    public boolean ignorePrimaryKey() {
        return false;
    }

    public void postInsert(tcDataProvider poDataBase, tcDataSet poDataSet) throws tcDataSetException,
            tcDataAccessException {
    }

    public String getSqlColumnType(int pnVariantType, int pnLength) {
        switch (pnVariantType) {
        // Booleans are stored as text of the given length, not as a number.
        case tcDataClassDefinition.BOOLEAN:
            return "VARCHAR2 (" + pnLength + ")";
        case tcDataClassDefinition.BYTE:
            return "RAW (1)";
        case tcDataClassDefinition.BYTE_ARRAY:
            return "BLOB";
        case tcDataClassDefinition.DATE:
        // All three map to DATE, which keeps whole seconds but no fractions, matching the
        // truncation in format(Timestamp).
        case tcDataClassDefinition.TIME:
        case tcDataClassDefinition.TIMESTAMP:
            return "DATE";
        case tcDataClassDefinition.DOUBLE:
        case tcDataClassDefinition.FLOAT:
            return "NUMBER";
        case tcDataClassDefinition.INT:
            return "NUMBER (10)";
        case tcDataClassDefinition.LONG:
            return "NUMBER (19)";
        case tcDataClassDefinition.SHORT:
            return "NUMBER (5)";
        case tcDataClassDefinition.STRING:
            // A length of 4000 gives VARCHAR2 (4000), while 4001 or more gives CLOB, because 4000
            // is the VARCHAR2 size limit.
            return pnLength > 4000 ? "CLOB" : "VARCHAR2 (" + pnLength + ")";
        default:
            // Any type not listed uses the generic mapping.
            return super.getSqlColumnType(pnVariantType, pnLength);
        }
    }
}
