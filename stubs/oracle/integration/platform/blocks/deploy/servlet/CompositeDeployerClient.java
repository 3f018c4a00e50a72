// Stand-in for the SOA composite deployer client (oracle.integration.platform.blocks.deploy.servlet): deploys a
// composite archive (SAR) into the in-memory SOA server of the composite management stand-in.
package oracle.integration.platform.blocks.deploy.servlet;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import HTTPClient.ModuleException;
import HTTPClient.ParseException;
import oracle.soa.management.CompositeDN;
import oracle.soa.management.facade.LocatorFactory;

public class CompositeDeployerClient {

    private static final String DEFAULT_PARTITION = "default";

    private final String host;
    private final int port;
    private String user;
    private String password;
    private String command;
    private boolean overwrite;
    private String sar;

    public CompositeDeployerClient(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void setBasicAuth(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
    }

    public void setSar(String sar) {
        this.sar = sar;
    }

    /**
     * Runs the command and answers with an HTTP-style status: 200 when deployed, 400 for a bad
     * request, 404 when the archive is missing, 409 when the composite exists and overwrite is off.
     * The archive's composite.xml gives the composite name, its revision attribute (default "1.0")
     * and its components, whose engine type is the suffix of their implementation element
     * (implementation.workflow gives "workflow") and whose definition is the archive entry the
     * implementation's src names; its property elements give the composite's properties by name.
     */
    public int sendRequest() throws IOException, ModuleException, ParseException {
        // Nothing goes over the network here: host, port, user and password are kept but never
        // read, and the archive is deployed straight into the in-memory server. The real client
        // sends the request over HTTP to the deployer on host:port and returns that server's
        // status.
        if (!"deploy".equals(command)) {
            return 400;
        }
        if (sar == null || !new File(sar).isFile()) {
            return 404;
        }
        CompositeDN dn;
        List<String[]> components = new ArrayList<String[]>();
        Map<String, String> properties = new LinkedHashMap<String, String>();
        try (ZipFile zip = new ZipFile(sar)) {
            Element composite = read(zip, "composite.xml");
            if (composite == null) {
                throw new ModuleException("No composite.xml in " + sar);
            }
            String name = composite.getAttribute("name");
            if (name.isEmpty()) {
                throw new ParseException("composite.xml of " + sar + " has no name");
            }
            String revision = composite.getAttribute("revision");
            dn = new CompositeDN(DEFAULT_PARTITION, name, revision.isEmpty() ? "1.0" : revision);
            NodeList children = composite.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node child = children.item(i);
                if (child instanceof Element && "property".equals(child.getLocalName())) {
                    properties.put(((Element) child).getAttribute("name"), child.getTextContent().trim());
                }
                if (child instanceof Element && "component".equals(child.getLocalName())) {
                    Element implementation = implementation((Element) child);
                    String engineType = implementation == null ? null
                            : implementation.getLocalName().substring("implementation.".length());
                    // The definition a component's implementation points at (its src) names its
                    // target namespace.
                    Element definition = implementation == null || implementation.getAttribute("src").isEmpty() ? null
                            : read(zip, implementation.getAttribute("src"));
                    String namespace = definition == null || definition.getAttribute("targetNamespace").isEmpty()
                            ? null : definition.getAttribute("targetNamespace");
                    components.add(new String[] {((Element) child).getAttribute("name"), engineType, namespace});
                }
            }
        }
        return LocatorFactory.deploy(dn, DEFAULT_PARTITION, components, properties, overwrite) ? 200 : 409;
    }

    /** The root element of an XML entry of the archive, or null when there is no such entry. */
    private Element read(ZipFile zip, String entryName) throws IOException, ParseException {
        ZipEntry entry = zip.getEntry(entryName);
        if (entry == null) {
            return null;
        }
        try (InputStream in = zip.getInputStream(entry)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new ParseException("Cannot read " + entryName + " of " + sar + ": " + e.getMessage());
        }
    }

    private static Element implementation(Element component) {
        NodeList children = component.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            String local = child.getLocalName();
            if (child instanceof Element && local != null && local.startsWith("implementation.")) {
                return (Element) child;
            }
        }
        return null;
    }
}
