/*
 * After an orchestration completes, passes the entity id of its target, used as an account key, on
 * to the requests that depend on the current request. execute looks up the current request id and
 * fetches its dependent requests through RequestService. Only if there are any does it read the
 * account key and hand both to ProvisioningUtil.updateDependentRequests. The encrypted user key is
 * set in the context for the duration and cleared in a finally block, and failures are built by
 * ProvisioningUtil.createEventFailedException.
 */
package oracle.iam.provisioning.handlers;

import com.selmedor.xl.dataobj.APIUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.spi.PostProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.spi.__;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.eventhandlers.RequestEventHandler;
import oracle.iam.request.vo.Request;

public class UpdateDependentRequests extends RequestEventHandler implements PostProcessHandler{
	
	@Override
	public EventResult execute(long processId, long eventId, Orchestration orchestration) 
	{
		String METHOD_NAME = "execute";
		__.LOGGER.entering(this.getClass().getName(), "execute",
				new Object[] { processId, eventId, orchestration });
		Serializable[] params = null;
		String requestId = null;
		
		try 
		{
			APIUtils.setEncryptedUserKeyInContext();
			
			RequestService requestService = Platform.getService(RequestService.class);
			requestId = ProvisioningUtil.getRequestId();
			
			// A missing or empty request id raises a plain Exception whose message is the code
			// IAM-4060042. The catch below then reports it under IAM-4060034 with that message.
			if(requestId == null || requestId.equals("")) {
				String errorCode = "IAM-4060042";
		
				__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), METHOD_NAME,
						errorCode);
				throw new Exception(errorCode);
			}
			
			List<Request> depRequestList= requestService.getDependentRequests(requestId);
			// No dependent requests means nothing to update, so the handler succeeds without
			// needing a target or account key.
			if(depRequestList == null || depRequestList.size() == 0) {
				__.LOGGER.exiting(this.getClass().getName(), METHOD_NAME);
				return new EventResult();
			}
			
			String accountKey = getAccountKey(orchestration);
			
			ProvisioningUtil.updateDependentRequests(depRequestList, accountKey);
			
			__.LOGGER.exiting(this.getClass().getName(), METHOD_NAME);
			return new EventResult();
		} 
		catch(EventFailedException efe) 
		{
			// An EventFailedException is rethrown unchanged, so its own code is not replaced by
			// IAM-4060034.
			throw efe;
		}
		catch(Exception e) 
		{
			String errorCode = "IAM-4060034";
			params = new Serializable[]{
					this.getClass().getName(),
					requestId,
					e.getMessage()
			};
			
			__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), METHOD_NAME,
					errorCode, params);
			throw ProvisioningUtil.createEventFailedException(errorCode, null, this.getClass().getName(), e,params);
		} 
		finally 
		{
			APIUtils.clearEncryptedUserKeyFromContext();
		}
	}
	
	private String getAccountKey(Orchestration orchestration) {
		String METHOD_NAME = "getAccountKey";
		__.LOGGER.entering(this.getClass().getName(), METHOD_NAME);
		
		String accountKey = null;
		Serializable[] params = null;
		
		try {
			// A null target throws here, and a null or empty id is turned into an error. Both are
			// reported as IAM-4060035.
			accountKey = orchestration.getTarget().getEntityId();
			__.LOGGER.logp(Level.FINE, this.getClass().getName(),
					METHOD_NAME, "Account Key: " + accountKey);

			if(accountKey == null || accountKey.equals("")) {
				throw new Exception("Account key is null or empty");
			}
		} catch(Exception e) {
			String errorCode = "IAM-4060035";
           
			params = new Serializable[]{
					this.getClass().getName(),
					e.getMessage()
			};
			
			__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), METHOD_NAME,
					errorCode, params);
			throw ProvisioningUtil.createEventFailedException(errorCode, null, this.getClass().getName(), e,params);
		}
		
		__.LOGGER.exiting(this.getClass().getName(), METHOD_NAME);
		return accountKey;
	}

	@Override
	public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
		// Returns false, and compensate below does nothing, so this handler rolls back no update
		// made by execute.
		return false;
	}

	@Override
	public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {
		
	}

	@Override
	public BulkEventResult execute(long processId, long eventId, BulkOrchestration orchestration) {
		// Bulk orchestrations get no processing and a null result.
		return null;
	}

	@Override
	public void initialize(HashMap<String, String> parameters) {
		
	}
}
