/*
 * Bundles what is known about one connector: its key, the connector server it runs on, the bundle
 * location, a display name and its configuration properties. The key is fixed by the constructor,
 * while the other parts are filled in afterwards through setters and stay null until then. The
 * four name constants are string keys for connector, bundle, version and server names.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;

/**
 * Class represents the data for a connector
 * 
 */
public class ConnectorInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private ConnectorKey connectorKey;
	private ConnectorServer connectorServer;
	private String connectorBundleURI;
	private String connectorDisplayName;
	private ConnectorConfiguration configProperties;

	public static final String CONNECTOR_NAME = "connName";
	public static final String BUNDLE_NAME = "bundleName";
	public static final String BUNDLE_VERSION = "bundleVersion";
	public static final String CONNECTORSERVER_NAME = "csName";

	public ConnectorInfo(ConnectorKey connectorKey) {
		this.connectorKey = connectorKey;
	}

	public ConnectorKey getConnectorKey() {
		return connectorKey;
	}

	public String getConnectorDisplayName() {
		return connectorDisplayName;
	}

	/**
	 * Stores the argument as the display name itself; no lookup of the key is done here.
	 */
	public void setConnectorDisplayName(String connectorDisplayNameKey) {
		connectorDisplayName = connectorDisplayNameKey;
	}

	public String getConnectorBundleURI() {
		return connectorBundleURI;
	}

	public void setConnectorBundleURI(String path) {
		this.connectorBundleURI = path;
	}

	public ConnectorServer getConnectorServer() {
		return connectorServer;
	}

	public void setConnectorServer(ConnectorServer connectorServer) {
		this.connectorServer = connectorServer;
	}

	public ConnectorConfiguration getConfigProperties() {
		return configProperties;
	}

	public void setConfigProperties(ConnectorConfiguration configProperties) {
		this.configProperties = configProperties;
	}
	

}
