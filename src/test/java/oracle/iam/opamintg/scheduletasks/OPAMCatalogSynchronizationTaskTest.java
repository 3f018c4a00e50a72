/*
 * Runs the catalog synchronization scheduled job end to end against the running test server and a
 * privileged access server started in this JVM from system properties. Setup seeds IT resource
 * type definitions, two IT resource instances, a resource object, two entitlement rows and a
 * catalog item for each. The test then runs the job once through JobRunner and reads the tag
 * columns of the CATALOG table directly. The integration system property is switched on before
 * seeding, and stop switches it off after each test.
 */
package oracle.iam.opamintg.scheduletasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeSet;

import javax.naming.Context;

import Thor.API.Operations.tcITResourceInstanceOperationsIntf;
import Thor.API.tcUtilityFactory;

import host.PrivilegedAccessServer;
import host.TestServer;

import oracle.iam.catalog.api.CatalogService;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.scheduler.JobRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * "OPAM Catalog Synchronization" run once as a job from a client against the privileged account
 * manager stand-in: the catalog items of the identity store's privileged groups (entitlements
 * 940021 and 940022 of resource object 940001) are tagged with the accounts granted to them.
 */
public class OPAMCatalogSynchronizationTaskTest {

    @Before
    public void start() throws Exception {
        // The stand-in as the README starts it with the server: -Dopam.port, -Dopam.password and a
        // grants file -Dopam.grants (started here when the server of this run is already up).
        String password = new BigInteger(80, new SecureRandom()).toString(32);
        File grants = File.createTempFile("opam", ".grants");
        grants.deleteOnExit();
        // Each line is semicolon-separated: group DN, account, host, target type, then one last
        // field. Group 940021 gets two accounts, a group with no entitlement gets one, and 940022
        // gets none; the job is expected to turn type, host and account into a tag such as
        // LDAP:prodhost:root.
        Files.write(grants.toPath(), Arrays.asList("cn=OpamTest940021,ou=groups,dc=test;root;prodhost;LDAP;example",
                "cn=OpamTest940021,ou=groups,dc=test;admin;prodhost;LDAP;example",
                "cn=OpamTestOther,ou=groups,dc=test;oracle;proddb;Database;example"));
        // Port 0 is set before the server starts; the IT resource's Port field below reads the
        // property again only after PrivilegedAccessServer.startIfSet, so it gets whatever value
        // the start leaves there.
        System.setProperty("opam.port", "0");
        System.setProperty("opam.password", password);
        System.setProperty("opam.grants", grants.getPath());
        TestServer.port();
        PrivilegedAccessServer.startIfSet();
        // Integration is switched on before the IT resources and catalog items are created; stop
        // switches it off after each test.
        setIntegration("true");
        // The SVD rows are the two IT resource type definitions, and the SPD rows are the four
        // fields of the server type; the instances created below name these SVD keys. The ID store
        // type gets no fields.
        sql("INSERT INTO SVD (SVD_KEY, SVD_SVR_TYPE) VALUES (940400, 'OPAM Test Server')",
            "INSERT INTO SPD (SPD_KEY, SVD_KEY, SPD_FIELD_NAME) VALUES (940401, 940400, 'Host')",
            "INSERT INTO SPD (SPD_KEY, SVD_KEY, SPD_FIELD_NAME) VALUES (940402, 940400, 'Port')",
            "INSERT INTO SPD (SPD_KEY, SVD_KEY, SPD_FIELD_NAME) VALUES (940403, 940400, 'Username')",
            "INSERT INTO SPD (SPD_KEY, SVD_KEY, SPD_FIELD_NAME) VALUES (940404, 940400, 'Password')",
            "INSERT INTO SVD (SVD_KEY, SVD_SVR_TYPE) VALUES (940410, 'OPAM Test ID Store')",
            "INSERT INTO OBJ (OBJ_KEY, OBJ_NAME, OBJ_TYPE) VALUES (940001, 'OPAM-Test-Groups', 'Application')");
        // The type-definition key must match the SVD row inserted above, and the field names match
        // its SPD rows.
        Map<String, String> server = new HashMap<String, String>();
        server.put("IT Resources.Name", "OPAM Test Server");
        server.put("IT Resources Type Definition.Key", "940400");
        server.put("Host", "localhost");
        server.put("Port", System.getProperty("opam.port"));
        server.put("Username", "opamadmin");
        server.put("Password", password);
        Map<String, String> idStore = new HashMap<String, String>();
        idStore.put("IT Resources.Name", "OPAM Test ID Store");
        idStore.put("IT Resources Type Definition.Key", "940410");
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        tcUtilityFactory factory = new tcUtilityFactory(env, "xelsysadm", "Welcome1");
        long idStoreKey;
        try {
            tcITResourceInstanceOperationsIntf resources = (tcITResourceInstanceOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcITResourceInstanceOperationsIntf");
            resources.createITResourceInstance(server);
            // Only the ID store's key is kept, because it prefixes each entitlement code and fills
            // SVR_KEY, tying the groups to that store.
            idStoreKey = resources.createITResourceInstance(idStore);
        } finally {
            factory.close();
        }
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            for (long key : new long[] { 940021, 940022 }) {
                // Code and value are the ID store key, a tilde, then the group DN. For 940021 that
                // gives the key followed by ~cn=OpamTest940021,ou=groups,dc=test, the same DN that
                // appears in the grants file.
                String code = idStoreKey + "~cn=OpamTest" + key + ",ou=groups,dc=test";
                try (Connection c = Platform.getOperationalDS().getConnection();
                     PreparedStatement ps = c.prepareStatement("INSERT INTO ENT_LIST (ENT_LIST_KEY, ENT_CODE, ENT_VALUE, "
                             + "ENT_DISPLAY_NAME, SVR_KEY, OBJ_KEY, ENT_VALID) VALUES (?, ?, ?, ?, ?, 940001, 1)")) {
                    ps.setLong(1, key);
                    ps.setString(2, code);
                    ps.setString(3, code);
                    ps.setString(4, "OpamTest" + key);
                    ps.setLong(5, idStoreKey);
                    ps.executeUpdate();
                }
                Catalog item = new Catalog();
                item.setEntityType(OIMType.Entitlement);
                // The catalog item's entity key is the ENT_LIST_KEY just inserted, which is how
                // tags() finds the item again.
                item.setEntityKey(String.valueOf(key));
                item.setEntityName("OpamTest" + key);
                client.getService(CatalogService.class).addCatalogItems(item);
            }
        } finally {
            client.logout();
        }
    }

