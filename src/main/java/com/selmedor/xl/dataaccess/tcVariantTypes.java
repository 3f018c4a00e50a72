package com.selmedor.xl.dataaccess;

/**
 * The variant types a data set column holds, with their names as the sdc_variant_type column
 * stores them.
 */
public final class tcVariantTypes {

    public static final int BOOLEAN = 1;
    public static final int BYTE = 2;
    public static final int BYTE_ARRAY = 3;
    public static final int DATE = 4;
    public static final int DOUBLE = 5;
    public static final int FLOAT = 6;
    public static final int INTEGER = 7;
    public static final int LONG = 8;
    public static final int SHORT = 9;
    public static final int STRING = 10;
    public static final int TIME = 11;
    public static final int TIMESTAMP = 12;

    /**
     * Indexed by type code, so the order must match the constants above, and index 0 must stay the
     * unknown entry.
     */
    private static final String[] NAMES = { "Unknown", "Boolean", "Byte", "Byte Array", "Date", "Double", "Float",
            "Integer", "Long", "Short", "String", "Time", "Timestamp" };

    private tcVariantTypes() {
    }

    public static String getVariantTypeName(int pnType) {
        // Codes out of range, including 0 and negatives, give "Unknown" instead of throwing.
        if (pnType > 0 && pnType < NAMES.length) {
            return NAMES[pnType];
        }
        return NAMES[0];
    }

    /**
     * The type code of a name, ignoring case; 0 for a name that is not a variant type.
     */
    public static int getVariantTypeValue(String psName) {
        // Starts at 1 so "Unknown" never maps back to a code; a null name matches nothing and
        // gives 0.
        for (int i = 1; i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(psName)) {
                return i;
            }
        }
        return 0;
    }
}
