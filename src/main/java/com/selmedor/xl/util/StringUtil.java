package com.selmedor.xl.util;

/**
 * String helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * The text with each single quote doubled, for use inside an SQL string literal; null stays
     * null.
     */
    public static String escapeSingleQuoteForDBUse(String psText) {
        // For example, O'Brien becomes O''Brien.
        return psText == null ? null : psText.replace("'", "''");
    }
}
