package oracle.iam.platform.utils.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import host.TestServer;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.Configuration;

import org.junit.Test;

/** The server's configuration as read from the shipped META-INF/config/oim-config.xml. */
public class ConfigurationImplTest {

    /** Single sign-on is off, so users are named by their User Login. */
    @Test
    public void theLoginIdAttributeIsUserLogin() throws Exception {
        TestServer.port();
        Configuration configuration = Platform.getConfiguration();
        assertFalse(configuration.getSSOConfig().isSsoEnabled());
        assertEquals("User Login", configuration.getSSOConfig().getLoginIdAttribute());
        assertEquals("User Login", configuration.getLoginIdAttribute());
    }
}
