/*
 * Sends a user-locked notification through the NotificationProvider when a LOCK or UNLOCK
 * operation finishes on a User target, and ignores other operations and target types. The
 * single-event execute handles the target's one entity ID, and the bulk execute loops over all of
 * the target's entity IDs. Both pass each ID to sendLockNotification, which looks up the user's
 * login and hands it to the provider. The results returned are new and carry nothing from this
 * class.
 */
package oracle.iam.sso.eventhandlers;

import java.util.HashMap;
import java.util.HashSet;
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
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.sso.api.NotificationProvider;
import oracle.iam.sso.logging.SSOIntgLogger;

public class UserLockedNotificationHandler implements PostProcessHandler{

	@Override
	public boolean cancel(long processId, long eventId,
			AbstractGenericOrchestration abstractgenericorchestration) {
		// Nothing to do
		return false;
	}
	
	

	@Override
	public void compensate(
			long processId,
			long eventId,
			AbstractGenericOrchestration abstractgenericorchestration) {
		// Nothing to do
		
	}

	@Override
	public EventResult execute(long processId,	long eventId, Orchestration orchestration) {
		String operation = orchestration.getOperation();
		
		//Check the operation type
		if (operation.equalsIgnoreCase("LOCK") 
				|| operation.equalsIgnoreCase("UNLOCK")) {
			OrchestrationTarget target = orchestration.getTarget();
			String entityType = target.getType();
			//check if the target is user
			if (entityType.equalsIgnoreCase("User")) {
				SSOIntgLogger.LOGGER.log(Level.FINE, "Sending Lock notification in simple mode");
				// In single mode the target holds exactly one entity ID.
				String entityId = target.getEntityId();
				//notify SSO of the lock state change
				sendLockNotification(entityId);
			}
		}
		
		// A fresh, empty result is returned whether or not a notification was sent.
		return new EventResult();
	}



	@Override
	public BulkEventResult execute(long processId, long eventId,
			BulkOrchestration bulkOrch) {
		String operation = bulkOrch.getOperation();
		
		//Check the operation type
		if (operation.equalsIgnoreCase("LOCK") 
				|| operation.equalsIgnoreCase("UNLOCK")) {
			OrchestrationTarget target = bulkOrch.getTarget();
			String entityType = target.getType();
			//check if the target is user
			if (entityType.equalsIgnoreCase("User")) {
				SSOIntgLogger.LOGGER.log(Level.FINE, "Sending Lock notification in bulk mode");
				// Each ID is handled in array order; an exception thrown by the provider for one
				// ID propagates out of the loop, so later IDs are not notified.
				String[] entityIds = target.getAllEntityId();
				for (String entityId:entityIds) {
					//notify SSO of the lock state change
					sendLockNotification(entityId);
				}
			}
		}

		// A fresh, empty bulk result is returned whether or not any notification was sent.
		return new BulkEventResult();
	}



	@Override
	public void initialize(HashMap<String, String> hashmap) {
		// nothing to do

	}
	
	/**
	 * Resolves the entity ID to a login and notifies the provider. A failed lookup is logged as a
	 * warning and sends nothing.
	 */
	private void sendLockNotification(String entityId) {
		String userLogin;
		Entity user = null;
		Set<String> retAttrs = new HashSet<String>();
		retAttrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());
		try {
			// Only the login attribute is fetched, since it is the only value passed on.
			user = UserMgrUtil.findEntity(entityId, retAttrs);
		} catch (NoSuchUserException e) {
			SSOIntgLogger.LOGGER.log(Level.WARNING, "No such user exists");
		} catch (UserLookupException e) {
			SSOIntgLogger.LOGGER.log(Level.WARNING, "Unable to look up user");
		}
		
		if (user != null) {
				// String.valueOf yields the text "null" if the login attribute is absent.
				userLogin = String.valueOf(user.getAttribute(UserManagerConstants.AttributeName.USER_LOGIN.getId()));
		
				NotificationProvider oamProvider = Platform.getBean(NotificationProvider.class);
				// The same provider call is made for both LOCK and UNLOCK; which of the two
				// occurred is not passed on.
				oamProvider.sendUserLockedNotification(userLogin);
				
		}

		

	}
	
	
}
