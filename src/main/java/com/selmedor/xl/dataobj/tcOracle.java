package com.selmedor.xl.dataobj;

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
        int dot = text.indexOf('.');
        return "TO_DATE('" + (dot > 0 ? text.substring(0, dot) : text) + "', 'YYYY-MM-DD HH24:MI:SS')";
    }

    public String format(byte[] ba, int sqlType) {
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
        case 1:
            return "VARCHAR2 (" + pnLength + ")";
        case 2:
            return "RAW (1)";
        case 3:
            return "BLOB";
        case 4:
        case 11:
        case 12:
            return "DATE";
        case 5:
        case 6:
            return "NUMBER";
        case 7:
            return "NUMBER (10)";
        case 8:
            return "NUMBER (19)";
        case 9:
            return "NUMBER (5)";
        case 10:
            return pnLength > 4000 ? "CLOB" : "VARCHAR2 (" + pnLength + ")";
        default:
            return super.getSqlColumnType(pnVariantType, pnLength);
        }
    }
}
