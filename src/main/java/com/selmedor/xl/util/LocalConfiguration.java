package com.selmedor.xl.util;

import com.selmedor.xl.util.config.ConfigurationClient;

import java.util.Hashtable;

/**
 * The naming environment of the local core server, as the Discovery.CoreServer settings of the
 * configuration give it.
 */
public final class LocalConfiguration {

    private LocalConfiguration() {
    }

    /** A copy the caller may change. */
    public static Hashtable getLocalCoreServerConfiguration() {
        // Copied into a new Hashtable, so the caller's changes do not reach the map that
        // getAllSettings returned.
        return new Hashtable(ConfigurationClient.getConfigurationClient().getComplexSetting("Discovery.CoreServer")
                .getAllSettings());
    }
}
