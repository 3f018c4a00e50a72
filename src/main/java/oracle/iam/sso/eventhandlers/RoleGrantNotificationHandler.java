/*
 * Sends a user-updated notification through the NotificationProvider for each distinct user key in
 * the orchestration's "userKeys" parameter, once a role grant or revoke event has finished. Both
 * execute overloads route to one private execute. It reads the keys, removes duplicates, looks up
 * each user's login and calls the provider when the operation is CREATE, MODIFY or DELETE. Lookup
 * and notification failures are logged and skipped, so one bad user does not stop the rest, and
 * the returned result carries nothing set by this class.
 */
package oracle.iam.sso.eventhandlers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.impl.UserMgrUtil;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.kernel.spi.PostProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.sso.api.NotificationProvider;
import oracle.iam.sso.logging.SSOIntgLogger;

/**
 * Post-process handler for role grant and revoke operations. For each
 * affected user it sends a user updated notification through the
 * NotificationProvider, triggering SSO group synchronization
 *
 */
public class RoleGrantNotificationHandler implements PostProcessHandler{

	/**
	 * Takes no configuration; the parameters map is ignored.
	 */
	@Override
	public void initialize(HashMap<String, String> parameters) {
		
	}

	/**
	 * Nothing is undone on cancel, and false is returned unconditionally.
	 */
	@Override
	public boolean cancel(long processId, long eventId,
			AbstractGenericOrchestration orchestration) {
		return false;
	}

	/**
	 * Nothing is compensated, so notifications already sent stay sent.
	 */
	@Override
	public void compensate(long processId, long eventId,
			AbstractGenericOrchestration orchestration) {

		
	}

	@Override
	public EventResult execute(long processId, long eventId, Orchestration orchestration) {
		String METHOD_NAME = "execute";
		// The shared method builds a BulkEventResult, which is handed back here as the
		// single-event EventResult.
		return execute(METHOD_NAME, processId, eventId, orchestration);
	}

	@Override
	public BulkEventResult execute(long processId, long eventId,
			BulkOrchestration orchestration) {
		String METHOD_NAME = "execute (bulk)";
		return execute(METHOD_NAME, processId, eventId, orchestration);
	}

	/**
	 * Shared by both execute overloads; METHOD_NAME only labels which entry point was used and is
	 * not read in the body.
	 */
	private BulkEventResult execute (String METHOD_NAME, long processId, long eventId,
			AbstractGenericOrchestration orchestration) {
		BulkEventResult result = new BulkEventResult();
		String operation = orchestration.getOperation();
		orchestration.getTarget();
		//See if we have user keys
		HashMap<String, Serializable> params = orchestration.getParameters();
		// The cast is unchecked: a value that is not a List fails here with ClassCastException,
		// while element types are not checked until each key is used as a String.
		@SuppressWarnings("unchecked")
		List<String> usrKeyList = (List<String>) params.get("userKeys");
		//bail if we didn't find anything
		if (usrKeyList == null) {
			// With no key list there is nobody to notify, so the empty result is returned at once.
			SSOIntgLogger.LOGGER.log(Level.WARNING, "Unable to lookup users");
			return result;
		}
		//filter out duplicate keys
		Set<String> usrKeySet = new HashSet<String>(usrKeyList);
		// Copying into a HashSet means a repeated key is looked up and notified once, e.g. keys
		// [a, b, a] give two lookups; the iteration order is unspecified.
		Iterator<String> it = usrKeySet.iterator();
		while (it.hasNext()) { 
			String usrId = it.next();
			
			Set<String> retAttrs = new HashSet<String>();
			// Only the login attribute is requested, since it is the only value the notification
			// needs.
			retAttrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());
			//we got something, so go fetch it
			Entity user = null;
			try {
				// If lookup throws NoSuchUserException or UserLookupException, user stays null, a
				// warning is logged and the loop moves to the next key.
				user = UserMgrUtil.findEntity(usrId, retAttrs);
			} catch (NoSuchUserException e) {
				SSOIntgLogger.LOGGER.log(Level.WARNING, "No such user exists");
			} catch (UserLookupException e) {
				SSOIntgLogger.LOGGER.log(Level.WARNING, "Unable to look up user");
			}
			//if  we fetched the user send a group update
			if (user != null) {
				// For operations other than CREATE, MODIFY or DELETE, users are still looked up
				// but no notification is sent.
				if (isValidOperation(operation)) {
					// String.valueOf turns a missing login attribute into the text "null" rather
					// than throwing.
					String userId = String.valueOf(user.getAttribute(UserManagerConstants.AttributeName.USER_LOGIN.getId()));
					SSOIntgLogger.LOGGER.log(Level.FINE, "Triggering SSO group change notification for "+ userId);
					NotificationProvider oamProvider = Platform.getBean(NotificationProvider.class);
					
					try {
						// Any exception from the provider is caught and logged with its stack
						// trace, so the remaining users are still notified.
						oamProvider.sendUserUpdatedNotification(userId);
						SSOIntgLogger.LOGGER.log(Level.FINE, "Sent SSO group change notification for "+ userId);
					} catch (Exception e) {
						SSOIntgLogger.LOGGER.log(Level.WARNING, "Error while sending notification for " + userId ,e);
					}
				}
			}
		}
		return result;
	}
		
		private boolean isValidOperation(String operation) {
		// Matching ignores case, so "modify" and "Modify" both count.
		if ((operation.equalsIgnoreCase("CREATE")) || (operation.equalsIgnoreCase("MODIFY"))
				|| (operation.equalsIgnoreCase("DELETE"))) {
			return true;
		}
		return false;
	}
}
