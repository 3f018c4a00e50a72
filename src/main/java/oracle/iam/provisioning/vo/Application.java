/*
 * Describes an application and the connector bundle behind it: naming and ownership, bundle and
 * connector identity, connector server, pooling flag, status, bundle configuration properties and
 * pool settings. STATUS_TYPE maps status strings back to constants, ignoring case, and ATTRIBUTE
 * names the attribute ids. Two getters fill a missing value on first read and keep it: owner type
 * falls back to User, and owner id falls back to the current user's key taken from ContextManager.
 * getConfigurationProperty searches the bundle configuration list by property name.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.List;

import oracle.iam.platform.context.ContextManager;

/**
 * This class holds information of an application.
 */

public class Application implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Application states, each holding the display string that fromString matches against.
     */
    public static enum STATUS_TYPE {
        Active("Active"), Disabled("Disabled"), Deleted("Deleted");

        private STATUS_TYPE(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Returns the constant whose status equals the input, ignoring case, so 'active' and
         * 'ACTIVE' both give Active. A null or unknown string yields null rather than an
         * exception.
         */
        public static STATUS_TYPE fromString(String status) {
            if (status != null) {
                for (STATUS_TYPE s : STATUS_TYPE.values()) {
                    if (status.equalsIgnoreCase(s.status)) {
                        return s;
                    }
                }
            }
            return null;
        }

        private String status;
    }

    public static final String ENTITY_NAME = "Application";

    /**
     * Attribute identifiers for an application, each exposing its id string through getId.
     */
    public static enum ATTRIBUTE {

        NAME("name"), ID("id"), DESCRIPTION("description"), IS_AUTHORITATIVE(
                "isAuthoritative"), OWNERTYPE("ownerType"), OWNERID("ownerId"), BUNDLENAME(
                "bundleName"), BUNDLEVERSION("bundleVersion"), CONNECTORNAME(
                "connectorName"), CONNECTORDISPLAYNAME("connectorDisplayName"), CONNECTORSERVERKEY(
                "connectorServerKey"), CONNECTORBUNDLEURI("connectorBundleURI"), ISCONNPOOLINGSUPPORTED(
                "isConnPoolingSupported"), STATUS("status");

        private ATTRIBUTE(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        private String id;
    }

    private String id;
    private String name;
    private String description;
    private boolean isAuthoritative;
    private String ownerType;
    private String ownerId;

    private String bundleName;
    private String bundleVersion;
    private String connectorName;
    private String connectorDisplayName;
    private ConnectorServer connectorServer;

    private String connectorBundleURI;

    private boolean isConnPoolingSupported;
    private STATUS_TYPE status;

    /**
     * Public, and also reachable through getConnectorserverKey and setConnectorserverKey, so it
     * can be changed without going through the setter.
     */
    public String connectorserverKey;

    private List<ConnectorConfigurationProperty> bundleConfig;
    private ConnectorBundlePoolConfig poolConfig;

    /**
     * Leaves every field at its Java default: null references and false flags.
     */
    public Application() {
    }

    public Application(String id) {
        this.id = id;
    }

    /**
     * Sets the descriptive and connector fields only; id, status, connector server key, connector
     * server, bundle configuration and pool configuration stay null.
     */
    public Application(String name, String description,
            boolean isAuthoritative, String ownerType, String ownerId,
            String bundleName, String bundleVersion, String connectorName,
            String connectorDisplayName, String connectorBundleURI,
            boolean isConnPoolingSupported) {

        this();

        this.name = name;
        this.description = description;
        this.isAuthoritative = isAuthoritative;
        this.ownerType = ownerType;
        this.ownerId = ownerId;
        this.bundleName = bundleName;
        this.bundleVersion = bundleVersion;

        this.connectorName = connectorName;
        this.connectorDisplayName = connectorDisplayName;

        this.isConnPoolingSupported = isConnPoolingSupported;
        this.connectorBundleURI = connectorBundleURI;
    }

    /**
     * Also takes the id, status, connector server key, bundle configuration and pool
     * configuration.
     */
    public Application(String id, String name, String description,
            boolean isAuthoritative, String ownerType, String ownerId,
            String bundleName, String bundleVersion, String connectorName,
            String connectorDisplayName, String connectorBundleURI,
            boolean isConnPoolingSupported, STATUS_TYPE status,
            String connectorserverKey,
            List<ConnectorConfigurationProperty> bundleConfig,
            ConnectorBundlePoolConfig poolConfig) {
        super();
        this.id = id;
        this.name = name;
        this.description = description;
        this.isAuthoritative = isAuthoritative;
        this.ownerType = ownerType;
        this.ownerId = ownerId;
        this.bundleName = bundleName;
        this.bundleVersion = bundleVersion;
        this.connectorName = connectorName;
        this.connectorDisplayName = connectorDisplayName;
        this.connectorServer = connectorServer;
        this.connectorBundleURI = connectorBundleURI;
        this.isConnPoolingSupported = isConnPoolingSupported;
        this.status = status;
        this.connectorserverKey = connectorserverKey;
        this.bundleConfig = bundleConfig;
        this.poolConfig = poolConfig;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isAuthoritative() {
        return isAuthoritative;
    }

    public void setAuthoritative(boolean isAuthoritative) {
        this.isAuthoritative = isAuthoritative;
    }

    /**
     * A null owner type is replaced by 'User' and stored. The first read therefore changes the
     * object's state, and later reads return the same value until setOwnerType is called.
     */
    public String getOwnerType() {
        if (null == ownerType) {
            ownerType = "User";
        }
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * A null owner id is filled from the current context's user-details key preference and kept in
     * the field. If that lookup yields null, the field stays null and the lookup runs again on the
     * next call.
     */
    public String getOwnerId() {
        if (null == ownerId) {

            ownerId = (String) ContextManager
                    .getUserPreference(ContextManager.USERDETAILS.KEY.getKey());

        }
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getBundleVersion() {
        return bundleVersion;
    }

    public void setBundleVersion(String bundleVersion) {
        this.bundleVersion = bundleVersion;
    }

    public String getConnectorName() {
        return connectorName;
    }

    public void setConnectorName(String connectorName) {
        this.connectorName = connectorName;
    }

    public String getConnectorDisplayName() {
        return connectorDisplayName;
    }

    public void setConnectorDisplayName(String connectorDisplayName) {
        this.connectorDisplayName = connectorDisplayName;
    }

    public ConnectorServer getConnectorServer() {
        return connectorServer;
    }

    public void setConnectorServer(ConnectorServer connectorServer) {
        this.connectorServer = connectorServer;
    }

    public boolean isConnPoolingSupported() {
        return isConnPoolingSupported;
    }

    public void setConnPoolingSupported(boolean isConnPoolingSupported) {
        this.isConnPoolingSupported = isConnPoolingSupported;
    }

    public String getConnectorBundleURI() {
        return connectorBundleURI;
    }

    public void setConnectorBundleURI(String path) {
        this.connectorBundleURI = path;
    }

    public STATUS_TYPE getStatus() {
        return status;
    }

    public void setStatus(STATUS_TYPE status) {
        this.status = status;
    }

    public void setBundleConfig(
            List<ConnectorConfigurationProperty> configProps) {
        this.bundleConfig = configProps;
    }

    public List<ConnectorConfigurationProperty> getBundleConfig() {
        return bundleConfig;
    }

    /**
     * Scans bundleConfig comparing property names, ignoring case, and does not stop at a match, so
     * with duplicates the last one wins. Returns null when bundleConfig is null or no property
     * matches.
     */
    public ConnectorConfigurationProperty getConfigurationProperty(
            String propName) {
        ConnectorConfigurationProperty propToReturn = null;
        if (null == bundleConfig)
            return null;

        for (int i = 0; i < bundleConfig.size(); i++) {
            ConnectorConfigurationProperty prop = bundleConfig.get(i);
            if (prop.getName().equalsIgnoreCase(propName)) {
                propToReturn = prop;
            }
        }
        return propToReturn;
    }

    // Pool Configuration

    public void setConnectorPoolConfig(ConnectorBundlePoolConfig poolConfig) {
        this.poolConfig = poolConfig;
    }

    public ConnectorBundlePoolConfig getConnectorPoolConfig() {
        return poolConfig;
    }

    public String getConnectorserverKey() {
        return connectorserverKey;
    }

    public void setConnectorserverKey(String connectorserverKey) {
        this.connectorserverKey = connectorserverKey;
    }

}
