package oracle.iam.requestactions.plugins;

import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;

/**
 * Create Orchestration for deprovisioning resources from user
 */
public class DeprovisionResourcePlugin extends RequestOrchestration {

	/**
	 * Builds an orchestration for the first beneficiary's first target entity and passes the keys
	 * that the event handler parses.
	 */
	@Override
	public Orchestration createOrchestration(Request request) throws RequestServiceException {
		__.LOGGER.entering(this.getClass().getName(), "createOrchestration", new Object[]{request});

		OrchestrationTarget orchestrationTarget = null;
		Orchestration orchChange = null;
		String requestTemplateType = request.getRequestTemplateName();

		RequestService reqService = Platform.getService(RequestService.class);
		// Overwrites the template name read above, so only the model name or its fallback is used.
		requestTemplateType = request.getRequestModelName();

		// Fall back to the request type when no model name is set
		if (requestTemplateType == null) {
			requestTemplateType = RequestUtil.getInstance().getRequestType(request);
		}

		RequestModel requestTemplateModel = PluginUtil.getRequestModel(reqService, requestTemplateType);

		// Only the first beneficiary and its first target entity are handled; empty lists throw
		// IndexOutOfBoundsException.
		Beneficiary beneficiary = request.getBeneficiaries().get(0);
		RequestBeneficiaryEntity beneficiaryUser = beneficiary.getTargetEntities().get(0);

		// Get the Entity key. This would be passed to orchestration
		String targetEntityKey = beneficiaryUser.getEntityKey();

		// Populate values to the orchestration
		orchestrationTarget = new EntityOrchestration(beneficiaryUser.getEntityType(), targetEntityKey);

		// Targets the existing entity by its key, unlike creation, which passes no key.
		orchChange = new Orchestration(requestTemplateModel.getOperation(), false, orchestrationTarget, true, false);

		PluginUtil.updateOrchestrationWithBeneficiaryInfo(request, orchChange);

		// pass the beneficiary key as a parameter to the orchestration
		// This would be used in subsequently for calling OOB provisioningService API.
		String beneficiaryKey = beneficiary.getBeneficiaryKey();
		__.LOGGER.log(Level.FINE, "BeneficiaryKey populated in orchestration : " + beneficiaryKey);
		// Kept as a String; the handler parses it and fails the event if it is not numeric.
		orchChange.addParameter("BeneficiaryKey", beneficiaryKey);

		// Resource instance key is passed as a parameter to the orchestration
		__.LOGGER.log(Level.FINE, "ResourceInstanceKey populated in orchestration : " + targetEntityKey);

		// The same entity key is also the resource instance key, which the handler parses to a
		// long.
		orchChange.addParameter("ResourceInstanceKey", targetEntityKey);

		return orchChange;

	}
}
