// Stand-in for the outside directory server (LDAP) that the LDAP entity definitions
// (META-INF/entity-definition/LDAPUser.xml, LDAPRole.xml) keep users and roles in: the in-memory
// directory server of the UnboundID LDAP SDK, with a change log (cn=changelog). The host starts it
// when the system property ldap.url names this machine (by default ldap://localhost:0, a free
// port), and then sets ldap.url to the address it listens on. It holds the entries of the
// definitions' containers and their parents (the naming contexts), and lets ldap.binddn (by default cn=Directory Manager) bind with
// ldap.password (made at start when unset).
package host;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Enumeration;

import javax.xml.parsers.DocumentBuilderFactory;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.RDN;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class DirectoryServer {

    private static InMemoryDirectoryServer server;

    private DirectoryServer() {
    }

    /** Starts the directory when ldap.url names this machine; returns it, or null. */
    public static synchronized InMemoryDirectoryServer startIfLocal() throws Exception {
        java.net.URI url = new java.net.URI(System.getProperty("ldap.url", "ldap://localhost:0"));
        if (server != null || !isThisMachine(url.getHost())) {
            return server;
        }
        String bindDN = System.getProperty("ldap.binddn", "cn=Directory Manager");
        String password = System.getProperty("ldap.password");
        if (password == null) {
            password = new BigInteger(130, new SecureRandom()).toString(32);
        }
        DN[] containers = containers();
        java.util.LinkedHashSet<DN> bases = new java.util.LinkedHashSet<DN>();
        for (DN container : containers) {
            bases.add(container.getParent() == null ? container : container.getParent());
        }
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(bases.toArray(new DN[0]));
        config.addAdditionalBindCredentials(bindDN, password);
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("LDAP", Math.max(url.getPort(), 0)));
        config.setMaxChangeLogEntries(10000);
        // The directory's own object classes and attributes are not known here: no schema check.
        config.setSchema(null);
        // The entries live only in this process's memory and are gone when it ends, unlike those
        // of a real directory server.
        InMemoryDirectoryServer directory = new InMemoryDirectoryServer(config);
        for (DN base : bases) {
            directory.add(entry(base));
        }
        for (DN container : containers) {
            if (!directory.entryExists(container.toString())) {
                directory.add(entry(container));
            }
        }
        directory.startListening();
        System.setProperty("ldap.url", "ldap://" + url.getHost() + ":" + directory.getListenPort());
        System.setProperty("ldap.binddn", bindDN);
        System.setProperty("ldap.password", password);
        server = directory;
        return directory;
    }

    private static boolean isThisMachine(String host) throws Exception {
        if (host == null || "localhost".equalsIgnoreCase(host)) {
            return true;
        }
        InetAddress address = InetAddress.getByName(host);
        return address.isLoopbackAddress() || address.isAnyLocalAddress()
                || java.net.NetworkInterface.getByInetAddress(address) != null;
    }

    /** The containers that the LDAP entity definitions name. */
    private static DN[] containers() throws Exception {
        java.util.List<DN> result = new java.util.ArrayList<DN>();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        for (String name : new String[] { "LDAPUser", "LDAPRole" }) {
            Enumeration<URL> urls = DirectoryServer.class.getClassLoader().getResources("META-INF/entity-definition/" + name + ".xml");
            while (urls.hasMoreElements()) {
                Document doc;
                try (InputStream in = urls.nextElement().openStream()) {
                    doc = factory.newDocumentBuilder().parse(in);
                }
                NodeList params = doc.getElementsByTagNameNS("*", "parameter");
                for (int i = 0; i < params.getLength(); i++) {
                    Element param = (Element) params.item(i);
                    if ("container".equals(param.getAttribute("name"))) {
                        result.add(new DN(param.getTextContent().trim()));
                    }
                }
            }
        }
        return result.toArray(new DN[0]);
    }

    /** An entry for a naming-context or container DN, of the object class its RDN attribute implies. */
    private static Entry entry(DN dn) {
        RDN rdn = dn.getRDN();
        String attribute = rdn.getAttributeNames()[0];
        String value = rdn.getAttributeValues()[0];
        Entry entry = new Entry(dn);
        if ("dc".equalsIgnoreCase(attribute)) {
            entry.addAttribute("objectClass", "top", "domain");
        } else if ("o".equalsIgnoreCase(attribute)) {
            entry.addAttribute("objectClass", "top", "organization");
        } else if ("ou".equalsIgnoreCase(attribute)) {
            entry.addAttribute("objectClass", "top", "organizationalUnit");
        } else {
            entry.addAttribute("objectClass", "top", "extensibleObject");
        }
        entry.addAttribute(attribute, value);
        return entry;
    }
}
