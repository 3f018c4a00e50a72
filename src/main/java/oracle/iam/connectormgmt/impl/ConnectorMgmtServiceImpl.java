/*
 * Installs a connector by finding its XML descriptor, reading the connector name and release from
 * it, and recording an active row in the installation history through the connector installation
 * operations service. installConnector resolves the descriptor file with descriptor, reads it once
 * as raw text (kept for cih_xml) and once as a DOM, and takes the two values with child. It then
 * queries for an active row with that name and release, and creates one only when none exists. Any
 * failure along the way is given as ConnectorInstallException.
 */
package oracle.iam.connectormgmt.impl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.iam.connectormgmt.api.ConnectorMgmtService;
import oracle.iam.connectormgmt.exception.ConnectorInstallException;
import oracle.iam.platform.Platform;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import Thor.API.Operations.ConnectorInstallationOperationsIntf;
import Thor.API.tcResultSet;

/**
 * The connector management service of the server. A connector's install path is its directory
 * (or its descriptor itself): the descriptor is the XML document there, or in its "configuration"
 * directory, whose root is "connector", naming the connector in "connector-name" and its release
 * in "connector-version". Installing records the connector in the installation history (CIH)
 * through the connector installation operations, with the descriptor, as the active release of the
 * connector that UninstallUtility reads (CIH_NAME, CIH_VERSION, CIH_XML, CIH_INACTIVE), with the path it
 * was installed from; a release
 * already active is refused.
 */
public class ConnectorMgmtServiceImpl implements ConnectorMgmtService {

    public void installConnector(String connectorInstallPath) throws ConnectorInstallException {
        // Installing without a uuid means no cih_uuid key is put in the history row.
        installConnector(connectorInstallPath, null);
    }

    public void installConnector(String connectorInstallPath, String uuid) throws ConnectorInstallException {
        // A null, empty or all-blank path is refused before any file access; the trimmed path is
        // what gets resolved and what is later stored as cih_install_path.
        if (connectorInstallPath == null || connectorInstallPath.trim().length() == 0) {
            throw new ConnectorInstallException("No connector install path given");
        }
        File descriptor = descriptor(new File(connectorInstallPath.trim()));
        String xml;
        Element root;
        try {
            // The raw text is decoded as UTF-8 and kept for cih_xml; the DOM parse below reads the
            // file again, so both reads must succeed.
            xml = new String(Files.readAllBytes(descriptor.toPath()), StandardCharsets.UTF_8);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // With doctype declarations disallowed, a descriptor carrying a DOCTYPE fails to parse
            // and is reported as unreadable.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            root = factory.newDocumentBuilder().parse(descriptor).getDocumentElement();
        } catch (Exception e) {
            throw new ConnectorInstallException("Connector descriptor " + descriptor + " cannot be read: " + e.getMessage(), e);
        }
        String name = child(root, "connector-name");
        String version = child(root, "connector-version");
        // child gives null both for an absent element and for one holding only whitespace, so each
        // value must have real text.
        if (name == null || version == null) {
            throw new ConnectorInstallException("Connector descriptor " + descriptor
                    + " names no connector-name and connector-version");
        }
        ConnectorInstallationOperationsIntf installs = Platform.getService(ConnectorInstallationOperationsIntf.class);
        try {
            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("cih_name", name);
            criteria.put("cih_version", version);
            // Only active rows are matched, so an inactive row with the same name and release does
            // not block a reinstall.
            criteria.put("cih_inactive", "Active");
            tcResultSet installed = installs.getConnectorInstallationHistory(criteria);
            if (installed.getRowCount() > 0) {
                throw new ConnectorInstallException("Connector " + name + " release " + version + " is already installed");
            }
            Map<String, String> install = new HashMap<String, String>();
            install.put("cih_connector_name", name);
            install.put("cih_connector_version", version);
            install.put("cih_name", name);
            install.put("cih_version", version);
            install.put("cih_operation", "Install");
            install.put("cih_status", "Completed");
            // The new row is active, so a second install of the same name and release finds it at
            // the query above and is refused.
            install.put("cih_inactive", "Active");
            install.put("cih_xml", xml);
            install.put("cih_install_path", connectorInstallPath.trim());
            if (uuid != null) {
                install.put("cih_uuid", uuid);
            }
            installs.createConnectorInstallationHistory(install);
        } catch (ConnectorInstallException e) {
            // The already-installed refusal is rethrown as it is, instead of being wrapped by the
            // generic handler below.
            throw e;
        } catch (Exception e) {
            throw new ConnectorInstallException("Connector " + name + " release " + version + " cannot be installed: "
                    + e.getMessage(), e);
        }
    }

    /** The path itself when it is a file, else the first XML document with root "connector". */
    private static File descriptor(File path) throws ConnectorInstallException {
        // A path naming a file is taken as the descriptor without checking its root element.
        if (path.isFile()) {
            return path;
        }
        List<File> candidates = new ArrayList<File>();
        // The install directory is searched before its "configuration" subdirectory, and each
        // listing is sorted by name; the first candidate with root "connector" in that order wins,
        // so path/a.xml is chosen over path/configuration/b.xml.
        for (File dir : new File[] { path, new File(path, "configuration") }) {
            // listFiles gives null for a path that is not a readable directory, so a missing
            // "configuration" directory is skipped.
            File[] files = dir.listFiles();
            if (files != null) {
                java.util.Arrays.sort(files);
                for (File f : files) {
                    // The extension test ignores case, so "CONNECTOR.XML" is also a candidate.
                    if (f.isFile() && f.getName().toLowerCase().endsWith(".xml")) {
                        candidates.add(f);
                    }
                }
            }
        }
        for (File f : candidates) {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                // The root's node name must be exactly "connector"; a prefixed name such as
                // "x:connector" does not match.
                if ("connector".equals(factory.newDocumentBuilder().parse(f)
                        .getDocumentElement().getNodeName())) {
                    return f;
                }
            } catch (Exception e) {
                // not a descriptor
            }
        }
        // Reached when no candidate has the right root, including a path that does not exist at
        // all.
        throw new ConnectorInstallException("No connector descriptor found in " + path);
    }

    private static String child(Element root, String tag) {
        // getElementsByTagName searches every descendant in document order, so the first element
        // with the tag anywhere under the root is used, not only a direct child.
        NodeList nodes = root.getElementsByTagName(tag);
        if (nodes.getLength() == 0) {
            return null;
        }
        // The text content includes that of nested elements; it is trimmed, and a blank result
        // counts as absent.
        String value = nodes.item(0).getTextContent().trim();
        return value.length() == 0 ? null : value;
    }
}
