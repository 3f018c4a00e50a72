package oracle.iam.provisioning.vo;

import java.io.Serializable;

/**
 * POJO for ConnectorServer class
 * 
 */
public class ConnectorServer implements Serializable {
	/**
	 * Serializable holder for a connector server's address, access key and status.
	 */
	private static final long serialVersionUID = 1L;

	public static final String CONNECTOR_SERVER = "ConnectorServer";

	public enum ATTRIBUTE {
		NAME("name"), ID("id"), HOST("host"), PORT("port"), CONNECTIONKEY(
				"connectionKey"), USESSL("useSSL");

		private String id;

		ATTRIBUTE(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}

	String name;
	private String id;
	// Host name or IP Address on which the ConnectorServer is running
	private String host;
	// Port number on which the ConnectorServer is running
	private String port;
	// Connector server access key
	private String connectionKey;
	// Flag to indicate whether to use SSL/TLS connection with the ConnectorServer
	private boolean useSSL;

	// Flag to check if connector server is active or not
	private boolean alive;
	// Socket read time out
	private int timeout;
	// Any connection error message
	private String connectionErrorMsg;

	/**
	 * Only the id is set; all other fields keep their defaults (null, false, zero).
	 */
	public ConnectorServer(String id) {
		this.id = id;
	}

	public ConnectorServer(String id, String name, String host, String port,
			String connectionKey) {
		this.id = id;
		this.name = name;
		this.host = host;
		this.port = port;
		this.connectionKey = connectionKey;
	}

	/**
	 * id stays null for servers built this way; useSSL stays false and timeout zero.
	 */
	public ConnectorServer(String name, String host, String port,
			String connectionKey) {
		super();
		this.name = name;
		this.host = host;
		this.port = port;
		this.connectionKey = connectionKey;
	}

	/**
	 * As above but also sets SSL and timeout; id remains null.
	 */
	public ConnectorServer(String name, String host, String port,
			String connectionKey, boolean useSSL, int timeout) {
		super();
		this.name = name;
		this.host = host;
		this.port = port;
		this.connectionKey = connectionKey;
		this.useSSL = useSSL;
		this.timeout = timeout;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public boolean isUseSSL() {
		return useSSL;
	}

	public void setUseSSL(boolean useSSL) {
		this.useSSL = useSSL;
	}

	public boolean isAlive() {
		return alive;
	}

	public void setAlive(boolean alive) {
		this.alive = alive;
	}

	public String getConnectionKey() {
		return connectionKey;
	}

	public void setConnectionKey(String connectionKey) {
		this.connectionKey = connectionKey;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public String getConnectionErrorMsg() {
		return connectionErrorMsg;
	}

	public void setConnectionErrorMsg(String connectionErrorMsg) {
		this.connectionErrorMsg = connectionErrorMsg;
	}

	/**
	 * The output includes the connection key, so printing or logging it exposes that value.
	 */
	@Override
	public String toString() {
		return "ConnectorServer:" + name + ":" + host + ":" + port + ":"
				+ connectionKey;
	}
}
