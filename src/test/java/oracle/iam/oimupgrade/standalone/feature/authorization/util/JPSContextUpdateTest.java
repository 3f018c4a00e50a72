/*
 * Writes a jps-config.xml under a temporary domain's config/fmwconfig folder and runs
 * JPSContextUpdate on it through main or updateJPSConfig. It then reads the file back with
 * JpsConfigSerializer and compares, in order, the service instance names a context refers to. The
 * check methods are run on the updated file and on one whose default context uses the XML policy
 * store.
 */
package oracle.iam.oimupgrade.standalone.feature.authorization.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import oracle.security.jps.v11_1.config.jaxb.JpsConfig;
import oracle.security.jps.v11_1.config.jaxb.JpsConfigSerializer;
import oracle.security.jps.v11_1.config.jaxb.JpsContextType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceRefType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JPSContextUpdateTest {

    /**
     * One logger for every call that takes a Logger.
     */
    private static final Logger LOG = Logger.getAnonymousLogger();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A jps-config.xml whose "default" context uses the DB policy and credential stores and an XML identity store. */
    private static String jpsConfig(String defaultPolicyStore, String oimContext) {
        // defaultPolicyStore becomes the first ref of the default context, and oimContext is
        // inserted verbatim after that context, empty for none.
        return "<jpsConfig xmlns=\"http://xmlns.oracle.com/oracleas/schema/11/jps-config-11_1.xsd\">\n"
                + " <serviceProviders>\n"
                + "  <serviceProvider name=\"idstore.provider\" type=\"IDENTITY_STORE\" class=\"a.IdStore\"/>\n"
                + "  <serviceProvider name=\"policystore.provider\" type=\"POLICY_STORE\" class=\"a.PolicyStore\"/>\n"
                + "  <serviceProvider name=\"credstore.provider\" type=\"CREDENTIAL_STORE\" class=\"a.CredStore\"/>\n"
                + " </serviceProviders>\n"
                + " <serviceInstances>\n"
                + "  <serviceInstance name=\"idstore.xml\" provider=\"idstore.provider\"/>\n"
                + "  <serviceInstance name=\"idstore.ldap\" provider=\"idstore.provider\"/>\n"
                + "  <serviceInstance name=\"idstore.oim\" provider=\"idstore.provider\"/>\n"
                + "  <serviceInstance name=\"policystore.db\" provider=\"policystore.provider\"/>\n"
                + "  <serviceInstance name=\"policystore.xml\" provider=\"policystore.provider\"/>\n"
                + "  <serviceInstance name=\"credstore.db\" provider=\"credstore.provider\"/>\n"
                + " </serviceInstances>\n"
                + " <jpsContexts default=\"default\">\n"
                + "  <jpsContext name=\"default\">\n"
                + "   <serviceInstanceRef ref=\"" + defaultPolicyStore + "\"/>\n"
                + "   <serviceInstanceRef ref=\"credstore.db\"/>\n"
                + "   <serviceInstanceRef ref=\"idstore.xml\"/>\n"
                + "  </jpsContext>\n"
                + oimContext
                + " </jpsContexts>\n"
                + "</jpsConfig>\n";
    }

    /**
     * Returns the fmwconfig folder; main is given its domain folder two levels up.
     */
    private File fmwconfigWith(String xml) throws Exception {
        File dir = new File(tmp.getRoot(), "domain/config/fmwconfig");
        dir.mkdirs();
        Files.write(new File(dir, "jps-config.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    /**
     * Returns null when no context has the name; with several, the last one wins. Each ref's
     * target is cast to ServiceInstanceType to get its name.
     */
    private static List<String> refs(File dir, String contextName) throws Exception {
        JpsConfig config = new JpsConfigSerializer().unmarshall(new File(dir, "jps-config.xml").getPath());
        List<String> names = null;
        for (JpsContextType context : config.getJpsContexts().getJpsContext()) {
            if (context.getName().equals(contextName)) {
                names = new ArrayList<String>();
                for (ServiceInstanceRefType ref : context.getServiceInstanceRef()) {
                    names.add(((ServiceInstanceType) ref.getRef()).getName());
                }
            }
        }
        return names;
    }

    @Test
    public void mainAddsAnOimContextAndMovesTheDefaultContextToTheLdapIdentityStore() throws Exception {
        File dir = fmwconfigWith(jpsConfig("policystore.db", ""));
        // main takes the domain folder, not fmwconfig.
        JPSContextUpdate.main(new String[] { new File(tmp.getRoot(), "domain").getPath() });

        // The default context keeps its order but swaps idstore.xml for idstore.ldap, while the
        // new oim context holds the default's original refs, and a backup named with _beforeMT.bak
        // is left beside the file.
        assertEquals(List.of("policystore.db", "credstore.db", "idstore.ldap"), refs(dir, "default"));
        assertEquals(List.of("policystore.db", "credstore.db", "idstore.xml"), refs(dir, "oim"));
        assertTrue(new File(dir, "jps-config.xml_beforeMT.bak").exists());
        JPSContextUpdate update = new JPSContextUpdate();
        // On the updated file, checkOimJPSConfig returns the DB policy store's instance name.
        assertEquals("policystore.db", update.checkOimJPSConfig(dir.getPath(), "jps-config.xml", LOG));
        assertTrue(update.checkDomainReassoc(dir.getPath(), "jps-config.xml", LOG));
    }

    @Test
    public void existingOimContextTakesTheDefaultStoresAndKeepsItsIdentityStore() throws Exception {
        File dir = fmwconfigWith(jpsConfig("policystore.db",
                "  <jpsContext name=\"oim\">\n"
                + "   <serviceInstanceRef ref=\"policystore.xml\"/>\n"
                + "   <serviceInstanceRef ref=\"idstore.oim\"/>\n"
                + "  </jpsContext>\n"));
        new JPSContextUpdate().updateJPSConfig(dir.getPath(), "jps-config.xml", LOG);

        // The existing oim context keeps idstore.oim in front, drops policystore.xml and takes the
        // default's policy and credential stores.
        assertEquals(List.of("idstore.oim", "policystore.db", "credstore.db"), refs(dir, "oim"));
    }

    /** "default" lists its identity store first: the stores after it still go to the existing "oim" context. */
    @Test
    public void existingOimContextTakesTheDefaultStoresListedAfterItsIdentityStore() throws Exception {
        String idstore = "   <serviceInstanceRef ref=\"idstore.xml\"/>\n";
        // Removes idstore.xml from its place at the end of the default context and reinserts it as
        // that context's first ref.
        File dir = fmwconfigWith(jpsConfig("policystore.db", "  <jpsContext name=\"oim\">\n" + "   <serviceInstanceRef ref=\"idstore.oim\"/>\n"
                + "  </jpsContext>\n").replace(idstore, "").replace("<jpsContext name=\"default\">\n", "<jpsContext name=\"default\">\n" + idstore));
        new JPSContextUpdate().updateJPSConfig(dir.getPath(), "jps-config.xml", LOG);

        assertEquals(List.of("policystore.db", "credstore.db", "idstore.ldap"), refs(dir, "default"));
        // Same outcome as the previous test: ref order within the default context does not change
        // what oim receives.
        assertEquals(List.of("idstore.oim", "policystore.db", "credstore.db"), refs(dir, "oim"));
    }

    @Test
    public void domainWithAnXmlPolicyStoreIsNotReassociated() throws Exception {
        File dir = fmwconfigWith(jpsConfig("policystore.xml", ""));
        JPSContextUpdate update = new JPSContextUpdate();
        // With policystore.xml as the default policy store, no reassociation is reported and no
        // OIM policy store name is returned.
        assertFalse(update.checkDomainReassoc(dir.getPath(), "jps-config.xml", LOG));
        assertNull(update.checkOimJPSConfig(dir.getPath(), "jps-config.xml", LOG));
    }
}
