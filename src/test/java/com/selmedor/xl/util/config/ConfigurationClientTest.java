/*
 * Starts the test server, then reads two settings through the configuration client: a plain string
 * with a fallback default, and one property of a complex setting.
 */
package com.selmedor.xl.util.config;

import static org.junit.Assert.assertEquals;

import host.TestServer;

import org.junit.Test;

public class ConfigurationClientTest {

    /** The server reads its settings from the xlconfig.xml shipped into its home directory. */
    @Test
    public void serverReadsTheShippedConfigurationFile() throws Exception {
        // The server must be up before the configuration client reads its file.
        TestServer.port();

        ConfigurationClient config = ConfigurationClient.getConfigurationClient();

        assertEquals("weblogic", config.getString("appServerName", "default"));
        assertEquals("weblogic.jndi.WLInitialContextFactory", config.getComplexSetting("Discovery.CoreServer")
                .getAllSettings().getProperty("java.naming.factory.initial"));
    }
}
