/*
 * Sends an e-mail notification through a messaging web service client. sendNotification reads the
 * endpoint and credentials through getProviderConfigurations, fills a missing sender from the
 * sender's user preferences, and builds a multipart message with an HTML body and file
 * attachments. It then calls sendMessage, retrying on failure. sendMessage gets a client from the
 * shared UMSClientConnectionService, falling back to a standalone client when that yields nothing
 * or throws, then sends, returns the connection and logs the delivery statuses. The retry counter
 * failCount is an instance field that both methods read and reset.
 */
package oracle.iam.notification.provider;

import com.oracle.oim.gcp.resourceconnection.ResourceConnection;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.xml.ws.WebServiceException;

import oracle.iam.notification.exception.NotificationProviderException;
import oracle.iam.notification.impl.util.NotificationUtil;
import oracle.iam.notification.resources.LRB;
import oracle.iam.platform.context.ContextManager;
import oracle.sdp.messaging.util.StringDataSource;
import oracle.ucs.messaging.ws.MessagingClient;
import oracle.ucs.messaging.ws.MessagingFactory;
import oracle.ucs.messaging.ws.types.DeliveryType;
import oracle.ucs.messaging.ws.types.Message;
import oracle.ucs.messaging.ws.types.Status;
import oracle.ucs.messaging.ws.types.StatusType;

public class UMSEmailServiceProvider extends NotificationProviderBase {

	private String itrName;
	private String ws_url;
	private String policies;
	private String keystoreAlias;
	private String cSFKey;
	/**
	 * Counts resends of the current message; sendMessage uses it to log the iteration and to
	 * decide whether to throw instead of returning false.
	 */
	private int failCount = 0;
	private final int MAX_RETRY_COUNT = 5;
	/**
	 * Hold the service and connection from the latest sendMessage call so that its error paths can
	 * return the connection.
	 */
	UMSClientConnectionService connectionService;
	ResourceConnection rc;

	@Override
	public String getName() {
		return "UMSEmailServiceProvider";
	}

	public String getItrName() {
		return itrName;
	}

	public void setItrName(String name) {
		this.itrName = name;
	}

	public String getWs_url() {
		return ws_url;
	}

	public void setWs_url(String ws_url) {
		this.ws_url = ws_url;
	}

	public String getPolicies() {
		return policies;
	}

	public void setPolicies(String policies) {
		this.policies = policies;
	}

	public String getKeystoreAlias() {
		return keystoreAlias;
	}

	public void setKeystoreAlias(String keystoreAlias) {
		this.keystoreAlias = keystoreAlias;
	}

	public String getCSFKey() {
		return cSFKey;
	}

	public void setCSFKey(String cSFKey) {
		this.cSFKey = cSFKey;
	}

	@Override
	public void sendNotification(Payload payload) {

		__.LOGGER.entering("UMSEmailServiceProvider", "sendNotification");

		// When workflow is disabled, the notification is dropped after logging, before any
		// configuration is read.
		if (!NotificationUtil.getWorkflowEnabled()) {
			__.LOGGER.log(Level.SEVERE, "IAM-1080072");
			return;
		}

		HashMap<String, Object> config = null;
		try {
			config = getProviderConfigurations();
		}
		catch (NotificationProviderException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage());
			// Missing or unusable configuration aborts the send with an unchecked exception.
			throw new RuntimeException(e);
		}

		// Overwrite/Extra check for email id
		if (null == payload.getSenderEmailID() || payload.getSenderEmailID().isEmpty()) {

			// Get current logged in user
			String email = ContextManager.USERDETAILS.EMAIL.getKey();
			// The looked-up address becomes both sender and reply-to; the cast on the next line,
			// like those below, requires the payload to be an EmailPayload.
			String emailID = (String) NotificationUtil.getUserPreferences(sender).get(email);

			payload.setSenderEmailID(emailID);
			((EmailPayload) payload).setReplyToMailId(emailID);
		}

		Message message = MessagingFactory.createMessage();

