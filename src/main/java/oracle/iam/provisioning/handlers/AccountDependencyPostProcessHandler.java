/*
 * Post-process event handler that keeps an account orchestration waiting while its target account
 * is still in the Waiting status. The single-event execute reads the account key from the
 * orchestration target and loads the account through ProvisioningService. It then returns an
 * EventResult with processing wait set or cleared, and a blank key also waits. isApplicable limits
 * the handler to orchestrations whose request context carries no request key. Bulk execution,
 * cancel and compensate do no work.
 */
package oracle.iam.provisioning.handlers;

import static oracle.iam.provisioning.spi.__.LOGGER;

import java.io.Serializable;
import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.spi.ConditionalEventHandler;
import oracle.iam.platform.kernel.spi.PostProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.Account;

public class AccountDependencyPostProcessHandler implements PostProcessHandler, ConditionalEventHandler {
	
	public AccountDependencyPostProcessHandler() {

	}

	@Override
	public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orch) {
		return false;
	}

	@Override
	public EventResult execute(long processId, long eventId, Orchestration orch) {

		final String METHOD_NAME	= "execute";
		ProvisioningService provisioningService = Platform
				.getService(ProvisioningService.class);
		Account account = null;
		Object[] params = null;
		EventResult eventResult = null;
		
		// The target's entity id is parsed below as the long account key, for example "1234"
		// becomes 1234L.
		String oiuKey = orch.getTarget().getEntityId();
		
		LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "oiuKey: " + oiuKey);
		
		// A null or whitespace-only key gives nothing to look up, so the event is left waiting
		// rather than failed.
		if (oiuKey == null || oiuKey.trim().equals("")) {
			eventResult = pendingOrchEvent();
		} else {
			try {
	            account = provisioningService.getAccountDetails(Long.parseLong(oiuKey));
	        } catch (Exception e) {
	            params = new Serializable[] { getClass().getName(), processId, eventId, e.getMessage()};
	            LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
	                    "IAM-4060049", params);
	            throw ProvisioningUtil.createEventFailedException("IAM-4060049", null, getClass()
	                    .getName(), e, params);
	        }
	        
	        //If account is in "Waiting" state
	        if (account != null && account.getAccountStatus().equalsIgnoreCase(ProvisioningConstants.ObjectStatus.WAITING.getId())) {
	            // Reached when the loaded account's status equals the WAITING id, ignoring case; a
	            // null account or any other status goes to completeOrchEvent instead.
	            eventResult = pendingOrchEvent();
	        } else {
	        	eventResult = completeOrchEvent();
	        }
		}
		
		return eventResult;
	}




	@Override
	public BulkEventResult execute(long processId, long eventId,
			BulkOrchestration orch) {
		// Bulk orchestrations get no result from this handler.
		return null;
	}

	@Override
	public void initialize(HashMap<String, String> config) {
	}
	
	@Override
	public void compensate(long processId, long eventId,
			AbstractGenericOrchestration orch) {

	}


	private EventResult completeOrchEvent() {
		EventResult result = new EventResult();
		result.setProcessingWait(false);
		return result;
	}

	/**
	 * Differs from completeOrchEvent only in setting processingWait to true instead of false.
	 */
	private EventResult pendingOrchEvent() {
		EventResult result = new EventResult();
		result.setProcessingWait(true);
		return result;
	}

	@Override
	public boolean isApplicable(AbstractGenericOrchestration orch) {
		// requestData holds the current request's context values; when there are none, the handler
		// always applies.
		HashMap<String, ContextAware> requestContext = (HashMap<String, ContextAware>) 
			ContextManager.getValue("requestData", true);
		HashMap<String, String> params = null;
		
		if (requestContext == null) 
			return true;
		
		params = new HashMap<String, String>();
		
		// Each context value is cast to String, so a non-string object value fails here with a
		// ClassCastException.
		for (String name : requestContext.keySet()) {
			params.put(name, (String)requestContext.get(name).getObjectValue());
		}
		
		String reqKey		= params.get("requestKey");

		// A non-empty requestKey makes the handler not applicable; for example, a requestKey that
		// is "" or absent returns true.
		if (reqKey != null && !reqKey.equals(""))
			return false;
		else 
			return true;

	}

}
