package com.selmedor.xl.gc;

/**
 * Names shared by the generic connector's runtime.
 */
public final class GCConstants {

    /**
     * The IT resource parameter that keeps the time of the last reconciliation run, which the
     * transport uses to fetch only newer records.
     */
    public static final String TIMESTAMP_ITPARAM = "Timestamp";

    /**
     * Holds constants only, so no instance is ever made.
     */
    private GCConstants() {
    }
}
