package com.selmedor.xl.dataobj;

import com.selmedor.xl.dataaccess.tcDataClassDefinition;

import java.sql.Timestamp;

/**
 * SQL formatting for Oracle 9i and later, which have TIMESTAMP values with fractions of a second.
 */
public class tcOracle9 extends tcOracle {

    public tcOracle9() {
    }

    public String format(Timestamp value, int sqlType) {
        // Timestamp.toString keeps the fraction, which FF reads: 12:30:45.123 keeps .123.
        return "TO_TIMESTAMP('" + value + "', 'YYYY-MM-DD HH24:MI:SS.FF')";
    }

    public String getSqlColumnType(int pnVariantType, int pnLength) {
        // Only TIMESTAMP changes; DATE and TIME columns stay DATE.
        if (pnVariantType == tcDataClassDefinition.TIMESTAMP) {
            return "TIMESTAMP";
        }
        return super.getSqlColumnType(pnVariantType, pnLength);
    }
}
