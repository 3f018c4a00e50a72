/*
 * Translates a JDBC java.sql.Types code into the matching tcVariantTypes code; any code not
 * listed, such as VARCHAR, CHAR or CLOB, falls through to STRING.
 */
package com.selmedor.xl.dataaccess;

import java.sql.Types;

/**
 * Maps java.sql.Types codes onto the variant types of tcVariantTypes.
 */
public final class tcSqlTypes {

    /**
     * Only static use; no instances.
     */
    private tcSqlTypes() {
    }

    public static int getDataTypeFromSqlType(int pnSqlType) {
        switch (pnSqlType) {
        // BIT is treated as a boolean, not as a bit string.
        case Types.BIT:
        case Types.BOOLEAN:
            return tcVariantTypes.BOOLEAN;
        case Types.TINYINT:
            return tcVariantTypes.BYTE;
        case Types.BINARY:
        case Types.VARBINARY:
        case Types.LONGVARBINARY:
        case Types.BLOB:
            return tcVariantTypes.BYTE_ARRAY;
        case Types.DATE:
            return tcVariantTypes.DATE;
        // DECIMAL and NUMERIC are exact types but map to DOUBLE, so values with more digits than a
        // double holds come back rounded.
        case Types.DECIMAL:
        case Types.NUMERIC:
        case Types.DOUBLE:
            return tcVariantTypes.DOUBLE;
        case Types.FLOAT:
        case Types.REAL:
            return tcVariantTypes.FLOAT;
        case Types.INTEGER:
            return tcVariantTypes.INTEGER;
        case Types.BIGINT:
            return tcVariantTypes.LONG;
        case Types.SMALLINT:
            return tcVariantTypes.SHORT;
        case Types.TIME:
            return tcVariantTypes.TIME;
        case Types.TIMESTAMP:
            return tcVariantTypes.TIMESTAMP;
        default:
            return tcVariantTypes.STRING;
        }
    }
}
