package oracle.iam.provisioning.plugins;

import java.io.Serializable;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.requestactions.plugins.PluginUtil;

/**
 * This plugin creates orchestration for an entitlement revoke request
 */
public class RevokeEntitlementPlugin extends RequestOrchestration {

	/**
	 * This method is called to create orchestration.
	 * 
	 * @param request
	 *            Request object from which data can be fetched
	 * @return Orchestration Target is the entitlement instance being revoked.
	 *         The parameters _BeneficiaryKey_ and _EntitlementInstanceKey_
	 *         are set.
	 */
	@Override
	public Orchestration createOrchestration(Request request)
			throws RequestServiceException {
		final String METHOD_NAME = "createOrchestration";
		Log.LOGGER.entering(getClass().getName(), METHOD_NAME);

		OrchestrationTarget target = null;
		Orchestration orchChange = null;
		RequestService requestService = null;
		String modelName = "";
		String targetEntityKey = "";
		String beneficiaryKey = "";
		Serializable[] params = null;

		// Covering entire method body in try catch.
		// This is required to wrap any exception in RequestServiceException.
		try {

			requestService = Platform.getService(RequestService.class);
			// Get modelName from request.
			modelName = request.getRequestModelName();

			// Get request model
			RequestModel model = PluginUtil.getRequestModel(requestService,
					modelName);

			// Get beneficiary object from the Request and populate
			// beneficiaryKey and targetEntity.

			Beneficiary beneficiary = request.getBeneficiaries()
					.get(0);

			// Only the first beneficiary and target entity are used; empty lists throw and are
			// wrapped as IAM-4064007.
			RequestBeneficiaryEntity targetEntity = beneficiary
					.getTargetEntities().get(0);
			targetEntityKey = targetEntity.getEntityKey();
			target = new EntityOrchestration(targetEntity.getEntityType(),
					targetEntityKey);
			// The operation comes from the request model, and the flags are the same as those in
			// the provisioning plugin.
			orchChange = new Orchestration(model.getOperation(), false, target,
					true, false);

			PluginUtil.updateOrchestrationWithBeneficiaryInfo(request,
					orchChange);

			beneficiaryKey = beneficiary.getBeneficiaryKey();
			orchChange.addParameter("BeneficiaryKey",
					beneficiaryKey);
			// The target key is sent as an entitlement instance key, not an entitlement key, since
			// revoke works on the granted instance.
			orchChange.addParameter("EntitlementInstanceKey",
					targetEntityKey);

		} catch (Exception exp) {
			// Keys still read "" if the failure happened before they were assigned.
			params = new Serializable[] { getClass().getName(),
					targetEntityKey, beneficiaryKey, exp.getMessage() };
			Log.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
					"IAM-4064007", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4064007", params);
			throw new RequestServiceException("IAM-4064007", errorMessage,
					params, exp);

		}
		Log.LOGGER.exiting(getClass().getName(), METHOD_NAME);
		return orchChange;

	}
}
