package oracle.iam.platform.utils.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import host.TestServer;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.Configuration;
import oracle.mds.persistence.MetadataStore;

import org.junit.Test;

/** The server's configuration as read from the shipped META-INF/config/oim-config.xml. */
public class ConfigurationImplTest {

    /** Single sign-on is off, so users are named by their User Login. */
    @Test
    public void theLoginIdAttributeIsUserLogin() throws Exception {
        // The test server is touched before Platform is read; the returned port is not used.
        TestServer.port();
        Configuration configuration = Platform.getConfiguration();
        assertFalse(configuration.getSSOConfig().isSsoEnabled());
        assertEquals("User Login", configuration.getSSOConfig().getLoginIdAttribute());
        assertEquals("User Login", configuration.getLoginIdAttribute());
    }

    /** A stored document that turns single sign-on on is read with it on. */
    @Test
    public void aStoredSsoEnabledTrueTurnsSingleSignOnOn() throws Exception {
        TestServer.port();
        MetadataStore store = Platform.getMDSInstance().getStore("/db/oim-config.xml");
        // The shipped bytes are kept and written back in finally, so later tests read the document
        // as shipped.
        byte[] shipped = store.read("/db/oim-config.xml");
        // The flag becomes the first child of SSOConfig. If that tag were missing, replace would
        // change nothing and the assertion would fail.
        store.write("/db/oim-config.xml", new String(shipped, StandardCharsets.UTF_8)
                .replace("<SSOConfig>", "<SSOConfig><ssoEnabled>true</ssoEnabled>").getBytes(StandardCharsets.UTF_8));
        try {
            // A new ConfigurationImpl reads the document after the write, rather than relying on
            // the configuration Platform already holds.
            assertTrue(new ConfigurationImpl().getSSOConfig().isSsoEnabled());
        } finally {
            store.write("/db/oim-config.xml", shipped);
        }
    }
}
