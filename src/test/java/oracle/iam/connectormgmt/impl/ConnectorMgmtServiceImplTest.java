/*
 * Installs a connector directory through a client and checks what the server records about it. The
 * test writes a temporary directory with a descriptor under configuration/, signs in and installs
 * the directory under the id cms-1. It then reads the installation history by connector name, the
 * installed connector types and the connectors of that type. Last, it installs the same directory
 * again, which must throw ConnectorInstallException. Sign-out sits in a finally, so the session
 * ends even when an assertion fails.
 */
package oracle.iam.connectormgmt.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Context;

import host.TestServer;

import oracle.iam.connectormgmt.api.ConnectorMgmtService;
import oracle.iam.connectormgmt.exception.ConnectorInstallException;
import oracle.iam.platform.OIMClient;
import oracle.iam.provisioning.api.ConnectorInfoService;
import oracle.iam.provisioning.vo.ConnectorInfo;

import Thor.API.Operations.ConnectorInstallationOperationsIntf;
import Thor.API.tcResultSet;

import org.junit.Test;

public class ConnectorMgmtServiceImplTest {

    /**
     * From a client, a connector's directory is installed: its descriptor's name and release are
     * read into the installation history as the active release and listed as an installed connector;
     * installing it again is refused.
     */
    @Test
    public void connectorDetailsReadAndInstalledOnce() throws Exception {
        // A fresh temporary directory on each run keeps files from earlier runs out. The
        // descriptor sits in its configuration subfolder, and its XML is later expected inside the
        // history's cih_xml column.
        File dir = Files.createTempDirectory("connector").toFile();
        File conf = new File(dir, "configuration");
        conf.mkdir();
        Files.write(new File(conf, "CMS-Connector-CI.xml").toPath(), ("<connector><connector-name>CMS Connector</connector-name>"
                + "<connector-version>11.1.1.5</connector-version></connector>").getBytes(StandardCharsets.UTF_8));
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            ConnectorMgmtService service = client.getService(ConnectorMgmtService.class);
            // The second argument becomes the history row's cih_uuid, which is checked as cms-1
            // below.
            service.installConnector(dir.getPath(), "cms-1");

            Map<String, String> criteria = new HashMap<String, String>();
            // Criteria keys are history column names. The value matches the descriptor's
            // connector-name element, so exactly one row is expected.
            criteria.put("cih_connector_name", "CMS Connector");
            tcResultSet found = client.getService(ConnectorInstallationOperationsIntf.class)
                    .getConnectorInstallationHistory(criteria);
            assertEquals(1, found.getRowCount());
            assertEquals("11.1.1.5", found.getStringValue("cih_version"));
            // The cih_inactive column holds the text Active for the current release, not a
            // boolean.
            assertEquals("Active", found.getStringValue("cih_inactive"));
            assertEquals("cms-1", found.getStringValue("cih_uuid"));
            assertTrue(found.getStringValue("cih_xml").contains("<connector-name>CMS Connector</connector-name>"));
            ConnectorInfoService infos = client.getService(ConnectorInfoService.class);
            assertTrue(infos.getAllInstalledConnectorTypes().contains("CMS Connector"));
            List<ConnectorInfo> connectors = infos.getAllConnectorsForType("CMS Connector");
            assertEquals(1, connectors.size());
            // The recorded bundle URI is the same directory path that was passed to
            // installConnector.
            assertEquals(dir.getPath(), connectors.get(0).getConnectorBundleURI());
            try {
                // The retry uses the one-argument overload with no id. The same name and release
                // must still be refused.
                service.installConnector(dir.getPath());
                fail("an installed release was installed again");
            } catch (ConnectorInstallException expected) {
            }
        } finally {
            client.logout();
        }
    }
}
