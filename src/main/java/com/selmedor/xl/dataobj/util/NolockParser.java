package com.selmedor.xl.dataobj.util;

import com.selmedor.xl.dataaccess.util.tcServerProperties;

/**
 * Whether SQL Server reads are rewritten to read without locks: the system property
 * XL.ReadNoLock set to TRUE.
 */
public final class NolockParser {

    public static final String READ_NOLOCK_PROPERTY = "XL.ReadNoLock";

    private NolockParser() {
    }

    public static boolean isReadNoLockProperty() {
        // An unset property counts as FALSE; TRUE in any letter case turns the rewrite on.
        return "TRUE".equalsIgnoreCase(tcServerProperties.getValue(READ_NOLOCK_PROPERTY, "FALSE"));
    }
}