		try {

			message.setSubject(((EmailPayload) payload).getSubject());
			// A mixed multipart holds the HTML body first, then one part per attachment.
			MimeMultipart mp = new MimeMultipart("mixed");

			MimeBodyPart mp_partRich = new MimeBodyPart();
			String messageContent = ((EmailPayload) payload).getLongMessage();
			// The body is always declared as UTF-8 HTML, whatever the message text contains.
			StringDataSource dataSource = new StringDataSource(messageContent, "text/html; charset=UTF-8");
			mp_partRich.setDataHandler(new DataHandler(dataSource));
			mp.addBodyPart(mp_partRich);

			File[] attachments = ((EmailPayload) payload).getAttachments();
			if (attachments != null) {

				for (File file : attachments) {
					MimeBodyPart mp_partAttachment = new MimeBodyPart();
					// Each attachment is read from its absolute path but named by its file name
					// only, so no directory appears in the mail.
					DataSource source = new FileDataSource(file.getAbsolutePath());
					mp_partAttachment.setDataHandler(new DataHandler(source));
					mp_partAttachment.setFileName(file.getName());
					mp.addBodyPart(mp_partAttachment);
				}
			}
			message.setContent(new DataHandler(mp, mp.getContentType()));
			// Each address takes the form of the delivery type, a colon and the e-mail id.
			message.getRecipients().add(MessagingFactory.createAddress(DeliveryType.EMAIL + ":" + ((EmailPayload) payload).getEmailId()));
			message.getSenders().add(MessagingFactory.createAddress(DeliveryType.EMAIL + ":" + payload.getSenderEmailID()));
			message.getReplyTos().add(MessagingFactory.createAddress(DeliveryType.EMAIL + ":" + ((EmailPayload) payload).getReplyToMailId()));

			// The first attempt runs with failCount 0, so a failure makes sendMessage return false
			// rather than throw.
			boolean success = sendMessage(message, config);

			// Traced: after a first failure, resends run with failCount 1 through 5, and
			// sendMessage throws when a send fails with failCount already at 5, so at most six
			// attempts are made before a RuntimeException.
			while (!success) {

				if (failCount >= MAX_RETRY_COUNT) {
					continue;
				}

				failCount++;
				success = sendMessage(message, config);

				if (success) {
					failCount = 0;
					break;
				}
			}
			// Reset so that the next notification on this provider starts its retries from zero.
			failCount = 0;

		}
		catch (MessagingException e) {
			// Failures while building the MIME parts are not retried; they surface as a
			// RuntimeException.
			__.LOGGER.log(Level.SEVERE, e.getMessage());
			throw new RuntimeException(e);
		}
		catch (oracle.ucs.messaging.ws.MessagingException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage());
			throw new RuntimeException(e);
		}

		__.LOGGER.exiting("UMSEmailServiceProvider", "sendNotification");
	}

	/**
	 * Sends once and returns true on success, or false on a failure that may still be retried;
	 * once failCount has reached MAX_RETRY_COUNT, a failure resets the counter and throws instead.
	 * The status lookup after a successful send lies outside the try, so its failures propagate to
	 * the caller.
	 */
	private boolean sendMessage(Message message, HashMap<String, Object> config) throws oracle.ucs.messaging.ws.MessagingException {

		String id = null;
		MessagingClient mClient = null;

		try {

			if (failCount > 0) {
				__.LOGGER.log(Level.SEVERE, "Re-Sending Message Iteration: " + failCount);
			}

			try {
				connectionService = UMSClientConnectionService.getInstance();
				rc = connectionService.getConnection(config);

				// A null connection means the service gave no client, so a standalone client is
				// built from config and the service is dropped, to be rebuilt on the next send.
				if (null != rc) {
					mClient = ((UMSUCPConnection) rc).getClient();
				}
				else {
					mClient = new MessagingClient(config);
					UMSClientConnectionService.destroyInstance();
				}
			}
			catch (Throwable t) {

				// Any failure while getting a pooled client, errors included, falls back to a
				// standalone client after handing back what was held and resetting the service.
				__.LOGGER.log(Level.SEVERE, t.getMessage());

				if (null != connectionService) {
					connectionService.releaseConnection(rc);
				}

				UMSClientConnectionService.destroyInstance();
				mClient = new MessagingClient(config);
			}

			id = mClient.send(message, null, null);

			// The connection goes back to the pool right after the send, before the status lookup
			// below.
			if (null != connectionService) {
				connectionService.releaseConnection(rc);
			}
		}
		catch (WebServiceException e) {

			if (null != connectionService) {
				connectionService.releaseConnection(rc);
			}

			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080041", e.getMessage()));
			__.LOGGER.log(Level.SEVERE, e.getMessage());

			// Returning false lets sendNotification retry; at the limit the counter is cleared
			// first, so later notifications start from zero.
			if (failCount >= MAX_RETRY_COUNT) {
				failCount = 0;
				throw new RuntimeException(e); // UMS Webservice server maybe down || not able send mail because of
														// that
			}
			else
				return false;
		}
		catch (Exception e) {

			if (null != connectionService) {
				connectionService.releaseConnection(rc);
			}

			__.LOGGER.log(Level.SEVERE, e.getMessage());

			if (failCount >= MAX_RETRY_COUNT) {
				failCount = 0;
				throw new RuntimeException(e); // Exception in [sending || connection create] message
			}
			else
				return false;
		}

		// Statuses are only logged; they do not change the returned result.
		List<Status> statuses = mClient.getStatus(id, null);
		for (Status status : statuses) {
			StatusType statusType = status.getType();
			__.LOGGER.log(Level.INFO, "Notification status:" + statusType);
		}

		return true;
	}

	/**
	 * Builds the client configuration map. When itrName is set, values from that IT resource
	 * replace the ws_url and policies fields, so whatever the setters stored is overwritten on
	 * each call. Without a web service URL from either source, the call throws
	 * NotificationProviderException.
	 */
	@Override
	public HashMap<String, Object> getProviderConfigurations() throws NotificationProviderException {

		__.LOGGER.entering("UMSEmailServiceProvider", "getProviderConfigurations");

		Map<String, String> itr_params_map = new HashMap<String, String>();
		if (null != itrName && !itrName.isEmpty()) {
			Set<String> itr_params = new HashSet<String>();
			itr_params.add("Web service URL");
			itr_params.add("User Name");
			itr_params.add("Password");
			itr_params.add("Policies");
			itr_params_map = getITResourceValues(itrName, itr_params);
		}

		String usr_name = "";
		String usr_password = "";
		// When the IT resource gives no values, user name and password stay empty, so no basic
		// credentials are added below.
		if (!itr_params_map.isEmpty()) {
			ws_url = itr_params_map.get("Web service URL");
			usr_name = itr_params_map.get("User Name");
			usr_password = itr_params_map.get("Password");
			policies = itr_params_map.get("Policies");
		}

		HashMap<String, Object> config = new HashMap<String, Object>();
		if (null != ws_url && !ws_url.isEmpty()) {
			config.put("javax.xml.ws.service.endpoint.address", ws_url);
		}
		else {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1080040"));
			throw new NotificationProviderException(LRB.DEFAULT.getString("IAM-1080040"));
		}

		if (null != policies && !policies.isEmpty()) {
			// A policy string switches on policy-based security: the policy array, subject
			// credential location, keystore alias and CSF key are added together.
			config.put("oracle.ums.ws.policies", new String[] { policies });
			config.put("client.credential.location", "subject");
			config.put("keystore.recipient.alias", keystoreAlias);
			config.put("oracle.wsm.csf-key", cSFKey);
		}

		if (null != usr_name && !usr_name.isEmpty()) {
			config.put("javax.xml.ws.security.auth.username", usr_name);
		}

		if (null != usr_password && !usr_password.isEmpty()) {
			config.put("javax.xml.ws.security.auth.password", usr_password);
		}
		__.LOGGER.exiting("UMSEmailServiceProvider", "getProviderConfigurations");
		return config;
	}

}
