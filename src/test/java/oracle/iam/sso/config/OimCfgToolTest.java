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
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.management.remote.t3.AdminServer;

public class OimCfgToolTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs the tool with a settings file for the given admin port and directory type; answers both password prompts. */
    private void run(int port, String directoryType) throws Exception {
        // Each run writes a new settings file in a folder that the rule deletes after the test.
        File settings = tmp.newFile();
        Files.write(settings.toPath(), ("wls.host=adminhost\nwls.port=" + port + "\nwls.username=weblogic\n"
                + "ldap.type=" + directoryType + "\nldap.host=ldaphost\nldap.port=3060\nldap.rootdn=cn=orcladmin\n"
                + "ldap.user.searchbase=cn=Users,dc=example\nldap.group.searchbase=cn=Groups,dc=example\n"
                + "ldap.user.nameattr=uid\nwebgate.version=WEBGATE_11G\n").getBytes(StandardCharsets.UTF_8));
        InputStream in = System.in;
        // The tool reads the admin password and then the LDAP password, one line each from
        // standard input; the order must match its prompts.
        System.setIn(new ByteArrayInputStream("adminpw\nldappw\n".getBytes(StandardCharsets.UTF_8)));
        try {
            OimCfgTool.main(new String[] { settings.getPath() });
        } finally {
            // Restored even when the tool throws, so later code reads the real standard input.
            System.setIn(in);
        }
    }

    @Test
    public void ssoAuthenticatorsAreCreatedInTheRealmInTheirOrder() throws Exception {
        // Each test uses its own admin port, so one test's realm changes are not seen by the
        // other.
        run(17101, "OID");

        AdminServer server = AdminServer.at("adminhost", 17101);
        // The list is in the realm's order: the SSO asserter first and the default providers last.
        assertEquals(Arrays.asList("OAMIDAsserter", "OIMSignatureAuthenticator", "OIDAuthenticator", "DefaultAuthenticator",
                "DefaultIdentityAsserter"), server.providerNames());
        assertEquals("REQUIRED", server.provider("OAMIDAsserter").get("ControlFlag"));
        assertArrayEquals(new String[] { "ObSSOCookie", "OAM_REMOTE_USER" }, (String[]) server.provider("OAMIDAsserter").get("ActiveTypes"));
        assertEquals("SUFFICIENT", server.provider("OIDAuthenticator").get("ControlFlag"));
        assertEquals("ldaphost", server.provider("OIDAuthenticator").get("Host"));
        // The password answered at the second prompt becomes the authenticator's credential.
        assertEquals("ldappw", server.provider("OIDAuthenticator").get("Credential"));
        // The filter is built from ldap.user.nameattr=uid in the settings file.
        assertEquals("(&(uid=%u)(objectclass=inetOrgPerson))", server.provider("OIDAuthenticator").get("UserFromNameFilter"));
    }

    @Test
    public void unsupportedDirectoryLeavesTheRealmAsItWas() throws Exception {
        // The provider list is read before the run and must be unchanged after the refused run.
        List<String> before = AdminServer.at("adminhost", 17102).providerNames();
        try {
            run(17102, "Lotus");
            fail("an unsupported directory type is refused");
        } catch (IllegalStateException expected) {
        }
        assertEquals(before, AdminServer.at("adminhost", 17102).providerNames());
    }
}
