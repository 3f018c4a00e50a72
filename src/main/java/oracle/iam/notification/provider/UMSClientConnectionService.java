/*
 * Keeps one process-wide pool of messaging-client connections and hands them out to the mail
 * sender. getInstance builds the service once, and its constructor creates the pool, reading pool
 * sizes and timeouts from system properties before initializing it. getConnection borrows from the
 * pool when pooling is enabled and the pool started. Otherwise, or when a borrow fails, it opens a
 * standalone connection, and callers hand connections back through releaseConnection.
 * destroyInstance clears the static pool and configuration, so the next getInstance rebuilds the
 * pool and reads the properties again.
 */
package oracle.iam.notification.provider;

import com.oracle.oim.gcp.exceptions.ConnectionBorrowException;
import com.oracle.oim.gcp.exceptions.ConnectionPoolInitException;
import com.oracle.oim.gcp.exceptions.ConnectionReleaseException;
import com.oracle.oim.gcp.exceptions.ResourceConnectionCreateException;
import com.oracle.oim.gcp.pool.GenericPool;
import com.oracle.oim.gcp.pool.PoolConfiguration;
import com.oracle.oim.gcp.resourceconnection.ResourceConnection;
import com.oracle.oim.gcp.ucp.UCPPool;

import java.util.HashMap;
import java.util.logging.Level;

public class UMSClientConnectionService {

	/**
	 * Static state shared by all callers; the instance, configuration and pool are reset together
	 * by destroyInstance.
	 */
	private static UMSClientConnectionService umsClientConnectionServiceInstance;
	private static PoolConfiguration poolConfig;
	private static GenericPool pool;

	// Configurable properties
	private int abandonedConnectionTimeout = 600;
	/**
	 * These defaults, with abandonedConnectionTimeout above, are replaced by the matching
	 * ums.ucp.* system property when it parses as an integer.
	 */
	private int connectionWaitTimeout = 60;
	private int inactiveConnectionTimeout = 300000;
	private int initialPoolSize = 5;
	private int maxPoolSize = 40;
	private int minPoolSize = 10;
	private int timeoutCheckInterval = 30;

	// Non configurable properties
	boolean validateConnectionOnBorrow = true;
	boolean connectionPoolingSupported = true;
	private String resourceConnectionClassDef = "oracle.iam.notification.provider.UMSUCPConnection";
	private String nativeConnectionPoolClassDef = null;
	private String poolPreference = "Default";
	private boolean targetSupportsOnlyOneConn = false;

	// Exception handling
	private boolean isPoolCreated = true;

	/**
	 * Private so that instances come only through getInstance; building one creates the static
	 * pool if none exists.
	 */
	private UMSClientConnectionService() {
		createPool();
	}

	public static UMSClientConnectionService getInstance() {
		// Creates the single instance on first use, or on the first use after destroyInstance.
		if (null == umsClientConnectionServiceInstance) {
			umsClientConnectionServiceInstance = new UMSClientConnectionService();
		}
		return umsClientConnectionServiceInstance;
	}

	public static void destroyInstance() {
		// Clearing poolConfig as well as pool makes the next instance read the system properties
		// again instead of reusing the old configuration.
		umsClientConnectionServiceInstance = null;
		pool = null;
		poolConfig = null;
	}

	/**
	 * Returns the integer system property, or the given default when the property is unset or
	 * fails to parse; for example ums.ucp.maxPoolSize=abc logs an error and keeps 40.
	 */
	private int getProperty(String propertyName, int propertyValue) {

		try {
			String propertyValueString = System.getProperty(propertyName);
			if (null != propertyValueString) {
				propertyValue = Integer.parseInt(propertyValueString);
			}
		}
		catch (NumberFormatException e) {

			__.LOGGER.log(Level.SEVERE, e.getMessage(), ("Problem while reading " + propertyName));

		}

		return propertyValue;
	}

	private void setPoolConfiguration() {
		// Runs only while no configuration exists, so property changes take effect only after
		// destroyInstance.
		if (null == poolConfig) {

			abandonedConnectionTimeout = getProperty("ums.ucp.abandonedConnectionTimeout", abandonedConnectionTimeout);
			connectionWaitTimeout = getProperty("ums.ucp.connectionWaitTimeout", connectionWaitTimeout);
			inactiveConnectionTimeout = getProperty("ums.ucp.inactiveConnectionTimeout", inactiveConnectionTimeout);
			initialPoolSize = getProperty("ums.ucp.initialPoolSize", initialPoolSize);
			maxPoolSize = getProperty("ums.ucp.maxPoolSize", maxPoolSize);
			minPoolSize = getProperty("ums.ucp.minPoolSize", minPoolSize);
			timeoutCheckInterval = getProperty("ums.ucp.timeoutCheckInterval", timeoutCheckInterval);

			// Boolean.parseBoolean treats anything other than a case-insensitive "true" as false,
			// so any other value turns pooling off.
			if (null != System.getProperty("ums.ucp.connectionPoolingSupported")) {
				try {
					connectionPoolingSupported = Boolean.parseBoolean(System.getProperty("ums.ucp.connectionPoolingSupported"));
				}
				catch (Exception e) {
					__.LOGGER.log(Level.SEVERE, e.getMessage(), "Problem while reading ums.ucp.connectionPoolingSupported");
				}
			}

			poolConfig = new PoolConfiguration("", -1L, abandonedConnectionTimeout, connectionWaitTimeout, inactiveConnectionTimeout,
			    initialPoolSize, maxPoolSize, minPoolSize, timeoutCheckInterval, validateConnectionOnBorrow, resourceConnectionClassDef,
			    connectionPoolingSupported, nativeConnectionPoolClassDef, targetSupportsOnlyOneConn, poolPreference);

		}

	}

	private void createPool() {
		// Runs only when the static pool is empty; the configuration must be built before
		// initializePool reads it.
		if (null == pool) {

			pool = new UCPPool();
			setPoolConfiguration();

			try {
				pool.initializePool(poolConfig);
			}
			catch (ConnectionPoolInitException e) {
				__.LOGGER.log(Level.SEVERE, e.getMessage());
				// A failed start is remembered, so getConnection bypasses the pool and opens a
				// standalone connection on each call.
				isPoolCreated = false;
			}

		}
	}

	public void releaseConnection(ResourceConnection con) {

		// A null pool, as after destroyInstance, or a null connection is ignored without logging.
		if (null != pool && null != con) {
			try {
				pool.returnConnectionToPool(con);
			}
			catch (ConnectionReleaseException e) {
				__.LOGGER.log(Level.SEVERE, e.getMessage());
			}
		}

	}

	/**
	 * Builds a connection outside the pool; a create failure is logged and rethrown unchecked, so
	 * the caller of getConnection sees a RuntimeException.
	 */
	private ResourceConnection createUMSConnection(HashMap config) {

		ResourceConnection conn = new UMSUCPConnection();

		try {
			conn.createConnection(config);
		}
		catch (ResourceConnectionCreateException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage());
			throw new RuntimeException(e);
		}

		return conn;
	}

	public ResourceConnection getConnection(HashMap config) {

		ResourceConnection conn = null;

		// Pooling must be enabled in the configuration and the pool must have started; otherwise
		// each call gets a new standalone connection.
		if (poolConfig.isConnectionPoolingSupported() && isPoolCreated) {
			try {
				conn = pool.borrowConnectionFromPool();
			}
			catch (ConnectionBorrowException e) {
				__.LOGGER.log(Level.SEVERE, e.getMessage());
				conn = createUMSConnection(config);
			}
		}
		else {
			conn = createUMSConnection(config);
		}

		return conn;
	}

}
