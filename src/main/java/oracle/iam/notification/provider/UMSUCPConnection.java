/*
 * Wraps a messaging web service client so the generic pool can manage it as a ResourceConnection.
 * createConnection builds the client from the UMSEmailServiceProvider configuration, which is
 * loaded on first use and shared by every instance through a static map. closeConnection drops the
 * client, after which heartbeat throws and isValid returns false.
 */
package oracle.iam.notification.provider;

import com.oracle.oim.gcp.exceptions.ResourceConnectionCloseException;
import com.oracle.oim.gcp.exceptions.ResourceConnectionCreateException;
import com.oracle.oim.gcp.exceptions.ResourceConnectionValidationxception;
import com.oracle.oim.gcp.resourceconnection.ResourceConnection;

import java.util.HashMap;
import java.util.logging.Level;

import oracle.ucs.messaging.ws.MessagingClient;

public class UMSUCPConnection implements ResourceConnection {

	private MessagingClient mClient;
	private static HashMap<String, Object> umsConfigurationMap;

	@Override
	public void closeConnection() throws ResourceConnectionCloseException {

		mClient = null;
	}

	@Override
	public ResourceConnection createConnection(HashMap config) throws ResourceConnectionCreateException {

		try {

			// Lazy initialization
			if (umsConfigurationMap == null) {
				NotificationProviderFactory notificationProviderFactory = NotificationProviderFactory.getInstance();
				NotificationProvider provider = notificationProviderFactory.getNotificationProviderByName("UMSEmailServiceProvider");
				umsConfigurationMap = provider.getProviderConfigurations();
			}

			// Every client is built from the shared map loaded on first use, so later changes to
			// the provider configuration do not reach new connections.
			mClient = new MessagingClient(umsConfigurationMap);
			return this;

		}
		catch (Throwable t) {
			// Any failure, including the provider lookup, reaches the pool as a
			// ResourceConnectionCreateException.
			__.LOGGER.log(Level.SEVERE, t.getMessage());
			throw new ResourceConnectionCreateException(t.getMessage(), t);
		}

	}

	@Override
	public void heartbeat() throws ResourceConnectionValidationxception {

		if (null == mClient) {
			throw new ResourceConnectionValidationxception();
		}

	}

	@Override
	public boolean isValid() {

		if (null == mClient) {
			return false;
		}

		return true;
	}

	public MessagingClient getClient() {
		return this.mClient;
	}

}
