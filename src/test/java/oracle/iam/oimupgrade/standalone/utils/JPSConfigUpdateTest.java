/*
 * Checks JPSConfigUpdate on a domain's config/fmwconfig/jps-config.xml, built from one template
 * whose second identity store instance name varies. main takes the domain from the DOMAIN_HOME
 * property, repoints the idstore.oim instance's datasource_name at jdbc/soaOIMLookupDB and keeps
 * the prior file as jps-config.xml_beforeMT.bak. Without an idstore.oim instance the file stays
 * the same text, but the backup is still written. datasourceOf reads a file back through the JPS
 * serializer.
 */
package oracle.iam.oimupgrade.standalone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.security.jps.v11_1.config.jaxb.JpsConfig;
import oracle.security.jps.v11_1.config.jaxb.JpsConfigSerializer;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JPSConfigUpdateTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String jpsConfig(String identityStoreInstance) {
        // Only the named instance carries a property, datasource_name; the others have none, which
        // datasourceOf relies on when it takes the first property.
        return "<jpsConfig xmlns=\"http://xmlns.oracle.com/oracleas/schema/11/jps-config-11_1.xsd\">\n"
                + " <serviceProviders>\n"
                + "  <serviceProvider name=\"idstore.provider\" type=\"IDENTITY_STORE\" class=\"a.IdStore\"/>\n"
                + "  <serviceProvider name=\"policystore.provider\" type=\"POLICY_STORE\" class=\"a.PolicyStore\"/>\n"
                + " </serviceProviders>\n"
                + " <serviceInstances>\n"
                + "  <serviceInstance name=\"idstore.ldap\" provider=\"idstore.provider\"/>\n"
                + "  <serviceInstance name=\"" + identityStoreInstance + "\" provider=\"idstore.provider\">\n"
                + "   <property name=\"datasource_name\" value=\"jdbc/operationsDB\"/>\n"
                + "  </serviceInstance>\n"
                + "  <serviceInstance name=\"policystore.xml\" provider=\"policystore.provider\"/>\n"
                + " </serviceInstances>\n"
                + " <jpsContexts default=\"default\">\n"
                + "  <jpsContext name=\"default\">\n"
                + "   <serviceInstanceRef ref=\"policystore.xml\"/>\n"
                + "   <serviceInstanceRef ref=\"idstore.ldap\"/>\n"
                + "  </jpsContext>\n"
                + " </jpsContexts>\n"
                + "</jpsConfig>\n";
    }

    private File domainWith(String xml) throws Exception {
        // Always makes a folder named domain, so each test can call this only once.
        File domain = tmp.newFolder("domain");
        File dir = new File(domain, "config/fmwconfig");
        dir.mkdirs();
        Files.write(new File(dir, "jps-config.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return domain;
    }

    private static String datasourceOf(File file, String instance) throws Exception {
        JpsConfig config = new JpsConfigSerializer().unmarshall(file.getPath());
        for (ServiceInstanceType si : config.getServiceInstances().getServiceInstance()) {
            // Matches the exact instance name; the method returns null when no instance has it.
            if (si.getName().equals(instance)) {
                // The first property, which in this template is the only one.
                return si.getProperty().get(0).getValue();
            }
        }
        return null;
    }

    @Test
    public void mainPointsTheOimIdentityStoreAtTheLookupDatasourceAndKeepsABackup() throws Exception {
        File domain = domainWith(jpsConfig("idstore.oim"));
        // DOMAIN_HOME is read by main as a system property and cleared in finally so other tests
        // do not see it.
        System.setProperty("DOMAIN_HOME", domain.getPath());
        try {
            JPSConfigUpdate.main(new String[0]);
        } finally {
            System.clearProperty("DOMAIN_HOME");
        }
        File file = new File(domain, "config/fmwconfig/jps-config.xml");
        assertEquals("jdbc/soaOIMLookupDB", datasourceOf(file, "idstore.oim"));
        // The backup still holds the original jdbc/operationsDB datasource.
        assertEquals("jdbc/operationsDB", datasourceOf(new File(file.getPath() + "_beforeMT.bak"), "idstore.oim"));
    }

    @Test
    public void fileWithoutAnOimIdentityStoreIsLeftAsItWas() throws Exception {
        String xml = jpsConfig("idstore.other");
        File domain = domainWith(xml);
        File file = new File(domain, "config/fmwconfig/jps-config.xml");
        // The folder and the file name are passed separately, the folder being the file's parent.
        new JPSConfigUpdate().updateJPSConfig(file.getParent(), "jps-config.xml", java.util.logging.Logger.getAnonymousLogger());
        // Compared as text, so even the formatting must come through unchanged.
        assertEquals(xml, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(file.getPath() + "_beforeMT.bak").exists());
    }
}