    @After
    public void stop() throws Exception {
        // Only the integration flag is reset; the rows, IT resources and catalog items seeded in
        // start are left in place.
        setIntegration("false");
    }

    /**
     * The item of a privileged group gets the granted accounts as its tags and is marked
     * certifiable; the item of a group with no grants has none.
     */
    @Test
    public void theItemsOfPrivilegedGroupsAreTaggedWithTheirGrantedAccounts() throws Exception {
        // The parameter names pair with the values in order: the server IT resource first, then
        // the ID store IT resource, both created in start by these names.
        assertEquals("2", JobRunner.run("OpamTest Sync Job", "OPAM Catalog Synchronization",
                "OPAM Server IT Resource", "OPAM Test Server", "OPAM Server ID Store IT Resource", "OPAM Test ID Store")
                .getStatus());

        String[] granted = tags(940021);
        // OPAM_TAGS holds space-separated tags and is compared as a set, so the order in which the
        // job writes the two accounts does not matter; OPAM_CERT_TAGS must carry the certification
        // marker.
        assertEquals(new TreeSet<String>(Arrays.asList("LDAP:prodhost:admin", "LDAP:prodhost:root")),
                new TreeSet<String>(Arrays.asList(granted[0].split(" "))));
        assertEquals("OPAMCertificationCapable", granted[1]);
        // 940022 has no grant line, so its OPAM_TAGS column stays null.
        assertNull(tags(940022)[0]);
    }

    /** OPAM_TAGS and OPAM_CERT_TAGS of the catalog item of the entitlement. */
    private static String[] tags(long entitlementKey) throws Exception {
        // The entity type is bound by its stored value and the key as a long; only the first row
        // is read.
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement(
                     "SELECT OPAM_TAGS, OPAM_CERT_TAGS FROM CATALOG WHERE ENTITY_TYPE = ? AND ENTITY_KEY = ?")) {
            ps.setString(1, OIMType.Entitlement.getValue());
            ps.setLong(2, entitlementKey);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return new String[] { rs.getString(1), rs.getString(2) };
            }
        }
    }

    /**
     * TestServer.port() runs first so that Platform can reach the server; the property is then
     * read, changed and written back with the current time.
     */
    private static void setIntegration(String value) throws Exception {
        TestServer.port();
        SystemConfigurationService configuration = Platform.getService(SystemConfigurationService.class);
        SystemProperty property = configuration.getSystemProperty("OIM.OPAM.Integration");
        property.setPtyValue(value);
        configuration.updateSystemProperty(property, new Date());
    }

    /**
     * Runs the statements in order through one statement object on one connection; the first one
     * that fails stops the rest, and its exception propagates.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection();
             Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.executeUpdate(statement);
            }
        }
    }
}
