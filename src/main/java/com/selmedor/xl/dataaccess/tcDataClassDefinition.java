/*
 * Constants that give tcVariantTypes codes under data class names, so a column's inDataType can be
 * compared with them. INT maps to tcVariantTypes.INTEGER.
 */
package com.selmedor.xl.dataaccess;

/**
 * The data types of data set columns, numbered as tcVariantTypes numbers them.
 */
public interface tcDataClassDefinition {
    public static final int BOOLEAN = tcVariantTypes.BOOLEAN;
    public static final int BYTE = tcVariantTypes.BYTE;
    public static final int BYTE_ARRAY = tcVariantTypes.BYTE_ARRAY;
    public static final int DATE = tcVariantTypes.DATE;
    /**
     * MetaDataColumnCache turns this type into LONG for columns whose scale is -127 or 0.
     */
    public static final int DOUBLE = tcVariantTypes.DOUBLE;
    public static final int FLOAT = tcVariantTypes.FLOAT;
    public static final int INT = tcVariantTypes.INTEGER;
    public static final int LONG = tcVariantTypes.LONG;
    public static final int SHORT = tcVariantTypes.SHORT;
    public static final int STRING = tcVariantTypes.STRING;
    public static final int TIME = tcVariantTypes.TIME;
    public static final int TIMESTAMP = tcVariantTypes.TIMESTAMP;
}
