package oracle.iam.reconciliation.impl;

import java.text.SimpleDateFormat;

/**
 * Constants shared by the reconciliation engine.
 */
public class Constants {

    /**
     * Format of date values in reconciliation data. SimpleDateFormat is not thread-safe; callers
     * share this instance.
     */
    public static final SimpleDateFormat JAVA_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
}
