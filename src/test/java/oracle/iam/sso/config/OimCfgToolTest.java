/*
 * Runs OimCfgTool.main end to end from a generated settings file and scripted password input, then
 * reads the admin server's realm through AdminServer.at(host, port) to check the authenticator
 * order and attributes. Each test uses its own admin port, 17101 to 17103, so one test's realm
 * changes never reach another. The last test adds a provider over JMX, then calls
 * MBeanConfigHandler in the order it needs: set SSO mode, reorder, save, close.
 */
package oracle.iam.sso.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.management.ObjectName;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

import oracle.iam.sso.config.props.LDAPCfgProperties;
import oracle.iam.sso.config.props.WeblogicCfgProperties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.management.remote.t3.AdminServer;

public class OimCfgToolTest {

    /**
     * TemporaryFolder gives each test fresh files and deletes them when the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs the tool with a settings file for the given admin port and directory type; answers both password prompts. */
    private void run(int port, String directoryType) throws Exception {
        File settings = tmp.newFile();
        // One key=value line per setting; with ldap.user.nameattr=uid, the first test expects the
        // filter (&(uid=%u)(objectclass=inetOrgPerson)).
        Files.write(settings.toPath(), ("wls.host=adminhost\nwls.port=" + port + "\nwls.username=weblogic\n"
                + "ldap.type=" + directoryType + "\nldap.host=ldaphost\nldap.port=3060\nldap.rootdn=cn=orcladmin\n"
                + "ldap.user.searchbase=cn=Users,dc=example\nldap.group.searchbase=cn=Groups,dc=example\n"
                + "ldap.user.nameattr=uid\nwebgate.version=WEBGATE_11G\n").getBytes(StandardCharsets.UTF_8));
        // Keep the real stdin so the finally block can restore it even if main throws, and later
        // tests don't read a used-up stream.
        InputStream in = System.in;
        // Line order matters: the first line answers the admin prompt and the second the LDAP
        // prompt, which is why Credential must equal "ldappw".
        System.setIn(new ByteArrayInputStream("adminpw\nldappw\n".getBytes(StandardCharsets.UTF_8)));
        try {
            OimCfgTool.main(new String[] { settings.getPath() });
        } finally {
            System.setIn(in);
        }
    }

    @Test
    public void ssoAuthenticatorsAreCreatedInTheRealmInTheirOrder() throws Exception {
        run(17101, "OID");

        AdminServer server = AdminServer.at("adminhost", 17101);
        // Provider order is asserted whole, so the SSO asserter and signature authenticator must
        // come before the directory authenticator and the defaults.
        assertEquals(Arrays.asList("OAMIDAsserter", "OIMSignatureAuthenticator", "OIDAuthenticator", "DefaultAuthenticator",
                "DefaultIdentityAsserter"), server.providerNames());
        assertEquals("REQUIRED", server.provider("OAMIDAsserter").get("ControlFlag"));
        assertArrayEquals(new String[] { "ObSSOCookie", "OAM_REMOTE_USER" }, (String[]) server.provider("OAMIDAsserter").get("ActiveTypes"));
        assertEquals("SUFFICIENT", server.provider("OIDAuthenticator").get("ControlFlag"));
        assertEquals("ldaphost", server.provider("OIDAuthenticator").get("Host"));
        assertEquals("ldappw", server.provider("OIDAuthenticator").get("Credential"));
        assertEquals("(&(uid=%u)(objectclass=inetOrgPerson))", server.provider("OIDAuthenticator").get("UserFromNameFilter"));
    }

    @Test
    public void unsupportedDirectoryLeavesTheRealmAsItWas() throws Exception {
        // Snapshot the realm before the run so any partial change is caught afterwards.
        List<String> before = AdminServer.at("adminhost", 17102).providerNames();
        try {
            run(17102, "Lotus");
            // Reached only if run returns normally; an IllegalStateException is the expected
            // outcome, and any other exception fails the test.
            fail("an unsupported directory type is refused");
        } catch (IllegalStateException expected) {
        }
        assertEquals(before, AdminServer.at("adminhost", 17102).providerNames());
    }

    /** An OIM authenticator kept in the realm in SSO mode keeps its place after the others when the authenticators are reordered. */
    @Test
    public void anOIMAuthenticatorKeptInSSOModeStaysInTheRealmWhenReordered() throws Exception {
        run(17103, "OID");
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.SECURITY_PRINCIPAL, "weblogic");
        env.put(Context.SECURITY_CREDENTIALS, "adminpw");
        // Lets JMXConnectorFactory find the connector for the t3 protocol.
        env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "weblogic.management.remote");
        // Calls createAuthenticationProvider on the realm through the edit server, passing the
        // provider name and its class name.
        JMXConnectorFactory.connect(new JMXServiceURL("t3", "adminhost", 17103, "/jndi/weblogic.management.mbeanservers.edit"), env)
                .getMBeanServerConnection().invoke(new ObjectName("Security:Name=myrealm"), "createAuthenticationProvider",
                        new Object[] { "OIMAuthenticationProvider", "oracle.iam.platform.auth.providers.wls.OIMAuthenticator" },
                        new String[] { String.class.getName(), String.class.getName() });
        WeblogicCfgProperties wlsInfo = new WeblogicCfgProperties();
        wlsInfo.setWlsHost("adminhost");
        wlsInfo.setWlsPort("17103");
        wlsInfo.setUserName("weblogic");
        wlsInfo.setPasswd("adminpw");
        LDAPCfgProperties ldapInfo = new LDAPCfgProperties();
        // Only the directory type is set; the handler calls here need no other LDAP settings.
        ldapInfo.setDirectoryType("OID");

        // Calls run in this order: mark the OIM authenticator for SSO, reorder, save, then close
        // the connection.
        MBeanConfigHandler handler = new MBeanConfigHandler(wlsInfo, ldapInfo);
        handler.setOIMAuthenticatorInSSOMode();
        handler.reorderAuthenticators();
        handler.saveChanges();
        handler.closeServerConnection();

        // The added provider must stay in the realm, after the five set up by the tool.
        assertEquals(Arrays.asList("OAMIDAsserter", "OIMSignatureAuthenticator", "OIDAuthenticator", "DefaultAuthenticator",
                "DefaultIdentityAsserter", "OIMAuthenticationProvider"), AdminServer.at("adminhost", 17103).providerNames());
    }
}
