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
 * Create Orchestration for enabling existing resource instance
 */
public class EnableProvisionedResourcePlugin extends RequestOrchestration {

	/**
	 * Builds the orchestration that the EnableProvisionedResource handler consumes through its
	 * BeneficiaryKey and ResourceInstanceKey parameters.
	 */
	@Override
	public Orchestration createOrchestration(Request request) throws RequestServiceException {
		__.LOGGER.entering(this.getClass().getName(), "createOrchestration", new Object[]{request});

		OrchestrationTarget orchestrationTarget = null;
		Orchestration orchChange = null;
		String requestTemplateType = request.getRequestTemplateName();

		RequestService reqService = Platform.getService(RequestService.class);
		// Replaces the template name just read; it is the model name, or the request type when
		// that is null, that selects the model.
		requestTemplateType = request.getRequestModelName();

		// Fall back to the request type when no model name is set
		if (requestTemplateType == null) {
			requestTemplateType = RequestUtil.getInstance().getRequestType(request);
		}

		RequestModel requestTemplateModel = PluginUtil.getRequestModel(reqService, requestTemplateType);

		// Uses only the first beneficiary and first target; empty lists throw
		// IndexOutOfBoundsException.
		Beneficiary beneficiary = request.getBeneficiaries().get(0);
		RequestBeneficiaryEntity beneficiaryUser = beneficiary.getTargetEntities().get(0);

		// Get the Entity key. This would be passed to orchestration
		String targetEntityKey = beneficiaryUser.getEntityKey();

		// Populate values to the orchestration
		orchestrationTarget = new EntityOrchestration(beneficiaryUser.getEntityType(), targetEntityKey);

		orchChange = new Orchestration(requestTemplateModel.getOperation(), false, orchestrationTarget);

		// This construction replaces the one just above, so only this five-argument form takes
		// effect.
		orchChange = new Orchestration(requestTemplateModel.getOperation(), false, orchestrationTarget, true, false);

		PluginUtil.updateOrchestrationWithBeneficiaryInfo(request, orchChange);

		// pass the beneficiary key as a parameter to the orchestration
		// This would be used in subsequently for calling OOB provisioningService API.
		String beneficiaryKey = beneficiary.getBeneficiaryKey();
		__.LOGGER.log(Level.FINE, "BeneficiaryKey populated in orchestration : " + beneficiaryKey);
		// The handler fails the event if this key is null or not numeric.
		orchChange.addParameter("BeneficiaryKey", beneficiaryKey);

		// Resource instance key is passed as a parameter to the orchestration
		__.LOGGER.log(Level.FINE, "ResourceInstanceKey populated in orchestration : " + targetEntityKey);
		// The handler parses this to the long passed to ProvisioningService.enable.
		orchChange.addParameter("ResourceInstanceKey", targetEntityKey);

		return orchChange;
	}
}
