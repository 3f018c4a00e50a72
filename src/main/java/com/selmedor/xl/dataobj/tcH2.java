package com.selmedor.xl.dataobj;

/**
 * SQL formatting for H2, the database the server runs on (product name "H2", so
 * tcGenericDbFormatter.getFormatter picks this class by name). The server runs H2 in its Oracle
 * mode, which takes Oracle's literals and column types.
 */
public class tcH2 extends tcOracle9 {

    /**
     * All formatting, TIMESTAMP literals and columns included, comes from tcOracle9.
     */
    public tcH2() {
    }
}
