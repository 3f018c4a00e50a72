/*
 * Action handler that enables one provisioned resource instance named by the orchestration it runs
 * in. execute reads the request key out of the requestData context and checks that the
 * BeneficiaryKey and ResourceInstanceKey orchestration parameters, which
 * EnableProvisionedResourcePlugin adds, parse as longs. It then enables the instance through
 * ProvisioningService and updates the request status. Every failure inside the guarded block
 * leaves as an EventFailedException with a localized message, and the request key is returned as
 * the result. cancel and compensate take no action.
 */
package oracle.iam.requestactions.eventhandlers;

import com.selmedor.xl.dataobj.APIUtils;

import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.CurrentProcess;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.requestactions.resources.LRB;

public class EnableProvisionedResource implements ActionHandler {

	@Override
	public boolean cancel(long processId, long eventId, 
			AbstractGenericOrchestration orchestration) {
		return false;
	}

	@Override
	public void compensate(long processId, long eventId, 
			AbstractGenericOrchestration orchestration) {
		// Do nothing
	}

	@Override
	public ContextAware execute(long processId, long eventId, 
			Orchestration orchestration) {

		__.LOGGER.entering(getClass().getName(),
				"execute", new Object[] { processId, eventId, orchestration });
		
		// Stays empty when no requestData context is set; a context without a requestKey entry
		// yields null instead.
		String requestKey = "";

		__.LOGGER.log(Level.INFO, "IAM-2040001 ",  "Process id "
				+ processId + "." + "Event Id " + eventId + ".");

		@SuppressWarnings("unchecked")
		HashMap<String, ContextAware> requestContext = 
			(HashMap<String, ContextAware>)ContextManager.getValue("requestData");

		HashMap<String, String> params = null;
		if(requestContext != null){
			params = new HashMap<String, String>();
			for (String name : requestContext.keySet()) {
				// Every context value is cast to String, so a non-String value throws
				// ClassCastException here, outside the try below, and is not turned into an
				// EventFailedException.
				params.put(name,(String)requestContext.get(name).getObjectValue());
			}
		}

		// extract request id from context
		if(null != params)
			requestKey =  params.get("requestKey");
		__.LOGGER.log(Level.FINE, "Request Key  :  "
				+ requestKey);

		// extract orchestration parameters
		HashMap orchParameters = orchestration.getParameters();
		__.LOGGER.log(Level.FINEST, "Orchestration Parameters : "
				+ orchParameters);

		try {

			// validate beneficiary key
			String usr_key = "";
			long oiuKey;
			ProvisioningService provisioningService;
			 

			try { 
				usr_key = (String) orchParameters.get("BeneficiaryKey");
				__.LOGGER.log(Level.FINE, "Beneficairy Key  :  "
						+ usr_key);
				// Parsed only to validate: a null or non-numeric key, or a missing parameter map,
				// lands in the catch and fails the event with IAM-2040002, while the key itself
				// stays a String.
				Long.parseLong(usr_key);

			} catch (Exception e) {

				Object[] paramsEx = {usr_key, e.getMessage()};
				__.LOGGER.log(Level.SEVERE, "IAM-2040002", paramsEx);
				throw new EventFailedException(LRB.DEFAULT.getString("IAM-2040002", paramsEx),e);
			}

			// validate resource instance key
			String entityInstanceId = (String) orchParameters.get("ResourceInstanceKey");
			__.LOGGER.log(Level.FINE, "Resource Instance  Key  :  "
							+ entityInstanceId);

			try {

				oiuKey  = Long.parseLong(entityInstanceId) ;

			} catch (Exception e) {

				// String.valueOf renders a missing key as the text null in the message.
				Object[] paramsEx = {String.valueOf(entityInstanceId), e.getMessage()};
				__.LOGGER.log(Level.SEVERE, "IAM-2040003", paramsEx);
				throw new EventFailedException(LRB.DEFAULT.getString("IAM-2040003", paramsEx), e );
			}

			// save current process
			CurrentProcess.save();

			__.LOGGER.log(Level.INFO, "IAM-2040004 ",  oiuKey
					+ "for user " + usr_key);

			// Create provisioningService object 
			provisioningService = 
					Platform.getService(ProvisioningService.class);
			// Enable the resource instance
			provisioningService.enable(oiuKey);
			// Update request if required
			APIUtils.updateOrchestrationParamForRequestStatus(processId,
					orchestration);

		} catch (EventFailedException e) {
			// Rethrown as is so the specific IAM-2040002 and IAM-2040003 failures are not
			// rewrapped by the generic handler below.
			throw e;
		} catch (Exception e) {
			__.LOGGER.log(Level.SEVERE, "IAM-2040005", e);
			// Falls back to the localized IAM-2040005 text when the cause carries no message of
			// its own.
			if(e.getMessage() == null){
				throw new EventFailedException(LRB.DEFAULT.getString("IAM-2040005"), e);
			}
			throw new EventFailedException(e.getMessage(),e);
		}

		return new ContextAwareString(requestKey);

	}

	@Override
	public void initialize(HashMap<String, String> parameters) {
		
	}

	@Override
	public BulkResult execute(long processId, long eventId, BulkOrchestration orchestration) {
		return null;
	}

}
