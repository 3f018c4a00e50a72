package oracle.iam.provisioning.handlers;

import com.selmedor.xl.dataobj.APIUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareNumber;
import oracle.iam.platform.kernel.CurrentProcess;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.spi.__;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;

/**
 * Class ModifyEntitlementActionHandler: updates the child form data and the validity dates of an
 * entitlement instance from the orchestration parameters.
 */
public class ModifyEntitlementActionHandler implements ActionHandler {

	/**
	 * initialize method
	 */
	@Override
	public void initialize(HashMap<String, String> parameters) {
	}

	/**
	 * Modifies an instance of the entitlement.
	 * 
	 * @param processId Indicates the process id of the pending process.
	 * @param eventId Indicates the stage for which the pending process has been initiated.
	 * 
	 * @throws EventFailedException
	 * 
	 * @see oracle.iam.platform.kernel.spi.ActionHandler#execute(long, long, oracle.iam.platform.kernel.vo.Orchestration)
	 */
	@Override
	public ContextAware execute(long processId, long eventId, Orchestration orchestration) {

		// Entitlement action handler: applies child form values and validity dates to an
		// entitlement instance and then updates it.
		final String METHOD_NAME = "execute";

		__.LOGGER.entering(getClass().getName(), METHOD_NAME, new Object[] {processId, eventId, orchestration });

		Object[] params = null;
		String userId = "";
		String appInstanceKey = "";
		String entitlementInstanceKey = "";

		Entitlement entitlement = null;
		ProvisioningService provisioningService = Platform.getService(ProvisioningService.class);
		EntitlementInstance entitlementInstance = null;
		long ediKey;

		HashMap orchParameters = orchestration.getParameters();

		try {
			APIUtils.setEncryptedUserKeyInContext();

			// Get the EntitlementInstanceKey from the orchestration parameter
			entitlementInstanceKey = (String) orchParameters.get("EntitlementInstanceKey");
			__.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "entitlementInstanceKey: " + entitlementInstanceKey);
			// A null or non-numeric EntitlementInstanceKey throws here and is reported as
			// IAM-40600010.
			ediKey = Long.valueOf(entitlementInstanceKey);
			userId = (String) orchParameters.get("BeneficiaryKey");

			entitlementInstance = provisioningService.getEntitlementInstance(ediKey);
			entitlement = entitlementInstance.getEntitlement();

			// Update the child data
			HashMap<String, Object> childData = (HashMap<String, Object>) orchParameters.get("ChildData");
			// The child data map is passed to ProvisioningUtil here before being stored on the
			// instance.
			ProvisioningUtil.updateChildData(entitlementInstance.getEntitlement(), childData);

			// Set the child form value in the EntitlementInstance
			entitlementInstance.setChildFormValues(childData);

			// Set the valid from and valid to date of the entitlement instance
			if (childData != null && childData.containsKey("startDate")) {
				// The dates are read from the ChildData map, not from ParentData as in the account
				// handler.
				Date sunriseDate = CommonUtil.getDateParamFromOrchParameters(orchParameters, "ChildData", "startDate");
				entitlementInstance.setValidFromDate(sunriseDate);
			}

			if (childData != null && childData.containsKey("endDate")) {
				Date sunsetDate = CommonUtil.getDateParamFromOrchParameters(orchParameters, "ChildData", "endDate");
				entitlementInstance.setValidToDate(sunsetDate);
			}

			// Pending process state is saved before the update call; the log text below names
			// grantEntitlement, but the call is updateEntitlement.
			CurrentProcess.save();
			__.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "Calling provisioningService/grantEntitlement() ");
			provisioningService.updateEntitlement(entitlementInstance);

			APIUtils.updateOrchestrationParamForRequestStatus(processId, orchestration);

		} catch (Exception e) {

			// An exception occurred, so log the error message and "re-throw" the exception.
			params = new Object[] {getClass().getName(), entitlement != null ? entitlement.getEntitlementKey() : null, userId, appInstanceKey, e.getMessage() };
			__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-40600010", params);

			throw ProvisioningUtil.createEventFailedException("IAM-40600010", null, getClass().getName(), e, params);
		} finally {
			APIUtils.clearEncryptedUserKeyFromContext();
		}

		__.LOGGER.exiting(getClass().getName(), METHOD_NAME, new Object[] {processId, eventId, orchestration });
		// The result carries the entitlement instance key string as passed in the parameters.
		return  new ContextAwareNumber(entitlementInstanceKey);
	}

	/**
	 * cancel method
	 * 
	 * @param processId
	 * @param eventId
	 * @param orchestration
	 * @return boolean
	 */
	@Override
	public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {

		return false;
	}

	/**
	 * compensate method
	 * 
	 * @param processId
	 * @param eventId
	 * @param orchestration
	 */
	@Override
	public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {

	}

	/**
	 * execute method
	 * 
	 * @param processId
	 * @param eventId
	 * @param orchestration
	 * @return
	 */
	@Override
	public BulkResult execute(long processId, long eventId, BulkOrchestration orchestration) {

		return null;
	}

}
